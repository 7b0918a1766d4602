/*
 * Holds a submit answer with code, message and orderId all as Strings, so a caller compares code
 * by its string value and should check orderId for null before use, since nothing here fills it.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The answer of an order submit: code, message and the order id.
 */
public class OrderIdBean implements Serializable {

    private String code;
    private String message;
    private String orderId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
