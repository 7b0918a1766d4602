/*
 * Holds the public fields of one expense application and turns its two integer codes into fixed
 * Chinese display text through two switch-based lookups.
 */
package com.zendero.user.bean;

public class ExpenseApplyDetailEntity {


    public String amount;
    public String applicant_head_image;
    public String applicant_id;
    public String applicant_name;
    public String id;
    public String shop_name;
    public String audit_head_image;
    public String audit_name;
    public String audit_id;
    public long create_time;
    public long update_time;
    public int apply_status;
    public int apply_order_type;
    public String cause;
    public long entertain_date;
    public String entertain_num;


    /**
     * Translates its argument, which shadows the field of the same name, so the field itself is
     * never read; codes other than 0 and 1 return the empty string.
     */
    public String getApply_order_type(int apply_order_type) {
        String str = "";
        switch (apply_order_type) {
            case 0:

                str = "普通申请，超额特批";
                break;
            case 1:

                str = "代领导下单，特事特批";
                break;
        }
        return str;
    }

    /**
     * Likewise reads only its parameter: codes 0 through 3 each map to one status text, and any
     * other value falls through to the empty string.
     */
    public String getHandleResult(int apply_status) {
        String str = "";
        switch (apply_status) {
            case 0:
                str = "发起餐费申请";
                break;
            case 1:

                str = "完成审批，同意该请求";
                break;
            case 2:

                str = "完成审批，拒绝该请求";
                break;
            case 3:

                str = "订单已取消，无需审批费用申请";
                break;
        }
        return str;
    }
}
