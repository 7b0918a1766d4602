/*
 * Holds nine strings for an invitation: a name, two address fields, a shop name, a shop reception
 * value, a dinner time and three URL fields (url, back_url and other_url). Each accessor stores or
 * returns its field as given, with no formatting or URL check, and every field is null until its
 * setter runs.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * An invitation card of a booked order.
 */
public class InvitationDetailEntity implements Serializable {

    private String name;
    /**
     * address2 and address are separate fields, so setting one leaves the other as it was.
     */
    private String address2;
    private String shop_name;
    private String shop_reception;
    /**
     * Plain text rather than a date type, so no parsing or time zone handling happens here.
     */
    private String dinner_time;
    /**
     * The three URL fields are independent strings. None is derived from another or checked as a
     * URL.
     */
    private String url;
    private String back_url;
    private String other_url;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_reception() {
        return shop_reception;
    }

    public void setShop_reception(String shop_reception) {
        this.shop_reception = shop_reception;
    }

    public String getDinner_time() {
        return dinner_time;
    }

    public void setDinner_time(String dinner_time) {
        this.dinner_time = dinner_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBack_url() {
        return back_url;
    }

    public void setBack_url(String back_url) {
        this.back_url = back_url;
    }

    public String getOther_url() {
        return other_url;
    }

    public void setOther_url(String other_url) {
        this.other_url = other_url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
