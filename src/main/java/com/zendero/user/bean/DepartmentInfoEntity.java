/*
 * Holds department card details as strings in private fields with plain accessors. Flags such as
 * or_card, or_admin, or_dept and or_dept_card are kept as text, not booleans, so callers compare
 * them as strings. Only the meal balance getter changes the value it returns.
 */
package com.zendero.user.bean;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;

public class DepartmentInfoEntity implements Serializable {
    private String or_card;
    private String message;//接口访问状态
    private String card_num;//  部门卡号码
    private String duc_num;//  部门卡子卡号
    private String dept_meal_balance;//剩余部门餐费金额
    private String or_dept_card;//是否有部门单位卡
    private String dept_card_id;
    private String or_admin;
    private String dept_name;
    private String or_dept;

    public String getDept_card_id() {
        return dept_card_id;
    }

    public void setDept_card_id(String dept_card_id) {
        this.dept_card_id = dept_card_id;
    }

    public String getDuc_num() {
        return duc_num;
    }

    public void setDuc_num(String duc_num) {
        this.duc_num = duc_num;
    }

    /**
     * Runs the raw balance through StringUtils.formatAmount on every read, while
     * setDept_meal_balance stores unformatted text, so reading back after a set may not give the
     * same string.
     */
    public String getDept_meal_balance() {
        return StringUtils.formatAmount(dept_meal_balance);
    }

    public void setDept_meal_balance(String dept_meal_balance) {
        this.dept_meal_balance = dept_meal_balance;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOr_admin() {
        return or_admin;
    }

    public void setOr_admin(String or_admin) {
        this.or_admin = or_admin;
    }

    public String getOr_card() {
        return or_card;
    }

    public void setOr_card(String or_card) {
        this.or_card = or_card;
    }

    public String getOr_dept() {
        return or_dept;
    }

    public void setOr_dept(String or_dept) {
        this.or_dept = or_dept;
    }

    public String getOr_dept_card() {
        return or_dept_card;
    }

    public void setOr_dept_card(String or_dept_card) {
        this.or_dept_card = or_dept_card;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
}
