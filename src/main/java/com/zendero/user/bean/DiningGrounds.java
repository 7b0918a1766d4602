/*
 * Carries three strings, a name, an id and a content text, each set and read through a plain
 * accessor. All three start null, and nothing here links or checks them.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A dining place choice.
 */
public class DiningGrounds implements Serializable {

    private String name;
    private String id;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
