/*
 * Carries two display flags for a wallet request, loading and error, both false until set.
 */
package com.zendero.user.bean;

/**
 * [表示钱包模块请求实体]<br/>
 * [功能详细描述]
 */
public class WalletRequestEntity {

	private boolean showLoading;

	private boolean showError;

	/**
	 * Leaves both flags false.
	 */
	public WalletRequestEntity() {

	}

	public boolean isShowLoading() {
		return showLoading;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	public boolean isShowError() {
		return showError;
	}

	public void setShowError(boolean showError) {
		this.showError = showError;
	}


	
}
