/*
 * Describes one dish line. Menu type, menu, dish spec, name, price and specification are strings,
 * and the count is an int in num. Every accessor stores or returns its value exactly as given.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A dish of an order.
 */
public class DishEntity implements Serializable {

    private String menu_type_id;
    /**
     * An int that defaults to 0. No lower bound is enforced, so a negative count is stored as is.
     */
    private int num;
    private String menu_id;
    private String dish_spec_id;
    private String name;
    /**
     * Kept as a String rather than a number, so nothing here parses it or checks that it is
     * numeric.
     */
    private String price;
    private String specification;

    public String getMenu_type_id() {
        return menu_type_id;
    }

    public void setMenu_type_id(String menu_type_id) {
        this.menu_type_id = menu_type_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getDish_spec_id() {
        return dish_spec_id;
    }

    public void setDish_spec_id(String dish_spec_id) {
        this.dish_spec_id = dish_spec_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }
}
