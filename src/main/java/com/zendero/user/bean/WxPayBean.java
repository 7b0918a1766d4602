/*
 * Holds a WeChat pay request. The order serial and amount can be set, while the customer IP and
 * description can only be read; all four values are text.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A WeChat pay request.
 */
public class WxPayBean implements Serializable {

    private String customer_ip;
    private String order_serial;
    private String describe;
    /**
     * The amount is text and is passed on without parsing or range checks.
     */
    private String amount;

    public String getCustomer_ip() {
        return customer_ip;
    }

    public String getOrder_serial() {
        return order_serial;
    }

    public void setOrder_serial(String order_serial) {
        this.order_serial = order_serial;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
