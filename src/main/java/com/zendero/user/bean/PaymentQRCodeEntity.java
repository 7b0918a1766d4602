/*
 * Serializable bundle of pay type, code number, user id and card number for a QR payment code. It
 * is built either empty and filled by setters, or all at once through the four-argument
 * constructor.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class PaymentQRCodeEntity implements Serializable {
    /**
     * An int that stays 0 when the no-argument constructor is used and setPayType is never called.
     */
    private int payType;
    private String codeNo;
    private String userId;
    private String dcuNum;

    public PaymentQRCodeEntity() {
    }

    public PaymentQRCodeEntity(int payType, String codeNo, String userId, String dcuNum) {
        this.payType = payType;
        this.codeNo = codeNo;
        this.userId = userId;
        this.dcuNum = dcuNum;
    }

    @Override
    public String toString() {
        return "PaymentQRCodeEntity{" +
                "payType=" + payType +
                ", codeNo='" + codeNo + '\'' +
                ", userId='" + userId + '\'' +
                ", dcuNum='" + dcuNum + '\'' +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public String getDcuNum() {
        return dcuNum;
    }

    public void setDcuNum(String dcuNum) {
        this.dcuNum = dcuNum;
    }
}
