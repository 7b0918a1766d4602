/*
 * Message record whose private fields have no setters, so unless filled reflectively or by
 * deserialization they keep their defaults of 0 or null. id comes from the constructor, and id and
 * status are public fields that can also be written directly.
 */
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

    public MessageEntity(String id) {
        this.id = id;
    }

    public int getCategory() {
        return category;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getId() {
        return id;
    }

    public String getOrder_information_id() {
        return order_information_id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }
}
