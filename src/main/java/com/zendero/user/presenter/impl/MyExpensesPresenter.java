/*
 * Loads an expense list by search type, search content and table name and shows it on a
 * MyExpensesListView. The pullDown flag is kept in a field so the callback can pass it to
 * showMyExpenses along with the result. No loading is shown here, though every callback calls
 * hideLoading.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.MyExpensesListEntity;
import com.zendero.user.callback.OrderSubmitCallback;
import com.zendero.user.request.MyExpensesRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextFlagsCallback;
import com.zendero.user.view.MyExpensesListView;

public class MyExpensesPresenter implements TextFlagsCallback {
	
	/**
	 * Set on each onTextFlags call and read when the result arrives, so a newer call made before
	 * an older answer overwrites it.
	 */
	private boolean refresh;
	private MyExpensesListView view;
	private OrderSubmitCallback model;

	public MyExpensesPresenter(Context context, MyExpensesListView view) {
		this.view = view;
		model = new MyExpensesRequest(new MyExpensesCallback());
	}
	
	@Override
	public void onTextFlags(String searchType, String searchContent,
			boolean pullDown, boolean pullUp, String tablename) {
		this.refresh = pullDown;
		// pullUp is not forwarded; only the search type, search content and table name reach the
		// request.
		model.loadMyExpenses(searchType, searchContent, tablename);
	}
	
	private class MyExpensesCallback implements ResultCallback<MyExpensesListEntity>{

		@Override
		public void onSuccess(int operate, MyExpensesListEntity t) {
			view.hideLoading();
			view.showMyExpenses(t, refresh);
		}

		@Override
		public void onSuccessMessage(String message) {
			// A success message only hides loading; its text is not shown.
			view.hideLoading();
		}

		@Override
		public void onFailure(String message) {
			view.hideLoading();
			ApiError error = new ApiError();
			error.setMessage(message);
			view.showFailure(message);
		}

		@Override
		public void onError(ApiError message) {
			view.hideLoading();
			view.showApiError(message);
		}
		
	}
	
}
