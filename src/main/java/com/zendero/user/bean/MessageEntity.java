package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A message of the old message list.
 */
public class MessageEntity implements Serializable {

    private int category;
    private String message_content;
    public String id;
    private String order_information_id;
    private String title;
    public int status;

    public MessageEntity() {
    }

    public MessageEntity(String id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_information_id() {
        return order_information_id;
    }

    public void setOrder_information_id(String order_information_id) {
        this.order_information_id = order_information_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
