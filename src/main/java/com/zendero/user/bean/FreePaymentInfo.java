/*
 * Holds payment and ordering options as plain getter and setter pairs with no logic between them.
 * Most switches are kept as Strings rather than booleans, so their values are whatever text was
 * stored, and they stay null until set; isBooking and paymentSettingType are ints that read 0 when
 * never set. The two lists are stored and returned by reference, so a caller that changes a
 * returned list changes this object's state.
 */
package com.zendero.user.bean;

import java.util.List;

public class FreePaymentInfo {

    /**
     * These String flags are neither converted nor validated in this class.
     */
    private String isCanFreeCharge;
    private String isCanOnlineOrder;
    private String isCanHideOrgCrcode;


    public String getIsCanFreeCharge() {
        return isCanFreeCharge;
    }

    public void setIsCanFreeCharge(String isCanFreeCharge) {
        this.isCanFreeCharge = isCanFreeCharge;
    }


    private int isBooking;
    private List<Integer> payType;//可用支付方式
    private List<String> mealWay;

    private String isCanShowMoneyForFreeCharge;
    /**
     * Kept as one unparsed String; this class does no conversion of it.
     */
    private String limitStandard;
    private String isCanHidePersonCrcode;
    private String isCanLimitNumForFreeCharge;
    /**
     * A plain int, so an absent setting and an explicit 0 look the same to getPaymentSettingType.
     */
    private int paymentSettingType;




    /**
     * Returns 0 when setIsBooking has never been called.
     */
    public int getIsBooking() {
        return isBooking;
    }

    public void setIsBooking(int isBooking) {
        this.isBooking = isBooking;
    }

    public String getIsCanOnlineOrder() {
        return isCanOnlineOrder;
    }

    public void setIsCanOnlineOrder(String isCanOnlineOrder) {
        this.isCanOnlineOrder = isCanOnlineOrder;
    }


    public String getIsCanHideOrgCrcode() {
        return isCanHideOrgCrcode;
    }

    public void setIsCanHideOrgCrcode(String isCanHideOrgCrcode) {
        this.isCanHideOrgCrcode = isCanHideOrgCrcode;
    }

    public List<Integer> getPayType() {
        return payType;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }

    public List<String> getMealWay() {
        return mealWay;
    }

    public void setMealWay(List<String> mealWay) {
        this.mealWay = mealWay;
    }

    public String getIsCanShowMoneyForFreeCharge() {
        return isCanShowMoneyForFreeCharge;
    }

    public void setIsCanShowMoneyForFreeCharge(String isCanShowMoneyForFreeCharge) {
        this.isCanShowMoneyForFreeCharge = isCanShowMoneyForFreeCharge;
    }


    public String getLimitStandard() {
        return limitStandard;
    }

    public void setLimitStandard(String limitStandard) {
        this.limitStandard = limitStandard;
    }

    public String getIsCanHidePersonCrcode() {
        return isCanHidePersonCrcode;
    }

    public void setIsCanHidePersonCrcode(String isCanHidePersonCrcode) {
        this.isCanHidePersonCrcode = isCanHidePersonCrcode;
    }

    public String getIsCanLimitNumForFreeCharge() {
        return isCanLimitNumForFreeCharge;
    }

    public void setIsCanLimitNumForFreeCharge(String isCanLimitNumForFreeCharge) {
        this.isCanLimitNumForFreeCharge = isCanLimitNumForFreeCharge;
    }

    public int getPaymentSettingType() {
        return paymentSettingType;
    }

    public void setPaymentSettingType(int paymentSettingType) {
        this.paymentSettingType = paymentSettingType;
    }
}
