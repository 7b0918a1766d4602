/*
 * Serializable coupon pricing result whose raw string amounts are read through formatting getters.
 */
package com.zendero.user.bean;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;

/**
 * [更新优惠价格实体]<br/>
 * [功能详细描述]
 */
public class UpdateCouponEntity implements Serializable {

    /**
     * 订单总金额
     */
    public String order_amount;
    /**
     * 实付金额
     */
    public String pay_amount;

    public String ticket_amount;

    public String ticket_id; //优惠券id

    /**
     * Each amount getter passes the raw field through StringUtils.formatAmount; the fields stay
     * public, so direct reads skip the formatting.
     */
    public String getOrderAmount() {
        return StringUtils.formatAmount(order_amount);
    }

    public String getPayAmount() {
        return StringUtils.formatAmount(pay_amount);
    }

    public String getPrivilegeAmount() {
        return StringUtils.formatAmount(ticket_amount);
    }

    /**
     * The ticket id goes through StringUtils.safeString instead of formatAmount.
     */
    public String getTicketId() {
        return StringUtils.safeString(ticket_id);
    }


    /**
     * Labels ticket_amount as privilege_amount and leaves out ticket_id.
     */
    @Override
    public String toString() {
        return "UpdateCouponEntity{" +
                "order_amount='" + order_amount + '\'' +
                ", pay_amount='" + pay_amount + '\'' +
                ", privilege_amount='" + ticket_amount + '\'' +
                '}';
    }
}
