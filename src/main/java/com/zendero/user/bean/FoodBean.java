/*
 * A pair of strings, id and name, set and read through plain accessors. Both start null and
 * nothing checks them.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A dish (id and name).
 */
public class FoodBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
