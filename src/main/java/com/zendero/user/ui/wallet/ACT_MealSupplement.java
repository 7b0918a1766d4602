/*
 * Shows the signed-in user's meal balance together with a paged list of meal account records, and
 * switches between two kinds of record through two tab labels. initViewsAndEvents builds the list
 * and, when a local user exists, asks walletPresenter for page one and balancePresenter for the
 * balance. The presenters answer through showItem, showUserAccount and onRequestError. pageIndex,
 * hasMore, mealType and requestEntity are shared by refresh, load-more, retry and the result
 * handlers. pageIndex decides whether new rows replace or extend the list, and whether an empty
 * result means an empty screen or the end of the list.
 */
package com.zendero.user.ui.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MealSupplement;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.NewWalletInfoEntity;
import com.zendero.user.bean.UserAccountBean;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.VoidCallbackE;
import com.zendero.user.presenter.impl.AccountFlowPresenter2;
import com.zendero.user.presenter.impl.UserAccountPresenter;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.UserAccountCallback;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 膳食补助
 */

public class ACT_MealSupplement extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener,
        UserAccountCallback, GenericItemCallback {
    @Bind(R.id.swipe_content)
    ESwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.v_bottom_line)
    View vBottomLine;
    @Bind(R.id.tv_meal_money)
    TextView mMealTotalMoney;
    @Bind(R.id.ll_indicator)
    LinearLayout llIndicator;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.tv_transaction_detail)
    TextView tvTransactionDetail;
    @Bind(R.id.tv_subsidy_grant)
    TextView tvSubsidyGrant;
    @Bind(R.id.view_transaction_indicator)
    View viewTransactionIndicator;
    @Bind(R.id.view_subsidy_indicator)
    View viewSubsidyIndicator;

    /**
     * The declared types are the callback interfaces; the actual objects are AccountFlowPresenter2
     * and UserAccountPresenter, both created in initViewsAndEvents.
     */
    private ListCallback walletPresenter;
    private VoidCallbackE balancePresenter;
    private ADA_MealSupplement mealAdapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the most recent request. fillRecords reads its isSwipeRefresh flag to decide whether
     * the rows that arrive replace the list or are added to it.
     */
    private AccountFlowReqEntity requestEntity;
    private NewUserEntity currentUser;

    private int initialPosition;
    private int savedPosition = 0;
    private int lastPosition = 0;
    /**
     * pageSize is sent with every request and is also passed to refreshComplete to end the
     * footer's loading state.
     */
    private int pageSize = 20;
    /**
     * Page numbers start at 1; page 1 is the only page treated as a fresh load.
     */
    private int pageIndex = 1;
    /**
     * Cleared by markNoMoreData once a page after the first comes back empty; only onRefresh sets
     * it back to true.
     */
    private boolean hasMore = true;
    /**
     * Set to 1 by the transaction-detail tab and to 0 by the subsidy-grant tab; it is copied into
     * every request and into the empty-state row.
     */
    private int mealType = 1;
    /**
     * Lets onResume skip the resume that follows creation, because initViewsAndEvents has already
     * sent the first request.
     */
    private boolean isFirstResume = true;

    private ArrayList<NewWalletInfoEntity.RecordsBean> records = new ArrayList<>();

    @Override
    public void showItem(Object obj) {
        // The list presenter passes its result as Object; the cast assumes it is a
        // NewWalletInfoEntity.
        showRecords(((NewWalletInfoEntity) obj));
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_meal_supplement;
    }

    @Override
    protected void initViewsAndEvents() {
        // The recharge label from the shared layout is not used on this screen.
        tvRecharge.setVisibility(View.GONE);

        // The second argument, this, is where each presenter sends its results.
        walletPresenter = new AccountFlowPresenter2(mContext, this);
        balancePresenter = new UserAccountPresenter(this, this);

        if (null != mSwipeRefreshLayout) {
            // Places the pull-to-refresh spinner 30dp below the top.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // The meal adapter holds the list's rows; LuRecyclerViewAdapter wraps it so the list can
        // show the loading footer.
        mealAdapter = new ADA_MealSupplement(mContext, records, mealType);
        recyclerAdapter = new LuRecyclerViewAdapter(mealAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Scrolling to the end calls onLoadMore, which requests the next page.
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
        initData();

        currentUser = ACT_Login.getLocalUserEntity();
        // Without a local user no request is sent and requestEntity stays null, so onResume never
        // triggers a reload.
        if (null != currentUser) {
            // The true flag marks the request as a refresh, so its rows replace the list. Every
            // request in this class sets the same type value.
            requestEntity = new AccountFlowReqEntity(true, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);
            requestEntity.type = 3;
            requestEntity.mealType = mealType;
            requestEntity.userId = StringUtils.parseNumber(currentUser.getUser_id());
            walletPresenter.onList(requestEntity);
            // balancePresenter takes no arguments here; the balance reaches the screen through
            // showUserAccount.
            balancePresenter.onSuccess();
        }
    }

    protected void initData() {
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback status) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
    }

    /**
     * Each return to the screen after the first reloads the list from page one.
     */
    @Override
    public void onResume() {
        super.onResume();
        lastPosition = savedPosition;
        // Every resume after the first reloads page one, but only when a first request was
        // actually built.
        if (isFirstResume) {
            isFirstResume = false;
        } else if (null != walletPresenter)
            if (requestEntity != null) {
                onRefresh();
            }
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isOverrideTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }


    @Override
    public void onRequestError(ApiError apiError) {
        // Every request failure gets the same generic server-error toast.
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.server_exception), false);
    }

    @Override
    public void onRetry(String state) {
        // Resets to page 1 so the retry request fetches the first page again.
        pageIndex = 1;
        showRetryView(true);
    }


    @OnClick({R.id.iv_arrow_left, R.id.tv_transaction_detail, R.id.tv_subsidy_grant})
    public void onClick(View view) {
        // The back arrow and both tab labels are routed here by the view binder.
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                //返回
                finish();
                break;
            case R.id.tv_transaction_detail:
                // mealType has to change before onRefresh, because loadFirstPage copies it into
                // the new request.
                mealType = 1;
                viewTransactionIndicator.setVisibility(View.VISIBLE);
                viewSubsidyIndicator.setVisibility(View.INVISIBLE);
                onRefresh();
                break;
            case R.id.tv_subsidy_grant:
                mealType = 0;
                viewTransactionIndicator.setVisibility(View.INVISIBLE);
                viewSubsidyIndicator.setVisibility(View.VISIBLE);
                onRefresh();
                break;
        }
    }


    @Override
    public void onRefresh() { //下拉刷新
        // Resetting hasMore allows load-more to run again after a previous end of list.
        pageIndex = 1;
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        loadFirstPage();
    }

    @Override
    public void onLoadMore() { //上拉加载更多
        // While hasMore is true, each call requests the next page. For example, after pages 1 and
        // 2 have loaded, pageIndex becomes 3 and page 3 is requested with isSwipeRefresh false, so
        // its rows are added to the list. Once hasMore is false, the footer just shows the no-more
        // state.
        if (hasMore) {
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                // pageIndex is advanced before the request is built, so the request carries the
                // page it is asking for.
                pageIndex++;
                requestEntity = new AccountFlowReqEntity(false, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);
                requestEntity.type = 3;
                requestEntity.mealType = mealType;
                requestEntity.userId = StringUtils.parseNumber(ACT_Login.getLocalUserEntity().getUser_id());
                walletPresenter.onList(requestEntity);
                // The footer shows load-more progress, so the pull spinner is turned off.
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                showNetworkError();
            }
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    private void showNetworkError() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null != mRecyclerView) {
            // Ends the footer's loading state so a later scroll can ask for more again.
            mRecyclerView.refreshComplete(pageSize);
        }
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    private void loadFirstPage() {
        // Unlike initViewsAndEvents, this reads the local user again on every refresh, and stops
        // both indicators if there is no user.
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            NewUserEntity user = ACT_Login.getLocalUserEntity();
            if (null == user) {
                mSwipeRefreshLayout.setRefreshing(false);
                mRecyclerView.refreshComplete(pageSize);
                return;
            }
            requestEntity = new AccountFlowReqEntity(true, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);
            requestEntity.type = 3;
            requestEntity.mealType = mealType;
            requestEntity.userId = StringUtils.parseNumber(user.getUser_id());
            walletPresenter.onList(requestEntity);
        } else {
            showNetworkError();
        }
    }

    /**
     * Hides the list and shows the base class's error view. A tap on it sends a new request for
     * the current pageIndex, and showRecords makes the list visible again when the result arrives.
     */
    private void showRetryView(final boolean isSwipeRefresh) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                // isSwipeRefresh is true when called from onRetry, which has already reset
                // pageIndex to 1, so the retried page replaces the list.
                requestEntity = new AccountFlowReqEntity(isSwipeRefresh, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);
                requestEntity.type = 3;
                requestEntity.mealType = mealType;
                requestEntity.userId = StringUtils.parseNumber(ACT_Login.getLocalUserEntity().getUser_id());
                walletPresenter.onList(requestEntity);
            }
        });
    }

    public void showRecords(NewWalletInfoEntity records) {
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // A null result on page 1 shows the empty state; on any later page it marks the end of
            // the list.
            if (null != records) {
                fillRecords(records);
            } else {
                if (pageIndex != 1) {
                    markNoMoreData();
                } else {
                    showEmptyState();
                }
            }
        }
    }

    private void fillRecords(NewWalletInfoEntity records) {
        List<NewWalletInfoEntity.RecordsBean> recordsList = records.getRecords();
        // A missing record list is handled the same way as an empty one.
        if (null == recordsList) recordsList = new ArrayList<>();
        // Example: with pageIndex 1 and 0 rows the empty state is shown; with pageIndex 3 and 0
        // rows no-more is marked and hasMore becomes false.
        if (pageIndex == 1 && recordsList.size() == 0) {//返回空
            showEmptyState();
        } else if (pageIndex != 1 && recordsList.size() == 0) {//返回空
            markNoMoreData();
        } else {
            // The rows replace the list when the last request was a refresh and are added to it
            // otherwise.
            mealAdapter.setDataList(recordsList, requestEntity.isSwipeRefresh);
            if (mSwipeRefreshLayout.isRefreshing()) {
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
            mRecyclerView.refreshComplete(pageSize);
            recyclerAdapter.notifyDataSetChanged();
            // Only a first page scrolls back to the top, so after paging the reader stays where
            // they were.
            if (pageIndex == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Instead of clearing the list, this hands the adapter a single placeholder row flagged
     * isEmpty, carrying the current mealType.
     */
    private void showEmptyState() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        NewWalletInfoEntity.RecordsBean record = new NewWalletInfoEntity.RecordsBean();
        record.isEmpty = true;
        record.mealType = mealType;
        mealAdapter.setRecord(record);
    }

    /**
     * Once hasMore is false, onLoadMore stops requesting until onRefresh resets it.
     */
    private void markNoMoreData() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void showUserAccount(UserAccountBean userAccountBean) {
        // The balance string is parsed to a number and formatted as money, then put into the
        // currency-symbol template.
        mMealTotalMoney.setText(String.format(getString(R.string.money_with_currency_symbol), StringUtils
                .formatMoney(StringUtils.parseNumber(userAccountBean.getMealBalance()))));
    }
}
