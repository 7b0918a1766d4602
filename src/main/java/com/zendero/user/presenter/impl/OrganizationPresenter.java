/*
 * Drives organization lookup and rename requests against an OrganizationApi and shows results on
 * an OrganizationInfoView. Lookups go through onTextPairA to loadOrganizationByName without a
 * loading dialog; renames go through onTextPairB, which shows one before calling
 * renameOrganization. The api receives two callbacks: OrganizationEntity results reach
 * OrganizationCallback, which updates the view directly, and String results reach ActionCallback,
 * which dismisses the dialog before reporting.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.R;
import com.zendero.user.bean.OrganizationEntity;
import com.zendero.user.callback.ProfileCallback;
import com.zendero.user.callback2.TextPairCallbackF;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.OrganizationApi;
import com.zendero.user.view.OrganizationInfoView;
import com.zendero.user.presenter.IOrganizationPresenter;

/**
 * Looks up or renames the organization; two callbacks split organization data from action results.
 */
public class OrganizationPresenter implements TextPairCallbackF, IOrganizationPresenter {
	private Context context;
	private OrganizationInfoView view;
	private ProfileCallback model;

	public OrganizationPresenter(Context context, OrganizationInfoView view) {
		this.context = context;
		this.view = view;
		// The entity callback comes first and the string callback second, matching the api's
		// constructor.
		model = new OrganizationApi(new OrganizationCallback(), new ActionCallback());
	}

	@Override
	public void updateOrganizationName(String token, String name) {
		// Routed through onTextPairA, so this call reaches loadOrganizationByName with the token
		// as its first argument and shows no loading dialog.
		onTextPairA(token, name);
	}

	@Override
	public void onTextPairA(String name, String order) {
		// Both arguments are forwarded in order with no checks.
		model.loadOrganizationByName(name, order);

	}

	@Override
	public void onTextPairB(String iconFile, String order) {
		// The dialog opened here is the one the action callback dismisses in each of its branches.
		view.showLoading(context.getResources().getString(R.string.common_loading_message));
		model.renameOrganization(iconFile, order);

	}

	/**
	 * Result of the organization name update; on success the view is told the name was updated.
	 */
	private class ActionCallback implements ResultCallback<String> {

		@Override
		public void onSuccess(int requestCode, String output) {
			view.dismissLoadingDialog();
			view.showOrganizationNameUpdated();
		}

		@Override
		public void onSuccessMessage(String msg) {
			view.dismissLoadingDialog();
			ToastUtil.show(context, msg, false);
		}

		@Override
		public void onFailure(String error) {
			view.dismissLoadingDialog();
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.dismissLoadingDialog();
			view.showApiError(error);
		}

	}

	/**
	 * Never touches the loading dialog, matching the lookup path in onTextPairA, which never opens
	 * one; messages become short toasts while failures and errors go to the view.
	 */
	private class OrganizationCallback implements ResultCallback<OrganizationEntity> {
		@Override
		public void onSuccess(int requestCode, OrganizationEntity output) {
			view.showOrganization(output);
		}

		@Override
		public void onSuccessMessage(String msg) {
			ToastUtil.show(context, msg, false);
		}

		@Override
		public void onFailure(String error) {
			view.showFailure(error);
		}

		@Override
		public void onError(ApiError error) {
			view.showApiError(error);
		}

	}
}
