/*
 * Holds a single string flag, is_show, where "1" means show and "0" means hide, kept apart for the
 * payment-code state check.
 */
package com.zendero.user.bean;

import java.io.Serializable;

//是否显示付款码单独拿出来做的  因为这个比较特殊 是用做状态判断的
public class AppPaymentCodeBean implements Serializable {
	//1:显示  0：不显示
	private String is_show;

	public String getIs_show() {
		return is_show;
	}

	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}


}
