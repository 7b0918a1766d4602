/*
 * Holds one requisition's order id, amount, status, entertain_date, entertain_num, shop name and
 * remark, all as Strings with plain accessors; nothing is parsed, computed or validated.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * An expense requisition.
 */
public class RequisitionEntity implements Serializable {

    private String order_id;
    /**
     * Kept as text, so a value such as 12.50 is not checked to be numeric, and any arithmetic must
     * parse it first.
     */
    private String amount;
    /**
     * Status is kept as a String rather than a code, so this class maps no status values.
     */
    private String statusString;
    private String entertain_date;
    /**
     * Also a String, so it is not checked to be a whole number.
     */
    private String entertain_num;
    private String shop_name;
    private String remark;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getEntertain_date() {
        return entertain_date;
    }

    public void setEntertain_date(String entertain_date) {
        this.entertain_date = entertain_date;
    }

    public String getEntertain_num() {
        return entertain_num;
    }

    public void setEntertain_num(String entertain_num) {
        this.entertain_num = entertain_num;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
