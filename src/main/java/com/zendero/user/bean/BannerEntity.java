/*
 * Holds one city banner: its ids, image, title, target url, and int order and status values. The
 * full constructor fills all eight fields at once; the no-argument constructor leaves the strings
 * null and the ints zero for the setters to fill.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A home banner of a city (cached in the database per city).
 */
public class BannerEntity implements Serializable {

    /**
     * Ties the banner to a city. It is a plain string, and nothing here checks that it is set.
     */
    private String city_id;
    private String id;
    private String ad_site_id;
    private String image;
    /**
     * As an int it compares numerically, so 2 comes before 10, unlike the string ids.
     */
    private int order_no;
    private int status;
    private String title;
    private String url;

    public BannerEntity() {
    }

    public BannerEntity(String city_id, String id, String ad_site_id, String image, int order_no, int status, String title, String url) {
        this.city_id = city_id;
        this.id = id;
        this.ad_site_id = ad_site_id;
        this.image = image;
        this.order_no = order_no;
        this.status = status;
        this.title = title;
        this.url = url;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAd_site_id() {
        return ad_site_id;
    }

    public void setAd_site_id(String ad_site_id) {
        this.ad_site_id = ad_site_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrder_no() {
        return order_no;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
