/*
 * Request body for a third-party payment, carrying amounts as strings, trade, shop, ticket and
 * order ids, a payment channel code and the hdl payment fields. Each field has a plain getter and
 * setter with no checks, so any value, null included, is kept as given.
 */
package com.zendero.user.bean;

public class ThirdPayReqEntity {

    private String amount;
    private String out_trade_no;
    private String shop_id;
    private String ticket_id;
    // 0: 微信 1: 支付宝
    private int pay_type = 0;
    // 是否惠多聊支付
    private int is_hdl;
    // 惠多聊支付authcode
    private String hdl_code;
    // 惠多聊支付ip
    private String hdl_ip;
    private String order_id;
    private String order_money;
    private String shop_code;

    public String getAmount() {
        return amount;
    }

    /**
     * Amounts are strings, so no number parsing or rounding happens here; their format is set by
     * whoever fills the request.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    /**
     * No range check: codes other than 0 and 1 are stored as is, and a request that never sets
     * this keeps 0.
     */
    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getIs_hdl() {
        return is_hdl;
    }

    /**
     * is_hdl is an int that starts at 0, not a boolean, and the setter stores any int it is given.
     */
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

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }
}
