/*
 * Pairs a text string with a boolean check flag that starts false. Both change only through their
 * setters.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A feedback type choice.
 */
public class FeedBackBean implements Serializable {

    private String text;
    private boolean check;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
