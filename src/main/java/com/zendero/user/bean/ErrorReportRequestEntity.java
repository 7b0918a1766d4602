/*
 * Gathers four strings, an error type, a remark, a shop id and a token, into one Serializable
 * object. Each has a getter and setter that store and return the value unchanged, and nothing here
 * requires or checks any of them.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A report of wrong restaurant information.
 */
public class ErrorReportRequestEntity implements Serializable {

    private String errorType;
    private String remark;
    private String shopId;
    /**
     * A plain String. Because the class is Serializable, this value is written out with the rest
     * of the object whenever the object is serialized.
     */
    private String token;

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
