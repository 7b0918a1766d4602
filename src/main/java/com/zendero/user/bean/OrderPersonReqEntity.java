/*
 * Carries one order's details for a person: order id and serial, pay time, take-meal status, the
 * appointee, meal time and window name. Accessors store and return values as given, with no
 * conversion.
 */
package com.zendero.user.bean;

public class OrderPersonReqEntity {

    private String id;// 订单ID
    /**
     * Kept as a long rather than a formatted string, so any display formatting happens in the
     * caller; an unset value reads as 0.
     */
    private long pay_time;// 支付时间
    /**
     * An int code that reads 0 when never set, so an unset status and an explicit 0 look the same.
     */
    private int take_meal_status;// 取餐状态
    private String appointee_name;// 被预约人
    private String use_meal_time;//就餐时间
    private String shop_window_name;//窗口名称
    private String order_serial;//订单编号 


 

    public String getUse_meal_time() {
		return use_meal_time;
	}

	public void setUse_meal_time(String use_meal_time) {
		this.use_meal_time = use_meal_time;
	}

	public String getShop_window_name() {
		return shop_window_name;
	}

	public void setShop_window_name(String shop_window_name) {
		this.shop_window_name = shop_window_name;
	}

	public String getOrder_serial() {
		return order_serial;
	}

	public void setOrder_serial(String order_serial) {
		this.order_serial = order_serial;
	}

	public String getAppointee_name() {
        return appointee_name;
    }

    public void setAppointee_name(String appointee_name) {
        this.appointee_name = appointee_name;
    }

    public int getTake_meal_status() {
        return take_meal_status;
    }

    public void setTake_meal_status(int take_meal_status) {
        this.take_meal_status = take_meal_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }
}
