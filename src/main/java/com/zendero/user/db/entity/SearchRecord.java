/*
 * Stores one search entry as its text and two java.util.Date stamps, with no logic beyond the
 * getters and setters.
 */
package com.zendero.user.db.entity;

import java.util.Date;

/**
 * One search history entry, keyed by the searched text.
 */
public class SearchRecord {

    private String name;
    /**
     * The getters return the stored Date objects themselves, and Date is mutable, so changing a
     * returned Date also changes this record.
     */
    private Date createTime;
    private Date updateTime;

    public SearchRecord() {
    }

    public SearchRecord(String name, Date createTime, Date updateTime) {
        this.name = name;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
