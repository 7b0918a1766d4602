/*
 * Holds one balance flow record. getDeal_type and getPay_type each take a numeric code string, map
 * it to a Chinese label, store that label in the matching field and return it. toString prints
 * every field except shop_name.
 */
package com.zendero.user.bean;

public class BalanceFlowDetailEntity {

    public String amount;
    public long create_time;
    public String deal_type;
    public String pay_type;
    public String trade_no;
    public String user;
    public String shop_name;

    /**
     * Overwrites deal_type with the label, so after the call the field holds text rather than the
     * code. Example: "2" gives "提现" and "9" gives an empty string. A null or non-numeric argument
     * such as "a" makes Integer.parseInt throw NumberFormatException.
     */
    public String getDeal_type(String type) {
        switch (Integer.parseInt(type)) {
            case 0:
                deal_type = "充值";
                break;
            case 1:
                deal_type = "订单消费";
                break;
            case 2:
                deal_type = "提现";
                break;
            case 3:
                deal_type = "转账";
                break;
            case 4:
                deal_type = "缴纳保证金";
                break;
            case 5:
                deal_type = "退保证金";
                break;
            case 6:
                deal_type = "垫付";
                break;
            case 7:
                deal_type = "归还垫付";
                break;
            default:
                deal_type = "";
                break;
        }
        return deal_type;
    }

    /**
     * Follows the same pattern as getDeal_type: "3" sets and returns "微信支付", while "0" or any code
     * above 6 gives an empty string. It throws NumberFormatException on a null or non-numeric
     * argument.
     */
    public String getPay_type(String type) {
        switch (Integer.parseInt(type)) {
            case 1:
                pay_type = "余额付款";
                break;
            case 2:
                pay_type = "线下付款";
                break;
            case 3:
                pay_type = "微信支付";
                break;
            case 4:
                pay_type = "支付宝支付";
                break;
            case 5:
                pay_type = "优惠券支付";
                break;
            case 6:
                pay_type = "个人支付";
                break;
            default:
                pay_type = "";
                break;
        }
        return pay_type;
    }

    @Override
    public String toString() {
        return "BalanceFlowDetailEntity{" +
                "amount='" + amount + '\'' +
                ", create_time='" + create_time + '\'' +
                ", deal_type='" + deal_type + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", trade_no='" + trade_no + '\'' +
                ", user='" + user + '\'' +
                '}';
    }
}
