/*
 * Carries one page of evaluation results together with the paging figures that describe it, as a
 * Serializable bean whose fields are filled by setters and read back unchanged. No value is
 * derived here: totalPageCount is not computed from totalRecord and pageRecordCount, and
 * viewFirstPageNum and viewLastPageNum are not checked against pageNum, so whoever fills the
 * object must keep them consistent.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluationListDataEntity implements Serializable {


    /**
     * Null until setList is called; for Java serialization to succeed, the stored list and its
     * elements must themselves be serializable.
     */
    private List<EvaluationListEntity> list;
    private int pageNum;

    private int pageRecordCount;
    private int totalPageCount;
    private int totalRecord;
    private int viewFirstPageNum;
    private int viewLastPageNum;

    public List<EvaluationListEntity> getList() {
        return list;
    }

    public void setList(List<EvaluationListEntity> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageRecordCount() {
        return pageRecordCount;
    }

    public void setPageRecordCount(int pageRecordCount) {
        this.pageRecordCount = pageRecordCount;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getViewFirstPageNum() {
        return viewFirstPageNum;
    }

    public void setViewFirstPageNum(int viewFirstPageNum) {
        this.viewFirstPageNum = viewFirstPageNum;
    }

    public int getViewLastPageNum() {
        return viewLastPageNum;
    }

    public void setViewLastPageNum(int viewLastPageNum) {
        this.viewLastPageNum = viewLastPageNum;
    }
}
