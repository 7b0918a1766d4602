/*
 * Every value is held as a String except mini_status and mini_number, which are ints defaulting to
 * 0. Field and accessor names keep snake_case, so anything that maps by field name expects keys
 * spelled that way, and renaming a field changes that key.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * What ordering a booked order again takes over from it.
 */
public class OrderComeAgainEntity implements Serializable {

    /**
     * Kept as text rather than an int, so it must be parsed before arithmetic, and null means it
     * was not given.
     */
    private String appointment_num;
    private String reason;
    private String remark;
    private String warning;
    private int mini_status;
    private int mini_number;
    /**
     * seat_id and seat_name are set separately, with no check that they match.
     */
    private String seat_id;
    private String seat_name;

    public String getAppointment_num() {
        return appointment_num;
    }

    public void setAppointment_num(String appointment_num) {
        this.appointment_num = appointment_num;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public int getMini_status() {
        return mini_status;
    }

    public void setMini_status(int mini_status) {
        this.mini_status = mini_status;
    }

    public int getMini_number() {
        return mini_number;
    }

    public void setMini_number(int mini_number) {
        this.mini_number = mini_number;
    }

    public String getSeat_id() {
        return seat_id;
    }

    public void setSeat_id(String seat_id) {
        this.seat_id = seat_id;
    }

    public String getSeat_name() {
        return seat_name;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }
}
