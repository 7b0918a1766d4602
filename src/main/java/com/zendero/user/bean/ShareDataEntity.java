/*
 * Holds sharing statistics as four int counters and a list of ShareInformationEntity items, each
 * with a plain getter and setter.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

public class ShareDataEntity implements Serializable {
    /**
     * Each int counter reads 0 when the source leaves it out.
     */
    private int share_number;
    private int ticket_number;
    private int ticket_time;
    private int ticket_money;
    private List<ShareInformationEntity> list;

    public int getTicket_money() {
        return ticket_money;
    }

    public void setTicket_money(int ticket_money) {
        this.ticket_money = ticket_money;
    }

    public int getShare_number() {
        return share_number;
    }

    public void setShare_number(int share_number) {
        this.share_number = share_number;
    }

    public int getTicket_number() {
        return ticket_number;
    }

    public void setTicket_number(int ticket_number) {
        this.ticket_number = ticket_number;
    }

    public int getTicket_time() {
        return ticket_time;
    }

    public void setTicket_time(int ticket_time) {
        this.ticket_time = ticket_time;
    }

    /**
     * Returns the stored list itself, which is null when never set, so callers need a null check
     * before iterating.
     */
    public List<ShareInformationEntity> getList() {
        return list;
    }

    public void setList(List<ShareInformationEntity> list) {
        this.list = list;
    }

}
