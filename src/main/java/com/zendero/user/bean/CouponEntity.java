/*
 * Carries one coupon record as private fields with accessors, and is Serializable so whole
 * instances can go through Java serialization. Most getters return the stored value unchanged.
 * getAmount, getMan_amount and getOrder_amount reformat money text when it is read, while their
 * setters keep the raw text. getType builds a display label from Android string resources, and for
 * the threshold case it calls getMan_amount.
 */
package com.zendero.user.bean;

import android.content.Context;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

import java.io.Serializable;
import java.math.BigDecimal;

public class CouponEntity  implements Serializable {
    private String id;
    private String order_id;
    private String bitch_no;
    private String name;
    private String order_no;
    private String create_time;
    private Long get_time;
    private int ticket_type;//0无门槛1满减
    private String amount;
    private String man_amount;
    private Long use_time;
    private Long valid_time;
    private int status;
    private String shop_id;
    private String order_amount;

    /**
     * Normalises the stored text through BigDecimal.toPlainString, so "1E+1" reads as "10" and
     * "5.00" stays "5.00". A null amount comes back as null. Text that BigDecimal cannot parse
     * makes this throw NumberFormatException on every read.
     */
    public String getAmount() {
        if (amount!=null){
            return new BigDecimal(amount).toPlainString();
        }
        return amount;
    }
    public CouponEntity(){}
    /**
     * Fills ten fields from the arguments. The constructor does not set id, order_id, bitch_no,
     * shop_id, order_amount, user_phone, share_id, user_id, update_time or share_time, so they
     * stay null until their setters run.
     */
    public CouponEntity(String amount, String order_no, String create_time, Long get_time, int ticket_type,String man_amount, String name,
                        Long use_time, Long valid_time, int status) {
        this.amount = amount;
        this.order_no=order_no;
        this.create_time=create_time;
        this.get_time=get_time;
        this.ticket_type=ticket_type;
        this.man_amount=man_amount;
        this.name=name;
        this.use_time=use_time;
        this.valid_time=valid_time;
        this.status=status;
    }

    /**
     * Stores the text exactly as given; normalisation happens only when getAmount reads it.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }



    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Long getGet_time() {
        return get_time;
    }

    public void setGet_time(Long get_time) {
        this.get_time = get_time;
    }

    /**
     * No constructor sets these three fields, nor update_time or share_time further down, so they
     * are filled only through their setters.
     */
    private String user_phone;
    private String share_id;
    private String user_id;

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }






    /**
     * Picks the label from the type argument, not from the ticket_type field, so the caller must
     * pass the code to label, such as getTicket_type(). Type 0 gives the no-threshold string. Type
     * 1 joins man_prefix, the formatted getMan_amount() and man_suffix. Any other value returns
     * the empty string it started with.
     */
    public String getType(Context context, int type ){
        String str = "";
        switch (type){
            case 0:
                str = context.getString(R.string.no_threshold_coupon);
                break;
            case 1:
                str = context.getString(R.string.man_prefix) + getMan_amount() + context.getString(R.string.man_suffix);
                break;
            default:
             break;
        }


        return str;


    }










    public int getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(int ticket_type) {
        this.ticket_type = ticket_type;
    }



    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    private Long update_time; // 最后修改时间
    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBitch_no() {
        return bitch_no;
    }

    public void setBitch_no(String bitch_no) {
        this.bitch_no = bitch_no;
    }

    /**
     * Runs the raw man_amount through StringUtils.formatAmount on every read, while setMan_amount
     * stores unformatted text, so a value read back may differ from the value that was set.
     */
    public String getMan_amount() {
        return StringUtils.formatAmount(man_amount);
    }

    public void setMan_amount(String man_amount) {
        this.man_amount = man_amount;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public Long getShare_time() {
        return share_time;
    }

    public void setShare_time(Long share_time) {
        this.share_time = share_time;
    }

    private Long share_time;

    public Long getUse_time() {
        return use_time;
    }

    public void setUse_time(Long use_time) {
        this.use_time = use_time;
    }

    public Long getValid_time() {
        return valid_time;
    }

    public void setValid_time(Long valid_time) {
        this.valid_time = valid_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Applies the same read-time StringUtils.formatAmount step as getMan_amount, here to
     * order_amount.
     */
    public String getOrder_amount() {
        return StringUtils.formatAmount(order_amount);
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
}
