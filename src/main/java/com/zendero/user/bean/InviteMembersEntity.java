/*
 * Holds three strings, a code, a time and a company name, each set and returned unchanged. The
 * time stays text, so no date parsing happens here.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * An invitation code of an organization.
 */
public class InviteMembersEntity implements Serializable {

    private String code;
    private String time;
    private String company_name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
