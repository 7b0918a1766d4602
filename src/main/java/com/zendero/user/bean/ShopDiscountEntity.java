/*
 * Holds one shop's discount terms as plain fields, each with a getter and setter. It carries no
 * logic, so whatever reads it decides which of the rate and amount fields apply, going by the two
 * type codes.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The discount of a shop (rate or full reduction).
 */
public class ShopDiscountEntity implements Serializable {

    /**
     * This is a boxed Integer, so an unset type reads as null rather than 0 and must be
     * null-checked before unboxing.
     */
    private Integer discount_type;
    /**
     * Rates and amounts are kept as text, so any arithmetic on them needs a parse first.
     */
    private String discount_rate;
    private String discount_amount;
    private String man_amount;
    private Integer man_type;

    public Integer getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(Integer discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getMan_amount() {
        return man_amount;
    }

    public void setMan_amount(String man_amount) {
        this.man_amount = man_amount;
    }

    public Integer getMan_type() {
        return man_type;
    }

    public void setMan_type(Integer man_type) {
        this.man_type = man_type;
    }
}
