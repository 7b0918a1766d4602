/*
 * Holds the detail of a single invoice, including its approval, billing and the booking it belongs
 * to. It is Serializable so it can be passed around whole. Its two amount getters format their
 * values through StringUtils.formatAmount, while the setters store the raw text.
 */
package com.zendero.user.bean;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;

/**
 * 发票详情实体类
 */
public class BillingDetailEntity implements Serializable {

    //状态
    private int status;
    /**
     * The three time fields (operator_time, bill_time, appointment) are plain longs with no unit
     * conversion here, and they default to 0 when never set.
     */
    private long operator_time;// 审批时间
    private String remark;//发票备注
    private String bill_title;//发票抬头
    private String bill_amount;//开票金额
    private long bill_time;//开票时间
    private String operator_name;//审批人
    private String order_serial;//订单编号
    private String appointee_name;//预约人
    private long appointment;//预约时间
    /**
     * amount and bill_amount are stored exactly as set, and only their getters format them, so
     * stored and returned text can differ.
     */
    private String amount;// 金额
    private String shop_name;//店铺名称
    /**
     * id is kept as text, and this class never parses it as a number.
     */
    private String id;
    /**
     * Team size arrives as a String, not a number, so callers parse it themselves if they need
     * arithmetic.
     */
    private String appointee_num;//预约团队人数

    /**
     * Formats on every call rather than once at set time, so each read runs
     * StringUtils.formatAmount again.
     */
    public String getAmount() {
        return StringUtils.formatAmount(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAppointee_name() {
        return appointee_name;
    }

    public void setAppointee_name(String appointee_name) {
        this.appointee_name = appointee_name;
    }

    public String getAppointee_num() {
        return appointee_num;
    }

    public void setAppointee_num(String appointee_num) {
        this.appointee_num = appointee_num;
    }

    public long getAppointment() {
        return appointment;
    }

    public void setAppointment(long appointment) {
        this.appointment = appointment;
    }

    public String getBill_amount() {
        return StringUtils.formatAmount(bill_amount);
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getBill_title() {
        return bill_title;
    }

    public void setBill_title(String bill_title) {
        this.bill_title = bill_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOrder_serial() {
        return order_serial;
    }

    public void setOrder_serial(String order_serial) {
        this.order_serial = order_serial;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Raw status code; unlike BillEntity, this class offers no mapping to a label.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOperator_time() {
        return operator_time;
    }

    public void setOperator_time(long operator_time) {
        this.operator_time = operator_time;
    }

    public long getBill_time() {
        return bill_time;
    }

    public void setBill_time(long bill_time) {
        this.bill_time = bill_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Prints the raw amount fields, not the formatted getter values, so logged amounts show
        // what was stored.
        return "BillingDetailEntity{" +
                "status=" + status +
                ", operator_time=" + operator_time +
                ", remark='" + remark + '\'' +
                ", bill_title='" + bill_title + '\'' +
                ", bill_amount='" + bill_amount + '\'' +
                ", bill_time=" + bill_time +
                ", operator_name='" + operator_name + '\'' +
                ", order_serial='" + order_serial + '\'' +
                ", appointee_name='" + appointee_name + '\'' +
                ", appointment=" + appointment +
                ", appointee_num='" + appointee_num + '\'' +
                ", amount='" + amount + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
