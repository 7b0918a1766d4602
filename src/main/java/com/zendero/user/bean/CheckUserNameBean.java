package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The answer of the user name check.
 */
public class CheckUserNameBean implements Serializable {

    /**
     * Stays null until set.
     */
    private String tenantId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
