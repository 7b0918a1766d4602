package com.zendero.user.bean;

/**
 * Coordinates are kept as Strings, so no numeric parsing or range check happens here.
 */
public class MapShopReqEntity {
    public String lat;//纬度
    public String lng;//经度
    public String city_id;//城市id
    public String shop_name;//店铺名称
}
