/*
 * Shows a paged restaurant list filtered by meal type, cuisine, sort order and dining rules,
 * inside a drop-down menu whose three tabs each open a selectable list. The chosen ids, the stored
 * app position and the time and people texts live in fields that loadData sends to the presenter
 * together with pageIndex. Every tab choice, pull-to-refresh, keyword change or confirmed dining
 * rule resets pageIndex to 1 and re-enables load-more before loading. The presenter answers
 * through showRestaurantPage or onApiError. Dining rules confirmed in the dialog are also stored
 * on the application object, where initViews reads the time and people back.
 */
package com.zendero.user.ui.restaurant;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_RestaurantList;
import com.zendero.user.adapter.ADA_SortAdapter;
import com.zendero.user.bean.FilterDataEntity;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.bean.RestaurantFoundEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.db.entity.Position;
import com.zendero.user.dialog.RestaurantFoundDialog;
import com.zendero.user.presenter.RestaurantListPresenter;
import com.zendero.user.presenter.impl.RestaurantListPresenter2;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.view.RestaurantPageView;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.util.ListPageUtils;
import com.zendero.user.util.RestaurantFilterSummary;
import com.zendero.user.widgets.DropDownMenu;
import com.zendero.user.widgets.ListViewForPopup;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ACT_FindRestaurantNew extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, PLALoadMoreListView.OnLoadMoreListener,
        RestaurantFoundDialog.ConfirmListener, RestaurantPageView {

    /**
     * Sent as the page size string; onLoadMore passes the same size, 20, as an int to work out the
     * next page, so the two must change together.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * Extras keys read by readExtras; the entity and both lists must be put as Serializable
     * values, since they are cast back from getSerializable.
     */
    public static final String KEY_RESTAURANT_FOUND_ENTITY = "restaurant.found.entity";
    public static final String KEY_REPAST_LIST = "repast.list";
    public static final String KEY_CUISINE_LIST = "cuisine.list";
    public static final String KEY_RESTAURANT_FOUND_TIME = "restaurant.found.time";

    private RestaurantListPresenter restaurantPresenter;
    private MyApplication application;
    /**
     * 应用定位
     */
    private Position location;

    private String cityId;
    private String lng;
    private String lat;

    /**
     * 用餐规则实体
     */
    private RestaurantFoundEntity foundEntity;
    /**
     * 用餐规则时间文本
     */
    private String foundTime;
    private RestaurantFoundDialog cityDialog;

    /**
     * The type and cuisine lists come from the extras and are indexed by click position, and each
     * is the same list given to its adapter, so positions always line up.
     */
    private List<RepastListEntity> repastList;
    private ADA_SortAdapter repastAdapter;
    private List<RepastListEntity> cuisineList;
    private ADA_SortAdapter cuisineAdapter;
    /**
     * Built by a separate buildSortList call from the list handed to sortAdapter; both calls give
     * the same entries in the same order, so a clicked position picks the shown entry.
     */
    private List<RepastListEntity> sortList;
    private ADA_SortAdapter sortAdapter;

    private ESwipeRefreshLayout refreshLayout;
    private PLALoadMoreListView listView;
    private ADA_RestaurantList restaurantAdapter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.dd_menu)
    DropDownMenu ddMenu;

    /**
     * Default tab labels, in tab order; the first two are put back on their tab when the first
     * entry of the type or cuisine list is picked.
     */
    private String[] tabTitles = {"全部类型", "全部菜系", "距离最近"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * Start as empty strings, the same value first marked selected in the type and cuisine
     * adapters; sortId "0" matches the id of the first entry from buildSortList.
     */
    private String keyword = "";
    private String repastId = "";
    private String cuisineId = "";
    private String sortId = "0";
    /**
     * 到店时间
     */
    private String timeTxt = "";
    /**
     * 用餐人数
     */
    private String peopleTxt = "";
    /**
     * One-based page number sent to the presenter. It is reset to 1 before every fresh load, and
     * showRestaurantPage compares it with 1 to choose between the empty view and turning load-more
     * off.
     */
    private int pageIndex = 1;

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void readExtras(Bundle extras) {
        // Any of these may be absent; a missing or empty foundTime makes initViews fall back to
        // summarising foundEntity in the title.
        foundTime = extras.getString(KEY_RESTAURANT_FOUND_TIME);
        foundEntity = (RestaurantFoundEntity) extras.getSerializable(
                KEY_RESTAURANT_FOUND_ENTITY);
        repastList = (List<RepastListEntity>) extras.getSerializable(
                KEY_REPAST_LIST);
        cuisineList = (List<RepastListEntity>) extras.getSerializable(
                KEY_CUISINE_LIST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_find_restaurant_new;
    }

    @Override
    protected void onEventReceived(ActivityPayload event) {

    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback status) {

    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected void initViews() {
        application = MyApplication.getInstance();

        // add data to the menu tabs

        // type menu data
        ListViewForPopup typeView = new ListViewForPopup(this);
        typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        typeView.setDividerHeight(0);
        repastAdapter = new ADA_SortAdapter(context);
        repastAdapter.setItems(repastList);
        repastAdapter.setSelectedId("");
        typeView.setAdapter(repastAdapter);

        // cuisine menu data
        ListViewForPopup cuisineView = new ListViewForPopup(this);
        cuisineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        cuisineView.setDividerHeight(0);
        cuisineAdapter = new ADA_SortAdapter(context);
        cuisineAdapter.setItems(cuisineList);
        cuisineAdapter.setSelectedId("");
        cuisineView.setAdapter(cuisineAdapter);

        // sort menu data
        ListViewForPopup sortView = new ListViewForPopup(this);
        sortView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        sortView.setDividerHeight(0);
        sortAdapter = new ADA_SortAdapter(context);
        sortAdapter.setItems(buildSortList());
        sortAdapter.setSelectedId("0");
        sortList = buildSortList();
        sortView.setAdapter(sortAdapter);

        // add to popup view list
        popupViews.add(typeView);
        popupViews.add(cuisineView);
        popupViews.add(sortView);

        // item click listeners
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Stores the clicked entry's id as the type filter and shows its name on the tab,
                // except position 0, which shows the default label again. Paging then restarts at
                // 1 with load-more re-enabled, and a refresh load runs with loading shown and
                // offline errors as a toast.
                RepastListEntity entity = repastList.get(position);
                repastAdapter.setSelectedId(entity.getId());
                repastId = entity.getId();
                ddMenu.setTabText(position == 0 ?
                        tabTitles[0] : entity.getName());
                ddMenu.closeMenu();

                pageIndex = 1;
                listView.setCanLoadMore(true);
                loadData(true, true, true);
            }
        });
        cuisineView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                RepastListEntity entity = cuisineList.get(position);
                cuisineAdapter.setSelectedId(entity.getId());
                cuisineId = entity.getId();
                ddMenu.setTabText(position == 0 ?
                        tabTitles[1] : entity.getName());
                ddMenu.closeMenu();

                pageIndex = 1;
                listView.setCanLoadMore(true);
                loadData(true, true, true);
            }
        });
        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Unlike the other two tabs, the sort tab shows the picked entry's name even for
                // the first entry.
                RepastListEntity entity = sortList.get(position);
                sortAdapter.setSelectedId(entity.getId());
                sortId = entity.getId();
                ddMenu.setTabText(entity.getName());
                ddMenu.closeMenu();

                pageIndex = 1;
                listView.setCanLoadMore(true);
                loadData(true, true, true);
            }
        });

        // init contentView
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.lv_refresh_load_more, null);
        refreshLayout = (ESwipeRefreshLayout) contentView
                .findViewById(R.id.srl_find_restaurant);
        listView = (PLALoadMoreListView) contentView
                .findViewById(R.id.pla_lv_find_restaurant);

        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.gplus_color_1),
                ContextCompat.getColor(context, R.color.gplus_color_2),
                ContextCompat.getColor(context, R.color.gplus_color_3),
                ContextCompat.getColor(context, R.color.gplus_color_4));
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        // adapter
        restaurantAdapter = new ADA_RestaurantList(context);
        restaurantAdapter.setLoadMoreEnabled(true);
        listView.setAdapter(restaurantAdapter);

        // init for menu
        ddMenu.setMenu(Arrays.asList(tabTitles), popupViews, contentView);

        // set loading target view
        setLoadingTargetView(contentView);

        // get application city
        location = DbQueryUtil.findAppPosition();
        if (location != null) {
            cityId = location.getCityId();
            lng = location.getLng();
            lat = location.getLat();
        }

        // time
        FilterDataEntity timeEntity = application.getTimeEntity();
        if (timeEntity != null) {
            timeTxt = timeEntity.getTxt();
        }

        // people
        FilterDataEntity peopleEntity = application.getPeopleEntity();
        if (peopleEntity != null) {
            peopleTxt = peopleEntity.getTxt();
        }

        // show filter summary
        if (!TextUtils.isEmpty(foundTime)) {
            tvTitle.setText(foundTime);
        } else {
            RestaurantFilterSummary
                    .showFilterSummary(foundEntity, tvTitle);
        }

        // start to request data
        restaurantPresenter = new RestaurantListPresenter2(this, this);
        loadData(false, true, false);
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected boolean isLeftVisible() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getBackButtonPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    public void onApiError(ApiError error) {
        showEmptyView(R.drawable.bg_restaurant_empty_default,
                context.getResources().getString(R.string.no_match_restaurant));
    }

    public void onKeywordChanged(String keyword) {
        // Resets paging and reloads with loading shown; showError false makes an offline state
        // bring up the reload view.
        pageIndex = 1;
        listView.setCanLoadMore(true);
        loadData(true, true, false);
    }

    /**
     * 列表下拉刷新
     */
    @Override
    public void onRefresh() {
        // The swipe layout already shows its own spinner, so loading is not shown; offline,
        // showNetworkError stops that spinner.
        pageIndex = 1;
        listView.setCanLoadMore(true);
        loadData(true, false, true);
    }

    /**
     * 列表上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The page number is worked out from the adapter and a page size of 20. This is a
        // non-refresh load, so showRestaurantPage later completes the load-more footer instead of
        // the swipe spinner.
        pageIndex = ListPageUtils.getPageCount(restaurantAdapter, 20);
        loadData(false, false, true);
    }

    private void loadData(boolean isRefresh, boolean showLoading,
                          boolean showError) {
        // Connectivity is checked only here. Online, every filter field plus pageIndex is sent
        // with the caller's isRefresh and showLoading. Offline, showError chooses between a toast
        // via showNetworkError and a reload view whose click repeats the request.
        if (NetStatusHelper.isNetworkAvailable(context)) { // 网络连接正常
            restaurantPresenter.loadRestaurants(
                    cityId,
                    lng,
                    lat,
                    repastId,
                    cuisineId,
                    sortId,
                    timeTxt,
                    peopleTxt,
                    String.valueOf(pageIndex),
                    PAGE_SIZE, isRefresh, showLoading);
        } else {    // 网络连接不正常
            if (showError) {    // 显示错误提示
                showNetworkError();
            } else {    // 显示加载重试
                showRetryView(isRefresh, showLoading);
            }
        }
    }

    private void showRetryView(final boolean isRefresh,
                               final boolean showLoading) {

        // The listener reads the filter fields and pageIndex when clicked, so later changes are
        // used, while isRefresh and showLoading keep their captured values; the request goes to
        // the presenter without a new connectivity check.
        showReloadView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restaurantPresenter.loadRestaurants(
                        cityId,
                        lng,
                        lat,
                        repastId,
                        cuisineId,
                        sortId,
                        timeTxt,
                        peopleTxt,
                        String.valueOf(pageIndex),
                        PAGE_SIZE, isRefresh, showLoading);
            }
        });
    }

    /**
     * 弹出网络错误提示
     */
    private void showNetworkError() {
        // Both loading indicators are stopped so neither keeps spinning after the toast; the null
        // checks cover a call before the views are assigned.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (listView != null) {
            listView.onLoadMoreComplete();// 重置listview状态
        }
        ToastUtil.show(context, getString(R.string.network_error),
                false);
    }

    /**
     * 点击用餐规则选项
     */
    @OnClick({R.id.ll_title, R.id.iv_arrow_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title: // 用餐规则条件
                // The dialog is built once, with this activity as its confirm listener; later taps
                // call refreshData on the kept instance before showing it.
                if (cityDialog == null) {
                    cityDialog = new RestaurantFoundDialog(context, this);
                } else {
                    cityDialog.refreshData();
                }
                cityDialog.getDialog().show();
                break;
            case R.id.iv_arrow_left: // 返回箭头，点击时退出当前页面
                finish();
                break;
        }
    }

    /**
     * 确认用餐规则
     */
    @Override
    public void onConfirm(RestaurantFoundEntity entity) {
        // date
        FilterDataEntity dateEntity = entity.getDateEntity();
        // Each chosen entity is stored on the application even when null, so a cleared choice
        // replaces the old one and initViews reads the same time and people on the next start.
        application.setDateEntity(dateEntity);

        // time
        FilterDataEntity timeEntity = entity.getTimeEntity();
        application.setTimeEntity(timeEntity);
        // Cleared first so that a null time entity does not leave the previous text in the next
        // request.
        timeTxt = "";
        if (timeEntity != null) {
            timeTxt = timeEntity.getTxt();
        }

        // people
        FilterDataEntity peopleEntity = entity.getPeopleEntity();
        application.setPeopleEntity(peopleEntity);
        peopleTxt = "";
        if (peopleEntity != null) {
            peopleTxt = peopleEntity.getTxt();
        }

        // show summary
        RestaurantFilterSummary.showFilterSummary(entity, tvTitle);

        // Paging restarts at 1, event code 1009 is posted, and then a refresh load runs with
        // loading shown and offline errors as a toast.
        pageIndex = 1;
        listView.setCanLoadMore(true);
        postEvent(1009);
        loadData(true, true, true);
    }

    /**
     * 展示加载到的餐厅列表
     */
    @Override
    public void showRestaurantPage(List<RestaurantListEntity> list,
                                   boolean isRefresh) {
        // isRefresh must match how the load began: refresh loads stop the swipe spinner, while
        // page loads complete the load-more footer.
        if (isRefresh) {
            refreshLayout.setRefreshing(false); // 结束刷新动画
        } else {
            listView.onLoadMoreComplete(); // 重置listview加载更多状态
        }
        // 展示数据
        if (list != null && list.size() != 0) {
            restaurantAdapter.addItemsWithClear(list, isRefresh);
        } else if (pageIndex == 1) {
            showEmptyView(R.drawable.bg_restaurant_empty_default,
                    context.getResources().getString(R.string.no_match_restaurant));
        } else {
            listView.setCanLoadMore(false);
        }
    }

    /**
     * 生成排序数据
     */
    private List<RepastListEntity> buildSortList() {
        // Produces two entries with ids "0" and "1" made from "" + i; the first matches the
        // initial sortId "0".
        List<RepastListEntity> result = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                RepastListEntity entity = new RepastListEntity();
                entity.setName("距离最近");
                entity.setId("" + i);
                result.add(entity);
            } else {
                RepastListEntity entity = new RepastListEntity();
                entity.setName("价格最优");
                entity.setId("" + i);
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * 接收订单通知, 仅当本页面在最前时处理
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveOrder(NotifyEntity entity) {
        // Handled only while this screen is on top of the activity stack, compared by full class
        // name.
        if (ActivityStack.getTopActivityName(context)
                .equals(ACT_FindRestaurantNew.class.getName())) {
            ActionDialogs.showReceiveOrder(context, entity);
        }
    }
}
