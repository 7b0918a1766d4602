/*
 * Groups a phone number, a creation time and two code/number string pairs into one mutable object.
 * It is filled either by the six-argument constructor or by the no-argument constructor followed
 * by setters. Every setter stores its argument unchanged, with no null or format checks, and no
 * field depends on another.
 */
package com.zendero.user.db.entity;

/**
 * @Description 二维码对象
 */
public class QrCodeEntity {

    private String phone;//用户手机号
    /**
     * A primitive long, so an object built with the no-argument constructor reports 0 here until
     * setTime is called.
     */
    private long time;//创建时间
    private String qrCode;//固定二维码串
    private String qrCodeNo;//固定二维码编号
    private String deptCode;//部门二维码串
    private String deptCodeNo;//部门二维码编号


    /**
     * Arguments run in field declaration order. The last four are all Strings, so passing deptCode
     * where qrCode belongs still compiles and silently stores the values in the wrong fields.
     */
    public QrCodeEntity(String phone, long time, String qrCode, String qrCodeNo, String deptCode,
                        String deptCodeNo) {
        this.phone = phone;
        this.time = time;
        this.qrCode = qrCode;
        this.qrCodeNo = qrCodeNo;
        this.deptCode = deptCode;
        this.deptCodeNo = deptCodeNo;
    }

    public QrCodeEntity() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCodeNo() {
        return qrCodeNo;
    }

    public void setQrCodeNo(String qrCodeNo) {
        this.qrCodeNo = qrCodeNo;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptCodeNo() {
        return deptCodeNo;
    }

    public void setDeptCodeNo(String deptCodeNo) {
        this.deptCodeNo = deptCodeNo;
    }
}
