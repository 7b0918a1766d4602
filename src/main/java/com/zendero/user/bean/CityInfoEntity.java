/*
 * Describes a city by name, id and open_num, and defines the location result codes callers compare
 * against.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * 城市信息实体类
 */
public class CityInfoEntity implements Serializable {
    /**
     * Failure codes for a location result. 12 and 13 are distinct values that both name a
     * permission failure, so a check must test each one.
     */
    public static final int LOCATE_FAILED_NETWORK_ERROR = 4;
    public static final int LOCATE_FAILED_KEY_ERROR = 7;
    public static final int LOCATE_FAILED_NOPERMISSION_12 = 12;
    public static final int LOCATE_FAILED_NOPERMISSION_13 = 13;
    public static final int LOCATE_SUCCESS = 0;
    /**
     * Negative, so it cannot collide with the located codes above; by its name it marks a city
     * picked from a list rather than located.
     */
    public static final int LOCATE_FROM_CHOOSE_CITY = -1;

    private String name;// 城市名称
    private int open_num;
    private String city_id;// 城市Id

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpen_num() {
        return open_num;
    }

    public void setOpen_num(int open_num) {
        this.open_num = open_num;
    }

    @Override
    public String toString() {
        return "CityInfoEntity{" +
                "city_id='" + city_id + '\'' +
                ", name='" + name + '\'' +
                ", open_num='" + open_num + '\'' +
                '}';
    }
}
