/*
 * Holds two account balances, a meal balance and a current amount, as text with getters and
 * setters and no arithmetic. A reader must parse them before comparing or summing.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The balances of the user's account.
 */
public class UserAccountBean implements Serializable {

    private String mealBalance;
    private String currentAmount;

    public String getMealBalance() {
        return mealBalance;
    }

    public void setMealBalance(String mealBalance) {
        this.mealBalance = mealBalance;
    }

    public String getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        this.currentAmount = currentAmount;
    }
}
