package com.zendero.user.bean;

import java.io.Serializable;

/**
 * One row of a simple list.
 */
public class RecyclerViewBean implements Serializable {

    /**
     * No setter or constructor assigns this field, so getLeftText returns null unless
     * deserialization or reflection fills it.
     */
    private String leftText;

    public String getLeftText() {
        return leftText;
    }
}
