/*
 * Describes one payment option for an order: a card number, available subsidy balance, pay-type id
 * and name, an integer pay category and a card type, exposed through plain accessors with no
 * checks.
 */
package com.zendero.user.bean;

public class OrderPaytype {

    private String dcu_num;// 银联卡卡号
    /**
     * A primitive double, so a balance that was never set reads as 0.0, the same as an empty one.
     */
    private double meal_balance;// 补助金可用金额
    private String pay_type_id;// 支付方式ID
    /**
     * Like card_type, an int that stays 0 when never set.
     */
    private int pay_type;//支付大类
    private String pay_name;//支付名称
    private int card_type;//卡类型

    public String getDcu_num() {
        return dcu_num;
    }

    public void setDcu_num(String dcu_num) {
        this.dcu_num = dcu_num;
    }

    public double getMeal_balance() {
        return meal_balance;
    }

    public void setMeal_balance(double meal_balance) {
        this.meal_balance = meal_balance;
    }

    public String getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(String pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }
}
