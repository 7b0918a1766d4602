package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A shop to add to or remove from the favourites.
 */
public class CollectionBean implements Serializable {

    private int type;
    private String shop_id;

    /**
     * Arguments come in the order shop_id then type. There are no setters, so both values are
     * fixed once constructed.
     */
    public CollectionBean(String shop_id, int type) {
        this.shop_id = shop_id;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getShop_id() {
        return shop_id;
    }
}
