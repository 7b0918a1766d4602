/*
 * Serializable record of four id-name pairs: project, project payment, expense department and
 * business use. Each field has only a plain getter and setter, so an id and its name are set
 * independently and nothing keeps them matching. All fields are strings and start null.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class YbzInfoEntity implements Serializable{
    private String project_id;
    private String project_name;
    private String project_payment_id;
    private String project_payment_name;
    private String expense_dept_id;
    private String expense_dept_name;
    private String business_use_id;
    private String business_use_name;

    public String getProject_id() {
        return project_id;
    }

    /**
     * Setting project_id leaves project_name unchanged; set the name too when the pair should stay
     * consistent.
     */
    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_payment_id() {
        return project_payment_id;
    }

    public void setProject_payment_id(String project_payment_id) {
        this.project_payment_id = project_payment_id;
    }

    public String getProject_payment_name() {
        return project_payment_name;
    }

    public void setProject_payment_name(String project_payment_name) {
        this.project_payment_name = project_payment_name;
    }

    public String getExpense_dept_id() {
        return expense_dept_id;
    }

    /**
     * The expense department pair works the same way: expense_dept_id and expense_dept_name change
     * only through their own setters.
     */
    public void setExpense_dept_id(String expense_dept_id) {
        this.expense_dept_id = expense_dept_id;
    }

    public String getExpense_dept_name() {
        return expense_dept_name;
    }

    public void setExpense_dept_name(String expense_dept_name) {
        this.expense_dept_name = expense_dept_name;
    }

    public String getBusiness_use_id() {
        return business_use_id;
    }

    /**
     * Last pair; business_use_id is a string, so no numeric checks are done.
     */
    public void setBusiness_use_id(String business_use_id) {
        this.business_use_id = business_use_id;
    }

    public String getBusiness_use_name() {
        return business_use_name;
    }

    public void setBusiness_use_name(String business_use_name) {
        this.business_use_name = business_use_name;
    }
}
