/*
 * Serializable holder of the shop, order and window ids for a take-meal request. Field naming is
 * mixed (shop_id beside camel-case orderId and showWindowId), so any name-based mapping must use
 * these exact spellings.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class OrderTakeMealEntity implements Serializable {
	private String shop_id;
	private String orderId;
	private String showWindowId;
	public String getShop_id() {
		return shop_id;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getShowWindowId() {
		return showWindowId;
	}
	public void setShowWindowId(String showWindowId) {
		this.showWindowId = showWindowId;
	}
	
	
	
}
