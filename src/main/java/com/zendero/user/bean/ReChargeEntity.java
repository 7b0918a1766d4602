/*
 * Serializable recharge option with an amount, recharge id, discount amount and a checked flag for
 * selection. The three-argument constructor sets amount, id and checked state but leaves
 * discount_amount null; toString prints all four values.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class ReChargeEntity implements Serializable {
    /**
     * Held as text, so any arithmetic on the amount needs parsing by the caller.
     */
    private String amount;// 金额
    private String recharge_id;// 充值的id
    private String discount_amount;
    /**
     * A public field that isChecked() and setChecked() also read and write; it starts as false.
     */
    public boolean isChecked = false;

    public ReChargeEntity() {

    }

    public ReChargeEntity(String amount,String recharge_id, boolean isChecked) {
        this.amount = amount;
        this.recharge_id = recharge_id;
        this.isChecked = isChecked;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRecharge_id() {
        return recharge_id;
    }

    public void setRecharge_id(String recharge_id) {
        this.recharge_id = recharge_id;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "ReChargeEntity{" +
                "amount='" + amount + '\'' +
                ", recharge_id='" + recharge_id + '\'' +
                ", discount_amount='" + discount_amount + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
