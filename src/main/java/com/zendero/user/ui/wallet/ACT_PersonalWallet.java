/*
 * Shows the user's wallet: a balance header above a paged list of account flow entries, loaded
 * through a list presenter and a withdraw settings presenter that both receive this activity as
 * their view. initData builds the presenters, the adapter chain and a first request, then calls
 * onWithdrawEmpty on the settings presenter. Each onResume and each pull-to-refresh reset to page
 * 1 and reload, while reaching the list's end asks for the next page until hasMore is cleared.
 * Results arrive in showItem, which decides between filling the list, showing the empty view or
 * ending pagination. The withdraw button opens the withdraw screen once settings are ready,
 * otherwise a settings dialog.
 */
package com.zendero.user.ui.wallet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_PersonalWallet;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.WalletInfoEntity;
import com.zendero.user.bean.WithdrawSettingsEntity;
import com.zendero.user.dialog.DIA_WithdrawSetting;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.WithdrawSettingsCallback;
import com.zendero.user.presenter.impl.AccountFlowPresenter2;
import com.zendero.user.presenter.impl.WithdrawSettingsPresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.WithdrawView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人钱包
 */
public class ACT_PersonalWallet extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, DIA_WithdrawSetting.OnWithdrawSubmitListener, WithdrawView, GenericItemCallback {
    /**
     * Also returned by getContentView as the content view handed to the base class.
     */
    @Bind(R.id.swipe_content)
    ESwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Wraps walletAdapter for LuRecyclerView, which draws the load-more footer; change
     * notifications go to this wrapper because it is what the list holds.
     */
    LuRecyclerViewAdapter recyclerViewAdapter;
    @Bind(R.id.recyclerview)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.tv_wallet_money)
    TextView tvWalletMoney;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;

    /**
     * Sent with every request and passed to refreshComplete.
     */
    private int pageSize = 20;
    /**
     * 1-based; the value 1 marks a fresh load, which bindWalletInfo uses to decide on the extra
     * first entry, the empty view and the scroll reset.
     */
    private int pageNumber = 1;
    LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter at construction; later rows reach the adapter through
     * walletAdapter.setData.
     */
    private ArrayList<WalletInfoEntity.ConsumeDetailEntity> consumeDetails = new ArrayList<>();
    private ADA_PersonalWallet walletAdapter;
    private ListCallback walletFlowPresenter;
    /**
     * bindWalletInfo reads its isSwipeRefresh field when passing rows to the adapter, so it must
     * describe the page being bound.
     */
    private AccountFlowReqEntity flowRequest;
    private WithdrawSettingsCallback withdrawSettingsPresenter;
    /**
     * Holds the same formatted text shown in tvWalletMoney and is passed on to the withdraw
     * screen; null until a page has been bound.
     */
    private String balanceText;//钱包余额
    private DIA_WithdrawSetting withdrawDialog;
    /**
     * Set to true by either settings callback and never reset to false in this class.
     */
    private boolean withdrawSettingsReady;//用户的提现设置是否已经准备，提现时的前置操作

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    protected View getContentView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initData() {
        // Both presenters get this activity as their view, so their results return through the
        // callback methods it implements.
        walletFlowPresenter = new AccountFlowPresenter2(mContext, this);
        withdrawSettingsPresenter = new WithdrawSettingsPresenter(mContext, this);

        if (mSwipeRefreshLayout != null) {
            // 设置下拉出现小圆圈是否是缩放出现，出现的位置，最大的下拉位置
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dip2px(mContext, 30f));
            // 设置下拉圆圈上的颜色
            mSwipeRefreshLayout.setColorSchemeColors(
                    getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            // 下拉监听
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        //init adapter
        walletAdapter = new ADA_PersonalWallet(mContext, consumeDetails);
        recyclerViewAdapter = new LuRecyclerViewAdapter(walletAdapter);
        mRecyclerView.setAdapter(recyclerViewAdapter);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnLoadMoreListener(this);
        // 设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        // 设置底部加载文字提示
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));

        // loadFirstPage builds and sends its own request, so this one only gives flowRequest a
        // value before the first load; every request here uses type 0.
        flowRequest = new AccountFlowReqEntity(true, pageNumber, pageSize, AppConstants.ACCESS_TOKEN);
        flowRequest.type = 0;
        // If showWithdrawSettings later receives settings with a non-empty id, a tap on withdraw
        // skips the settings dialog.
        withdrawSettingsPresenter.onWithdrawEmpty();
    }

    @Override
    protected void readArguments(Bundle arg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_wallet;
    }

    @Override
    protected void onEventComing(ActivityPayload payload) {

    }

    @Override
    protected boolean isNetworkCheckEnabled() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTitleGravity() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * Paging is reset on each resume, so returning to this screen reloads page 1 and the balance;
     * hasMore is restored because an earlier page may have cleared it.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        hasMore = true;
        loadFirstPage();
    }

    @Override
    public void onNetworkError(ApiError error) {
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.server_exception), false);
    }

    /**
     * Any failure, on the first or a later page, drops back to page 1 and replaces the list with a
     * retry view that resends as a refresh request.
     */
    @Override
    public void onLoadFailed(String errorMessage) {
        pageNumber = 1;
        showRetryView(true);
    }

    /**
     * Back finishes the activity; recharge opens the recharge screen with argument 0.
     */
    @OnClick({R.id.iv_arrow_left, R.id.tv_recharge, R.id.tv_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_recharge:
                //充值
                ActivityNavigator.openReCharge(mContext, 0);
                break;
            case R.id.tv_withdraw:
                //提现
                if (withdrawSettingsReady) {
                    ActivityNavigator.openCommonWithOrderId(mContext, "", 10, balanceText);
                } else {
                    withdrawDialog = new DIA_WithdrawSetting(mContext);
                    withdrawDialog.setSubmitListener(this);
                    withdrawDialog.prepareDialog().show();
                }
                break;
        }
    }

    /**
     * Receives the dialog's entries and hands them to the presenter; showWithdrawSettingsSaved is
     * the callback that marks settings ready and dismisses the dialog.
     */
    @Override
    public void onSubmit(WithdrawSettingsEntity settings) {
        withdrawSettingsPresenter.onWithdrawSettings(settings);
    }

    /**
     * Both the swipe layout and the list enter the refreshing state before the reload;
     * bindWalletInfo, showEmptyView or showNetworkError turn it off again.
     */
    @Override
    public void onRefresh() {
        pageNumber = 1;
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        loadFirstPage();
    }

    /**
     * Cleared only by markNoMore; onResume and onRefresh set it back to true.
     */
    private boolean hasMore = true;

    /**
     * Example: after page 1 the next call raises pageNumber to 2 and sends a non-refresh request
     * for page 2, then stops the swipe spinner. Offline, pageNumber is not raised, so the next
     * attempt asks for the same page.
     */
    @Override
    public void onLoadMore() {
        if (hasMore) {
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                pageNumber = pageNumber + 1;
                flowRequest = new AccountFlowReqEntity(false, pageNumber, pageSize, AppConstants.ACCESS_TOKEN);
                flowRequest.type = 0;
                walletFlowPresenter.onList(flowRequest);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                showNetworkError();
            }
        } else {
            // Once pagination has ended, the footer switches to its no-more state and no request
            // is sent.
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Stops the swipe spinner and calls refreshComplete to end the list's refreshing or loading
     * state, then shows a network error toast.
     */
    private void showNetworkError() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        if (mRecyclerView != null)
            mRecyclerView.refreshComplete(pageSize);

        ToastUtil.show(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    /**
     * Requests the current pageNumber, which both callers set to 1 first, flagged as a refresh;
     * offline, nothing is sent.
     */
    private void loadFirstPage() {
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            flowRequest = new AccountFlowReqEntity(true, pageNumber, pageSize, AppConstants.ACCESS_TOKEN);
            flowRequest.type = 0;
            walletFlowPresenter.onList(flowRequest);
        } else {
            showNetworkError();
        }
    }

    /**
     * Hides the list and stops the spinner, then shows the base error view; a tap shows the
     * loading view and resends pageNumber, which onLoadFailed has just set to 1.
     */
    private void showRetryView(final boolean isSwipeRefresh) {
        if (mRecyclerView != null)
            mRecyclerView.setVisibility(View.INVISIBLE);

        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView(null);
                flowRequest = new AccountFlowReqEntity(isSwipeRefresh, pageNumber, pageSize, AppConstants.ACCESS_TOKEN);
                flowRequest.type = 0;
                walletFlowPresenter.onList(flowRequest);
            }
        });
    }

    /**
     * 展示钱包信息
     */
    public void showWalletInfo(WalletInfoEntity walletInfo) {
        // Nothing happens while mRecyclerView is null. A null result on page 1 shows the empty
        // view; on a later page it ends pagination.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);

            if (walletInfo != null) {
                bindWalletInfo(walletInfo);
            } else {
                if (pageNumber != 1) {
                    markNoMore();
                } else {
                    showEmptyView();
                }
            }
        }
    }

    /**
     * 绑定数据
     */
    private void bindWalletInfo(WalletInfoEntity walletInfo) {
        // Example: page 1 with 5 entries becomes 6 once an extra entity is inserted at index 0;
        // page 1 with 0 entries gives size 1 and shows the empty view, as does a null list.
        List<WalletInfoEntity.ConsumeDetailEntity> orders = walletInfo.list;
        //随后的进行数据的包含分页的列表展示
        if (pageNumber == 1 && orders != null) {
            // The extra entity goes into the returned list itself, ahead of the first real entry.
            orders.add(0, new WalletInfoEntity().new ConsumeDetailEntity(true));
        }
        DecimalFormat df = new DecimalFormat("");
        String amount = df.format(StringUtils.toDouble(walletInfo.amount));
        tvWalletMoney.setText(amount);
        balanceText = amount;
        // && binds tighter than ||, so this reads as page 1 and either a list holding only the
        // inserted entity or no list at all.
        if (pageNumber == 1 && (orders != null && orders.size() == 1 || orders == null)) {
            showEmptyView();
        } else if (pageNumber != 1 && orders != null && orders.size() == 0) {
            markNoMore();
        } else {
            // Rows go to the inner adapter, but notifyDataSetChanged is called on the wrapper the
            // list actually holds.
            walletAdapter.setData(orders, flowRequest.isSwipeRefresh);
            if (mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout != null)
                mSwipeRefreshLayout.setRefreshing(false);

            mRecyclerView.refreshComplete(pageSize);
            recyclerViewAdapter.notifyDataSetChanged();
            // A fresh first page scrolls back to the top.
            if (pageNumber == 1)
                mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 标记没有更多数据，不再执行分页
     */
    private void markNoMore() {
        // Sets both the footer state and the hasMore flag that onLoadMore checks.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    /**
     * 展示空界面
     */
    private void showEmptyView() {
        // Stops the spinner, then shows the base class empty view with the no-history image and
        // text.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        super.toggleShowEmpty(R.drawable.ic_no_pay_history, getString(R.string.no_recharge_history));
    }

    @Override
    public void showItem(Object item) {
        // Any non-null item that is not a WalletInfoEntity throws ClassCastException here; null
        // passes through to showWalletInfo.
        showWalletInfo((WalletInfoEntity) item);
    }

    @Override
    public void showWithdrawSettings(WithdrawSettingsEntity settings) {
        // Settings count as ready only with a non-empty id; null or id-less settings leave the
        // flag unchanged.
        if (settings != null && !TextUtils.isEmpty(settings.getId())) {
            withdrawSettingsReady = true;
        }
    }

    @Override
    public void showWithdrawSettingsSaved() {//回调成功
        ToastUtil.show(mContext, "", false);
        // Marks settings ready so the next withdraw tap goes straight to the withdraw screen, and
        // closes the dialog if one was opened.
        withdrawSettingsReady = true;
        if (withdrawDialog != null)
            withdrawDialog.prepareDialog().dismiss();
    }

    @Override
    public void showWithdrawSettingsUpdated() {

    }
}
