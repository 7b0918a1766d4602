/*
 * Gathers what a scanned shop returns for paying there: order identifiers, shop and payee
 * identity, the order money, a token and a nested ShopDiscountEntity with the discount terms. Each
 * field is reached only through its own getter and setter, with no checks or derived values. The
 * object is filled and read as a whole and implements Serializable, so it can be passed on in
 * serialized form.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A shop found by scanning its code, with what paying there needs.
 */
public class ShopEntity implements Serializable {

    private String order_serial;
    private String order_id;
    private String shop_id;
    /**
     * The nested discount terms stay null until set, so readers must check for null before calling
     * their getters.
     */
    private ShopDiscountEntity shop_discount;
    /**
     * hdl_code, hdl_ip and is_hdl sit side by side, but nothing here ties them together, so
     * setting one leaves the others as they were.
     */
    private String hdl_code;
    private String hdl_ip;
    /**
     * This is a primitive int, so it reads as 0 when never set, while every other field of this
     * class reads as null.
     */
    private int is_hdl;
    private String shop_code;
    private String payee_id;
    private String payee_name;
    /**
     * The order money is text, like the discount amounts, and needs parsing before it can go into
     * any sum.
     */
    private String order_money;
    private String shop_name;
    private String shop_logo;
    private String shop_token;

    public String getOrder_serial() {
        return order_serial;
    }

    public void setOrder_serial(String order_serial) {
        this.order_serial = order_serial;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public ShopDiscountEntity getShop_discount() {
        return shop_discount;
    }

    public void setShop_discount(ShopDiscountEntity shop_discount) {
        this.shop_discount = shop_discount;
    }

    public String getHdl_code() {
        return hdl_code;
    }

    public void setHdl_code(String hdl_code) {
        this.hdl_code = hdl_code;
    }

    public String getHdl_ip() {
        return hdl_ip;
    }

    public void setHdl_ip(String hdl_ip) {
        this.hdl_ip = hdl_ip;
    }

    public int getIs_hdl() {
        return is_hdl;
    }

    public void setIs_hdl(int is_hdl) {
        this.is_hdl = is_hdl;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getPayee_id() {
        return payee_id;
    }

    public void setPayee_id(String payee_id) {
        this.payee_id = payee_id;
    }

    public String getPayee_name() {
        return payee_name;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_token() {
        return shop_token;
    }

    public void setShop_token(String shop_token) {
        this.shop_token = shop_token;
    }
}
