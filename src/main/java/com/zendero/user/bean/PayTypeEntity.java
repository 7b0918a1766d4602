/*
 * Describes one selectable payment method or card, with the pay_type codes as constants, a checked
 * flag for the selection state, and card details such as number, type, name and balance. The
 * three-argument constructor fills only type, name and checked state, for a method with no card.
 * The ten-argument one fills every field except current_amount. The static getters return the
 * constants.
 */
package com.zendero.user.bean;

public class PayTypeEntity {
    /**
     * Codes to match against getPay_type(); for example, a pay_type of 3 equals PAY_TYPE_WECHAT.
     */
    public static final int PAY_TYPE_BALANCE = 1;//余额支付
    public static final int PAY_TYPE_OFFLINE = 2;//线下支付
    public static final int PAY_TYPE_WECHAT = 3;//微信支付
    public static final int PAY_TYPE_ALI = 4;//支付宝支付
    public static final int PAY_TYPE_WALLET = 6;//聚合支付：如：微信、支付宝等
    public static final int PAY_TYPE_GIFT = 7;//赠送卡支付
    public static final int PAY_TYPE_MEALS = 9;//私厨套餐卡

    /**
     * A boxed Double, as is meal_balance: both stay null unless set, and unboxing a null into a
     * double throws NullPointerException, so arithmetic on them needs a null check first.
     */
    private Double current_amount;
    private String pay_type_id;// 支付方式ID
    /**
     * Public like isChecked, so it can be read or assigned directly as well as through the
     * accessors.
     */
    public String id;// 卡的ID
    private String card_num;// 卡号
    private int card_type;// 卡类型
    private String card_name;// 卡名称
    private Double meal_balance;// 余额
    private int pay_type;// 支付类型 1余额支付 3 微信 4支付宝 6其他支付 7 赠送卡
    private String dcu_num;// 银联卡卡号
    private String pay_name;// 支付名称
    /**
     * A public field that isChecked() and setChecked() also read and write; it starts as false.
     */
    public boolean isChecked = false;

    public Double getCurrent_amount() {
        return current_amount;
    }

    public void setCurrent_amount(Double current_amount) {
        this.current_amount = current_amount;
    }

    public PayTypeEntity() {

    }

    /**
     * Leaves id, the card fields, both balances and dcu_num null and card_type 0.
     */
    public PayTypeEntity(int pay_type, String pay_name, boolean isChecked) {
        this.pay_type = pay_type;
        this.pay_name = pay_name;
        this.isChecked = isChecked;
    }

    /**
     * Several neighbouring parameters share a type (pay_type_id and pay_name are both String), so
     * swapped arguments still compile; follow the signature order, not the field order.
     */
    public PayTypeEntity(String id, String card_num, int card_type, String card_name, String pay_type_id, String pay_name, Double meal_balance, int pay_type, String dcu_num, boolean isChecked) {
        this.id = id;
        this.card_num = card_num;
        this.card_type = card_type;
        this.card_name = card_name;
        this.pay_type_id = pay_type_id;
        this.pay_name = pay_name;
        this.meal_balance = meal_balance;
        this.pay_type = pay_type;
        this.dcu_num = dcu_num;
        this.isChecked = isChecked;
    }

    public String getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(String pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public Double getMeal_balance() {
        return meal_balance;
    }

    public void setMeal_balance(Double meal_balance) {
        this.meal_balance = meal_balance;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getDcu_num() {
        return dcu_num;
    }

    public void setDcu_num(String dcu_num) {
        this.dcu_num = dcu_num;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * These static accessors return the matching constants unchanged, with no lookup or
     * validation.
     */
    public static int getPayTypeBalance() {
        return PAY_TYPE_BALANCE;
    }

    public static int getPayTypeWechat() {
        return PAY_TYPE_WECHAT;
    }

    public static int getPayTypeAli() {
        return PAY_TYPE_ALI;
    }

    public static int getPayTypeWallet() {
        return PAY_TYPE_WALLET;
    }

    public static int getPayTypeGift() {
        return PAY_TYPE_GIFT;
    }

    public static int getPayTypeMeals() {
        return PAY_TYPE_MEALS;
    }

    public static int getPayTypeOffline() {
        return PAY_TYPE_OFFLINE;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }
}
