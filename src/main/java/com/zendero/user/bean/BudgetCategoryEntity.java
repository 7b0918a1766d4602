/*
 * Pairs a company budget category's id with its name. Both are strings with plain accessors, and
 * nothing checks that either is set.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A budget category of the company.
 */
public class BudgetCategoryEntity implements Serializable {

    private String budget_type_id;
    private String budget_type_name;

    public String getBudget_type_id() {
        return budget_type_id;
    }

    public void setBudget_type_id(String budget_type_id) {
        this.budget_type_id = budget_type_id;
    }

    public String getBudget_type_name() {
        return budget_type_name;
    }

    public void setBudget_type_name(String budget_type_name) {
        this.budget_type_name = budget_type_name;
    }
}
