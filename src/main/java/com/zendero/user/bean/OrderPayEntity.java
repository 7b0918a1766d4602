/*
 * Holds one int pay status that defaults to 0, so an unset status reads the same as a status of 0.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The pay status of an order.
 */
public class OrderPayEntity implements Serializable {

    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
