/*
 * Plain holder for dcu_num, a double meal balance and an int id, each with a getter and setter.
 */
package com.zendero.user.bean;

public class UserFlag {

    private String dcu_num;
    private double meal_balance;
    private int id;

    public String getDcu_num() {
        return dcu_num;
    }

    public void setDcu_num(String dcu_num) {
        this.dcu_num = dcu_num;
    }

    public double getMeal_balance() {
        return meal_balance;
    }

    /**
     * The balance defaults to 0.0, and any double is accepted.
     */
    public void setMeal_balance(double meal_balance) {
        this.meal_balance = meal_balance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
