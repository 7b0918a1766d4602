package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The request of an order detail.
 */
public class OrderPersonDetailEntity implements Serializable {

    /**
     * Null until set. Nothing here checks the id.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
