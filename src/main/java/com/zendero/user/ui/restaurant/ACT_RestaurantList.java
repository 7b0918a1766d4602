/*
 * Shows a restaurant list filtered by repast style, category, a drop-down filter menu and a typed
 * shop name, paged ten rows at a time. initViewsAndEvents fills the request fields, builds the
 * filter menu and then the list, in that order, because initListViews creates the presenters and
 * ends with loadData. loadData asks two presenters for drop-down menu data and requests the first
 * page of restaurants. Every list request goes through requestList, which copies filterParams, the
 * search text, the location and the paging into the one shared requestParams object. Results
 * arrive in showRestaurantList, and pageNum and hasMore carry the paging state between refresh,
 * load-more, search and filter actions.
 */
package com.zendero.user.ui.restaurant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.dropdown.DropDownMenu;
import com.zendero.framework.library.widgets.dropdown.interfaces.OnFilterDoneListener;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.widgets.dropdown.util.FilterParams;
import com.zendero.framework.library.widgets.dropdown.view.FixedTabIndicator;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_RecyclerRestList;
import com.zendero.user.adapter.FilterMenuAdapter;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RequestRestaurantEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.db.entity.Position;
import com.zendero.user.db.entity.SearchRecord;
import com.zendero.user.db.util.SearchRecordUtil;
import com.zendero.user.callback2.RestaurantRequestCallback;
import com.zendero.user.callback2.TextCallbackE;
import com.zendero.user.callback2.TextCallbackG;
import com.zendero.user.presenter.impl.FirstClassAreaPresenter;
import com.zendero.user.presenter.impl.RepastListPresenter2;
import com.zendero.user.presenter.impl.RestaurantListPresenter3;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.view.FirstClassAreaView;
import com.zendero.user.view.RepastMoreView;
import com.zendero.user.view.RestaurantFilterView;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.util.FilterDataFactory;
import com.zendero.user.util.FormAnimations;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.List;

/**
 * 列表类型页面页面
 * 1、常规检索
 * 2、品类检索
 *
 */
public class ACT_RestaurantList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnFilterDoneListener, FirstClassAreaView, RepastMoreView, RestaurantFilterView {

    //餐饮类型
    public final static String KEY_REPAST_STYLE = "repast.style";
    //品类类型
    public final static String KEY_CATEGORY_ID = "category.id";
    //是否是工作餐
    public final static String KEY_WORK_MEAL_SHOP = "work.meal.shop";
    /**
     * These package-private fields are written directly by ACT_RestaurantList$$ViewBinder and are
     * null again after unbind.
     */
    @Bind(R.id.iv_arrow_left)
    ImageView ivLeft;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.srl_home)
    ESwipeRefreshLayout slHome;
    @Bind(R.id.dropDownMenu)
    DropDownMenu mDownMenu;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.iv_search_delete)
    ImageView mIvDelete;
    @Bind(R.id.recyclerview)
    LuRecyclerView mRecyclerView;
    //适配器
    private ADA_RecyclerRestList restaurantAdapter;
    //下拉适配器
    private FilterMenuAdapter dropDownAdapter;
    /**
     * LuRecyclerView is given this wrapper rather than restaurantAdapter, while rows are still
     * pushed into restaurantAdapter through setData.
     */
    private LuRecyclerViewAdapter luAdapter;

    /**
     * Both presenters are created in initListViews with this activity as their view, and loadData
     * triggers both with cityId.
     */
    private TextCallbackE categoryPresenter;
    private TextCallbackG areaPresenter;
    // 列表内容获取接口
    private RestaurantRequestCallback restaurantPresenter;

    private LinearLayoutManager layoutManager;
    //当前定位城市
    private Position currentPosition;

    /**
     * cityId, lng and lat are copied from the stored app position in initRequestParams. They stay
     * null when no position is stored, and are then sent as null in every request.
     */
    private String cityId;

    private String lng;
    private String lat;

    //餐饮类型
    private String repastStyle = "";
    //品类ID
    private String categoryId = "";
    // 餐饮类型 非零是工作餐 零为普通列表
    private String workMealShop = "0";
    //当前的页码
    private int pageNum = 1;
    //是否还有数据
    private boolean hasMore = true;
    // 下拉菜单名字数组
    private String[] menuTitles;
    //下拉菜单当前正在选择的状态
    private FilterParams filterParams = new FilterParams();
    //请求参数
    private RequestRestaurantEntity requestParams = new RequestRestaurantEntity();

    //搜索关键字存储实体
    private SearchRecord searchRecord = new SearchRecord();
    //搜索关键字工具类
    private SearchRecordUtil searchRecordUtil;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * When a key is missing, the value falls back to the same default the field starts with.
     */
    @Override
    protected void getBundleExtras(Bundle savedInstance) {
        repastStyle = savedInstance.getString(KEY_REPAST_STYLE, "");
        categoryId = savedInstance.getString(KEY_CATEGORY_ID, "");
        workMealShop = savedInstance.getString(KEY_WORK_MEAL_SHOP, "0");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_repast_filter_list;
    }

    @Override
    protected void onEventComing(ActivityPayload event) {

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
    public void showError(String msg) {
        // The message text is ignored; every error string shows the same retryable error view.
        showErrorView();
    }

    @Override
    public void showException(ApiError error) {
        // A null code is mapped to an empty string because switching on a null String throws
        // NullPointerException. Only code "500" gets the server-error screen; every other code
        // gets the retryable error view.
        switch (error.getCode() == null ? "" : error.getCode()) {
            case "500":
                showServerError();
                break;
            default:
                showErrorView();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return slHome;
    }

    @Override
    protected void initViewsAndEvents() {
        // There is one title per drop-down tab, in tab order. The array must exist before
        // initFilterMenu hands it to FilterMenuAdapter.
        menuTitles = new String[]{getString(R.string.filter_title_near), getString(R.string.filter_title_cuisine), getString(R.string.filter_title_order), getString(R.string.filter_title_filter)};
        initRequestParams();
        initFilterMenu();
        initListViews();
    }

    /**
     * shop_repast and category_id are set only here. requestList never rewrites them, so they stay
     * the same for every request this screen sends.
     */
    private void initRequestParams() {
        requestParams.shop_repast = repastStyle;
        requestParams.category_id = categoryId;
        currentPosition = DbQueryUtil.findAppPosition();
        if (currentPosition != null) {
            cityId = currentPosition.getCityId();
            lng = currentPosition.getLng();
            lat = currentPosition.getLat();
        }
    }

    private void initListViews() {
        searchRecordUtil = new SearchRecordUtil(mContext);
        // The indicator is inserted at index 0 of llContent so it sits above the existing content,
        // full width (-1 is MATCH_PARENT) and 50dp tall.
        View tabIndicator = new FixedTabIndicator(mContext);
        tabIndicator.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(mContext, 50)));
        llContent.addView(tabIndicator, 0);
        // The presenters are created before loadData at the end of this method uses them.
        areaPresenter = new RepastListPresenter2(mContext, this);
        categoryPresenter = new FirstClassAreaPresenter(mContext, this);
        restaurantPresenter = new RestaurantListPresenter3(mContext, this);
        // The watcher only toggles the delete icon. Typing starts no search; a search waits for a
        // tap on tvSearch.
        etSearch.addTextChangedListener(new SearchTextWatcher());

        //设置刷新的颜色
        slHome.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1),
                ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));
        slHome.setOnRefreshListener(this);
        //适配器初始化
        restaurantAdapter = new ADA_RecyclerRestList(mContext);
        luAdapter = new LuRecyclerViewAdapter(restaurantAdapter);

        mRecyclerView.setAdapter(luAdapter);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        /** 设置底部加载颜色 */
        mRecyclerView.setOnLoadMoreListener(this);
        // The three hint strings belong to the footer's loading, no-more and no-network states, in
        // that order.
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(
                mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network)
        );

        loadData();
    }

    private void initFilterMenu() {
        dropDownAdapter = new FilterMenuAdapter(mContext, menuTitles, this);
        //下拉菜单
        mDownMenu.setMenuAdapter(dropDownAdapter);
        //初始化排序字典
        dropDownAdapter.setSortData(FilterDataFactory.buildSortOptions());
        //初始化筛选字典
        dropDownAdapter.setFilterParams(filterParams);
    }

    /**
     * pageNum is 1 at start, and showErrorView resets it to 1, so the error screen's retry also
     * restarts from the first page.
     */
    private void loadData() {
        //数据加载
        areaPresenter.onTextLoaded(cityId);
        categoryPresenter.onTextResult(cityId);
        requestList(filterParams, pageNum + "", true, true);
    }

    /**
     * 显示错误界面
     */
    private void showErrorView() {
        // Paging is reset so that the retry, which calls loadData, starts again at page one.
        pageNum = 1;
        if (slHome != null) {
            slHome.setRefreshing(false);
            mRecyclerView.setVisibility(View.GONE);
        }
        // The list is hidden and the pull spinner stopped, so the error view replaces the list.
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page one with the loading indicators on.
        fetchPage(true, true);
    }

    @Override
    public void onLoadMore() {
        // Load-more keeps the current rows and turns the loading indicators off.
        fetchPage(false, false);
    }

    /**
     * swipeRefresh resets to page 1 and clears the end-of-data flag; otherwise pageNum advances
     * only while hasMore holds. Example: after page 2 has loaded, onLoadMore makes pageNum 3 and
     * requests "3". Once an empty page has set hasMore to false, pageNum stays where it is, the
     * footer is set to no-more, and the request is still sent with that same page.
     */
    private void fetchPage(boolean showLoading, boolean swipeRefresh) {

        if (swipeRefresh) {
            pageNum = 1;
            hasMore = true;
        } else {
            if (hasMore) {
                pageNum++;
            } else {
                mRecyclerView.setNoMore(true);
            }
        }

        /** 下拉刷新和上拉加载显示控制 */
        if (mRecyclerView != null) {
            // showLoading is false for load-more, so both pull indicators are switched off in that
            // case.
            mRecyclerView.setRefreshing(showLoading);
        }

        if (slHome != null) {
            slHome.setRefreshing(showLoading);
        }
        //联网访问
        if (NetStatusHelper.isNetworkAvailable(mContext)) {

            requestList(filterParams, String.valueOf(pageNum), showLoading, swipeRefresh);
        } else {
            showNoNetwork();
        }
    }

    /**
     * 无网络
     */
    private void showNoNetwork() {

        if (slHome != null) {
            slHome.setRefreshing(false);
        }

        if (mRecyclerView != null) {
            // The list is made INVISIBLE rather than GONE, so it keeps its layout space behind the
            // error view.
            mRecyclerView.refreshComplete(20);
        }

        mRecyclerView.setVisibility(View.INVISIBLE);
        if (slHome != null) {
            slHome.setRefreshing(false);
        }
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchPage(true, true);
            }
        });
    }

    /**
     * Called by the binder's debounced listeners for the same four ids that are listed here.
     */
    @OnClick({R.id.iv_arrow_left, R.id.tv_search, R.id.iv_search_delete, R.id.et_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed keyword is saved to history and paging restarts. The keyword reaches
                // the request because requestList reads etSearch itself, not through
                // saveSearchRecord.
                saveSearchRecord(etSearch.getText().toString().trim());
                pageNum = 1;
                hasMore = true;
                requestList(filterParams, "1", true, true);
                break;
            case R.id.iv_search_delete:
                // No new request is made here, so the current results stay until the next search,
                // refresh or filter change.
                FormAnimations.clearAndHideKeyboard(mContext, etSearch);
                break;
            case R.id.et_search:
                etSearch.requestFocus();
                etSearch.setCursorVisible(true);
                break;
        }
    }


    /**
     * Empty keywords are never saved, and since the caller trims first, whitespace-only input is
     * skipped too. The one SearchRecord instance is reused for every save, with its name and time
     * overwritten each time.
     */
    private void saveSearchRecord(String key) {
        if (!TextUtils.isEmpty(key)) {
            if (searchRecord == null) {
                searchRecord = new SearchRecord();
            }
            searchRecord.setName(key);
            searchRecord.setUpdateTime(new Date());
            searchRecordUtil.addSearchRecord(searchRecord);
        }
    }


    // 此方法会在每次事件发布后调用。
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity entity) {
        // The notification is shown only when this screen is on top of the activity stack,
        // compared by fully qualified class name.
        if (ActivityStack.getTopActivityName(mContext).equals(ACT_RestaurantList.class.getName())) {
            ActionDialogs.showNotification(mContext, entity);
        }
    }

    /**
     * 无匹配结果
     */
    private void showNoMatch() {
        // The list is hidden but keeps its space, the pull spinner stops, and the no-result
        // picture and message take its place.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (slHome != null) {
            slHome.setRefreshing(false);
        }
        showEmptyView(R.drawable.default_no_search_result, mContext.getResources().getString(R.string.no_match_restaurant));
    }

    /**
     * The branch depends on pageNum when the results arrive. An empty first page shows the
     * no-match view, an empty later page marks the end of data, and any non-empty page goes to the
     * adapter with isRefresh. Example: pageNum 3 with zero rows sets hasMore to false, so the next
     * load-more stays on page 3.
     */
    @Override
    public void showRestaurantList(List<RestaurantListEntity> list, boolean isRefresh) {

        // The list is made visible first because the error, no-network and no-match states hide
        // it.
        mRecyclerView.setVisibility(View.VISIBLE);
        if (pageNum == 1 && (list == null || list.size() == 0)) {
            showNoMatch();
        } else if (pageNum != 1 && (list == null || list.size() == 0)) {
            mRecyclerView.setNoMore(true);
            hasMore = false;
        } else {
            hideEmptyView();
            restaurantAdapter.setData(list, isRefresh);
            if (isRefresh && slHome != null) {
                slHome.setRefreshing(false);
            }
            // On page one, the list also scrolls back to its top so the new first rows are in
            // view.
            mRecyclerView.refreshComplete(20);
            if (pageNum == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    //列表加载
    private void requestList(FilterParams params, String pageNum, boolean isEmpty, boolean isSwipeRefresh) {
        requestParams.area_id = params.areaId;
        requestParams.business_area = params.businessArea;
        requestParams.business_status = params.businessStatus;
        requestParams.dinner_num = params.dinnerNum;
        requestParams.dish_style = params.dishStyle;
        requestParams.order_type = params.orderType;
        requestParams.parking = params.parking;
        requestParams.room_status = params.roomStatus;
        requestParams.wifi = params.wifi;
        requestParams.business_type = params.businessType;
        requestParams.is_zsz = params.isZsz;
        requestParams.is_discount = params.isDiscount;
        // The search text is read at request time. Refresh, load-more and filter changes therefore
        // all filter by whatever is in the box, even text that was never submitted with tvSearch.
        requestParams.shop_name = etSearch.getText().toString().trim();
        requestParams.isEmpty = isEmpty;
        requestParams.isSwipeRefresh = isSwipeRefresh;
        requestParams.lat = lat;
        requestParams.lng = lng;
        requestParams.city_id = cityId;
        requestParams.work_meal_shop = workMealShop;
        requestParams.page_num = pageNum;
        requestParams.page_size = "10";
        restaurantPresenter.onRestaurantRequest(requestParams);
    }

    @Override
    public void showRepastPage(List<RepastListEntity> list) {
        // dropDownAdapter is created in initFilterMenu, before loadData can trigger either
        // menu-data request.
        dropDownAdapter.setRepastData(list);
    }

    @Override
    public void showFirstClassAreas(List<FirstClassAreaBean> list) {
        dropDownAdapter.setAreaData(list);
    }

    @Override
    public void onFilterDone(FilterParams params) {
        // Storing params makes later refresh and load-more requests reuse these filters. A
        // position of -1 leaves the tab titles unchanged.
        this.filterParams = params;
        if (params.position != -1) {
            mDownMenu.setTabText(params.position, params.positionTitle);
        }
        mDownMenu.close();
        // A new filter always restarts from page one, with the end-of-data flag cleared.
        pageNum = 1;
        hasMore = true;
        requestList(params, String.valueOf(pageNum), true, true);
    }

    /**
     * This is an inner (non-static) class so it can reach etSearch and mIvDelete.
     */
    class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The current text of the field is read rather than s. Any character, including a
            // space, shows the delete icon; an empty box hides it.
            if (etSearch.getText().toString().length() > 0) {
                mIvDelete.setVisibility(View.VISIBLE);
            } else {
                mIvDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
