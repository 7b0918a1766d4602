/*
 * One option entry of a dish: a name, an id and a String price, plus an int count set through
 * setCount. Values pass through unchanged.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * One specification (size, flavour) of a dish, with the chosen count.
 */
public class DishFormatEntity implements Serializable {

    /**
     * Starts at 0 and accepts any int, including negatives; nothing here caps it.
     */
    private int count;
    private String name;
    private String id;
    private String price;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
