/*
 * Holds a WeChat recharge request as four text fields: an amount, the customer IP, a description
 * and a recharge type. Each has a getter and setter and no checks.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A WeChat recharge request.
 */
public class WxRechargeEntity implements Serializable {

    private String amount;
    private String customer_ip;
    private String describe;
    /**
     * The recharge type is text, so it must be compared as a string.
     */
    private String recharge_type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCustomer_ip() {
        return customer_ip;
    }

    public void setCustomer_ip(String customer_ip) {
        this.customer_ip = customer_ip;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRecharge_type() {
        return recharge_type;
    }

    public void setRecharge_type(String recharge_type) {
        this.recharge_type = recharge_type;
    }
}
