/*
 * Loads a list of menus for one string and shows it on a ShowMenuCallback view. onTextRemoved
 * shows a loading message, then forwards the string to the ShowMenuRequest, which reports through
 * MenuListCallback. Each branch hides the progress, then shows the menu list, a tip, a failure
 * message or an API error.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.ShowMenuBean;
import com.zendero.user.request.ShowMenuRequest;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.TextCallbackW;
import com.zendero.user.view.ShowMenuCallback;

import java.util.List;

/** 菜单数据显示
 */
public class MenuListPresenter2 implements TextCallbackW {

    private ShowMenuCallback view;
    private Context context;
    /**
     * Created once in the constructor and bound to MenuListCallback, so one presenter reuses it
     * for each call.
     */
    private ShowMenuRequest request;
	
	public MenuListPresenter2(Context context, ShowMenuCallback view) {
		this.context = context;
		this.view = view;
		request = new ShowMenuRequest(new MenuListCallback());
	}

	@Override
	public void onTextRemoved(String content) {
		//进度展示
		view.showProgress(context.getString(R.string.network_loading));
		//请求展示
		request.onTextRemoved(content);
	}
	
	//添加callback
	private class MenuListCallback implements ResultCallback<List<ShowMenuBean>> {

		//隐藏进度对话框
		@Override
		public void onSuccess(int requestCode, List<ShowMenuBean> data) {
			view.hideProgress();
			view.showMenus(data);
		}
		
		//成功{特殊}
		@Override
		public void onSuccessMessage(String msg) {
			view.hideProgress();
			view.showTip(msg);
		}
		
		//失败
		@Override
		public void onFailure(String msg) {
			view.hideProgress();
			view.showFailure(msg);
		}
		
		//错误
		@Override
		public void onError(ApiError error) {
			view.hideProgress();
			view.showApiError(error);
		}
		
	}

	
}
