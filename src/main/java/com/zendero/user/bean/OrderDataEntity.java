/*
 * Wraps one page of OrderEntity results with page and record counts kept as strings, matching the
 * expenses list wrapper field for field. Public fields and getters return the same values, so
 * either can be used; counts need parsing before arithmetic.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataEntity implements Serializable {
	public String totalPageCount;
	public String totalRecord;
	/**
	 * Typed on the base class, so elements may also be subclasses such as OrderDetailEntity.
	 */
	public List<OrderEntity> list;
	public String viewFirstPageNum;
	public String viewLastPageNum;

	public String getTotalPageCount() {
		return totalPageCount;
	}

	public void setTotalPageCount(String totalPageCount) {
		this.totalPageCount = totalPageCount;
	}

	public String getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(String totalRecord) {
		this.totalRecord = totalRecord;
	}

	public List<OrderEntity> getList() {
		return list;
	}

	public void setList(List<OrderEntity> list) {
		this.list = list;
	}

	public String getViewFirstPageNum() {
		return viewFirstPageNum;
	}

	public void setViewFirstPageNum(String viewFirstPageNum) {
		this.viewFirstPageNum = viewFirstPageNum;
	}

	public String getViewLastPageNum() {
		return viewLastPageNum;
	}

	public void setViewLastPageNum(String viewLastPageNum) {
		this.viewLastPageNum = viewLastPageNum;
	}

	@Override
	public String toString() {
		return "OrderDataEntity{" +
				"list=" + list +
				", totalPageCount='" + totalPageCount + '\'' +
				", totalRecord='" + totalRecord + '\'' +
				", viewFirstPageNum='" + viewFirstPageNum + '\'' +
				", viewLastPageNum='" + viewLastPageNum + '\'' +
				'}';
	}
}
