/*
 * Bundles a company id, an int page number, an int page size and two boolean flags for one page
 * request. The fields start at their defaults (null, 0 and false), and values are stored as given
 * with no paging checks.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The request of an organization member page.
 */
public class MemberListRequestEntity implements Serializable {

    /**
     * Defaults to false.
     */
    private boolean showLoading;
    private String company_id;
    /**
     * Neither page field is checked, so 0 or a negative value passes through. A new object holds
     * page_num 0 and page_size 0 until they are set.
     */
    private int page_num;
    private int page_size;
    private boolean showError;

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public boolean isShowError() {
        return showError;
    }
}
