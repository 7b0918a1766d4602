package com.zendero.user.bean;

import java.io.Serializable;

/**
 * One time slot of a booking day.
 */
public class TimeBean implements Serializable {

    private String time;
    private boolean now;
    private int discount;

    public TimeBean() {
    }

    public TimeBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * Two time slots are the same slot when their time texts are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance equal a TimeBean with the same time.
        if (!(o instanceof TimeBean)) {
            return false;
        }
        TimeBean other = (TimeBean) o;
        // Only time counts. Two "12:00" slots with different now or discount are equal, so a
        // HashSet keeps just the first. Two null times are also equal.
        return time == null ? other.time == null : time.equals(other.time);
    }

    @Override
    public int hashCode() {
        // This matches equals by hashing the time alone, with 0 for a null time.
        return time == null ? 0 : time.hashCode();
    }
}
