/*
 * A stateless fragment whose only behaviour is two click targets: tv_approve and tv_document each
 * call ActivityNavigator.openIntNoop, passing 0 and 1 respectively. Every lifecycle, payload and
 * error hook it overrides from BaseFragment is empty or returns a fixed value.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.user.R;
import com.zendero.user.util.ActivityNavigator;

public class FRA_YBZ extends BaseFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.fra_ybz;
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void onFirstVisible() {
		
	}
	
    @OnClick({R.id.tv_approve, R.id.tv_document})
    public void onClick(View v) {
    	// Any other id falls through the switch and does nothing.
    	switch (v.getId()) {
			case R.id.tv_approve :
		    	ActivityNavigator.openIntNoop(mContext, 0);
				break;
			case R.id.tv_document :
		    	ActivityNavigator.openIntNoop(mContext, 1);
				break;
		}
    }
    

	@Override
	protected void onVisible() {

	}

	@Override
	public void onApiError(ApiError apiError) {
		
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void onInvisible() {

	}

	@Override
	protected void onPayloadReceived(ActivityPayload payload) {
		
	}

	@Override
	protected boolean receivesPayloads() {
		return false;
	}
}
