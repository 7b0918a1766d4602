/*
 * Describes one row of the restaurant information list: left and right text plus int values for
 * the icon, the view type and three further settings. No value is interpreted here.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * One row of the restaurant information list.
 */
public class BussinessInfor implements Serializable {

    private String leftText;
    private String rightText;
    /**
     * An int rather than a string, so it holds a number, not an image path or url.
     */
    private int icon;
    private int viewType;
    /**
     * wifi, parking and room_status are separate ints that default to zero until set; no range is
     * enforced on any of them.
     */
    private int wifi;
    private int parking;
    private int room_status;

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public int getParking() {
        return parking;
    }

    public void setParking(int parking) {
        this.parking = parking;
    }

    public int getRoom_status() {
        return room_status;
    }

    public void setRoom_status(int room_status) {
        this.room_status = room_status;
    }
}
