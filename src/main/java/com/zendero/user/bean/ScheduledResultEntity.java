/*
 * Gathers a booking result: an image url, shop name and shop remark, three numbered remarks,
 * appointee_time and appointee_num, an order type, a seat name and a user name. Each field has one
 * getter and one setter and nothing is computed, so the bean reflects only what was last stored.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The result of a booking (appointment) order.
 */
public class ScheduledResultEntity implements Serializable {

    private String img_url;
    private String shop_remark;
    /**
     * remark_1 to remark_3 are three separate fields, not a list, so adding a fourth remark needs
     * a new field with its own accessors.
     */
    private String remark_1;
    private String remark_2;
    private String remark_3;
    private String shop_name;
    /**
     * The only numeric field, a long stored as given; this class fixes no unit for it, and it
     * reads 0 when unset.
     */
    private long appointee_time;
    private String order_type;
    /**
     * A String, so it is not checked to be a whole number.
     */
    private String appointee_num;
    private String seat_name;
    private String user_name;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getShop_remark() {
        return shop_remark;
    }

    public void setShop_remark(String shop_remark) {
        this.shop_remark = shop_remark;
    }

    public String getRemark_1() {
        return remark_1;
    }

    public void setRemark_1(String remark_1) {
        this.remark_1 = remark_1;
    }

    public String getRemark_2() {
        return remark_2;
    }

    public void setRemark_2(String remark_2) {
        this.remark_2 = remark_2;
    }

    public String getRemark_3() {
        return remark_3;
    }

    public void setRemark_3(String remark_3) {
        this.remark_3 = remark_3;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public long getAppointee_time() {
        return appointee_time;
    }

    public void setAppointee_time(long appointee_time) {
        this.appointee_time = appointee_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getAppointee_num() {
        return appointee_num;
    }

    public void setAppointee_num(String appointee_num) {
        this.appointee_num = appointee_num;
    }

    public String getSeat_name() {
        return seat_name;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
