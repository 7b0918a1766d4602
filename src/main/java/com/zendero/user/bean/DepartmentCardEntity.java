/*
 * Holds one department card record in private fields with getters, setters and a toString, and is
 * Serializable for Java serialization. Dates, identifiers and names are strings, the card, admin
 * and pay kinds are int codes, and the meal balance is a double. No method checks or converts a
 * value; each accessor passes it through unchanged.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * 部门卡entity
 */
public class DepartmentCardEntity implements Serializable {

    private String card_num;//编号
    private String start_date;//开始日期
    private String end_date;//结束日期
    private String card_name;//卡名
    private String dcu_num;//部门卡单位号
    private String id;
    private String pay_name;
    private int card_type;// 部门卡类型
    private int is_admin;// 是否管理员
    /**
     * This int code sits beside pay_name, and no accessor maps one to the other.
     */
    private int pay_type;
    /**
     * Kept as a double, so if callers add balances, sums such as 0.1 + 0.2 come out as
     * 0.30000000000000004.
     */
    private double meal_balance;//当前餐余额

    /**
     * Leaves every String null and every number zero, to be filled through the setters.
     */
    public DepartmentCardEntity() {
    }

    /**
     * Takes all eleven fields in declaration order, so swapping two neighbouring String or int
     * arguments at a call site still compiles and quietly stores values in the wrong fields.
     */
    public DepartmentCardEntity(String card_num, String start_date, String end_date, String card_name, String dcu_num, String id
            , String pay_name, int card_type, int is_admin, int pay_type, double  meal_balance) {
        this.card_num = card_num;
        this.start_date = start_date;
        this.end_date = end_date;
        this.card_name = card_name;
        this.dcu_num = dcu_num;
        this.id = id;
        this.pay_name = pay_name;
        this.card_type = card_type;
        this.is_admin = is_admin;
        this.pay_type = pay_type;
        this.meal_balance = meal_balance;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getDcu_num() {
        return dcu_num;
    }

    public void setDcu_num(String dcu_num) {
        this.dcu_num = dcu_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public double getMeal_balance() {
        return meal_balance;
    }

    public void setMeal_balance(double meal_balance) {
        this.meal_balance = meal_balance;
    }

    @Override
    public String toString() {
        // Prints every field. Strings are wrapped in quotes and numbers are not, so a null string
        // shows as 'null' inside quotes. meal_balance goes through Double.toString, which gives
        // 12.5 for small values and 1.0E7 for ten million.
        return "DepartmentCardEntity{" +
                "card_num='" + card_num + '\'' +
                ", start_date='" + start_date + '\'' +
                ", end_date='" + end_date + '\'' +
                ", card_name='" + card_name + '\'' +
                ", dcu_num='" + dcu_num + '\'' +
                ", id='" + id + '\'' +
                ", pay_name='" + pay_name + '\'' +
                ", card_type=" + card_type +
                ", is_admin=" + is_admin +
                ", pay_type=" + pay_type +
                ", meal_balance=" + meal_balance +
                '}';
    }
}
