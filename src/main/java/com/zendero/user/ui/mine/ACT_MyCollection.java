/*
 * Paged list of the user's collected restaurants, with pull-to-refresh and load-more. Every load
 * goes through requestRestaurantList, which copies pageNum and showLoading into one shared
 * SimilarRestaurantParam and hands it to the presenter; lists return through showValue. The shop
 * id from the launching intent and the stored app position are written into that same param, so
 * later pages reuse them. Resuming, refreshing and a new intent reset pageNum to 1, while
 * load-more advances it by one.
 */
package com.zendero.user.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.zendero.user.bean.SimilarRestaurantParam;
import com.zendero.user.db.entity.Position;
import com.zendero.user.presenter.impl.SimilarRestaurantPresenter;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.view.GenericValueCallback;

import java.util.List;

public class ACT_MyCollection extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PLALoadMoreListView.OnLoadMoreListener,
        GenericValueCallback<List<RestaurantListEntity>> {

    @Bind(R.id.srl_restaurant_list)
    ESwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.restaurant_listView)
    PLALoadMoreListView plaLvRestaurantList;

    private ADA_RestaurantList restaurantAdapter;

    private SimilarRestaurantPresenter presenter = new SimilarRestaurantPresenter(this, this);
    /**
     * Reused for every request: shop id and location stay as set, while page number and loading
     * flag are overwritten on each call.
     */
    private SimilarRestaurantParam restaurantParam = new SimilarRestaurantParam();
    private int pageNum = 1;
    /**
     * Starts true for the first load; refresh and load-more set it false, and no code here sets it
     * back.
     */
    private boolean showLoading = true;
    private String shopId;

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the shop id under the "DataBean" key and resets to page 1; onNewIntent calls this
        // again with the new intent's extras.
        shopId = extras.getString("DataBean");
        pageNum = 1;

        restaurantParam.setShop_id(shopId);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_common_list;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isKitKatTranslucent() {
        return false;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getPendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    public void onApiError(ApiError apiError) {
        // The retry action reloads with the current pageNum, so a failed load-more retries that
        // same page.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRestaurantList();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new extras replace the shop id in the shared param and reset the page before the
        // list is requested again.
        Bundle extras = intent.getExtras();
        getBundleExtras(extras);

        requestRestaurantList();
    }

    @Override
    protected void initViews() {
        setPageTitle(getString(R.string.my_collection));

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        restaurantAdapter = new ADA_RestaurantList(mContext);
        plaLvRestaurantList.setAdapter(restaurantAdapter);

        // Location goes into the param only when a stored position exists; without one, no lat or
        // lng is set here.
        Position appPosition = DbQueryUtil.findAppPosition();
        if (appPosition != null) {
            restaurantParam.setLat(appPosition.getLat());
            restaurantParam.setLng(appPosition.getLng());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // initViews makes no request, so the list is loaded here, from page 1, each time the
        // screen resumes.
        pageNum = 1;
        requestRestaurantList();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        showLoading = false;
        requestRestaurantList();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; with pageNum above 1, showValue passes false as setData's second
        // argument.
        pageNum++;
        showLoading = false;
        requestRestaurantList();
    }

    private void requestRestaurantList() {
        restaurantParam.setShowLoading(showLoading);
        restaurantParam.setPage_num(pageNum);

        presenter.onValue(restaurantParam);
    }

    @Override
    public void showValue(List<RestaurantListEntity> restaurantEntities) {
        // The refresh spinner is stopped for every result, empty or not.
        mSwipeRefreshLayout.setRefreshing(false);

        // The empty state is shown only for a null or empty first page: a refresh that returns no
        // items hides the list. An empty page 3 instead goes to setData with false and leaves the
        // list visible.
        if (pageNum == 1 && (restaurantEntities == null || restaurantEntities.size() == 0)) {
            showEmpty(R.drawable.ic_empty_collection, getString(R.string.my_collection_empty));
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            restaurantAdapter.setData(restaurantEntities, pageNum == 1);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
