/*
 * Holds a receipt's enterprise name and issue time as two strings.
 */
package com.zendero.user.bean;

public class ReceiptEntity {
    private String enterprise_name;// 企业名称
    public String make_time;// 出单时间
}
