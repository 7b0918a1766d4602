/*
 * Collects the fields of an expense application as strings with accessors. apply_order_type has
 * two setters, one taking text and one taking an int, and both write the same string field.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The fields of an expense application.
 */
public class ApplyBean implements Serializable {

    private String amount;
    private String cause;
    private String apply_order_type;
    private String audit_id;
    private String audit_name;
    private String order_id;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getApply_order_type() {
        return apply_order_type;
    }

    public void setApply_order_type(String apply_order_type) {
        this.apply_order_type = apply_order_type;
    }

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getAudit_name() {
        return audit_name;
    }

    public void setAudit_name(String audit_name) {
        this.audit_name = audit_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Converts the number to its decimal text, so setApply_order_type(2) stores "2" and
     * getApply_order_type returns "2". A later call to either overload replaces the value.
     */
    public void setApply_order_type(int apply_order_type) {
        this.apply_order_type = String.valueOf(apply_order_type);
    }
}
