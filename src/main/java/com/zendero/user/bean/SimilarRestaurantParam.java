/*
 * Carries the query for restaurants like a given shop near a position. It holds the shop id,
 * latitude and longitude as text, a flag for showing a loading indicator, and paging numbers.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The request of similar restaurants near a position.
 */
public class SimilarRestaurantParam implements Serializable {

    private String shop_id;
    /**
     * The coordinates are strings, so they are passed on as given with no range check.
     */
    private String lat;
    private String lng;
    private boolean showLoading;
    /**
     * As an int field, the page number defaults to 0 when never set.
     */
    private int page_num;
    private int page_size;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }
}
