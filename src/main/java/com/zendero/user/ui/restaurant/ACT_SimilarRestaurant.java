/*
 * Shows restaurants similar to a given shop in a pull-to-refresh list that loads more pages as it
 * scrolls. The shop id comes from the "DataBean" extra at launch and again in onNewIntent, and the
 * stored app position adds latitude and longitude to the one shared requestParams object.
 * requestData stamps the current page and loading flag onto requestParams and hands it to
 * SimilarRestaurantPresenter2. Results come back through showValue, which passes rows to the
 * adapter or, on an empty page, turns further loading off.
 */
package com.zendero.user.ui.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_RestaurantList;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.SimilarRestaurantParam;
import com.zendero.user.db.entity.Position;
import com.zendero.user.presenter.impl.SimilarRestaurantPresenter2;
import com.zendero.user.view.GenericValueCallback;
import com.zendero.user.util.DbQueryUtil;

import java.util.List;

/**
 * 相似餐厅
 */
public class ACT_SimilarRestaurant extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        PLALoadMoreListView.OnLoadMoreListener,
        GenericValueCallback<List<RestaurantListEntity>> {

    @Bind(R.id.srl_restaurant_list)
    ESwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.restaurant_listView)
    PLALoadMoreListView plaLvRestaurantList;

    private ADA_RestaurantList adapter;
    /**
     * The presenter is created in the field initializer with this activity passed as both
     * arguments, so it exists before initViewsAndEvents runs.
     */
    private SimilarRestaurantPresenter2 presenter = new SimilarRestaurantPresenter2(this, this);
    private SimilarRestaurantParam requestParams = new SimilarRestaurantParam();

    private String shopId;
    private int pageNum = 1;
    /**
     * Only requests sent before the first refresh or load-more use true. Both of those set it to
     * false and nothing sets it back, so later retries and onNewIntent requests also send false.
     */
    private boolean showLoading = true;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstance) {
        // A missing extra leaves shopId null. pageNum is reset so that a new shop starts at page
        // one.
        shopId = savedInstance.getString("DataBean");
        pageNum = 1;
        requestParams.setShop_id(shopId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_common_list;
    }

    @Override
    protected void onEventComing(ActivityPayload event) {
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
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void showException(ApiError error) {
        // Every API error shows the retryable error view. The retry resends with the current page
        // and loading flag unchanged.
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused for another shop: the new extras are read, load-more is
        // re-enabled and page one is requested.
        getBundleExtras(intent.getExtras());
        plaLvRestaurantList.setCanLoadMore(true);
        requestData();
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.restaurant_list));
        //设置刷新的颜色
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ADA_RestaurantList(mContext);
        plaLvRestaurantList.setOnLoadMoreListener(this);
        plaLvRestaurantList.setAdapter(adapter);
        //设置经纬度
        Position position = DbQueryUtil.findAppPosition();
        // Without a stored position, the request carries no coordinates.
        if (position != null) {
            requestParams.setLat(position.getLat());
            requestParams.setLng(position.getLng());
        }
        requestData();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Load-more is re-enabled here because an empty page turns it off in showValue.
        plaLvRestaurantList.setCanLoadMore(true);
        showLoading = false;
        requestData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        showLoading = false;
        requestData();
    }

    private void requestData() {
        requestParams.setShowLoading(showLoading);
        requestParams.setPage_num(pageNum);
        presenter.onValue(requestParams);
    }

    @Override
    public void showValue(List<RestaurantListEntity> entities) {
        // Both loading indicators are stopped for every result. A null or empty page turns
        // load-more off, and the empty view appears only on page one, so an empty page 3 simply
        // ends the list. Rows go to the adapter with true on page one and false on later pages.
        mSwipeRefreshLayout.setRefreshing(false);
        plaLvRestaurantList.onLoadMoreComplete();
        if (entities == null || entities.size() == 0) {
            plaLvRestaurantList.setCanLoadMore(false);
            if (pageNum == 1) {
                showEmptyView(R.drawable.ic_coupon_empty, getString(R.string.no_match_restaurant));
            }
        } else
            adapter.setData(entities, pageNum == 1 ? true : false);
    }
}
