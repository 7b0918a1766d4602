/*
 * Holds one user's wallet balances as raw strings alongside public identity fields. Every balance
 * field is private, and its getter returns the value run through StringUtils.formatAmount, while
 * its setter stores the string unchanged; setter input and getter output differ by that formatting
 * step. The id, user, remark and create time fields are public, and their getters and setters pass
 * values through untouched.
 */
package com.zendero.user.bean;

import com.zendero.framework.library.common.util.StringUtils;

/**
 * [用户钱包信息实体]<br/>
 * [功能详细描述]
 */
public class UserAccountInfoEntity {
    
    /**
     * Public and also exposed by a getter and setter, so it can be changed either way.
     */
    public String id;
    
    public String user_id;
    
    public String user_name;
    
    /**
     * 公司额度账户
     */
    private String company_amount;
    
    /**
     * 合计金额
     */
    private String total_amount;
    
    /**
     * 可提现金额
     */
    private String withdraw_amount;
    
    /**
     * 流转金额
     */
    private String current_amount;

    /**
     * 每日余额
     */
    private String day_balance;//日额度金额

    /**
     * 月补贴金额剩余额度
     */
    private String month_balance;//月额度

    /**
     * 年补贴金额剩余额度
     */
    private String year_balance;//年额度

    /**
     * 餐补可用余额
     */
    private String meal_allowance_balance;//餐补可用金额
    
    /**
     * Returned raw by getRemark, without formatting.
     */
    public String remark;
    
    public String create_time;
    
    /** Getter Method */
    public String getCompany_amount() {
        return StringUtils.formatAmount(company_amount);
    }

    public String getCurrent_amount() {
        return StringUtils.formatAmount(current_amount);
    }

    /**
     * Stores the raw string; getCurrent_amount formats it on each call and caches nothing.
     */
    public void setCurrent_amount(String current_amount) {
        this.current_amount = current_amount;
    }

    public String getTotal_amount() {
        return StringUtils.formatAmount(total_amount);
    }    
    
    /**
     * Returns create_time as stored, with no date formatting.
     */
    public String getCreate_time() {
        return create_time;
    }
    
    /** Setter Method */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    
    public String getId() {
        return id;
    }
    
    /** Setter Method */
    public void setId(String id) {
        this.id = id;
    }
    
    public String getRemark() {
        return remark;
    }
    
    /** Setter Method */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The amount setters do no validation, so null or non-numeric text is kept until a getter
     * formats it.
     */
    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
    
    public String getUser_id() {
        return user_id;
    }
    
    /** Setter Method */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    
    public String getUser_name() {
        return user_name;
    }
    
    /** Setter Method */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
    
    public String getWithdraw_amount() {
        return StringUtils.formatAmount(withdraw_amount);
    }
    
    /** Setter Method */
    public void setWithdraw_amount(String withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    /**
     * Raw value for getCompany_amount, which formats it on read.
     */
    public void setCompany_amount(String company_amount) {
        this.company_amount = company_amount;
    }

    /**
     * The day, month and year balances and the meal allowance balance follow the same rule:
     * formatted on read, stored raw on write.
     */
    public String getDay_balance() {
        return StringUtils.formatAmount(day_balance);
    }

    public void setDay_balance(String day_balance) {
        this.day_balance = day_balance;
    }

    public String getMeal_allowance_balance() {
        return StringUtils.formatAmount(meal_allowance_balance);
    }

    public void setMeal_allowance_balance(String meal_allowance_balance) {
        this.meal_allowance_balance = meal_allowance_balance;
    }

    public String getMonth_balance() {
        return StringUtils.formatAmount(month_balance);
    }

    public void setMonth_balance(String month_balance) {
        this.month_balance = month_balance;
    }

    public String getYear_balance() {
        return StringUtils.formatAmount(year_balance);
    }

    public void setYear_balance(String year_balance) {
        this.year_balance = year_balance;
    }
}
