/*
 * Carries the four fields of an Alipay recharge request as strings with plain accessors. No field
 * is checked or converted here.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * An Alipay recharge request.
 */
public class AliRechargeEntity implements Serializable {

    /**
     * Kept as text, not a number, so the amount stays exactly the string it was given; any
     * formatting or validation must happen before it is set.
     */
    private String amount;
    private String recharge_type;
    private String order_name;
    private String out_trade_no;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRecharge_type() {
        return recharge_type;
    }

    public void setRecharge_type(String recharge_type) {
        this.recharge_type = recharge_type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
