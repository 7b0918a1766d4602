/*
 * Collects the data sent when a shop's code is scanned for payment: the ticket, amounts, shop, pay
 * type, card number, trade and order numbers, the is_hdl value with hdl_code and hdl_ip, shop code
 * and payee. Every field is a string except is_hdl, and accessors store and return values
 * unchanged, so amounts stay in whatever text form the caller sets.
 */
package com.zendero.user.bean;

 //后台扫店铺的码，上传的信息
public class PayByCodeBean {
    private String ticket_id;// true	string	扫码返回的ticket(支付凭证)
    private String pay_money;// true	string	支付金额
    private String shop_id;// false	string	门店ID
    private String order_money;//订单总金额
    private String pay_type;  // 支付方式
    private String dcu_num; // 银联卡卡号
    private String out_trade_no;   //订单号

    /**
     * An int that reads 0 when never set, so an unset value and an explicit 0 look the same to the
     * receiver.
     */
    private int is_hdl;
    private String hdl_code;
    private String hdl_ip;
    private String order_id;
    private String shop_code;
    private String payee_name;
    private String payee_id;


    public String getDcu_num() {
        return dcu_num;
    }

    public void setDcu_num(String dcu_num) {
        this.dcu_num = dcu_num;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getIs_hdl() {
        return is_hdl;
    }

    public void setIs_hdl(int is_hdl) {
        this.is_hdl = is_hdl;
    }

    public String getHdl_code() {
        return hdl_code;
    }

    public void setHdl_code(String hdl_code) {
        this.hdl_code = hdl_code;
    }

    public String getHdl_ip() {
        return hdl_ip;
    }

    public void setHdl_ip(String hdl_ip) {
        this.hdl_ip = hdl_ip;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getPayee_name() {
        return payee_name;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public String getPayee_id() {
        return payee_id;
    }

    public void setPayee_id(String payee_id) {
        this.payee_id = payee_id;
    }

    @Override
    public String toString() {
        return "PayByCodeBean{" +
                "ticket_id='" + ticket_id + '\'' +
                ", pay_money='" + pay_money + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", order_money='" + order_money + '\'' +
                ", pay_type='" + pay_type + '\'' +
                '}';
    }


}
