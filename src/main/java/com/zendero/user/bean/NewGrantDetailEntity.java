/*
 * Read-only grant record: its two String fields have getters but no setters, so they stay null
 * unless filled reflectively.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A grant of a department card.
 */
public class NewGrantDetailEntity implements Serializable {

    private String create_time;
    private String amount;

    public String getCreate_time() {
        return create_time;
    }

    public String getAmount() {
        return amount;
    }
}
