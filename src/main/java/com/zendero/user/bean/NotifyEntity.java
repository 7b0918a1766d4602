/*
 * Holds one push payload: ids, title and content as Strings and category as an int defaulting to
 * 0. Setters store values without checks, so any String field may be null when read.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A push message payload: its category, content, order and message ids.
 */
public class NotifyEntity implements Serializable {

    private String orderId;
    /**
     * No named values exist for it here; the reader decides what each number means, and 0 also
     * stands for never set.
     */
    private int category;
    private String content;
    private String messageId;
    private String title;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
