/*
 * Shows one card's transaction records and its subsidy grant records in two tabs, each a
 * pull-to-refresh layout wrapping a paged LuRecyclerView. initData reads the card and admin
 * details from a bundle, and initView builds both lists and three presenters. initView then either
 * shows the passed-in balance and requests the first page, or fetches department info first and
 * lets showDepartmentInfo make that request. Presenter callbacks deliver pages to
 * showNewDealDetail (transactions) or updateNewDealDetail (grants). Both tabs share currentTab and
 * currentPage, and each tab has its own can-load-more flag. onRefresh, onLoadMore, requestData and
 * onNoMoreData all branch on currentTab.
 */
package com.zendero.user.ui.department;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_DealDetail;
import com.zendero.user.adapter.ADA_GrantDetail;
import com.zendero.user.bean.DepartmentInfoEntity;
import com.zendero.user.bean.NewDealDetailEntity;
import com.zendero.user.presenter.DepartmentInfoCallback;
import com.zendero.user.callback2.FiveTextFlagCallback;
import com.zendero.user.presenter.GrantDetailCallback;
import com.zendero.user.presenter.impl.DealDetailPresenter;
import com.zendero.user.presenter.impl.DepartmentInfoPresenter;
import com.zendero.user.presenter.impl.GrantDetailPresenter;
import com.zendero.user.view.DepartmentInfoView;
import com.zendero.user.view.NewDealDetailActionView;
import com.zendero.user.view.NewDealDetailView;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.newui.set.ACT_CardRecharge;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细
 */
public class ACT_DealDetail extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, NewDealDetailView, DepartmentInfoView, NewDealDetailActionView {

    /**
     * Key under which initData expects a serialized DepartmentInfoEntity; a caller that omits it
     * triggers the department-info request path in initView.
     */
    public static final String DEPT_INFO_KEY = "dept.info";
    @Bind(R.id.sr_content)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.sr_grant_content)
    SwipeRefreshLayout mGrantSwipeRefreshLayout;

    @Bind(R.id.rv_deal_detail)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.rv_grant_detail)
    LuRecyclerView mGrantRecyclerView;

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
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.ll_indicator)
    LinearLayout llIndicator;
    @Bind(R.id.tv_card_type)
    TextView mCardType;
    @Bind(R.id.tv_card_num)
    TextView mCardNum;
    @Bind(R.id.tv_money_type)
    TextView tvMoneyType;

    @Bind(R.id.ll_bg_card)
    LinearLayout llBgCard;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;

    @Bind(R.id.tv_transaction_detail)
    TextView tvTransactionDetail;
    @Bind(R.id.tv_subsidy_grant)
    TextView tvSubsidyGrant;
    @Bind(R.id.view_transaction_indicator)
    View viewTransactionIndicator;
    @Bind(R.id.view_subsidy_indicator)
    View viewSubsidyIndicator;

    private ADA_DealDetail dealDetailAdapter;
    private ADA_GrantDetail grantDetailAdapter;
    /**
     * Each Lu adapter wraps the plain adapter beside it. Records go into the inner adapter through
     * setData, while the list itself is given the wrapper.
     */
    private LuRecyclerViewAdapter dealDetailLuAdapter;
    private LuRecyclerViewAdapter grantDetailLuAdapter;
    private DepartmentInfoEntity departmentInfo;
    /**
     * Each holds only the records of the latest response and is replaced, not extended, on every
     * callback. Keeping earlier pages is left to the adapter's setData.
     */
    List<NewDealDetailEntity.RecordsBean> transactionRecords = new ArrayList<>();
    List<NewDealDetailEntity.RecordsBean> grantRecords = new ArrayList<>();

    /**
     * onFiveTextsFlag takes user id, card id, tab value, page number, page size ("10" everywhere
     * here) and a boolean flag.
     */
    private FiveTextFlagCallback dealDetailPresenter;
    private GrantDetailCallback grantDetailPresenter;
    private DepartmentInfoCallback departmentPresenter;

    /**
     * Also sent as the tab argument of every record request, as a string.
     */
    private int currentTab = 1; // 1：交易明细；0：补贴发放
    private int isAdmin;// 是否是管理员(0:普通用户；1：管理员)
    private String userId = "";
    private String cardId,cardName,cardNum ;
    private int cardType;

    /**
     * Shared by both tabs. onRefresh resets it to 1, including on a tab switch, and onLoadMore
     * increments it. Both response handlers treat 1 as the first page when deciding between the
     * empty view and the end-of-list state.
     */
    private int currentPage = 1;
    /**
     * Cleared by onNoMoreData and set again by onRefresh. While a flag is false, onLoadMore only
     * shows the no-more footer and sends no request.
     */
    private boolean transactionCanLoadMore = true;
    private boolean grantCanLoadMore = true;
    private int dealOffset = 0;
    private int grantOffset = 0;
    private int scrollThreshold = 500;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_deal_detail;
    }

    @Override
    protected View getContainerView() {
        return flContainer;
    }

    @Override
    protected boolean isCustomTitle() {
        return false;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * The key strings must match what the launching screen puts in the bundle. Bundle.getInt
     * returns 0 for a missing key, so a bundle without "isAdmin" falls into the normal-user branch
     * of initView.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle dataBundle = savedInstanceState;
        departmentInfo = (DepartmentInfoEntity) dataBundle.getSerializable(DEPT_INFO_KEY);
        // 传入当前卡的卡号、姓名
        cardName = dataBundle.getString("cardName");
        cardNum = dataBundle.getString("cardNum");
        cardId = dataBundle.getString("cardId");
        Logger.e("cardName = " + cardName);
        Logger.e("cardNum = " + cardNum);
        cardType = dataBundle.getInt("cardType");
        Logger.e("cardType = " + cardType);
        isAdmin = dataBundle.getInt("isAdmin");
        Logger.e("isAdmin = " + isAdmin);
    }

    @Override
    protected void initView() {

        // Each list gets its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        dealDetailAdapter = new ADA_DealDetail(mContext);
        dealDetailLuAdapter = new LuRecyclerViewAdapter(dealDetailAdapter);
        mRecyclerView.setAdapter(dealDetailLuAdapter);
        // Both lists register this activity for f_. The grant list's refresh
        // listener is attached later, when its tab is chosen.
        mRecyclerView.setOnLoadMoreListener(this);

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mGrantRecyclerView.setLayoutManager(manager1);
        grantDetailAdapter = new ADA_GrantDetail(mContext);
        grantDetailLuAdapter = new LuRecyclerViewAdapter(grantDetailAdapter);
        mGrantRecyclerView.setAdapter(grantDetailLuAdapter);
        mGrantRecyclerView.setOnLoadMoreListener(this);
        //根据身份控制该界面的显示
        //初始化数据
        if (isAdmin == 0) {
            tvRecharge.setVisibility(View.GONE);
            if (ACT_Login.getLocalUserEntity() != null) {
                userId = StringUtils.nullToEmpty(ACT_Login.getLocalUserEntity().getUser_id());
            }

        } else {
            userId = "";
        }
        tvTitle.setText(cardName);
        //添加卡号信息
        mCardNum.setVisibility(View.VISIBLE);
        tvMoneyType.setVisibility(View.GONE);
        mCardNum.setText(cardNum);
        //充值方法
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("DataBean", cardNum);
                bundle.putInt("DataInt", cardType);
                openActivity(ACT_CardRecharge.class, bundle);
            }
        });


        //上下拉刷新
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
        //设置下拉刷新控件的监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);
        addScrollListeners();

        // The presenters are created after the views are ready, because their callbacks write to
        // those views. Each one receives this activity as its view.
        dealDetailPresenter = new DealDetailPresenter(mContext, this);
        grantDetailPresenter = new GrantDetailPresenter(mContext, this);
        departmentPresenter = new DepartmentInfoPresenter(mContext, this);

        //获取企业信息、发起记录请求
        if (departmentInfo != null) {
            mMealTotalMoney.setText(String.format(getString(R.string.money_with_currency_symbol),StringUtils.formatAmount(StringUtils.nullToEmpty(departmentInfo.getDept_meal_balance()))));
            dealDetailPresenter.onFiveTextsFlag(userId, cardId, StringUtils.valueOf(currentTab), String.valueOf(currentPage), "10", false);
        } else {
            departmentPresenter.onDone();
        }
    }

    /**
     * Attaches a scroll listener to each list. Every callback only calls the
     * RecyclerView.OnScrollListener implementation it overrides.
     */
    private void addScrollListeners() {
        //RecyclerView的滚动事件监听器
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //RecyclerView的滚动事件监听器
        mGrantRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // 请求出错
    @Override
    public void onError(ApiError apiError) {
        // Shows the error view with the server message. The refresh indicators and list footers
        // are left as they are.
        showErrorView(true, apiError.getErrorMessage(), null);
    }

    // 获取交易明细
    @Override
    public void showNewDealDetail(NewDealDetailEntity entity) {
        // Decides between four outcomes for transaction data: empty view, end of list, a new page
        // shown, or a page-1 reset. The choice depends on whether records is null or empty and on
        // whether currentPage is 1.
        transactionRecords = entity.getRecords();
        if (transactionRecords != null ) {
            // 从第一页开始，如果无数据时，显示空布局
            if (currentPage == 1 && transactionRecords.size() == 0) {
                showEmptyView(R.drawable.empty_no_response, "暂无交易明细记录");
            } else if (currentPage != 1 && transactionRecords.size() == 0) {
                onNoMoreData();
            } else {
                showContent();
                Logger.e("交易明细 mCurrentPage = " + currentPage);
                Logger.e("交易明细条数：" + transactionRecords.size());
                Logger.e("mAdapter:" + dealDetailAdapter.toString());
                // Passes true only for page 1, so the adapter can tell a fresh first page from a
                // follow-on page.
                dealDetailAdapter.setData(transactionRecords, currentPage == 1);
                Logger.e("mAdapter:" + dealDetailAdapter.toString());
                Logger.e("mAdapter刷新后的item条数：" + dealDetailAdapter.getItemCount());
                if (mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if(mRecyclerView.getAdapter() == null){
                    mRecyclerView.setAdapter(dealDetailLuAdapter);
                }
                // Ends the list's loading state, passing the same page size of 10 used in
                // requests.
                mRecyclerView.refreshComplete(10);
                dealDetailLuAdapter.notifyDataSetChanged();
                Logger.e("mLuRecyclerViewAdapter刷新后的item条数：" + dealDetailLuAdapter.getItemCount());
                // After a first page, which follows a refresh or a tab switch, the list jumps back
                // to the top.
                if (currentPage == 1) {
                    mRecyclerView.scrollToPosition(0);
                }
            }


        } else {
            // A null record list ends paging on later pages. On page 1 it is still handed to the
            // adapter with the reset flag, and the loading indicators are stopped.
            if (currentPage != 1) {
                onNoMoreData();
            } else {
                dealDetailAdapter.setData(transactionRecords, currentPage == 1);
                if (mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                mRecyclerView.refreshComplete(10);
                dealDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    // 刷新操作。
    @Override
    public void onRefresh() {
        // Resets page and load-more state for the active tab only, shows that tab's indicators,
        // and then requests page 1. Tab switches call this too, so each switch reloads the chosen
        // tab from page 1.
        if (currentTab == 1) {
            currentPage = 1;
            transactionCanLoadMore = true;
            mSwipeRefreshLayout.setRefreshing(true);
            mRecyclerView.setRefreshing(true);
        } else {
            currentPage = 1;
            grantCanLoadMore = true;
            mGrantSwipeRefreshLayout.setRefreshing(true);
            mGrantRecyclerView.setRefreshing(true);
        }
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Both lists register this activity, so the branch on currentTab picks the list being
        // paged. Example: on the transaction tab at page 2 with the flag true, currentPage becomes
        // 3 and page "3" is requested.
        Logger.e("加载更多canLoadMore： " + transactionCanLoadMore);
        Logger.e("加载更多grantLoadMore： " + grantCanLoadMore);
        if (currentTab == 1) {
            if (transactionCanLoadMore) {
                currentPage++;
                requestData();
            } else {
                mRecyclerView.setNoMore(true);
            }
        } else {
            if (grantCanLoadMore) {
                currentPage++;
                requestData();
            } else {
                mGrantRecyclerView.setNoMore(true);
            }
        }
    }

    /**
     * With no network, no request is sent and only onNetworkError runs. Grant requests always send
     * "" as the user id. A currentTab other than 0 or 1 sends nothing.
     */
    private void requestData() {
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            if (currentTab == 1) {
                dealDetailPresenter.onFiveTextsFlag(userId, cardId, StringUtils.valueOf(currentTab), String.valueOf(currentPage), "10", false);
            } else if (currentTab == 0) {
                grantDetailPresenter.onFiveTextsFlag("", cardId, StringUtils.valueOf(currentTab), String.valueOf(currentPage), "10", false);
            }
        } else {
            onNetworkError();
        }
    }

    /**
     * Stops the active tab's pull indicator and list loading state, so a failed refresh or
     * load-more does not leave a spinner running. It then shows the network-error toast.
     */
    private void onNetworkError() {
        if (currentTab == 1) {
            if (null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (null != mRecyclerView) {
                mRecyclerView.refreshComplete(10);
            }
        } else {
            if (null != mGrantSwipeRefreshLayout) {
                mGrantSwipeRefreshLayout.setRefreshing(false);
            }
            if (null != mGrantRecyclerView) {
                mGrantRecyclerView.refreshComplete(10);
            }
        }
        ToastUtil.show(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    /**
     * Marks the active tab's list as finished and clears its flag, so later onLoadMore calls stop
     * requesting until onRefresh sets the flag again.
     */
    private void onNoMoreData() {
        if (currentTab == 1) {
            mRecyclerView.setNoMore(true);
            transactionCanLoadMore = false;
        } else {
            mGrantRecyclerView.setNoMore(true);
            grantCanLoadMore = false;
        }
        Logger.e("加载完毕canLoadMore：" + transactionCanLoadMore);
        Logger.e("加载完毕grantLoadMore：" + grantCanLoadMore);
    }

    @OnClick({R.id.iv_arrow_left, R.id.tv_transaction_detail, R.id.tv_subsidy_grant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_transaction_detail:
                currentTab = 1;
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                // The listener is set again on each switch. Setting the same listener again just
                // replaces it.
                mSwipeRefreshLayout.setOnRefreshListener(this);
                mGrantSwipeRefreshLayout.setVisibility(View.GONE);
                viewTransactionIndicator.setVisibility(View.VISIBLE);
                viewSubsidyIndicator.setVisibility(View.INVISIBLE);
                onRefresh();
                break;
            case R.id.tv_subsidy_grant:
                currentTab = 0;
                mSwipeRefreshLayout.setVisibility(View.GONE);
                mGrantSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mGrantSwipeRefreshLayout.setOnRefreshListener(this);
                viewTransactionIndicator.setVisibility(View.INVISIBLE);
                viewSubsidyIndicator.setVisibility(View.VISIBLE);
                onRefresh();
                break;
        }
    }

    //获取企业信息成功
    @Override
    public void showDepartmentInfo(DepartmentInfoEntity deptInfo) {
        // A null result is ignored, so no record request follows and the list stays unloaded.
        // Otherwise the balance string is shown as received, without the currency format used in
        // initView, and the current tab and page are requested.
        if (deptInfo != null) {
            mMealTotalMoney.setText(deptInfo.getDept_meal_balance());
            this.departmentInfo = deptInfo;
            dealDetailPresenter.onFiveTextsFlag(userId, cardId, StringUtils.valueOf(currentTab), String.valueOf(currentPage), "10", false);
        }
    }

    @Override
    public void updateNewDealDetail(NewDealDetailEntity newDealDetailEntity) {
        // Mirrors showNewDealDetail for the grant list: the same empty, end-of-list and page-1
        // rules, applied to grantRecords, the grant adapter and the grant views.
        grantRecords = newDealDetailEntity.getRecords();
        if (grantRecords != null ) {
            // 从第一页开始，如果无数据时，显示空布局
            if (currentPage == 1 && grantRecords.size() == 0) {
                showEmptyView(R.drawable.empty_no_response, "暂无交易明细记录");
            } else if (currentPage != 1 && grantRecords.size() == 0) {
                onNoMoreData();
            } else {
                showContent();
                Logger.e("补贴明细条数：" + grantRecords.size());
                Logger.e("补助发放 mCurrentPage = " + currentPage);
                Logger.e("mAdapter:" + grantDetailAdapter.toString());
                grantDetailAdapter.setData(grantRecords, currentPage == 1);
                Logger.e("mAdapter:" + grantDetailAdapter.toString());
                Logger.e("grantDetailAdapter刷新后item条数：" + grantDetailAdapter.getItemCount());
                if (mGrantSwipeRefreshLayout.isRefreshing() && mGrantSwipeRefreshLayout != null) {
                    mGrantSwipeRefreshLayout.setRefreshing(false);
                }
                if(mGrantRecyclerView.getAdapter() == null){
                    mGrantRecyclerView.setAdapter(grantDetailLuAdapter);
                }
                mGrantRecyclerView.refreshComplete(10);
                Logger.e("mGrantDetailAdapter刷新后item条数：" + grantDetailLuAdapter.getItemCount());
                if (currentPage == 1) {
                    mGrantRecyclerView.scrollToPosition(0);
                }
            }

        } else {
            if (currentPage != 1) {
                onNoMoreData();
            } else {
                // Page 1 with null records passes true directly, which matches currentPage == 1
                // here. The wrapper adapter is then notified so the list redraws.
                grantDetailAdapter.setData(grantRecords, true);
                if (mGrantSwipeRefreshLayout.isRefreshing() && mGrantSwipeRefreshLayout != null) {
                    mGrantSwipeRefreshLayout.setRefreshing(false);
                }
                mGrantRecyclerView.refreshComplete(10);
                grantDetailLuAdapter.notifyDataSetChanged();
            }
        }
    }

}
