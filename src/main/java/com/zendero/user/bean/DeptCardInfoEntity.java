/*
 * Holds a department card's settings as plain data: an admin id and name, an int status, a list of
 * time windows, one Double amount, two further int values and a user card number. Each field is
 * read and written through its own accessor, with no checks or conversion. The nested TimeListBean
 * holds one window as an int type plus start and end strings. Both classes are Serializable and
 * declare no serialVersionUID, so the runtime derives one from the class shape, and changing the
 * fields changes it.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The settings of a department card (admin, limits, time windows).
 */
public class DeptCardInfoEntity implements Serializable {

    private String adminId;
    private String adminName;
    private int status;
    /**
     * The getter returns this same list object and the setter stores the caller's reference, so a
     * change made to the list on either side shows here. The field is null until it is set.
     */
    private List<TimeListBean> list;
    private int orTime;
    /**
     * A boxed Double, so it stays null until set, while the int fields default to 0. Unboxing a
     * null value here into a double throws NullPointerException.
     */
    private Double onceMoney;
    private int orMoney;
    private String userCardNum;

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TimeListBean> getList() {
        return list;
    }

    public void setList(List<TimeListBean> list) {
        this.list = list;
    }

    public int getOrTime() {
        return orTime;
    }

    public void setOrTime(int orTime) {
        this.orTime = orTime;
    }

    public Double getOnceMoney() {
        return onceMoney;
    }

    public void setOnceMoney(Double onceMoney) {
        this.onceMoney = onceMoney;
    }

    public int getOrMoney() {
        return orMoney;
    }

    public void setOrMoney(int orMoney) {
        this.orMoney = orMoney;
    }

    public String getUserCardNum() {
        return userCardNum;
    }

    public void setUserCardNum(String userCardNum) {
        this.userCardNum = userCardNum;
    }

    /**
     * One time window in which the card may pay.
     */
    public static class TimeListBean implements Serializable {

        private int date_type;
        private String start_time;
        private String end_time;

        /**
         * The empty constructor leaves date_type at 0 and both time strings null, so the bean can
         * be filled through its setters.
         */
        public TimeListBean() {
        }

        /**
         * Stores the three values as given. The time strings are not parsed or compared, so their
         * format, and whether start comes before end, are up to the caller.
         */
        public TimeListBean(int date_type, String start_time, String end_time) {
            this.date_type = date_type;
            this.start_time = start_time;
            this.end_time = end_time;
        }

        public int getDate_type() {
            return date_type;
        }

        public void setDate_type(int date_type) {
            this.date_type = date_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
