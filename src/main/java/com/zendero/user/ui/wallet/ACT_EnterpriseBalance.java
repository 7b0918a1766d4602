/*
 * Shows the enterprise account screen: a swipeable row of budget cards with dot indicators, above
 * a paged list of account flow records whose scrolling fades a title bar in. Users whose role is 0
 * see only an empty prompt that lets them apply, and initViewsAndEvents returns before the lists
 * are set up or the balance is requested. For other users the balance is requested first;
 * showMyBalance stores the month budget and budget list and asks for page one, and each page
 * arrives through showItem into bindFlowData, which fills both lists. pageIndex, hasMore and
 * flowRequest are shared by the refresh, load-more, resume and retry paths, and the swipe flag of
 * the last flowRequest is handed to updateItems with each page.
 */
package com.zendero.user.ui.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_EnterpriseBalance;
import com.zendero.user.adapter.ADA_EnterpriseBalanceList;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.EnterpriseFlowEntity;
import com.zendero.user.bean.MyBalanceEntity;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.RequestCallback;
import com.zendero.user.callback2.TextCallbackAA;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.AccountFlowPresenter;
import com.zendero.user.presenter.impl.ApplyPresenter;
import com.zendero.user.presenter.impl.MyBalancePresenter;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.util.UserPrivilege;
import com.zendero.user.view.GenericDataCallback;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.MyBalanceCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the refresh and load-more listeners it implements three callback interfaces, through
 * which the balance arrives in showMyBalance, a flow page in showItem and other data in showData.
 */
public class ACT_EnterpriseBalance extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener
               ,MyBalanceCallback,GenericItemCallback,GenericDataCallback{
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    /**
     * Set once from llBalanceAmount's measured height in initScrollListener; the fade in
     * onScrolled runs over scroll offsets 1 up to this value.
     */
    private int headerHeight;//余额区域高度
    private int savedScrollY = 0;//滚动距离(>0向上滑,<0向下滑)
    private int scrollY = 0;//滚动距离(>0向上滑,<0向下滑)
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;//标题栏
    @Bind(R.id.swipe_content)
    ESwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.recyclerview)
    LuRecyclerView mRecyclerView;
    private ADA_EnterpriseBalance flowAdapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    /**
     * Sent with every flow request and passed to mRecyclerView.refreshComplete(pageSize) when a load finishes.
     */
    private int pageSize = 20;//每页显示个数
    /**
     * Starts at 1; onLoadMore increments it, while refresh, resume and request failure put it back
     * to 1, and bindFlowData treats 1 as the page that gets the header row.
     */
    private int pageIndex = 1;//当前页数
    /**
     * Cleared only by markNoMoreData; once false, onLoadMore stops requesting until a refresh or
     * resume sets it true again.
     */
    private boolean hasMore = true;//是否还有更多
    private ListCallback accountFlowPresenter;
    private LinearLayoutManager layoutManager;
    /**
     * The last request sent; bindFlowData reads its isSwipeRefresh flag when handing a page to the
     * adapter.
     */
    private AccountFlowReqEntity flowRequest;
    private RequestCallback enterpriseOpenPresenter;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.rv_balance)
    RecyclerView mBalanceRecycleView;//显示预算余额的RecycleView
    @Bind(R.id.rv_indicator)
    RecyclerView mIndicatorRecyclerView;//指示器
    @Bind(R.id.ll_consume_limit)
    LinearLayout llConsumeLimit;//消费额度说明
    @Bind(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;//空布局
    @Bind(R.id.ll_content)
    LinearLayout llContentLayout;//内容布局
    @Bind(R.id.ll_balance_amount)
    LinearLayout llBalanceAmount;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_bottom_line)
    View vBottomLine;

    private TextCallbackAA balancePresenter;
    private ArrayList<EnterpriseFlowEntity.EnterpriseDetailEntity> flowList = new ArrayList<>();
    /**
     * Filled from showMyBalance, or replaced in bindFlowData by one built entry for source 0 users
     * with no budgets and for source 1 users.
     */
    private List<MyBalanceEntity.BalanceEnity> budgetList;
    private UserEntity userEntity;
    /**
     * Set in bindFlowData; the value "500+" is kept as sent, any other amount is formatted.
     */
    private String amountText;
    private String marginText;
    /**
     * Formatted month budget from showMyBalance, used as the single card's value for source 0
     * users without budgets.
     */
    private String monthBudget;

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViewsAndEvents() {
        accountFlowPresenter = new AccountFlowPresenter(mContext,this);
        balancePresenter = new MyBalancePresenter(mContext, this);
        enterpriseOpenPresenter = new ApplyPresenter(mContext, this);
        userEntity = ACT_Login.loadCurrentUser();
        if (userEntity != null) {
            // Role 0 gets the apply prompt and returns early, so no list adapter, refresh listener
            // or balance request is set up; any other role falls through to the full screen.
            switch (userEntity.getRole()) {
                case 0:
                    //显示企业余额开通提示
                    toggleShowEmpty(true, R.drawable.ic_enterprise_balance, mContext.getResources().getString(R.string.enterprise_balance_hint), "申请开通", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ConfirmDialog.showYesNoDialog(mContext, mContext.getString(R.string.open_enterprise_balance), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The apply request carries the stored user's phone number.
                                    enterpriseOpenPresenter.onRequest(userEntity.getPhone());
                                }
                            });
                        }
                    });
                    return;
                default:
                    if (UserPrivilege.isSelfSource()) {
                        tvRecharge.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        if (mSwipeRefreshLayout != null) {
            // The refresh spinner starts at 0 and settles 30dp below the top of the layout.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dp2px(mContext, 30.0f));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        flowAdapter = new ADA_EnterpriseBalance(mContext,flowList);
        // The list view takes the wrapper rather than flowAdapter, so bindFlowData notifies
        // recyclerAdapter after updating flowAdapter.
        recyclerAdapter = new LuRecyclerViewAdapter(flowAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Reaching the end of the list calls onLoadMore, which fetches the next page.
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));
        // Only the balance is requested here; page one of the flow list is requested in
        // showMyBalance.
        balancePresenter.onTextRejected(AppConstants.ACCESS_TOKEN);
        // The list scroll listener is attached only after llBalanceAmount has been laid out,
        // inside initScrollListener.
        initScrollListener();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollListener() {
        llBalanceAmount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override

            public void onGlobalLayout() {

                llBalanceAmount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //获取了控件的宽高后在这里添加滑动监听
                headerHeight = llBalanceAmount.getHeight();
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // scrollY adds up each dy, positive when content moves up, so it tracks
                        // the list's offset from its top as long as every scroll passes through
                        // this listener.
                        savedScrollY = scrollY = scrollY + dy;
                        // At or above the top the bar is fully transparent, with a white title,
                        // white arrow and no bottom line.
                        if (scrollY <= 0) {
                            llTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
                            ivArrowLeft.setImageResource(R.drawable.ic_arrow_left_white);
                            vBottomLine.setVisibility(View.GONE);
                        } else if (scrollY > 0 && scrollY <= headerHeight) {
                            //滑动距离小于余额区域的高度时，设置背景和字体颜色颜色透明度渐变
                            llTitleBar.setBackgroundColor(Color.argb((int) (scrollY * 255f / headerHeight), 255, 255, 255));
                            // Example with headerHeight 200: at scrollY 50 the bar alpha is
                            // (int)(50*255/200)=63 and the white title alpha is
                            // (int)(255*0.75)=191, so the title fades out while the bar fills in.
                            if (scrollY <= headerHeight / 2) {
                                tvTitle.setTextColor(Color.argb((int) (255f * (1 - (float) scrollY / headerHeight)), 255, 255, 255));
                                ivArrowLeft.setImageResource(R.drawable.ic_arrow_left_white);
                                vBottomLine.setVisibility(View.GONE);
                            } else {
                                // Past the midpoint the title turns black and fades in: at scrollY
                                // 150 with headerHeight 200 its alpha is (int)(150*255/400)=95 and
                                // the bar's is 191; at scrollY 200 they reach 127 and 255.
                                tvTitle.setTextColor(Color.argb((int) (scrollY * 255f / (2 * headerHeight)), 0, 0, 0));
                                ivArrowLeft.setImageResource(R.drawable.ic_arrow_left);
                                vBottomLine.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Beyond the header height the bar is opaque white, with a black
                            // title, dark arrow and visible bottom line.
                            llTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
                            ivArrowLeft.setImageResource(R.drawable.ic_arrow_left);
                            vBottomLine.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

        });
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollY=savedScrollY;
        // flowRequest is null until the first page has been requested, so no request is made
        // before the budget has loaded. After that, the first page is requested again on every
        // resume and replaces the list.
        if (accountFlowPresenter != null && flowRequest != null) {
            pageIndex = 1;
            hasMore = true;
            requestFirstPage();
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // Every view bound by the ViewBinder must exist in this layout, including for role 0 users
        // who only see the empty prompt.
        return R.layout.act_enterprise_balance_empty;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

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
    public void onApiError(ApiError apiError) {
        // A null error is ignored; otherwise the server message is shown as a toast and the list
        // state is left as it was.
        if (apiError != null) {
            ToastUtil.showToast(mContext, apiError.getErrorMessage(), false);
        }
    }

    @Override
    public void onRequestFailed(String methodName) {
        // Resetting to page 1 makes the retry button in showRetryView reload from the first page,
        // sent with isSwipeRefresh true.
        pageIndex=1;
        showRetryView(true);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @OnClick({R.id.iv_arrow_left,R.id.tv_recharge,R.id.ll_consume_limit})
    public void onClick(View v){
        // Handles the three views wired in the ViewBinder: back finishes, recharge opens the
        // recharge screen, and the consume limit row opens ACT_BudgetBalance.
        switch (v.getId()){
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_recharge://充值
                ActivityNavigator.openReCharge(mContext,1);
                break;
            case R.id.ll_consume_limit:
                goToActivity(ACT_BudgetBalance.class);
                break;
        }
    }

    private void showBalanceDialog() {
        // The message is prefix, amountText, middle, marginText and suffix, with both values from
        // the last bindFlowData call.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getString(R.string.balance_dialog_prefix)).append(amountText)
                .append(getString(R.string.balance_dialog_middle)).append(marginText).append(getString(R.string.balance_dialog_suffix));
        DIA_Alert.show(mContext, stringBuffer.toString(), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging at 1 and re-enables load-more before asking for page
        // one.
        pageIndex = 1;
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestFirstPage();
    }

    @Override
    public void onLoadMore() {
        // When hasMore is false the footer switches to its no-more state and nothing is requested;
        // pageIndex only advances while the network is up, so an offline attempt skips no page.
        if (hasMore) {
            if (NetStatusHelper.isNetworkAvailable(mContext)) {
                pageIndex++;
                // Sent with isSwipeRefresh false, which bindFlowData passes on to updateItems,
                // unlike the true used for page one.
                flowRequest=new AccountFlowReqEntity(false,pageIndex,pageSize,AppConstants.ACCESS_TOKEN);
                accountFlowPresenter.onList(flowRequest);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                showNetworkError();
            }
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    private void showNetworkError() {
        // Stops both refresh indicators so the screen doesn't keep spinning after the network
        // toast.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);
        }
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.network_error), false);
    }

    private void requestFirstPage() {
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            // Page-one requests carry isSwipeRefresh true and the current pageIndex, which both
            // callers set to 1 beforehand.
            flowRequest=new AccountFlowReqEntity(true,pageIndex,pageSize,AppConstants.ACCESS_TOKEN);
            accountFlowPresenter.onList(flowRequest);
        } else {
            showNetworkError();
        }
    }

    private void showRetryView(final boolean swipeRefresh) {
        // The list is hidden while the network error view is shown; showFlowData makes it visible
        // again when data arrives.
        mRecyclerView.setVisibility(View.INVISIBLE);
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                // Built when the button is tapped, so it uses pageIndex as it is then, which
                // onRequestFailed has set to 1.
                flowRequest=new AccountFlowReqEntity(swipeRefresh,pageIndex,pageSize,AppConstants.ACCESS_TOKEN);
                accountFlowPresenter.onList(flowRequest);
            }
        });
    }

    @Override
    public void showItem(Object response) {
        // The response is cast without a check, so the list callback must deliver an
        // EnterpriseFlowEntity.
        showFlowData( (EnterpriseFlowEntity) response);
    }

    public void showFlowData(EnterpriseFlowEntity data) {
        // The empty layout is hidden first; a null response then either ends paging after page 1
        // or shows the empty layout again for page 1.
        if (mRecyclerView != null) {
            llEmptyLayout.setVisibility(View.GONE);
            llContentLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (data != null) {
                bindFlowData(data);
            }else {
                if(pageIndex!=1){
                    markNoMoreData();
                }else {
                    showEmptyLayout();
                }
            }
        }
    }

    private void bindFlowData(EnterpriseFlowEntity data) {
        // "500+" is shown as sent; any other amount goes through StringUtils.formatAmount, both
        // for the dialog text and for the list's balance header.
        if(data.amount.equals("500+")){
            amountText = data.amount;
        }else {
            amountText= StringUtils.formatAmount(data.amount);
        }
        marginText=StringUtils.formatAmount(data.margin);
        if(data.amount.equals("500+")){
            flowAdapter.setRemainingBalance(data.amount);
        }else {
            flowAdapter.setRemainingBalance(StringUtils.formatAmount(data.amount));
        }
        List<EnterpriseFlowEntity.EnterpriseDetailEntity>dataList =data.list;
        // Page one gets an entry built with the true flag at index 0, ahead of the records; this
        // is why a page-one list of size 1 counts as empty below.
        if (pageIndex == 1 && dataList != null) {
            EnterpriseFlowEntity entity = new EnterpriseFlowEntity();
            dataList.add(0,entity.new EnterpriseDetailEntity(true));
        }
        //如果是企业用户，设置预算列表
        if(userEntity!=null&&userEntity.role!=0){
            // A new horizontal layout manager, snap helper and BalanceScrollListener are set up
            // each time a page is bound, so budget cards swipe one at a time.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mBalanceRecycleView.setLayoutManager(layoutManager);
            mBalanceRecycleView.addOnScrollListener(new BalanceScrollListener());//设置recyclerview滚动监听指示器
            //首先设置OnFingListener为空，否则attachToRecyclerView会抛异常
            //所以必须首先取消该OnFingListener
            mBalanceRecycleView.setOnFlingListener(null);
            //新建PagerSnapHelper并调用attachToRecyclerView方法，达到一页一页滑动的效果
            SnapHelper pagerSnapHelper = new PagerSnapHelper ();
            pagerSnapHelper.attachToRecyclerView(mBalanceRecycleView);

            //数据源为0，表明是个人用户，那么剩余预算就是单月预算本身
            if (userEntity.getSource()==0&&(budgetList==null||budgetList.size()==0)) {
                // Only when no budgets arrived does the card row get one entry holding
                // monthBudget.
                budgetList=new ArrayList<>();
                MyBalanceEntity entity=new MyBalanceEntity();
                MyBalanceEntity.BalanceEnity balanceEnity=entity.new BalanceEnity();
                balanceEnity.setBudgetTypeName(mContext.getString(R.string.personal_limit));
                balanceEnity.setMonthBalance(monthBudget);
                budgetList.add(balanceEnity);
            }
            //自由用户
            if(userEntity.getSource()==1){
                // For source 1 the budget list is replaced by one entry showing amountText,
                // whatever showMyBalance delivered.
                budgetList=new ArrayList<>();
                MyBalanceEntity entity=new MyBalanceEntity();
                MyBalanceEntity.BalanceEnity balanceEnity=entity.new BalanceEnity();
                balanceEnity.setBudgetTypeName(mContext.getString(R.string.my_remaining_balance));
                balanceEnity.setMonthBalance(amountText);
                budgetList.add(balanceEnity);
            }

            ADA_EnterpriseBalanceList adapter = new ADA_EnterpriseBalanceList(mContext);
            mBalanceRecycleView.setAdapter(adapter);
            adapter.setItems(budgetList);
            int size = budgetList.size();
            // With one card the dots are hidden; with 3 cards a 3-column grid holds 3 dots, one
            // per column, and the string items "0" to "2" only set the count, since convert
            // ignores them.
            if (size>1) {
                mIndicatorRecyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager manager = new GridLayoutManager(mContext, size);
                mIndicatorRecyclerView.setLayoutManager(manager);
                indicatorAdapter = new IndicatorAdapter(mContext);
                mIndicatorRecyclerView.setAdapter(indicatorAdapter);
                ArrayList<String> tempList = new ArrayList<>();
                for (int i = 0; i <size ; i++) {
                    tempList.add(""+i);
                }
                indicatorAdapter.setItems(tempList);
            }else {
                mIndicatorRecyclerView.setVisibility(View.GONE);
            }
        }
        // Example: page 1 with no records leaves only the header entry, size 1, so the empty
        // layout shows; page 1 with a null list is empty too; page 3 with an empty list ends
        // paging; anything else goes to the adapter.
        if ((pageIndex == 1&&dataList!=null&&dataList.size()==1)||pageIndex == 1&&dataList==null) {
            //没有消费记录，显示空界面
            showEmptyLayout();
        } else {
            if(pageIndex != 1&&dataList!=null&&dataList.size()==0){
                markNoMoreData();
            }else {
                // flowRequest is the request that produced this page, and its isSwipeRefresh flag
                // is passed along with the page.
                flowAdapter.updateItems(dataList,flowRequest.isSwipeRefresh);
                if (mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                mRecyclerView.refreshComplete(pageSize);
                recyclerAdapter.notifyDataSetChanged();
                //第一页时列表可能已有滑动，因此回到顶部
                if (pageIndex == 1) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        }
    }

    private void markNoMoreData() {
        // Puts the footer into its no-more state and stops onLoadMore from requesting until
        // hasMore is reset.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    private void showEmptyLayout() {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Swaps the content layout for the empty layout; showFlowData reverses this on the next
        // response.
        llContentLayout.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Created in bindFlowData only when there is more than one budget card, which is why
     * BalanceScrollListener checks it for null.
     */
    private IndicatorAdapter indicatorAdapter;

    @Override
    public void showMyBalance(MyBalanceEntity oriData) {
        // Formatted once and kept for the source 0 fallback card in bindFlowData.
        monthBudget = StringUtils.formatAmount(oriData.getMonth_budget());
        flowAdapter.setMonthBalance(monthBudget);
        budgetList = oriData.getUser_budgets();
        flowAdapter.setBalanceItems(oriData.getUser_budgets());
        // Page one is requested only after the balance is in, with whatever pageIndex is current.
        flowRequest=new AccountFlowReqEntity(true,pageIndex,pageSize,AppConstants.ACCESS_TOKEN);
        accountFlowPresenter.onList(flowRequest);
    }

    class BalanceScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once scrolling stops; the first visible card's position becomes the
            // selected dot.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (indicatorAdapter != null) {
                    RecyclerView.LayoutManager layoutManager1 = mBalanceRecycleView.getLayoutManager();
                    if (layoutManager1 instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager1;
                        //最后一个可见的ITEM
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        //第一个可见的ITEM
                        int topItem = linearLayoutManager.findFirstVisibleItemPosition();
                        indicatorAdapter.setSelectedIndex(topItem);
                    }
                }
            }
        }
    }

    class IndicatorAdapter extends CommonAdapter<String> {

        /**
         * Starts at 0, so the first dot is checked until a swipe changes it.
         */
        private int selectedIndex;

        public IndicatorAdapter(Context context) {
            super(context);
        }

        public void setSelectedIndex(int selectedIndex) {
            // Redraws only when the index actually changes.
            if (this.selectedIndex != selectedIndex) {
                this.selectedIndex = selectedIndex;
                IndicatorAdapter.this.notifyDataSetChanged();
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_imageview;
        }

        @Override
        protected void convert(ViewHolder viewHolder, String model, int position) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.imageView);
            if (selectedIndex == position) {
                imageView.setImageResource(R.drawable.bg_indicator_checked);
            } else {
                imageView.setImageResource(R.drawable.bg_indicator_unchecked);
            }
        }
    }
    public void showApplyReceivedDialog(String data){
        // Tapping the button also finishes the activity.
        DIA_Alert.show(mContext, "已收到您的申请。请耐心等待悦享工作人员与您联系~", getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

    }

    @Override
    public void showData(Object oriData){
        // Any data is turned into a string and passed on, though the dialog text does not use it.
        showApplyReceivedDialog(String.valueOf(oriData));
    }
}
