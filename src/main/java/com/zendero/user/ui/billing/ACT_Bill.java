/*
 * Acts as the invoice entry screen: it sets its title and turns taps into navigation. Each of the
 * two tappable views opens its own screen (adding an invoice title, or the billing record) when
 * MyApplication.isLogin is true, and opens the login screen otherwise. The remaining base-class
 * hooks are either empty or return fixed flags.
 */
package com.zendero.user.ui.billing;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.ui.login.ACT_Login;

/**开发票
 */
public class ACT_Bill extends BaseActivity{

	/**
	 * tv_right is stored only because it also takes a click; nothing reads it otherwise.
	 */
	@Bind(R.id.tv_right) TextView tv_right;
	@Override
	protected boolean isBindEventBus() {
		return false;
	}

	@Override
	protected void readExtras(Bundle savedInstanceState) {
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_bill;
	}

	@Override
	protected void onPayloadReceived(ActivityPayload parameter) {
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViews() {
		setTitleText(getResources().getString(R.string.wirte_bill));
	}

	@OnClick({R.id.tv_right,R.id.tv_enterprise_billing_record})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_right://添加发票抬头
			// The login flag is read at tap time. After logging in and returning, the next tap
			// opens the target screen.
			if(MyApplication.isLogin){
				openActivity(ACT_BillingInfo.class);
			}else{
				openActivity(ACT_Login.class);
			}
			break;
		case R.id.tv_enterprise_billing_record://开票记录
			// Same login gate as the tv_right case above, with the billing-record screen as the
			// target.
			if(MyApplication.isLogin){
				openActivity(ACT_BillingRecord.class);
			}else{
				openActivity(ACT_Login.class);
			}
			break;
		}
	}
	
	@Override
	protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {
	}

	@Override
	protected void onNetworkDisconnected() {
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return true;
	}

	@Override
	protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
		return BaseAppCompatActivity.ToolbarPosition.RIGHT;
	}

	/**
	 * API errors are not shown on this screen.
	 */
	@Override
	public void showError(ApiError exception) {
	}
}
