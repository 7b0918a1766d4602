package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A time interval in which a coupon may be used.
 */
public class AvailableTimeBean implements Serializable {

    /**
     * Both times are raw strings. Nothing here parses them or checks that the start comes before
     * the end.
     */
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
