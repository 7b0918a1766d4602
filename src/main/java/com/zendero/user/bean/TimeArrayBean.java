/*
 * Serializable container for three lists of TimeBean slots, one each for breakfast, lunch and
 * dinner.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeArrayBean implements Serializable {

    /**
     * 早餐时间段
     */
    private ArrayList<TimeBean> morningList;
    /**
     * 午餐时间段
     */
    private ArrayList<TimeBean> afternoonList;
    /**
     * 晚餐时间段
     */
    private ArrayList<TimeBean> eveningList;


    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean; the value
     * is null until set.
     */
    public ArrayList<TimeBean> getMorningList() {
        return morningList;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setMorningList(ArrayList<TimeBean> morningList) {
        this.morningList = morningList;
    }

    public ArrayList<TimeBean> getAfternoonList() {
        return afternoonList;
    }

    public void setAfternoonList(ArrayList<TimeBean> afternoonList) {
        this.afternoonList = afternoonList;
    }

    public ArrayList<TimeBean> getEveningList() {
        return eveningList;
    }

    public void setEveningList(ArrayList<TimeBean> eveningList) {
        this.eveningList = eveningList;
    }
}
