/*
 * Shows the signed-in user's personal account: a balance header and a paged list of either
 * transaction flow or recharge records. Two presenters do the loading: the flow presenter is
 * handed an AccountFlowReqEntity and reports back through showItem or onError, and the account
 * presenter fills the balance through showUserAccount. pageNum, hasMore, mealType and the latest
 * requestEntity are shared by refresh, load-more, retry and the result handlers, and each request
 * is built from their current values. Tapping a tab changes mealType and refreshes. Tapping a row
 * opens a detail screen chosen by mealType, with the record passed as "DataBean".
 */
package com.zendero.user.newui.set;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MealSupplement;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.NewWalletInfoEntity;
import com.zendero.user.bean.UserAccountBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.VoidCallbackE;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.presenter.impl.AccountFlowPresenter2;
import com.zendero.user.presenter.impl.UserAccountPresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.UserAccountCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人账户
 */
public class ACT_PersonAccount extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, UserAccountCallback, GenericItemCallback {
    @Bind(R.id.swipe_content)
    ESwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Receives onList requests. Its results come back to this activity's showItem and onError,
     * because the activity is passed in as the callback.
     */
    private ListCallback flowPresenter;
    @Bind(R.id.recyclerview)
    LuRecyclerView mRecyclerView;
    /**
     * Its only use here is the onSuccess call in initContent. The balance text changes only when
     * showUserAccount is called back.
     */
    private VoidCallbackE walletPresenter;
    @Bind(R.id.tv_meal_money)
    TextView mMealTotalMoney;
    private ADA_MealSupplement adapter;
    /**
     * Wraps the record adapter so LuRecyclerView can add its load-more footer.
     * notifyDataSetChanged is called on the wrapper after each page.
     */
    private LuRecyclerViewAdapter wrapperAdapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.tv_money_type)
    TextView tvMoneyType;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.tv_subsidy_grant)
    TextView tvSubsidyGrant;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_transaction_detail)
    TextView tvTransactionDetail;
    /**
     * Replaced on every request. Its isSwipeRefresh flag is read later by showRecords and onError:
     * true marks a first-page load, and false marks a load-more page.
     */
    private AccountFlowReqEntity requestEntity;
    @Bind(R.id.v_bottom_line)
    View vBottomLine;
    @Bind(R.id.view_subsidy_indicator)
    View viewSubsidyIndicator;
    @Bind(R.id.view_transaction_indicator)
    View viewTransactionIndicator;
    private int initialTab = 0;
    private int currentTab = 0;
    private int pageSize = 20;
    /**
     * 1-based page number of the last page requested. onRefresh, onResume and onRetryRequest reset
     * it to 1, onLoadMore advances it, and onError undoes a failed advance.
     */
    private int pageNum = 1;
    /**
     * Cleared by showNoMore once a later page comes back empty or null, so onLoadMore stops
     * sending requests.
     */
    private boolean hasMore = true;
    /**
     * 1 selects the transaction-flow tab and 0 the recharge tab. It is copied into every request
     * and into the empty placeholder, and it picks the detail screen opened on a row tap.
     */
    private int mealType = 1;
    private ArrayList<NewWalletInfoEntity.RecordsBean> records = new ArrayList<>();
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;
    @Bind(R.id.ll_indicator)
    LinearLayout llIndicator;

    @Override
    protected View getSwipeLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initContent() {
        tvMoneyType.setText(getResources().getString(R.string.person_supplement_balance));
        tvSubsidyGrant.setText(getResources().getString(R.string.recharge_detail));
        tvRecharge.setVisibility(View.GONE);
        tvMoneyType.setText("个人账户余额");
        // Both presenters get this activity as their callback. They must exist before the first
        // request below and before onResume can reload.
        flowPresenter = new AccountFlowPresenter2(mContext, this);
        walletPresenter = new UserAccountPresenter(this, this);
        if (mSwipeRefreshLayout != null) {
            // Moves the refresh spinner's end position to 30dp below the top, so it is not drawn
            // right at the edge.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dp2px(mContext, 30f));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        adapter = new ADA_MealSupplement(mContext, records);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle1 = new Bundle();
                // The tapped record is read from records, the list given to the adapter, and is
                // passed as Serializable under "DataBean". ACT_PersonAccountDealDetail reads it
                // back under that key.
                bundle1.putSerializable("DataBean", (Serializable) records.get(position));
                // Only mealType 0 and 1 open a screen. Any other value ignores the tap.
                if (mealType == 0) {
                    goToActivity(ACT_PersonAccountRechargeDetail.class, bundle1);
                } else if (mealType == 1) {
                    goToActivity(ACT_PersonAccountDealDetail.class, bundle1);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        wrapperAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        // Footer texts, in order: loading, no more data, and no network.
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
        initListeners();
        // The first request is built by hand instead of through requestFirstPage, so it is sent
        // without the network check. Every request uses type 4, the current mealType, and the
        // local user's id made safe by safeString.
        requestEntity = new AccountFlowReqEntity(true, pageNum, pageSize, AppConstants.ACCESS_TOKEN);
        requestEntity.type = 4;
        requestEntity.mealType = mealType;
        requestEntity.userId = StringUtils.safeString(ACT_Login.getLocalUserEntity().getUser_id());
        flowPresenter.onList(requestEntity);
        // The balance header is filled only when the presenter calls back showUserAccount.
        walletPresenter.onSuccess();
    }

    private void initListeners() {

    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleMode() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    protected void onNetStatusChanged(NetStatusHelper.NetStatusCallback netStatusCallback) {
    }

    @Override
    protected void onReloadClick() {
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isTitleShown() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isStatusBarHidden() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        currentTab = initialTab;
        // The guard skips the reload until initContent has created the presenter and the first
        // request.
        if (flowPresenter != null && requestEntity != null) {
            // Reloads the list from page 1 so pages already shown are not appended again.
            pageNum = 1;
            hasMore = true;
            requestFirstPage();
        }
    }

    @Override
    protected void onPayload(ActivityPayload activityPayload) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_person_account;
    }

    @Override
    protected void onParseExtras(Bundle bundle) {
    }

    @Override
    public void onError(ApiError apiError) {
        // Undoes the page step for a failed load-more (isSwipeRefresh false). For example, if page
        // 3 fails, pageNum goes back to 2, so the next onLoadMore asks for page 3 again. A failed
        // first page is left at 1.
        if (requestEntity != null && !requestEntity.isSwipeRefresh && pageNum > 1) {
            pageNum--;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            // Ends the footer's loading state so load-more can fire again.
            mRecyclerView.refreshComplete(pageSize);
        }
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.server_exception), false);
    }

    @Override
    public void onRetryRequest(String tag) {
        // Retrying always restarts from page 1 as a refresh.
        pageNum = 1;
        boolean isRefresh = true;
        loadData(isRefresh);
    }

    @Override
    public void showItem(Object object) {
        // The flow presenter's result is treated as a NewWalletInfoEntity. Any other type throws
        // ClassCastException here.
        NewWalletInfoEntity result = (NewWalletInfoEntity) object;
        onRecordsLoaded(result);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        hasMore = true;
        // Both indicators are turned on before the request. showRecords, onError, showNetworkError
        // or showEmptyView turn the swipe spinner off again.
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestFirstPage();
    }

    @Override
    public void onLoadMore() {
        // 是否还有更多
        if (hasMore) {
            // 有网络连接
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                // The page number is raised only after the network check passes, so a missing
                // network leaves it unchanged and needs no undo.
                pageNum++;
                // isSwipeRefresh false marks this response as a following page for the adapter and
                // for onError's page rollback.
                requestEntity = new AccountFlowReqEntity(false, pageNum, pageSize, AppConstants.ACCESS_TOKEN);
                requestEntity.type = 4;
                requestEntity.mealType = mealType;
                requestEntity.userId = StringUtils.safeString(ACT_Login.getLocalUserEntity().getUser_id());
                flowPresenter.onList(requestEntity);
                // Hides the pull-to-refresh spinner, since only the footer should show progress
                // for load-more.
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                showNetworkError();
            }
        } else {
            // 没有更多了
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Stops both the pull spinner and the footer's loading state, so the user can pull or scroll
     * again, then shows a network toast. Page state is not touched.
     */
    private void showNetworkError() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);
        }
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    /**
     * Sends a first-page request (isSwipeRefresh true) for the current pageNum and mealType. With
     * no network, it only calls showNetworkError.
     */
    private void requestFirstPage() {
        // 有网络连接
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            requestEntity = new AccountFlowReqEntity(true, pageNum, pageSize, AppConstants.ACCESS_TOKEN);
            requestEntity.type = 4;
            requestEntity.mealType = mealType;
            requestEntity.userId = StringUtils.safeString(ACT_Login.getLocalUserEntity().getUser_id());
            flowPresenter.onList(requestEntity);
        } else {
            showNetworkError();
        }
    }

    /**
     * Hides the list and shows the base activity's network-error view. No request is sent until
     * that view is clicked. The click builds a request from the pageNum current at that moment,
     * with the isRefresh flag captured here.
     */
    private void loadData(final boolean isRefresh) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                requestEntity = new AccountFlowReqEntity(isRefresh, pageNum, pageSize, AppConstants.ACCESS_TOKEN);
                requestEntity.type = 4;
                requestEntity.mealType = mealType;
                requestEntity.userId = StringUtils.safeString(ACT_Login.getLocalUserEntity().getUser_id());
                flowPresenter.onList(requestEntity);
            }
        });
    }

    /**
     * Does nothing while the list view is unbound. A null result means page 1 shows the empty
     * placeholder, and a later page marks the list as exhausted.
     */
    public void onRecordsLoaded(NewWalletInfoEntity result) {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (result != null) {
                showRecords(result);
            } else {
                if (pageNum != 1) {
                    showNoMore();
                } else {
                    showEmptyView();
                }
            }
        }
    }

    private void showRecords(NewWalletInfoEntity result) {
        // A null record list is treated like an empty one.
        List<NewWalletInfoEntity.RecordsBean> list = result.getRecords();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Empty results are handled by page: page 1 with no records shows the placeholder row, and
        // page 2 or later with no records stops load-more. Non-empty pages are handed to the
        // adapter.
        if (pageNum == 1 && list.size() == 0) {
            showEmptyView();
        } else if (pageNum != 1 && list.size() == 0) {
            showNoMore();
        } else {
            // The flag passed along is true for first-page requests and false for load-more, so
            // the adapter can tell a new first page from a following one.
            adapter.updateData(list, requestEntity.isSwipeRefresh);
            if (mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mRecyclerView.refreshComplete(pageSize);
            wrapperAdapter.notifyDataSetChanged();
            // Only a first page scrolls back to the top. An appended page keeps the scroll
            // position.
            if (pageNum == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Listed ids are wired by the view binder. The two tab cases set the shown indicator and
     * mealType, then refresh from page 1.
     */
    @OnClick({R.id.iv_arrow_left, R.id.tv_transaction_detail, R.id.tv_subsidy_grant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_transaction_detail:  // 流水
                mealType = 1;
                viewTransactionIndicator.setVisibility(View.VISIBLE);
                viewSubsidyIndicator.setVisibility(View.INVISIBLE);
                onRefresh();
                break;
            case R.id.tv_subsidy_grant:  // 充值
                mealType = 0;
                viewTransactionIndicator.setVisibility(View.INVISIBLE);
                viewSubsidyIndicator.setVisibility(View.VISIBLE);
                onRefresh();
                break;
        }
    }

    private void showEmptyView() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Instead of an empty list, the adapter gets a single record marked isEmpty that carries
        // the current mealType.
        NewWalletInfoEntity.RecordsBean empty = new NewWalletInfoEntity.RecordsBean();
        empty.isEmpty = true;
        empty.mealType = mealType;
        adapter.setRecord(empty);
    }

    private void showNoMore() {
        // Sets the footer to its no-more state and blocks further onLoadMore requests until a
        // refresh or resume sets hasMore back to true.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    public void showUserAccount(UserAccountBean bean) {
        // The current amount is turned into a string and formatted by StringUtils.formatAmount for
        // the balance header.
        mMealTotalMoney.setText(StringUtils.formatAmount(String.valueOf(bean.getCurrentAmount())));
    }
}
