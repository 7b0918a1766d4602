/*
 * Shows the restaurants that match a query built on the previous screen. initViews reads the
 * ShopQueryEntity passed under "DataBean", starts the query through the presenter and attaches the
 * list adapter. Results come back through showRestaurants. A null or empty result, or an ApiError,
 * shows the no-match empty view. An error message shows a network-error view whose retry resends
 * the same stored query.
 */
package com.zendero.user.ui.restaurant;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_RestaurantList;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.ShopQueryEntity;
import com.zendero.user.callback2.ShopQueryCallback;
import com.zendero.user.presenter.impl.RestaurantListPresenter;
import com.zendero.user.view.RestaurantListView;

import java.util.List;

/**
 * 筛选后的餐厅结果界面
 */
public class ACT_FilterResult extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,RestaurantListView {

	/**
	 * Load-more list that shows the matching restaurants through restaurantAdapter.
	 */
	@Bind(R.id.restaurant_listView)
	PLALoadMoreListView plaLvRestaurantList;// 餐厅列表

	@Bind(R.id.srl_restaurant_list)
	ESwipeRefreshLayout srlRestaurantList;

	private ADA_RestaurantList restaurantAdapter;
	private ShopQueryCallback presenter;
	/**
	 * Kept in a field so the retry in showErrorMessage can resend exactly the query that first
	 * ran.
	 */
	private ShopQueryEntity queryEntity;

	@Override
	protected boolean isStatusBarTranslucent() {
		return false;
	}

	@Override
	protected void readExtras(Bundle savedInstanceState) {

	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_filter_result;
	}

	@Override
	protected void onPayloadReceived(ActivityPayload payload) {

	}

	@Override
	protected View getLoadingTargetView() {
		return srlRestaurantList;
	}

	@Override
	protected void initViews() {
		setToolbarTitle(getString(R.string.filter_result));
		// The key must match the one ACT_FindRestaurant uses when it starts this screen. If the
		// extra is absent this is null and is passed on unchanged.
		queryEntity = (ShopQueryEntity) getIntent().getSerializableExtra("DataBean");
		presenter = new RestaurantListPresenter(this,this);
		presenter.onShopQuery(queryEntity);

		restaurantAdapter = new ADA_RestaurantList(mContext);
		srlRestaurantList.setOnRefreshListener(this);

		plaLvRestaurantList.setAdapter(restaurantAdapter);

	}

	@Override
	protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

	}

	@Override
	protected void onNetworkDisconnected() {

	}

	@Override
	protected boolean isKitKatTranslucent() {
		return false;
	}

	@Override
	protected boolean isEventBusEnabled() {
		return false;
	}

	@Override
	protected boolean isToolbarPositionEnabled() {
		return true;
	}

	@Override
	protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
		return BaseAppCompatActivity.ToolbarPosition.RIGHT;
	}

	@Override
	public void showError(ApiError e) {
		// Any ApiError, and also an empty result, leads to the same no-match picture and text, so
		// the error's details are not shown.
		showEmptyView(R.drawable.bg_restaurant_empty_default, mContext.getResources().getString(R.string.no_match_restaurant));
	}

	@Override
	public void showErrorMessage(String msg) {
		super.showErrorMessage(msg);
		// The retry reruns the query with the same entity. New results reach the adapter again
		// through showRestaurants.
		toggleNetworkError(true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onShopQuery(queryEntity);
			}
		});
	}

	@Override //显示餐厅筛选结果
	public void showRestaurants(List<RestaurantListEntity> restaurants) {
		// Null and empty results are handled alike. The cast selects the showError(ApiError)
		// overload for the null argument.
		if(restaurants != null && restaurants.size() != 0) {
			restaurantAdapter.setItems(restaurants);
		} else {
			showError((ApiError) null);
		}
	}

	@Override
	public void onRefresh() {
		// Only ends the pull-to-refresh animation; no new query is sent.
		srlRestaurantList.setRefreshing(false);
	}
}
