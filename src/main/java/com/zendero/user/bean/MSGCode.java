/*
 * Pairs two strings, code and tenantId, behind plain accessors. Both start null, and nothing here
 * validates them.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The answer of an SMS code request.
 */
public class MSGCode implements Serializable {

    private String code;
    private String tenantId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
