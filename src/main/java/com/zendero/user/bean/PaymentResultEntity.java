/*
 * Serializable holder of a payment result's pay number, is_pay value and order id, all kept as
 * strings. Because is_pay is a string, any check on it must compare strings, and it is null until
 * set.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class PaymentResultEntity implements Serializable {
    private String  pay_no;
    private String is_pay;
    private String order_id;

    public String getPay_no() {
        return pay_no;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
