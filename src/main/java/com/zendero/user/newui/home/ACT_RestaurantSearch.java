/*
 * Keyword search screen for shops. A query from the Enter key, the search button or a keyword
 * listener goes through performSearch, which stores the keyword and calls loadShops to request one
 * page from ShopListPresenter. This activity is passed to that presenter and implements the result
 * methods showShopList, onError and onFailure. loadShops and those handlers share the paging state
 * (page, hasMore): pull-to-refresh restarts at page 1, and the list's load-more moves to the next
 * page. Tapping a result either opens the shop detail screen or, for a single-window shop, fetches
 * that window and opens ordering from showWindowData.
 */
package com.zendero.user.newui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ShopsList;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.bean.ShopListReqEntity;
import com.zendero.user.bean.WindowDataEntity;
import com.zendero.user.callback2.FourTextFlagCallback;
import com.zendero.user.callback2.TextFlagsCallbackC;
import com.zendero.user.presenter.impl.ShopListPresenter;
import com.zendero.user.presenter.impl.WindowDataPresenter;
import com.zendero.user.view.ShopListCallback;
import com.zendero.user.view.WindowDataCallback;
import com.zendero.user.newui.dishes.ACT_OrderDishes;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.shops.ACT_FoodDetail;
import com.zendero.user.ui.search.FRA_Search;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.util.FormAnimations;
import com.zendero.user.util.RapidClickChecker;

import java.util.List;

public class ACT_RestaurantSearch extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, ShopListCallback, WindowDataCallback {

    @Bind(R.id.rv_shop_list)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.shop_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.content_layout)
    View contentView;

    /**
     * Wraps shopAdapter so LuRecyclerView can add its load-more footer; the list is given this
     * wrapper, not shopAdapter.
     */
    private LuRecyclerViewAdapter recyclerAdapter;

    ADA_ShopsList shopAdapter;
    /**
     * Held as its callback interface; every list request goes through onThreeTextsFlag.
     */
    private TextFlagsCallbackC presenter;


    /**
     * 1-based number of the last requested page. The result handlers compare it with 1 to tell an
     * empty search apart from the end of the list.
     */
    private int page;
    private int pageSize;
    /**
     * Cleared by showNoMore once a later page comes back empty; a refresh sets it true again.
     */
    private boolean hasMore;
    /**
     * Last searched keyword; refresh, load-more and retries reuse it rather than rereading the
     * field.
     */
    private String keyword;
    private boolean searching;
    /**
     * Shop id of the tapped single-window shop, kept until showWindowData saves it.
     */
    private String shopId;

    /**
     * The page size is fixed at 10 and sent as a string with every request.
     */
    public ACT_RestaurantSearch() {
        presenter = new ShopListPresenter(this, this);
        page = 1;
        pageSize = 10;
    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    /**
     * On Enter, hides the keyboard and searches, or shows a toast when the trimmed text is empty.
     * Returning false lets the field still handle the key.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ACT_RestaurantSearch.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (etSearch.getText().toString().trim().isEmpty())
                    ToastUtil.show(ACT_RestaurantSearch.this, getString(R.string.keyword_cannot_be_empty), false);
                else
                    performSearch(etSearch.getText().toString());
            }
            return false;
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_shop_search;
    }

    /**
     * Only toggles the clear icon: visible while the field has text, INVISIBLE (still taking its
     * space) when empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                ivSearchDelete.setVisibility(View.VISIBLE);
            } else {
                ivSearchDelete.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Searches using the tapped item's name.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RestaurantListEntity item = (RestaurantListEntity) parent.getAdapter().getItem(position);
            performSearch(item.getName());
        }
    };

    /**
     * Searches for a keyword picked from a FRA_Search list.
     */
    private FRA_Search.SearchItemListener keywordClickListener = new FRA_Search.SearchItemListener() {

        @Override
        public void onItemSelected(String keyword, int index) {
            performSearch(keyword);
        }
    };

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents() {
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnKeyListener(keyListener);
        // The refresh spinner is set to travel from 0 to 30 dp down.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dip2px(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(
                    getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        shopAdapter = new ADA_ShopsList(mContext);
        shopAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                ShopListReqEntity.RecordsBean data = (ShopListReqEntity.RecordsBean) shopAdapter.getDatas().get(position);
                // Branches on the stall count. Exactly 1 fetches that window and continues in
                // showWindowData; 0 shows "window not available"; any other value opens the shop
                // detail screen with the shop's fields as extras.
                if (data.getStallNum() == 1) {
                    // The window request needs the logged-in user's scope, so a missing local user
                    // shows a toast and stops here.
                    if (ACT_Login.getLocalUserEntity() == null) {
                        ToastUtil.show(ACT_RestaurantSearch.this, "登录信息为空，请重新登录", false);
                        return;
                    }
                    String windowScope = ACT_Login.getLocalUserEntity().getScope();
                    FourTextFlagCallback presenter = new WindowDataPresenter(ACT_RestaurantSearch.this);
                    shopId = data.getSysDeptId();
                    // The result arrives in showWindowData, which reads shopId from the field set
                    // just above.
                    presenter.onFourTextsFlag("1", "1", windowScope, shopId, false);
                } else if (data.getStallNum() == 0) {
                    ToastUtil.show(ACT_RestaurantSearch.this, getString(R.string.window_not_available), false);
                } else {
                    Intent intent = new Intent(mContext, ACT_FoodDetail.class);
                    intent.putExtra("shopId", data.getSysDeptId());
                    intent.putExtra("imageUrl", data.getLogo());
                    intent.putExtra("shopName", data.getName());
                    intent.putExtra("windowNum", data.getStallNum());
                    intent.putExtra("introduction", data.getShopBrief());
                    intent.putExtra("shopLabels", data.getShopLabel());
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        recyclerAdapter = new LuRecyclerViewAdapter(shopAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // This activity's onLoadMore is called when the list is scrolled to its end.
        mRecyclerView.setOnLoadMoreListener(this);

        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        // Footer texts for the loading, no-more and no-network states.
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
    }

    /**
     * Sets the page to request and sends the request. When showPullRefreshView is true, the search
     * starts fresh: page goes back to 1, hasMore to true, and the presenter is told to clear old
     * data. Otherwise the page moves forward only while hasMore holds. For example, after a
     * refresh at page 1, two load-mores request pages 2 and 3. Once hasMore is false, the footer
     * is set to no-more and the page stays as it is.
     */
    private void loadShops(final boolean showLoadingView, final boolean showPullRefreshView) {
        // Does nothing unless MyApplication.isLogin is set.
        if (MyApplication.isLogin){
            if (showPullRefreshView) {
                page = 1;
                hasMore = true;
            } else if (hasMore) {
                page++;
            } else {
                mRecyclerView.setNoMore(true);
            }
            // The same flag drives both the list's indicator and the swipe spinner.
            if (mRecyclerView != null) {
                mRecyclerView.setRefreshing(showLoadingView);
            }

            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(showLoadingView);
            }

            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                presenter.onThreeTextsFlag(String.valueOf(pageSize), String.valueOf(page), keyword, showPullRefreshView);

            } else {
                // When offline, the retry button sends the request using the page and keyword held
                // at the moment it is tapped.
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onThreeTextsFlag(String.valueOf(pageSize), String.valueOf(page), keyword, showPullRefreshView);
                    }
                });
            }
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    /**
     * The retry asks the presenter to clear the list but keeps the current page number.
     */
    @Override
    public void onError(ApiError error) {
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onThreeTextsFlag(String.valueOf(pageSize), String.valueOf(page), keyword, true);
            }
        });
    }

    /**
     * One handler for all four views wired by the view binder.
     */
    @OnClick({R.id.iv_arrow_left, R.id.tv_search, R.id.iv_search_delete,R.id.et_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                this.finish();
                break;
            case R.id.tv_search:
                // Ignores a search tap that comes too soon after the previous one.
                if (!RapidClickChecker.isRapidClick()) {
                    String key = etSearch.getText().toString().trim();
                    if (etSearch.getText().toString().trim().isEmpty()) {
                        ToastUtil.show(this, getString(R.string.keyword_cannot_be_empty), false);
                    } else {
                        if (!TextUtils.isEmpty(key)) {
                            performSearch(key);
                        }
                    }
                }
                break;
            case R.id.iv_search_delete:
                FormAnimations.clearAndHideKeyboard(mContext, etSearch);
                // The cursor stays hidden until the field itself is tapped.
                etSearch.setCursorVisible(false);
                break;
            case R.id.et_search:
                etSearch.requestFocus();
                etSearch.setCursorVisible(true);
                break;
            default:
                break;
        }
    }

    public boolean getSearching() {
        return searching;
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    /**
     * An empty or null keyword is still stored, but it starts no request.
     */
    private void performSearch(String keyword) {
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.clearFocus();
            etSearch.setCursorVisible(false);
            // The watcher is detached while the text is set in code, and the next line shows the
            // clear icon directly instead.
            etSearch.removeTextChangedListener(textWatcher);
            etSearch.setText(keyword);
            etSearch.addTextChangedListener(textWatcher);
            ivSearchDelete.setVisibility(View.VISIBLE);
            loadShops(true, true);
        }
    }


    /**
     * A null response counts as an empty search on page 1 and as the end of the list on later
     * pages.
     */
    @Override
    public void showShopList(ShopListReqEntity shopListReqEntity, boolean clearData) {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (null != shopListReqEntity) {
                showShops(clearData, shopListReqEntity.getRecords());
            } else {
                if (page != 1) {
                    showNoMore();
                } else {
                    showEmptyResult();
                }
            }
        }
    }

    /**
     * Worked cases: page 1 with null or zero records shows the empty view; page 3 with zero
     * records marks no more. Any other result is handed to the adapter, replacing the old rows
     * when clearData is true and appending otherwise.
     */
    private void showShops(boolean clearData, List<ShopListReqEntity.RecordsBean> recordsBeans) {
        if ((page == 1 && ((recordsBeans != null && recordsBeans.size() == 0) || recordsBeans == null))) { // empty result
            showEmptyResult();
        } else if (page != 1 && (recordsBeans != null && recordsBeans.size() == 0)) { // no more data
            showNoMore();
        } else {
            shopAdapter.updateData(recordsBeans, clearData);
            if (clearData && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Ends the footer's loading state.
            mRecyclerView.refreshComplete(20);
            // A first page scrolls back to the top, so new results start in view.
            if (page == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * After this, loadShops calls without refresh stop advancing the page.
     */
    private void showNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void onFailure(String errorEvent) {
        showLoadError();
    }

    /**
     * Hides the list and shows the no-result image and text in its place.
     */
    private void showEmptyResult() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowEmpty(R.drawable.default_no_search_result, mContext.getString(R.string.search_no_result));
    }

    /**
     * Stops both loading indicators and hides the list before offering a retry. The retry shows
     * the loading view and repeats the search from page 1.
     */
    private void showLoadError() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(20);
        }
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                loadShops(true, true);
            }
        });
    }

    /**
     * An empty field cancels the pull gesture with a toast; otherwise the stored keyword is
     * searched again from page 1.
     */
    @Override
    public void onRefresh() {
        if (etSearch.getText().toString().trim().isEmpty()) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            ToastUtil.show(this, getString(R.string.keyword_cannot_be_empty), false);
        } else {

            loadShops(true, true);
        }
    }

    @Override
    public void onLoadMore() {
        // Passing true for the loading flag also turns on the swipe spinner while the next page
        // loads.
        loadShops(true, false);
    }

    @Override
    public void showWindowData(WindowDataEntity windowDataEntity,Boolean isFirst) {
        // A missing or empty records list only shows a toast, since there is no window to open.
        if (windowDataEntity == null || windowDataEntity.getRecords() == null
                || windowDataEntity.getRecords().isEmpty()) {
            ToastUtil.show(ACT_RestaurantSearch.this, getString(R.string.window_not_available), false);
            return;
        }
        // Only the first window record is used.
        WindowDataEntity.RecordsBean data = windowDataEntity.getRecords().get(0);
        // Saves the chosen window under fixed preference keys; shopId comes from the click
        // handler's field, not from the response.
        PreferenceHelper preference = new PreferenceHelper(mContext);
        preference.put("windowId", data.getSysDeptId());
        preference.put("windowName", data.getWindowName());
        preference.put("shopWindowId", data.getId());
        preference.put("shopId", shopId);
        preference.put("shopName", data.getShopName());
        preference.put("isCanOnlineOrder", data.getIsCanOnlineOrder());
        preference.put("bookingRule", data.getBookingRule());
        preference.put("isBooking", data.getIsBooking());
        preference.put("mealWay", data.getMealWay());
        preference.put("bookingMealShowModel", data.getBookingMealShowModel());

        // Started only after every key has been saved.
        Intent intent = new Intent(mContext, ACT_OrderDishes.class);
        mContext.startActivity(intent);
    }
}
