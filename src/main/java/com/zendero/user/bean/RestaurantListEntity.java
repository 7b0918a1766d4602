/*
 * Holds one restaurant row for a list, plus a view_type tag; the int constructor builds an object
 * that carries only that tag. Most accessors pass fields through unchanged, but getAverage_spend
 * reparses the stored text as a BigDecimal. city_id and loadURL are marked for fastjson to skip
 * when serializing, so they stay local to the object. A fixed serialVersionUID keeps
 * Java-serialized instances readable after compatible class changes, as long as the value itself
 * is not changed.
 */
package com.zendero.user.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

public class RestaurantListEntity implements Serializable {
    /**
     * Defaults to -1, so the no-argument constructor and any object without an explicit type read
     * as -1, not 0.
     */
    public int view_type = -1;
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -2146183289439034896L;
    private String id;
    /**
     * Excluded from fastjson output, though it can still be set through the full constructor or
     * the setter.
     */
    @JSONField(serialize = false)
    private String city_id;
    /**
     * business_status, parking, room_status and order_dishes are ints and read 0 when absent.
     */
    private int business_status;
    private String business_time;
    private String dish_style_name;
    /**
     * distance, longitude and latitude are kept as text and returned unparsed.
     */
    private String distance;
    private String longitude;
    private String latitude;
    private String logo;
    private String name;
    private int parking;
    private String seat;
    private String average_spend;
    private String reason;
    private String discount;
    private String is_vip;
    private int room_status;
    private String area_name;
    private String business_area;
    private int order_dishes;
    /**
     * Excluded from fastjson output, like city_id.
     */
    @JSONField(serialize = false)
    private String loadURL;
    private String is_zsz;

    public RestaurantListEntity() {
    }

    /**
     * Sets only view_type; every other reference field stays null and every other int 0.
     */
    public RestaurantListEntity(int type) {
        this.view_type = type;

    }

    public String getLoadURL() {
        return loadURL;
    }

    public void setLoadURL(String loadURL) {
        this.loadURL = loadURL;
    }

    public int getOrder_dishes() {
        return order_dishes;
    }

    public void setOrder_dishes(int order_dishes) {
        this.order_dishes = order_dishes;
    }

    /**
     * Argument order differs from field order: view_type comes third, and is_zsz comes before
     * is_vip at the end, so callers passing values by position must match this list exactly.
     */
    public RestaurantListEntity(String id, String city_id, int view_type, int business_status, String business_time, String dish_style_name, String distance, String longitude, String latitude, String logo, String name, int parking, String seat, String average_spend, String reason, String discount, int room_status, String area_name, String business_area, int order_dishes, String loadURL, String is_zsz, String is_vip) {
        this.id = id;
        this.city_id = city_id;
        this.view_type = view_type;
        this.business_status = business_status;
        this.business_time = business_time;
        this.dish_style_name = dish_style_name;
        this.distance = distance;
        this.longitude = longitude;
        this.latitude = latitude;
        this.logo = logo;
        this.name = name;
        this.parking = parking;
        this.seat = seat;
        this.average_spend = average_spend;
        this.reason = reason;
        this.discount = discount;
        this.room_status = room_status;
        this.area_name = area_name;
        this.business_area = business_area;
        this.order_dishes = order_dishes;
        this.loadURL = loadURL;
        this.is_zsz = is_zsz;
        this.is_vip = is_vip;
    }

    /**
     * Null or empty text returns null; otherwise the value is parsed and printed without an
     * exponent, so 1.2E+2 gives 120, and 58.50 stays 58.50 because the scale is kept. Text that is
     * not a number makes the BigDecimal constructor throw NumberFormatException here, at read
     * time, not when the value is set.
     */
    public String getAverage_spend() {
        return !TextUtils.isEmpty(average_spend) ? new BigDecimal(average_spend).toPlainString() : null;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getBusiness_area() {
        return business_area;
    }
    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setBusiness_area(String business_area) {
        this.business_area = business_area;
    }

    /**
     * Stores the raw text without checking it; a bad number only surfaces when getAverage_spend
     * parses it.
     */
    public void setAverage_spend(String average_spend) {
        this.average_spend = average_spend;
    }

    public int getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getDish_style_name() {
        return dish_style_name;
    }

    public void setDish_style_name(String dish_style_name) {
        this.dish_style_name = dish_style_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParking() {
        return parking;
    }

    public void setParking(int parking) {
        this.parking = parking;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getRoom_status() {
        return room_status;
    }

    public void setRoom_status(int room_status) {
        this.room_status = room_status;
    }

    public int getView_type() {
        return view_type;
    }

    /**
     * Lets an existing object change its type tag after construction.
     */
    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getIs_zsz() {
        return is_zsz;
    }

    public void setIs_zsz(String is_zsz) {
        this.is_zsz = is_zsz;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }
}
