/*
 * Carries a single shop_name string through a plain getter and setter; the value starts null.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A hot search word.
 */
public class HotWordsEntity implements Serializable {

    private String shop_name;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
