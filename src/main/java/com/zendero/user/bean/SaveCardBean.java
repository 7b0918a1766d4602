/*
 * Collects the fields of a card application: an int card type and admin id, plus an admin name,
 * card name, meal balance, remark, start and end date and user card number as Strings. All values
 * go in and come out unchanged through the setters and getters, and no checks link one field to
 * another.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A department card application.
 */
public class SaveCardBean implements Serializable {

    /**
     * cardType and adminId default to 0 when unset, which looks the same as an explicit 0.
     */
    private int cardType;
    private int adminId;
    private String adminName;
    private String cardName;
    /**
     * The balance is text, so no numeric or sign check happens here.
     */
    private String mealBalance;
    private String remark;
    /**
     * The dates are Strings, so nothing ensures that endDate comes after startDate.
     */
    private String startDate;
    private String endDate;
    private String userCardNum;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getMealBalance() {
        return mealBalance;
    }

    public void setMealBalance(String mealBalance) {
        this.mealBalance = mealBalance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUserCardNum() {
        return userCardNum;
    }

    public void setUserCardNum(String userCardNum) {
        this.userCardNum = userCardNum;
    }
}
