/*
 * Wraps one page of expense entries together with page and record counts kept as strings. Fields
 * are public and also reachable through getters and setters, so either way of reading gives the
 * same value; the counts must be parsed by the caller before any numeric use, and list stays null
 * until it is set.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

public class MyExpensesListEntity implements Serializable {
    public String totalPageCount;
    public String totalRecord;
    /**
     * Elements are MyExpensesEntity, whose getters format the amount and the status label.
     */
    public List<MyExpensesEntity> list;
    public String viewFirstPageNum;
    public String viewLastPageNum;

    public String getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(String totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<MyExpensesEntity> getList() {
        return list;
    }

    public void setList(List<MyExpensesEntity> list) {
        this.list = list;
    }

    public String getViewFirstPageNum() {
        return viewFirstPageNum;
    }

    public void setViewFirstPageNum(String viewFirstPageNum) {
        this.viewFirstPageNum = viewFirstPageNum;
    }

    public String getViewLastPageNum() {
        return viewLastPageNum;
    }

    public void setViewLastPageNum(String viewLastPageNum) {
        this.viewLastPageNum = viewLastPageNum;
    }

    @Override
    public String toString() {
        return "OrderDataEntity{" +
                "list=" + list +
                ", totalPageCount='" + totalPageCount + '\'' +
                ", totalRecord='" + totalRecord + '\'' +
                ", viewFirstPageNum='" + viewFirstPageNum + '\'' +
                ", viewLastPageNum='" + viewLastPageNum + '\'' +
                '}';
    }
}
