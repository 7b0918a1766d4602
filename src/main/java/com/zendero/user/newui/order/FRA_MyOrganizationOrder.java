/*
 * Shows the user's organization orders in a refreshable list and lets a row's code button fetch
 * and display a meal pickup code. loadOrders asks organizationPresenter for currentPage and
 * PAGE_SIZE, or shows the cached list when there is no network; nothing here changes currentPage,
 * so each request is for page 1. showOrganizationOrders keeps the list in orders, caches it and
 * updates the adapter. onCodeClick remembers the row position and sends the code request, and
 * showTakeMealCode then edits that row in orders and shows the code in a dialog, so it depends on
 * an earlier list result.
 */
package com.zendero.user.newui.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_OrganizationOrderList;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.OrganizationOrderEntity;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.bean.TakeMealCodeBean;
import com.zendero.user.callback2.IntSixTextCallbackB;
import com.zendero.user.callback2.SevenFieldCallback;
import com.zendero.user.callback2.TwoTextTwoFlagCallback;
import com.zendero.user.db.manager.PageCacheManager;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.dialog.DIA_TakeMealCode;
import com.zendero.user.presenter.impl.OrganizationOrderPresenter;
import com.zendero.user.presenter.impl.PersonOrderPresenter;
import com.zendero.user.presenter.impl.TakeMealCodePresenter;
import com.zendero.user.view.OrganizationOrderView;
import com.zendero.user.view.TakeMealCodeView;
import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class FRA_MyOrganizationOrder extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener,
		ADA_OrganizationOrderList.OnOrderCodeClickListener,
		OrganizationOrderView,
		TakeMealCodeView {

	private static final String KEY_STATE = "state";

	private static final int PAGE_SIZE = 10;

	public static final String EXTRA_FINISH_ACT_MYORDER = "is_frinish_act_myorder";

	@Bind(R.id.order_list_view)
	LuRecyclerView mRecyclerView;

	@Bind(R.id.order_list_swipe_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	private OrganizationOrderEntity selectedOrder;

	private IntSixTextCallbackB takeMealPresenter;

	private boolean hasNextPage = true;

	private int initialPage = 1;

	/**
	 * Sent as the page number of each request; nothing in this class changes it, so it stays 1.
	 */
	private int currentPage = 1;

	private SevenFieldCallback dataPresenter = new PersonOrderPresenter(mContext, this);

	private TwoTextTwoFlagCallback organizationPresenter = new OrganizationOrderPresenter(mContext, this);

	/**
	 * The last list passed to showOrganizationOrders; showTakeMealCode edits it by position.
	 */
	private List<OrganizationOrderEntity> orders;

	private String remark;

	private String orderId;

	private int count;

	private OrderEntity orderEntity;

	private boolean loaded;

	private boolean firstLoad = true;

	private ADA_OrganizationOrderList orderAdapter = null;

	private LuRecyclerViewAdapter recyclerAdapter;

	private List<PersonOrderDataEntity.RecordsBean> records = new ArrayList<>();

	private int state;

	private PageCacheManager cacheManager;

	private PreferenceHelper prefs;

	/**
	 * Row index saved by the last onCodeClick and read when the code result returns.
	 */
	private int position;


	/**
	 * Reloads page 1 the first time the fragment is shown.
	 */
	@Override
	protected void onFirstVisible() {
		loadOrders(true, true);
	}


	/**
	 * Reloads page 1 each later time the fragment becomes visible.
	 */
	@Override
	protected void onVisible() {
		loadOrders(true, true);
	}

	@Override
	protected void onInvisible() {

	}


	@Override
	protected View getLoadingTargetView() {
		return mSwipeRefreshLayout;
	}


	/**
	 * Shows the error message as a toast; errors without a message are ignored.
	 */
	@Override
	public void showApiError(ApiError error) {
		if (error == null || error.getMessage() == null) {
			return;
		}
		ToastUtil.show(getActivity(), error.getMessage(), false);
	}

	@Override
	public void showLoadError(final String message) {
			showErrorView(message);
	}

	/**
	 * Shows the message in an alert; its button dismisses the alert and reloads.
	 */
	public void showRetryDialog(Context context, String message) {
		DIA_Alert.show(context, StringUtils.safe(message), getString(R.string.i_know),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						onRefresh();
					}

				});
	}

	/**
	 * Sets up the swipe indicator and an adapter with this fragment as its code-click listener. It
	 * also creates the code presenter, sets the footer texts, and then loads page 1.
	 */
	@Override
	protected void initViews() {

		cacheManager = PageCacheManager.getInstance();
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setProgressViewOffset(false, 0,
					DisplayUtil.dp2px(mContext, 30.0F));
			mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(
					R.color.gplus_color_1), getResources()
					.getColor(R.color.gplus_color_2),
					getResources().getColor(R.color.gplus_color_3),
					getResources().getColor(R.color.gplus_color_4));

			mSwipeRefreshLayout.setOnRefreshListener(this);
		}

		prefs = new PreferenceHelper(getActivity());

		orderAdapter = new ADA_OrganizationOrderList(mContext);
		recyclerAdapter = new LuRecyclerViewAdapter(orderAdapter);

		// Taps on a row's code come back to onCodeClick.
		orderAdapter.setListener(this);
		takeMealPresenter = new TakeMealCodePresenter(getActivity(), this);

		mRecyclerView.setAdapter(recyclerAdapter);
		LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(manager1);

		mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
		mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note),
				mContext.getResources().getString(R.string.no_network));

		loadOrders(true, true);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.fra_my_order;
	}

	@Override
	protected void handleEvent(ActivityPayload event) {
	}

	@Override
	protected boolean useEventBus() {
		return true;
	}

	private void showEmptyView() {
		if (mRecyclerView != null) {
			mRecyclerView.setVisibility(View.INVISIBLE);
		}
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		showEmptyHint(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));
	}

	/**
	 * Stops the indicators, hides the list and shows a network error view whose retry calls
	 * onRetry and then reloads.
	 */
	private void showErrorView(final String message) {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		if (mRecyclerView != null) {
			mRecyclerView.refreshComplete(PAGE_SIZE);
		}
		mRecyclerView.setVisibility(View.INVISIBLE);
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
		 showNetworkError(true, new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
			 	onRetry(message);
				 loadOrders(true, true);
			 }
		 });
	}

	private void markNoMore() {
		mRecyclerView.setNoMore(true);
		hasNextPage = false;
	}

	@Override
	public void onRefresh() {
		loadOrders(true, true);
	}


	/**
	 * Does nothing when the user is not logged in. Online, it passes the page and size with the
	 * refresh flag twice, and results arrive in showOrganizationOrders. Offline, it shows the
	 * cached list without refresh and stops the swipe indicator.
	 */
	private void loadOrders(boolean animated, final boolean refresh) {

		if (!MyApplication.isLogin) {
			return;
		}
		if (NetStatusHelper.isNetworkAvailable(getActivity())) {

			organizationPresenter.onTwoTextsTwoFlags(String.valueOf(currentPage), StringUtils.valueOf(PAGE_SIZE), refresh, refresh);

		} else {

			if (cacheManager.getCacheData("organization_order_list") != null) {
				showOrganizationOrders(JSONArray.parseArray(cacheManager.getCacheData("organization_order_list").getJsonData(), OrganizationOrderEntity.class), false);
			}
			if (mSwipeRefreshLayout != null) {
				mSwipeRefreshLayout.setRefreshing(false);
			}
		}

	}

	@Override
	public void showPersonOrders(PersonOrderDataEntity data, boolean refresh) {

	}

	/**
	 * A non-null list, even an empty one, is shown and cached; null shows the empty hint and
	 * removes the list from layout. The swipe indicator is stopped here only when refresh is true.
	 */
	@Override
	public void showOrganizationOrders(List<OrganizationOrderEntity> orders, boolean refresh) {
		if (orders != null) {
			this.orders = orders;
			if (mRecyclerView != null) {
				mRecyclerView.setVisibility(View.VISIBLE);
			}

			cacheManager.setOrganizationOrderListCache(orders);
			orderAdapter.updateData(orders, refresh);
			if (refresh && mSwipeRefreshLayout != null) {
				mSwipeRefreshLayout.setRefreshing(false);
			}

		} else {
			showEmptyHint(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));
			mRecyclerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Saves position before sending the request so showTakeMealCode can find the row. The request
	 * carries the entity's take-meal type, use time, shop id and name, meal name and department
	 * id.
	 */
	@Override
	public void onCodeClick(OrganizationOrderEntity entity, int position) {
		this.position = position;

		takeMealPresenter.onIntSixTexts(entity.getTakeMealType(), entity.getUseMealTime(),
				String.valueOf(entity.getShopId()), entity.getShopName(),
				entity.getMealName(), entity.getOrderDeptId());

	}

	/**
	 * A null result does nothing, and an empty code shows a toast. Otherwise the row at position
	 * gets the returned department id, the adapter is refreshed from orders, and the code is shown
	 * in a dialog. This needs orders to hold that position from an earlier load.
	 */
	@Override
	public void showTakeMealCode(TakeMealCodeBean bean) {

		if (bean != null) {
			if (TextUtils.isEmpty(bean.getMealCode())) {
				ToastUtil.show(getActivity(), "取餐码为空！", false);
			} else {
				selectedOrder = orders.get(position);
				selectedOrder.setOrderDeptId(bean.getOrderDeptId());
				orders.set(position, selectedOrder);
				orderAdapter.updateData(orders, true);

				new DIA_TakeMealCode(getActivity());
				DIA_TakeMealCode.show2(getActivity(), "组织取餐码", bean.getMealCode(),
						null);
			}
		}
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Public entry for reloading page 1 from outside the fragment; it logs a marker first.
	 */
	public void reload(){
		Logger.e("44444444");
		loadOrders(true,true);
	}
}
