/*
 * Home screen: a paged, pull-to-refresh shop list plus an image banner, filled by presenters that
 * answer through this fragment's callback methods. loadData resets or advances pageNumber and
 * hasMore, then starts the shop-list and banner requests. showShops, setNoMoreData and showError
 * keep that paging state in step with the list footer. First-page shops and banners are written to
 * PageCacheManager and read back when no network is available at start-up. Tapping a shop routes
 * by window count, and showWindowData stores the chosen window before opening ordering.
 */
package com.zendero.user.newui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ShopsList;
import com.zendero.user.bean.AppBannerBean;
import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.bean.WindowDataEntity;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.db.manager.PageCacheManager;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.shops.ACT_FoodDetail;
import com.zendero.user.presenter.impl.BannerPresenter2;
import com.zendero.user.presenter.impl.ShopListPagePresenter;
import com.zendero.user.presenter.impl.WindowDataPresenter;
import com.zendero.user.ui.mine.ACT_BannerWeb;
import com.zendero.user.util.ApiClient;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.util.RapidClickChecker;
import com.zendero.user.view.ShopBannerCallback;
import com.zendero.user.view.WindowDataCallback;
import com.zendero.user.widgets.StickyHeaderListView.SmoothListView.SmoothListView;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.zxing.CaptureActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FRA_NewHome extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnLoadMoreListener, ShopBannerCallback, WindowDataCallback {
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.ll_scan_shop)
    LinearLayout llScanShop;
    @Bind(R.id.ll_meal_subsidy)
    LinearLayout llMealSubsidy;
    @Bind(R.id.ll_dept_card)
    LinearLayout llDeptCard;
    @Bind(R.id.ll_reserve)
    LinearLayout llReserve;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.rv_shop_list)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.shop_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_placeholder_not_data)
    ImageView ivPlaceholderNotData;
    @Bind(R.id.home_top)
    LinearLayout homeTop;

    /**
     * True while more pages may exist. loadData sets it on a first load and setNoMoreData clears
     * it. loadData reads it to decide whether a load-more advances pageNumber.
     */
    private boolean hasMore;

    /**
     * Shop id of the last single-window shop tapped. It is set inside the window-data request
     * call, and showWindowData later saves it under "shopId".
     */
    private String selectedShopId;

    ADA_ShopsList shopsAdapter;

    /**
     * Set in initViewsAndEvents before any data is shown, because showShops and showBanners write
     * through it.
     */
    private PageCacheManager pageCacheManager;

    /**
     * Set only by refreshOnArguments, from the fragment's arguments.
     */
    private boolean refreshFlag;


    /**
     * Only stops the indicators. Unlike showError, it leaves pageNumber as it is.
     */
    @Override
    public void onApiError(ApiError error) {
        stopRefreshing();
    }

    /**
     * Each time the fragment becomes visible, the list restarts from page one.
     */
    @Override
    protected void onFirstUserVisible() {
        loadData(true, true);
    }

    @Override
    protected void onUserVisible() {
        loadData(true, true);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return layoutContent;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fra_new_home;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Adjusts the header, wires listeners and the list, then fills the screen from the network, or
     * from the "home" and "home_banner" caches when offline.
     */
    @Override
    protected void initViewsAndEvents() {
        setTranslucentStatus(true);
        // The cast assumes llSearch sits in a ConstraintLayout. The top margin is the status-bar
        // height plus 10dp, so the search bar sits below the status bar area; a 24dp status bar
        // gives 34dp.
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams)
                llSearch.getLayoutParams();
        layoutParams1.setMargins(DisplayUtil.dp2px(getActivity(), 15.0F), DisplayUtil.getStatusBarHeight(getActivity())
                + DisplayUtil.dp2px(getActivity(), 10.0F), DisplayUtil.dp2px(getActivity(), 15.0F), 0);
        llSearch.setLayoutParams(layoutParams1);

        // The null check tolerates a layout without the swipe container.
        if (mSwipeRefreshLayout != null) {
            // 如果设置偏移量直接这么写
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dp2px(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2), getResources().getColor
                            (R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // Listeners and the adapter are set up before any load or cache read, since results are
        // pushed straight into shopsAdapter and mRecyclerView.
        setClickListeners();
        initRecyclerView();
        pageCacheManager = PageCacheManager.getInstance();
        if (NetStatusHelper.isNetworkAvailable(mContext)) {

            loadData(true, true);
        } else {
            // The cached JSON is an array of shop records. It is shown as page one, since
            // pageNumber is still 1 from its initializer.
            if (pageCacheManager.getCacheData("home") != null) {
                //  从缓存中获取JSON数据，再解析
                String jsonData = pageCacheManager.getCacheData("home").getJsonData();
                List<ShopListReqEntity.RecordsBean> items = JSONArray.parseArray(jsonData, ShopListReqEntity
                        .RecordsBean.class);
                showShops(false, items);
            }

            // The banner cache is read independently, so either cache may be shown without the
            // other.
            if (pageCacheManager.getCacheData("home_banner") != null) {
                //  从缓存中获取JSON数据，再解析
                String jsonData = pageCacheManager.getCacheData("home_banner").getJsonData();
                List<AppBannerBean> appBannerBeanList = JSONArray.parseArray(jsonData, AppBannerBean
                        .class);
                showBanners(appBannerBeanList);
            }
        }
    }

    /**
     * shopsAdapter is wrapped in a LuRecyclerViewAdapter, and the footer hints for loading, no
     * more and no network are set. The fragment is registered for load-more.
     */
    private void initRecyclerView() {
        shopsAdapter = new ADA_ShopsList(mContext);
        shopsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes shopsAdapter's own data list.
                ShopListReqEntity.RecordsBean shop = (ShopListReqEntity.RecordsBean) shopsAdapter.getDataList().get(position);
                // The window count picks the route: 1 asks for that window's data and goes on to
                // ordering, 0 shows "window not available", and any other value opens the shop
                // detail screen.
                if (shop.getStallNum() == 1) {
                    NewUserEntity localUserEntity = ACT_Login.getLocalUserEntity();
                    if (localUserEntity == null) {
                        ToastUtil.show(getActivity(), "登录信息为空，请重新登录", false);
                        return;
                    }
                    String userEntityScope = localUserEntity.getScope();
                    // The assignment inside the argument list records the tapped shop before the
                    // request starts, so showWindowData can save it when the answer arrives.
                    new WindowDataPresenter(FRA_NewHome.this).onFourTextsFlag("1", "1",
                            userEntityScope, selectedShopId = shop.getSysDeptId(), false);
                } else if (shop.getStallNum() == 0) {
                    ToastUtil.show(getActivity(), getString(R.string.window_not_available), false);
                } else {
                    // The detail screen gets the shop's id, logo, name, window count, brief and
                    // labels as extras.
                    Intent intent = new Intent(mContext, ACT_FoodDetail.class);
                    intent.putExtra("shopId", shop.getSysDeptId());
                    intent.putExtra("imageUrl", shop.getLogo());
                    intent.putExtra("shopName", shop.getName());
                    intent.putExtra("windowNum", shop.getStallNum());
                    intent.putExtra("introduction", shop.getShopBrief());
                    intent.putExtra("shopLabels", shop.getShopLabel());
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        LuRecyclerViewAdapter mLuRecyclerViewAdapter1 = new LuRecyclerViewAdapter(shopsAdapter);

        mRecyclerView.setAdapter(mLuRecyclerViewAdapter1);
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString
                (R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
        mRecyclerView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * 1-based page index. It is reset to 1 on a first load, raised by one per load-more while
     * hasMore is true and lowered again when that load-more fails.
     */
    private int pageNumber = 1;
    /**
     * loadData sets it to 20 once a stored user is found. Until then it is 0, so for cached
     * results shown offline neither size check in showShops marks the list finished.
     */
    private int pageSize;

    /**
     * The five header entries all route to onClick, which dispatches on view id.
     */
    private void setClickListeners() {
        llScanShop.setOnClickListener(this);
        llDeptCard.setOnClickListener(this);
        llMealSubsidy.setOnClickListener(this);
        llReserve.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    /**
     * Only the first window record is used. A null entity or an empty record list does nothing.
     */
    @Override
    public void showWindowData(WindowDataEntity entity, Boolean refresh) {
        if (entity != null && entity.getRecords() != null && !entity.getRecords().isEmpty()) {
            WindowDataEntity.RecordsBean windowDatum = entity.getRecords().get(0);
            if (windowDatum == null) {
                return;
            }
                /*这个地方传递食堂ID、窗口ID、shopWindowId*/
            PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
            // The intent below carries no extras, so the selection is handed over only through
            // these stored preference keys. They are written before the activity is started.
            preferenceHelper.put("windowId", windowDatum.getSysDeptId());
            preferenceHelper.put("windowName", windowDatum.getWindowName());
            preferenceHelper.put("shopWindowId", windowDatum.getId());
            preferenceHelper.put("shopId", selectedShopId);
            preferenceHelper.put("shopName", windowDatum.getShopName());
            preferenceHelper.put("isCanOnlineOrder", windowDatum.getIsCanOnlineOrder());
            preferenceHelper.put("bookingRule", windowDatum.getBookingRule());
            preferenceHelper.put("isBooking", windowDatum.getIsBooking());
            preferenceHelper.put("mealWay", windowDatum.getMealWay());
            preferenceHelper.put("bookingMealShowModel", windowDatum.getBookingMealShowModel());
            Intent intent = new Intent(mContext, ACT_OrderDishes.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * @param showProgressBar 是否显示刷新状态条
     * @param isFirstLoad     是否是第一次加载，不是第一次加载就是加载更多
     */
    private void loadData(boolean showProgressBar, boolean isFirstLoad) {
        // Nothing happens unless MyApplication.isLogin is set.
        if (MyApplication.isLogin) {
            // A first load or pull-to-refresh restarts at page 1 and assumes more pages exist
            // until a result says otherwise.
            if (isFirstLoad) {//第一次发起加载
                pageNumber = 1;
                hasMore = true;

            } else {

                // A load-more advances the page only while hasMore is true. For example, after
                // pages 1 and 2 it asks for page 3. Otherwise the footer is set to no-more, and
                // the request below still goes out for the current page.
                if (hasMore)//表示有更多数据可加载
                    ++pageNumber;
                else {
                    mRecyclerView.setNoMore(true);
                }

            }
            //放在执行网络请求时间才获取默认展示的状态
            if (mRecyclerView != null)
                mRecyclerView.setRefreshing(showProgressBar);
            if (mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(showProgressBar);

            ShopListPagePresenter presenter = new ShopListPagePresenter(this);
            NewUserEntity newUserEntity = ACT_Login.getLocalUserEntity();
            Logger.e(newUserEntity == null);
            // Without a stored user, neither the shop-list nor the banner request is sent.
            if (newUserEntity == null) {
                ToastUtil.show(getActivity(), "登录信息为空，请重新登录", false);
                return;
            } else {
                // The requested page is pageNumber with pageSize items. pageSize is also the
                // threshold showShops uses to detect the last page.
                pageSize = 20;
                String scope = newUserEntity.getScope();
                int areaId = newUserEntity.getUser_id();
                presenter.onIntPairText(pageNumber, pageSize, scope, areaId, isFirstLoad);
            }
            // The banner is requested on every call, load-more included.
            BannerPresenter2 BannerPresenter2 = new BannerPresenter2(this);
            BannerPresenter2.onRefresh();
        }
    }

    /**
     * Reloads page one unless the arguments carry DataBooleanBean set to true. Missing arguments
     * count as false.
     */
    public void refreshOnArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            refreshFlag = argument.getBoolean("DataBooleanBean", false);
        } else {
            refreshFlag = false;
        }
        Logger.e("refreshFlag:::::::::::::::::::" + refreshFlag);
        if (!refreshFlag) {
            loadData(true, true);
        }
    }

    @Override
    public void showShopListResult(ShopListReqEntity entity, Boolean refresh) {
        // After onDestroyView the bound fields are null, so late results are dropped here.
        if (mRecyclerView == null) {
            return;
        }
        if (entity != null) {
            List<ShopListReqEntity.RecordsBean> items = entity.getRecords();
            showShops(refresh, items);
        } else {
            // A null entity on a later page means the list is finished. On page 1 it means there
            // is nothing to show.
            if (pageNumber != 1) {//不是第一页的时候空数据就是加载完成的时候
                setNoMoreData();
            } else {//是第一页的时候空数据就是没有数据可以显示
                showEmptyView();
            }
        }
    }

    private void showShops(boolean isShowProgressBars, List<ShopListReqEntity.RecordsBean> items) {
        int num = 0;
        if (items != null) {
            num = items.size();
        }
        // Shows the size of the batch just received, not the number of rows accumulated in the
        // list.
        tvTotal.setText(String.valueOf(num));
        // A null or empty first page shows the placeholder.
        if (pageNumber == 1 && ((items != null && items.size() == 0) || items == null)) {//第一页没有数据
            showEmptyView();
        } else if (pageNumber != 1 && items != null && items.size() == 0) {//加载每一页的时候，给个空数据，就是代表加载完了
            setNoMoreData();
        } else {
            // Only page one is cached, so an offline start shows at most the first page.
            if (pageNumber == 1) {
                pageCacheManager.setShopListCache(items);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            shopsAdapter.updateData(items, isShowProgressBars);
            if (isShowProgressBars && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // A short page ends paging: with pageSize 20, a batch of 7 marks no more.
            if (pageSize > items.size()) {
                setNoMoreData();
            }
            // refreshComplete is given pageSize to end the footer's loading state.
            mRecyclerView.refreshComplete(pageSize);
            if (pageNumber == 1) {
                // A fresh first page is scrolled to the top so it does not keep the old scroll
                // offset.
                mRecyclerView.scrollToPosition(0);
            }
        }
        // This sits outside the branches, so it also runs after the empty-view case. An empty
        // first page (0 < 20) is marked finished as well.
        if (pageNumber == 1 && items != null && items.size() < pageSize) {
            setNoMoreData();
        }
    }

    /**
     * 标记没有更多数据可加载
     */
    private void setNoMoreData() {
        // The footer and hasMore change together, so a later load-more does not advance pageNumber
        // past the end.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    /**
     * The shop list's request failed. A failed load-more gives its page back, so the next
     * load-more asks for that page again.
     */
    @Override
    public void showError(String error) {
        // Page 1 is never decremented, so pageNumber stays at least 1.
        if (pageNumber > 1) {
            --pageNumber;
        }
        stopRefreshing();
    }

    /**
     * Hides the list and shows the placeholder. The list is made visible again when a non-empty
     * page is shown.
     */
    private void showEmptyView() {
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        if (mRecyclerView != null)
            mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        showEmptyPlaceholder(R.drawable.default_no_search_result, mContext.getString(R.string.shop_no_result));
    }


    /**
     * Clears both indicators after a failure, where no data arrived to end them.
     */
    private void stopRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);

        }
    }


    @Override
    public void showBanners(final List<AppBannerBean> banners) {
        // With no banners, the banner view is hidden and the no-data placeholder is shown instead.
        if (banners == null || banner == null || banners.size() == 0) {
            if (banner != null)
                banner.setVisibility(View.GONE);
            ivPlaceholderNotData.setVisibility(View.VISIBLE);
            return;
        }
        ivPlaceholderNotData.setVisibility(View.GONE);
        // Only a non-empty list is cached, so an empty response leaves the previous cache in
        // place.
        pageCacheManager.setHomeBannerCache(banners);
        List<String> mBannerImgs = new ArrayList<>();
        if (banners.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                AppBannerBean appBannerBean = banners.get(i);
                // Each image path is appended to the API client's base URL to form the full
                // address.
                mBannerImgs.add(ApiClient.getDefaultInstance().getBaseUrl() + appBannerBean.getImage());
            }
        } else {
            mBannerImgs.add("");
            banner.setVisibility(View.GONE);
        }
        // 点击位置从1开始
        banner.setOnBannerClickListener(new com.youth.banner.listener.OnBannerClickListener() {

            @Override
            public void OnBannerClick(final int position) {
                // Fast repeated taps are ignored.
                if (RapidClickChecker.isRapidClick()) return;
                // Positions are 1-based, so position 3 maps to banners.get(2). Positions beyond
                // the list size are dropped.
                if (banners == null || banners.size() < position) return;
                final AppBannerBean item = banners.get(position - 1);
                // Banners without a link do nothing when tapped.
                if (item == null || TextUtils.isEmpty(item.getUrl())) return;
                Intent intent = new Intent(mContext, ACT_BannerWeb.class);
                intent.putExtra("DataBean", item.getUrl());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }
        });
        banner.setBannerStyle(1);
        banner.setImageLoader(new SmoothListView.BannerPageTransformer());
        // The list of image addresses is handed over before start, which begins display and
        // auto-play with the settings above.
        banner.setImages(mBannerImgs);
        //设置banner动画效果
        banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        banner.start();
    }

    @Override
    public void onClick(View view) {
        // Only the search and scan entries have cases. Search opens the restaurant search and scan
        // opens the capture screen.
        switch (view.getId()) {
            case R.id.ll_search:
                openActivity(ACT_RestaurantSearch.class);
                break;
            case R.id.ll_scan_shop:
                Logger.e();
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void hideLoading() {
        // The swipe indicator is cleared along with the base class's loading state.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.hideLoading();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page one with indicators shown.
        loadData(true, true);
    }

    @Override
    public void onLoadMore() {
        // Load-more passes false for both flags, so loadData advances the page without turning the
        // indicators on.
        loadData(false, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Results that arrive later meet the null checks in
        // showShopListResult and stopRefreshing.
        ButterKnife.unbind(this);
    }
}
