/*
 * Carries one public order count, which toString prints as order_num.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class NotPayOrderEntity implements Serializable{
	public int order_num;
	
	@Override
	public String toString() {
		return "NotPayOrderEntity{order_num=" + order_num + "}";
	}
	
	
}
