/*
 * Holds a department card recharge as three strings: card number, amount and remark. Nothing is
 * parsed or checked, so the amount stays the text it was given.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A department card recharge.
 */
public class CardRechargeBean implements Serializable {

    private String cardNum;
    private String amount;
    private String remark;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
