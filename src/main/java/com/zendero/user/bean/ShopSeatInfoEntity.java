/*
 * Holds a seat option as an id, a name and a remark. It can be built empty and then filled through
 * the setters, or built with id and name at once.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A seat (room or table type) of a restaurant.
 */
public class ShopSeatInfoEntity implements Serializable {

    private String id;
    private String remark;
    private String name;

    public ShopSeatInfoEntity() {
    }

    /**
     * This constructor leaves remark null, so callers that need it call setRemark afterwards.
     */
    public ShopSeatInfoEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
