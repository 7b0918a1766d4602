/*
 * A flat record of eleven fields. Ten are strings: a user name and head image, a score, a create
 * time, content, a remark, a logo, a shop name, an average spend and a shop id. The eleventh is an
 * int status. Each field has a getter and setter that store and return it unchanged, so no
 * formatting or parsing happens here.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * An evaluation of a restaurant.
 */
public class EvaluationListEntity implements Serializable {

    private String head_image;
    private String user_name;
    /**
     * The score is a String, not a number. Comparing or summing scores needs a parse first, and
     * the caller must handle a null or non-numeric value.
     */
    private String score;
    /**
     * Stored as raw text with no date type or format applied, so comparing two values compares
     * text, not times.
     */
    private String create_time;
    /**
     * An int that defaults to 0 when nothing sets it.
     */
    private int status;
    private String content;
    private String remark;
    private String logo;
    private String shop_name;
    /**
     * Held as a String with no numeric check.
     */
    private String average_spend;
    private String shop_id;

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAverage_spend() {
        return average_spend;
    }

    public void setAverage_spend(String average_spend) {
        this.average_spend = average_spend;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
