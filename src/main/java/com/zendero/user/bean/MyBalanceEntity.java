/*
 * Holds balance and budget figures as decimal strings, plus a list of per-type budget entries.
 * Each amount getter passes a non-empty value through BigDecimal and returns its plain-string
 * form, so exponent notation never reaches the caller, while null or empty values come back as
 * stored. The setters store values untouched, so formatting happens on every read and a value that
 * is not a valid decimal only fails when its getter runs.
 */
package com.zendero.user.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MyBalanceEntity implements Serializable{

    private String once_spend;
    private String daily_spend;
    private String month_budget;
    private String dept_budget;
    private String company_balance;
    private String reserve;
    private List<BalanceEnity> user_budgets;

    /**
     * TextUtils.isEmpty is true for null and for zero length, so both are returned as is; anything
     * else must parse, or the BigDecimal constructor throws NumberFormatException. Example: a
     * stored "1.5E+3" is read back as "1500", and "12.50" keeps its scale as "12.50".
     */
    public String getOnce_spend() {
        if(!TextUtils.isEmpty(once_spend)){
            return new BigDecimal(once_spend).toPlainString();
        }
        return once_spend;
    }

    public void setOnce_spend(String once_spend) {
        this.once_spend = once_spend;
    }

    public String getDaily_spend() {
        if(!TextUtils.isEmpty(daily_spend)){
            return new BigDecimal(daily_spend).toPlainString();
        }
        return daily_spend;
    }

    public void setDaily_spend(String daily_spend) {
        this.daily_spend = daily_spend;
    }

    public String getMonth_budget() {
        if(!TextUtils.isEmpty(month_budget)){
            return new BigDecimal(month_budget).toPlainString();
        }
        return month_budget;
    }

    public void setMonth_budget(String month_budget) {
        this.month_budget = month_budget;
    }

    public String getDept_budget() {
        if(!TextUtils.isEmpty(dept_budget)){
            return new BigDecimal(dept_budget).toPlainString();
        }
        return dept_budget;
    }

    public void setDept_budget(String dept_budget) {
        this.dept_budget = dept_budget;
    }

    public String getCompany_balance() {
        if(!TextUtils.isEmpty(company_balance)){
            return new BigDecimal(company_balance).toPlainString();
        }
        return company_balance;
    }

    public void setCompany_balance(String company_balance) {
        this.company_balance = company_balance;
    }

    public String getReserve() {
        if(!TextUtils.isEmpty(reserve)){
            return new BigDecimal(reserve).toPlainString();
        }
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MyBalanceEntity;
     * getMonthBalance formats like the outer getters, and budgetTypeName is returned as stored.
     */
    public class BalanceEnity implements Serializable{
        private String monthBalance;

        public String getMonthBalance() {
            if(!TextUtils.isEmpty(monthBalance)){
                return new BigDecimal(monthBalance).toPlainString();
            }
            return monthBalance;
        }

        public void setMonthBalance(String monthBalance) {
            this.monthBalance = monthBalance;
        }

        public String getBudgetTypeName() {
            return budgetTypeName;
        }

        public void setBudgetTypeName(String budgetTypeName) {
            this.budgetTypeName = budgetTypeName;
        }

        private String budgetTypeName;

    }

    public List<BalanceEnity> getUser_budgets() {
        return user_budgets;
    }

    public void setUser_budgets(List<BalanceEnity> user_budgets) {
        this.user_budgets = user_budgets;
    }

}
