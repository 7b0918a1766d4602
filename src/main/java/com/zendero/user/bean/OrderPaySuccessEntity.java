/*
 * Serializable holder for what a completed payment reports: order id, pay time, window name, pay
 * type, amount, take-meal type and meal code. Accessors store and return values unchanged.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class OrderPaySuccessEntity implements Serializable {	
	private String orderId;
	private String payTime;
	private String shopWindowName;//窗口名称
	private String payType;//支付方式
	/**
	 * A primitive double, unlike the other string fields, so an unset amount reads as 0.0 and
	 * cannot be told apart from a zero payment.
	 */
	private double payMoney;
	private String takeMealtype;
	private String mealCode;

	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getShopWindowName() {
		return shopWindowName;
	}
	public void setShopWindowName(String shopWindowName) {
		this.shopWindowName = shopWindowName;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public double getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}
	public String getTakeMealtype() {
		return takeMealtype;
	}
	public void setTakeMealtype(String takeMealtype) {
		this.takeMealtype = takeMealtype;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getMealCode() {
		return mealCode;
	}
	public void setMealCode(String mealCode) {
		this.mealCode = mealCode;
	}

}
