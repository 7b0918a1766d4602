/*
 * Extends the base order with detail-screen data: receipt and payment info, reception contact,
 * room and seat, and an attached apply record. Its main logic, getRemarkByStatus, turns an order
 * status code into the longer remark text shown for an order, using the ORDER_STATUS constants and
 * the reminder flag inherited from OrderEntity and pulling strings from the MyApplication
 * resources. The status is passed in by the caller rather than read from order_status, so a remark
 * can be built for any status.
 */
package com.zendero.user.bean;

import android.text.TextUtils;

import com.zendero.user.MyApplication;
import com.zendero.user.R;

import java.io.Serializable;

/**
 * 描述: 订单详情
 */
public class OrderDetailEntity extends OrderEntity implements Serializable {
    public String receipt_code;
    public String payee;
    public String waiters;
    public String user_url;
    public int accept_hall;
    public int receipt_status;
    public String remark;
    public Long create_time;
    public String shop_phone;
    public Long make_time;
    public int encryption;
    public String receipt_name;
    //接待人员姓名
    private String shop_reception_name;
    //接待人员电话
    private String shop_reception_phone;
    private String address;
    public String dept_name;
    public String user_phone;
    // 订单详情房间名字
    public String room_name;
    public String seat_name;

    public int room;       //房间

    public long pay_time;  //支付时间

    private ApplyDetailEntity apply_info;

    /**
     * 获取订单详情的备注(它随着订单的状态改变而改变)
     *
     * @param req_status :请求的订单状态
     * @return 备注文字
     */
    public String getRemarkByStatus(int req_status) {
        // Every branch assigns, so the empty initial value is never returned.
        String remark_new = "";
        switch (req_status) {
            case ORDER_STATUS_0:
                // reminder is the inherited flag; any nonzero value counts as reminded, so status
                // 0 has two possible remarks.
                if (reminder != 0) {
                    // 催单中
                    remark_new = MyApplication.getInstance().getResources().getString(R.string.remindering);
                } else {
                    // 待确认
                    remark_new = MyApplication.getInstance().getResources().getString(R.string.wait_for_confirm);
                }
                break;
            case ORDER_STATUS_1:
                // 开台就餐中
                remark_new = MyApplication.getInstance().getResources().getString(R.string.begin_service);
                break;
            case ORDER_STATUS_2:
                // 用餐完成
                remark_new = MyApplication.getInstance().getResources().getString(R.string.order_has_completed);
                break;
            // A non-empty remark from the server is shown instead of the generic cancelled text;
            // null or empty falls back to the resource string.
            case ORDER_STATUS_3:
                // 已取消
                remark_new = TextUtils.isEmpty(remark) ? MyApplication.getInstance().getResources().getString(R.string.order_canceled) : remark;
                break;
            // Statuses 4 and 8 share this text. Each optional part is added only when its field is
            // non-empty and ends with a full-width comma, and the fixed closing string is always
            // appended last. Example: room_name "A1", no reception name, phone "123" gives
            // order_successed + table_name + "A1，" + "联系电话：123，" + have_dinner_on_time.
            case ORDER_STATUS_4:
            case ORDER_STATUS_8://已支付待就餐
                // "预定成功" + 桌位名称 + 接待人员姓名 + 联系电话 + "准时就餐"
                remark_new = MyApplication.getInstance().getResources().getString(R.string.order_successed);
                // 本地在详情界面进行桌位的补全
                if (!TextUtils.isEmpty(room_name)) {
                    remark_new = remark_new + MyApplication.getInstance().getResources().getString(R.string.table_name) + room_name + "，";
                }
                // These two labels are inline literals, not resources, so they stay in Chinese
                // whatever the device language.
                if (!TextUtils.isEmpty(shop_reception_name)) {
                    // 到店后请联系接待人员
                    remark_new += "到店后请联系接待人员：";
                    remark_new = remark_new + getShop_reception_name() + "，";
                }
                if (!TextUtils.isEmpty(shop_reception_phone)) {
                    remark_new += "联系电话：";
                    remark_new = remark_new + shop_reception_phone + "，";
                }
                remark_new += MyApplication.getInstance().getResources().getString(R.string.have_dinner_on_time);
                break;
            case ORDER_STATUS_5:
                // 商家确认失败
                remark_new = MyApplication.getInstance().getResources().getString(R.string.order_refused);
                break;
            // Joins the refused label, the reason label and then the stored remark as the refusal
            // reason.
            case ORDER_STATUS_6:
                // 拒单
                remark_new = MyApplication.getInstance().getResources().getString(R.string.merchant_refuse) +
                        MyApplication.getInstance().getResources().getString(R.string.refuse_reason) + remark;
                break;
            case ORDER_STATUS_7:
                // 超过到店时间
                remark_new = MyApplication.getInstance().getResources().getString(R.string.coming_shop_timeout);
                break;
            case ORDER_STATUS_9:
                // 支付失败
                remark_new = MyApplication.getInstance().getString(R.string.order_pay_fail);
                break;
            default:
                // Any code outside 0 to 9 lands here.
                remark_new = MyApplication.getInstance().getResources().getString(R.string.status_order_unknown);
                break;
        }
        return remark_new;
    }

    public ApplyDetailEntity getApply_info() {
        return apply_info;
    }

    public void setApply_info(ApplyDetailEntity apply_info) {
        this.apply_info = apply_info;
    }

    public String getShop_reception_name() {
        return shop_reception_name;
    }

    public void setShop_reception_name(String shop_reception_name) {
        this.shop_reception_name = shop_reception_name;
    }

    public String getShop_reception_phone() {
        return shop_reception_phone;
    }

    public void setShop_reception_phone(String shop_reception_phone) {
        this.shop_reception_phone = shop_reception_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
