/*
 * Drives two kinds of request through one ApplyLeaderRequester with the same ApplyBean. onList
 * shows the loading message before forwarding, and onPage shows a progress indicator. The two
 * inner callbacks each hide one of those indicators before reporting to the view.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ApplyBean;
import com.zendero.user.bean.ApplyLeaderEntity;
import com.zendero.user.request.ApplyLeaderRequester;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.PagedCallback;
import com.zendero.user.view.GenericActionCallback;

public class ApplyLeaderPresenter implements PagedCallback<ApplyBean> {
	private Context context;
	private GenericActionCallback view;
	private PagedCallback requester;

	public ApplyLeaderPresenter(Context context, GenericActionCallback view) {
		this.context = context;
		this.view = view;
		// The constructor argument order follows the ResultCallback types. The first callback
		// receives ApplyLeaderEntity results and the second receives String results.
		this.requester = new ApplyLeaderRequester(new ApplyLeaderCallback(),
				new ApplyTextCallback());
	}

	@Override
	public void onList(ApplyBean requestBean) {
		view.showLoading(context.getResources().getString(
				R.string.common_loading_message));
		requester.onList(requestBean);
	}

	@Override
	public void onPage(ApplyBean requestBean) {
		view.showProgress(context.getResources().getString(
				R.string.common_loading_message));
		requester.onPage(requestBean);
	}

	/**
	 * Every outcome here hides the progress indicator that onPage shows. A successful string goes
	 * to performGenericAction rather than being shown as an item.
	 */
	private class ApplyTextCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int code, String result) {
			view.hideProgress();
			view.performGenericAction(result);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideProgress();
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String error) {
			view.hideProgress();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			view.showError(error);
		}
	}

	/**
	 * Every outcome here hides the loading message that onList shows, and a successful entity is
	 * shown as an item.
	 */
	private class ApplyLeaderCallback implements
			ResultCallback<ApplyLeaderEntity> {

		@Override
		public void onSuccess(int code, ApplyLeaderEntity result) {
			view.hideLoading();
			view.showItem(result);
		}

		@Override
		public void onSuccessMessage(String message) {
			view.hideLoading();
			view.showSuccessMessage(message);
		}

		@Override
		public void onFailure(String error) {
			view.hideLoading();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.hideLoading();
			view.showError(error);
		}
	}

}
