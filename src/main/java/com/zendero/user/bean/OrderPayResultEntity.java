/*
 * Holds the payment result of one order as strings. The four money getters (order, paid, privilege
 * and pre-discount amounts) each pass the stored raw value through StringUtils.formatMoney. The
 * id, pay-type and shop-name getters return the stored value unchanged. Setters store whatever
 * string they receive, so formatting happens on every read rather than on write.
 */
package com.zendero.user.bean;

import com.zendero.framework.library.common.util.StringUtils;

public class OrderPayResultEntity {

    /**
     * Except for discount_before, these fields are public, so code that reads them directly gets
     * the raw string rather than the getter's formatted one.
     */
    public String id;// 订单ID
    public String order_money;// 订单原金额
    public String pay_money;// 订单实际支付金额
    public String pay_type_id;// 支付方式ID
    public String pay_type_name;// 支付方式显示名称
    public String privilege_amount;// 折扣金额
    public String shop_name;// 餐厅名称
    private String discount_before;//减免前价格
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Formats on each call and leaves the stored order_money untouched, so repeated reads format
     * the same raw value again.
     */
    public String getOrder_money() {
        return StringUtils.formatMoney(order_money);
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getPay_money() {
        return StringUtils.formatMoney(pay_money);
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(String pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getPrivilege_amount() {
        return StringUtils.formatMoney(privilege_amount);
    }

    public void setPrivilege_amount(String privilege_amount) {
        this.privilege_amount = privilege_amount;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getDiscount_before() {
        return StringUtils.formatMoney(discount_before);
    }

    public void setDiscount_before(String discount_before) {
        this.discount_before = discount_before;
    }
}
