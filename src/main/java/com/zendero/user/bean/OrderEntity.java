/*
 * Models one order with status codes, amounts, shop and user data, dish lists and discount data,
 * and serves as the base of the detail entity. Amount getters pass the stored strings through
 * StringUtils.formatAmount on every read, while setters store raw values. Orders sort newest first
 * by the time field through compareTo, and two static or instance helpers map a status code to a
 * short label or build the status filter string for list requests. Status labels come from the
 * MyApplication resources, so the application instance must exist before they are called.
 */
package com.zendero.user.bean;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 描述: 订单基本实体类
 */
public class OrderEntity implements Serializable, Comparable {

    /**
     * Status codes are single digits 0 to 9; getStringOrderStatus concatenates them as text and
     * relies on each taking one character, and both label methods switch on these same values.
     */
    public static final int ORDER_STATUS_0 = 0;//待确认/等待商家确认/待付款
    public static final int ORDER_STATUS_1 = 1;//开台就餐中
    public static final int ORDER_STATUS_2 = 2;//用餐完成
    public static final int ORDER_STATUS_3 = 3;//已取消
    public static final int ORDER_STATUS_4 = 4;//预定成功
    public static final int ORDER_STATUS_5 = 5;//商家确认失败
    public static final int ORDER_STATUS_6 = 6;//拒单
    public static final int ORDER_STATUS_7 = 7;//超过到店时间
    public static final int ORDER_STATUS_8 = 8;//已支付待就餐
    public static final int ORDER_STATUS_9 = 9;//支付失败
    /**
     * Sort key for compareTo, read as epoch milliseconds by Calendar.setTimeInMillis;
     * appointment_time and order_start play no part in ordering.
     */
    public long time;
    public String appointment_num;      //就餐人数
    /**
     * Boxed Long, so it may be null when absent, unlike the primitive time field.
     */
    public Long appointment_time;   //就餐时间
    public String company_name;       //公司名

    public int dish_status;         //点餐状态
    private int is_hdl;             // 活动预定单
    private String id;               //订单id
    /**
     * Public, so reading the field directly skips the formatting done by getOrder_money.
     */
    public String order_money;      //订单金额

    public String order_serial;     //订单号
    private int is_kkfp;
    public Long order_start;
    public String pay_name;
    public String shop_id;
    public String shop_name;        //店名
    public String shop_url;         //商家头像
    /**
     * Holds the current status code; the label methods take a status argument instead of reading
     * this field.
     */
    public int order_status;        //订单状态
    /**
     * Checked only for status 0: any nonzero value selects the reminder label instead of the
     * pending one.
     */
    public int reminder; // 是否催单了


    /**
     * Raw amount string; getDiscount_before formats it on read.
     */
    private String discount_before; //可优惠金额

    /**
     * Raw string as set; getPay_money formats each read, while toString prints it unformatted.
     */
    private String pay_money;       //交易金额
    /**
     * Public like order_money, so direct reads bypass the formatting in getPrivilege_amount.
     */
    public String privilege_amount; //优惠金额
    public String user_id;          //用户id
    public String user_name;        //用户名

    private String apply_id;        // 申请单id
    public String company_id;       // 公司id
    public String pos_pay_code;     // 支付凭证码
    private String user_ticket_id;   //使用的优惠券Id

    // 是否评价
    public int evaluate;
    // 订单类型
    private int order_type;
    // 申请人类型
    private int sponsor_type;
    /**
     * Stored raw; getDish_amount formats it on read.
     */
    private String dish_amount;
    public String appointment_remark; // 订单备注

    private String for_meal;        //订单的餐次ID
    /**
     * Stored and returned as the same ArrayList reference, so changes made through the getter
     * affect this order.
     */
    private ArrayList<DishEntity> order_menu;//多级菜品实体
    private int order_dishes;//多级菜品标志位

    //自动折扣
    private ShopDiscountEntity shop_discount;

    private int is_auto;//自动折扣标志位

    private int pay_type_id;	//支付方式id

    private int reimbursement;//报销状态

    private String invoice_url;

    private String table_num;//桌位
    /**
     * The array reference is stored and returned as is by its accessors.
     */
    private String[] order_images;//上传图片的地址
    private int appointee_type;//特约类型
    private int but_type;
    private String is_evaluate_coupon;//是否评价后分享优惠券

    public int getIs_hdl() {
        return is_hdl;
    }

    public void setIs_hdl(int is_hdl) {
        this.is_hdl = is_hdl;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    /**
     * Each call formats the raw field anew; the field itself keeps the value given to
     * setPay_money.
     */
    public String getPay_money() {
        return StringUtils.formatAmount(pay_money);
    }

    /**
     * Formats on read like getPay_money; the public field still holds the raw value.
     */
    public String getOrder_money() {
        return StringUtils.formatAmount(order_money);
    }


    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getPrivilege_amount() {
        return StringUtils.formatAmount(privilege_amount);
    }

    public void setPrivilege_amount(String privilege_amount) {
        this.privilege_amount = privilege_amount;
    }


    public int getOrder_type() {
        return order_type;
    }


    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }


    /**
     * Compares on the time field only, so orders with equal time compare as equal even if every
     * other field differs; Collections.sort with this ordering lists the most recent first.
     */
    @Override
    public int compareTo(Object o) {
        // The raw Comparable type lets any object in; null or a non-OrderEntity returns -1 without
        // reading time.
        if (o == null || !(o instanceof OrderEntity)) {
            return -1;
        }
        // Negating the ascending comparison sorts newest first. Example: this.time 2000 and other
        // 1000 give compareToTime 1, negated to -1, so this order comes before the older one;
        // equal times give 0.
        OrderEntity od = (OrderEntity) o;
        // 反向排序
        return 0 - compareToTime(time, od.time);
    }

    /**
     * Wraps each millisecond value in a Calendar and compares them, giving a negative, zero or
     * positive result with the same sign as comparing the two longs directly; only the instants
     * are compared, so the time zone does not matter. Example: compareToTime(1000, 2000) is
     * negative.
     */
    public static int compareToTime(long time, long time2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(time);
        c2.setTimeInMillis(time2);

        return c1.compareTo(c2);
    }

    /*
     * 返回用来进行网络请求的订单状态
     */
    public static String getStringOrderStatus(boolean isHasZero) {

        // The digits are written back to back: with isHasZero true the result is "01489",
        // otherwise "1489"; codes 2, 3, 5, 6 and 7 never appear in it.
        StringBuffer request_status = new StringBuffer();
        if (isHasZero) {
            // StringBuffer.append(int) writes the decimal text, so 0 becomes the character '0',
            // not a numeric sum.
            request_status.append(ORDER_STATUS_0);
        }
        // These four codes are always present, in this fixed order after the optional 0.
        request_status.append(ORDER_STATUS_1)
                .append(ORDER_STATUS_4)
                .append(ORDER_STATUS_8)
                .append(ORDER_STATUS_9);

        return request_status.toString();
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrdeStatus(int req_status) {

        // Every case assigns, so the empty start value is never returned; codes outside 0 to 9 get
        // the unknown-status label.
        String remark = "";
        switch (req_status) {
            case ORDER_STATUS_0:
                // Only status 0 consults reminder; the other codes ignore it.
                if (reminder != 0) {
                    // 催单中
                    remark = MyApplication.getInstance().getString(R.string.status_remindering);
                } else {
                    // 待确认
                    remark = MyApplication.getInstance().getString(R.string.status_ordering);
                }
                break;
            case ORDER_STATUS_1:
                // 开台就餐中
                remark = MyApplication.getInstance().getString(R.string.status_serving);
                break;
            case ORDER_STATUS_2:
                // 用餐完成
                remark = MyApplication.getInstance().getString(R.string.status_order_finished);
                break;
            case ORDER_STATUS_3:
                // 已取消
                remark = MyApplication.getInstance().getString(R.string.status_order_cancelled);
                break;
            case ORDER_STATUS_4:
                // 预定成功
                remark = MyApplication.getInstance().getString(R.string.status_order_successed);
                break;
            // Statuses 5, 6 and 7 all map to the same status_order_failed label, so this text
            // alone cannot tell them apart; getRemarkByStatus in the detail entity gives each its
            // own text.
            case ORDER_STATUS_5:
                // 商家确认失败
                remark = MyApplication.getInstance().getString(R.string.status_order_failed);
                break;
            case ORDER_STATUS_6:
                // 拒单
                remark = MyApplication.getInstance().getString(R.string.status_order_failed);
                break;
            case ORDER_STATUS_7:
                // 超过到店时间
                remark = MyApplication.getInstance().getResources().getString(R.string.status_order_failed);
                break;
            case ORDER_STATUS_8:
                //已支付待就餐
                remark = MyApplication.getInstance().getString(R.string.wait_pay);
                break;
            case ORDER_STATUS_9:
                //支付失败
                remark = MyApplication.getInstance().getString(R.string.pay_fail);
                break;
            default:
                remark = MyApplication.getInstance().getString(R.string.status_order_unknown);
                break;
        }
        return remark;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFor_meal() {
        return for_meal;
    }

    public void setFor_meal(String for_meal) {
        this.for_meal = for_meal;
    }

    public ArrayList<DishEntity> getOrder_menu() {
        return order_menu;
    }

    public void setOrder_menu(ArrayList<DishEntity> order_menu) {
        this.order_menu = order_menu;
    }


    public int getOrder_dishes() {
        return order_dishes;
    }

    public void setOrder_dishes(int order_dishes) {
        this.order_dishes = order_dishes;
    }

    @Override
    public String toString() {
        // Prints raw field values, so amounts appear unformatted, and leaves out the dish list,
        // discount, images and several flag fields.
        return "OrderEntity{" +
                "time=" + time +
                ", appointment_num='" + appointment_num + '\'' +
                ", appointment_time=" + appointment_time +
                ", company_name='" + company_name + '\'' +
                ", dish_status=" + dish_status +
                ", id='" + id + '\'' +
                ", order_money='" + order_money + '\'' +
                ", order_serial='" + order_serial + '\'' +
                ", order_start=" + order_start +
                ", order_status=" + order_status +
                ", pay_name='" + pay_name + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", shop_url='" + shop_url + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", company_id='" + company_id + '\'' +
                ", pay_money='" + pay_money + '\'' +
                ", order_type='" + order_type + '\'' +
                ", sponsor_type='" + sponsor_type + '\'' +
                ", user_ticket_id='" + user_ticket_id + '\'' +
                ", privilege_amount='" + privilege_amount + '\'' +
                ", reminder=" + reminder +
                ", evaluate=" + evaluate +
                '}';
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

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public ShopDiscountEntity getShop_discount() {
        return shop_discount;
    }

    public void setShop_discount(ShopDiscountEntity shop_discount) {
        this.shop_discount = shop_discount;
    }


    public String getAppointment_num() {
        return appointment_num;
    }


    public void setAppointment_num(String appointment_num) {
        this.appointment_num = appointment_num;
    }


    public Long getAppointment_time() {
        return appointment_time;
    }


    public void setAppointment_time(Long appointment_time) {
        this.appointment_time = appointment_time;
    }


    public String getUser_ticket_id() {
        return user_ticket_id;
    }

    public void setUser_ticket_id(String user_ticket_id) {
        this.user_ticket_id = user_ticket_id;
    }

    public String getAppointment_remark() {
        return appointment_remark;
    }

    public void setAppointment_remark(String appointment_remark) {
        this.appointment_remark = appointment_remark;
    }


    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDiscount_before() {
        return StringUtils.formatAmount(discount_before);
    }

    public void setDiscount_before(String discount_before) {
        this.discount_before = discount_before;
    }


    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public int getSponsor_type() {
        return sponsor_type;
    }

    public void setSponsor_type(int sponsor_type) {
        this.sponsor_type = sponsor_type;
    }

    public int getIs_auto() {
        return is_auto;
    }

    public int getIs_kkfp() {
        return is_kkfp;
    }

    public void setIs_kkfp(int is_kkfp) {
        this.is_kkfp = is_kkfp;
    }

    public void setIs_auto(int is_auto) {
        this.is_auto = is_auto;
    }

    public int getPay_type_id() {
        return pay_type_id;
    }

    public void setPay_type_id(int pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public int getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(int reimbursement) {
        this.reimbursement = reimbursement;
    }

    public String getInvoice_url() {
        return invoice_url;
    }

    public void setInvoice_url(String invoice_url) {
        this.invoice_url = invoice_url;
    }


    public String getTable_num() {
        return table_num;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }

    public String[] getOrder_images() {
        return order_images;
    }

    public void setOrder_images(String[] order_images) {
        this.order_images = order_images;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getDish_amount() {
        return StringUtils.formatAmount(dish_amount);
    }

    public void setDish_amount(String dish_amount) {
        this.dish_amount = dish_amount;
    }

    public int getAppointee_type() {
        return appointee_type;
    }

    public void setAppointee_type(int appointee_type) {
        this.appointee_type = appointee_type;
    }


    public int getBut_type() {
        return but_type;
    }

    public void setBut_type(int but_type) {
        this.but_type = but_type;
    }

    /**
     * Kept as a string, unlike the int is_ fields above.
     */
    public String getIs_evaluate_coupon() {
        return is_evaluate_coupon;
    }

    public void setIs_evaluate_coupon(String is_evaluate_coupon) {
        this.is_evaluate_coupon = is_evaluate_coupon;
    }

}
