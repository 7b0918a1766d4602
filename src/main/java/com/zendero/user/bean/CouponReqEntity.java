/*
 * Holds only an order amount, as text, in one public field.
 */
package com.zendero.user.bean;

public class CouponReqEntity {
    public String order_amount;
}
