/*
 * Pairs an approving leader's user id with a display name; both are strings with getters and
 * setters and no checks.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A leader who approves an application.
 */
public class ApplyLeaderEntity implements Serializable {

    private String user_id;
    private String name;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
