/*
 * Holds a receipt's text content together with the id of its order; both Strings start null and
 * come back exactly as the setters last stored them.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A receipt of an order.
 */
public class OrderReceiptEntity implements Serializable {

    private String content;
    private String order_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
