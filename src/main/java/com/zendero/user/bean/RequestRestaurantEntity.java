/*
 * Collects restaurant search filters, location and paging as public string fields, most of which
 * start as an empty string.
 */
package com.zendero.user.bean;

public class RequestRestaurantEntity {
    public String area_id = "";
    public String business_area = "";
    public String business_status = "";
    public String category_id = "";
    public String dinner_num = "";
    public String dish_style = "";
    public String order_type = "";
    public String parking = "";
    public String room_status = "";
    public String shop_repast = "";
    public String shop_type = "";
    public String wifi = "";
    public String business_type = "";
    public String shop_name = "";
    /**
     * Unlike most filters, this starts as the text 0 rather than an empty string.
     */
    public String work_meal_shop = "0";
    /**
     * is_discount and is_zsz have no initializer, so they start null.
     */
    public String is_discount;
    public String is_zsz;
    public String city_id = "";
    public String lat = "";
    public String lng = "";
    public String page_num = "";
    public String page_size = "";
    public boolean isEmpty;
    public boolean isSwipeRefresh;
}
