/*
 * Shows the meal-allowance balance and a paged, pull-to-refresh list of account-flow entries.
 * initViewsAndEvents builds the presenter, the refresh layout and a RecyclerView wrapped in
 * LuRecyclerViewAdapter, then sends the first query. Results come back through onSuccess,
 * showWalletInfo and bindWalletInfo; failures come through onError and onWalletLoadFailed.
 * pageIndex, hasMore and requestEntity are shared state: onRefresh, onResume and reloadFirstPage
 * reset to page 1 with isSwipeRefresh true, onLoadMore advances the page with it false, and
 * onError steps it back. After the first layout, a scroll listener fades the title bar as the list
 * scrolls.
 */
package com.zendero.user.ui.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.util.DecimalFormatUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MealAllowance;
import com.zendero.user.bean.AccountFlowReqEntity;
import com.zendero.user.bean.WalletInfoEntity;
import com.zendero.user.db.entity.UserEntity;
import com.zendero.user.presenter.impl.AccountFlowPresenterImpl;
import com.zendero.user.presenter.AccountFlowPresenter;
import com.zendero.user.view.AccountFlowView;
import com.zendero.user.ui.login.ACT_Login;
import com.zendero.user.util.AppConstants;
import com.zendero.framework.library.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐补详情
 */
public class ACT_MealAllowance extends BaseActivity
  implements SwipeRefreshLayout.OnRefreshListener, com.github.jdsjlzx.interfaces.OnLoadMoreListener, AccountFlowView
{
  @Bind(R.id.iv_arrow_left)
  ImageView ivArrowLeft;
  /**
   * Holds the measured height of llBalanceAmount, not of the title bar, and serves as the fade
   * distance; it is zero until the first global layout.
   */
  private int titleBarHeight;
  private AccountFlowPresenter accountFlowPresenter;

  @Bind(R.id.ll_balance_amount)
  LinearLayout llBalanceAmount;
  @Bind(R.id.ll_content)
  LinearLayout llContentLayout;
  @Bind(R.id.ll_empty_layout)
  LinearLayout llEmptyLayout;
  @Bind(R.id.ll_title_bar)
  RelativeLayout llTitleBar;

  @Bind(R.id.recyclerview)
  LuRecyclerView mRecyclerView;

  @Bind(R.id.swipe_content)
  ESwipeRefreshLayout mSwipeRefreshLayout;
  private ADA_MealAllowance mealAdapter;
  private LuRecyclerViewAdapter luAdapter;
  private LinearLayoutManager layoutManager;

  @Bind(R.id.tv_money_type)
  TextView tvMoneyType;

  @Bind(R.id.tv_title)
  TextView tvTitle;

  @Bind(R.id.tv_wallet_money)
  TextView tvWalletMoney;
  private AccountFlowReqEntity requestEntity;
  private String balanceText;

  @Bind(R.id.v_bottom_line)
  View vBottomLine;
  private String placeholderText;
  private String noticeText;
  private UserEntity currentUser;
  /**
   * Mirrors scrollY after every onScrolled; onResume copies it back into scrollY.
   */
  private int savedScrollY = 0;

  /**
   * Running sum of every dy from onScrolled, used as the list's scroll offset.
   */
  private int scrollY = 0;

  /**
   * pageSize goes into every request and into refreshComplete. pageIndex counts from 1, and
   * hasMore is cleared only by showNoMore and set again by page-1 reloads.
   */
  private int pageSize = 20;
  private int pageIndex = 1;
  private boolean hasMore = true;

  /**
   * The adapter starts from this list; later pages reach it through setData, not by editing this
   * field.
   */
  private ArrayList<WalletInfoEntity.ConsumeDetailEntity> consumeDetails = new ArrayList();

  /**
   * Inserts a header item at index 0 on page 1, so a page-1 list of size 1 has no real rows. For
   * example, an empty page 1 becomes [header] and shows the empty state, and an empty page 3
   * triggers showNoMore. Any other result goes to setData with the current request's
   * isSwipeRefresh flag.
   */
  private void bindWalletInfo(WalletInfoEntity walletInfo) {
    balanceText = DecimalFormatUtil.formatAmount(walletInfo.amount);

    Object localObject = walletInfo.list;
    // A null list becomes an empty one so the header insert and the size checks below work. When
    // the entity does have a list, the header is inserted into that list itself.
    if (localObject == null) {
      localObject = new ArrayList();
    }

    // 第一页在列表顶部插入头部项
    if (pageIndex == 1) {
      ((List)localObject).add(0, new WalletInfoEntity()
      .new ConsumeDetailEntity(true));
    }

    tvWalletMoney.setText(balanceText);
    // The adapter receives the formatted balance as well as the header TextView.
    mealAdapter.setBalance(balanceText);

    if ((pageIndex == 1) && ((localObject == null) || (((List)localObject).size() == 1)))
    {
      showEmptyState();
    }
    else if ((pageIndex != 1) && (localObject != null) && (((List)localObject).size() == 0))
    {
      showNoMore();
    } else {
      mealAdapter.setData((List<WalletInfoEntity.ConsumeDetailEntity>)localObject

        , Boolean.valueOf(requestEntity.isSwipeRefresh));

      if ((mSwipeRefreshLayout.isRefreshing()) && (mSwipeRefreshLayout != null)) {
        mSwipeRefreshLayout.setRefreshing(false);
      }

      // Ends the footer's loading state so the next load-more can fire.
      mRecyclerView.refreshComplete(pageSize);

      // The wrapper is notified rather than mealAdapter, because it is the adapter set on the
      // RecyclerView.
      luAdapter.notifyDataSetChanged();

      // After a page-1 load the list returns to the top, so the header row is shown.
      if (pageIndex == 1)
        mRecyclerView.scrollToPosition(0);
    }
  }

  /**
   * Hides the content (GONE) and shows the empty layout (VISIBLE); showWalletInfo reverses this on
   * the next successful response.
   */
  private void showEmptyState()
  {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
    llContentLayout.setVisibility(8);
    llEmptyLayout.setVisibility(0);
  }

  /**
   * With hasMore false, later onLoadMore calls only mark the footer as no-more and send no
   * request.
   */
  private void showNoMore() {
    mRecyclerView.setNoMore(true);
    hasMore = false;
  }

  @Override
  protected View getLoadingTargetView()
  {
    return mSwipeRefreshLayout;
  }

  @Override
  protected void initViewsAndEvents()
  {
    // The activity is passed as the AccountFlowView the presenter reports to.
    accountFlowPresenter = new AccountFlowPresenterImpl(mContext, this);

    currentUser = ACT_Login.loadCurrentUser();

    if (mSwipeRefreshLayout != null) {
      // The refresh spinner's end offset is 30dp converted to pixels for this display.
      mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dip2px(mContext, 30.0F));
      mSwipeRefreshLayout.setColorSchemeColors(new int[] { getResources().getColor(R.color.gplus_color_1), getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color.gplus_color_4) });

      mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    mealAdapter = new ADA_MealAllowance(mContext, consumeDetails);

    luAdapter = new LuRecyclerViewAdapter(mealAdapter);
    mRecyclerView.setAdapter(luAdapter);

    mRecyclerView.setHasFixedSize(true);

    // Orientation 1 is vertical, not reversed.
    layoutManager = new LinearLayoutManager(this, 1, false);
    mRecyclerView.setLayoutManager(layoutManager);

    mRecyclerView.setOnLoadMoreListener(this);

    mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);

    // The footer hints cover three states: loading, no more data and no network.
    mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), mContext.getResources().getString(R.string.no_network));

    setupScrollListener();

    // The first request is page 1 with isSwipeRefresh true; every request in this class sets type
    // to 1.
    this.requestEntity = new AccountFlowReqEntity(true, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);

    requestEntity.type = 1;

    accountFlowPresenter.query(requestEntity);
  }

  private void setupScrollListener()
  {
    llBalanceAmount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @Override
      public void onGlobalLayout()
      {
        // The listener removes itself so the height is measured once and only one scroll listener
        // is ever added; otherwise each layout pass would stack another.
        ACT_MealAllowance.this.llBalanceAmount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ACT_MealAllowance.this.titleBarHeight = ACT_MealAllowance.this.llBalanceAmount.getHeight();

        // 标题栏随列表滚动距离渐变显示
        ACT_MealAllowance.this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState)
          {
            super.onScrollStateChanged(recyclerView, newState);
          }

          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy)
          {
            super.onScrolled(recyclerView, dx, dy);

            // The title-bar state depends only on this accumulated offset, not on the list's
            // actual position.
            ACT_MealAllowance.this.savedScrollY = (ACT_MealAllowance.this.scrollY += dy);

            // At or above the top, the bar is transparent with a white title, a white arrow and
            // the bottom line GONE.
            if (ACT_MealAllowance.this.scrollY <= 0) {
              ACT_MealAllowance.this.llTitleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));

              ACT_MealAllowance.this.tvTitle.setTextColor(Color.argb(255, 255, 255, 255));

              ACT_MealAllowance.this.ivArrowLeft.setImageResource(R.drawable.ic_arrow_left_white);

              ACT_MealAllowance.this.vBottomLine.setVisibility(8);
            }
            else if ((ACT_MealAllowance.this.scrollY > 0) && (ACT_MealAllowance.this.scrollY <= ACT_MealAllowance.this.titleBarHeight)) {
              // Bar alpha grows linearly with scroll: with titleBarHeight 300 and scrollY 150,
              // alpha is 255*150/300 = 127.
              ACT_MealAllowance.this.llTitleBar.setBackgroundColor(Color.argb((int)(255.0F * ACT_MealAllowance.this.scrollY / ACT_MealAllowance.this.titleBarHeight), 255, 255, 255));

              if (ACT_MealAllowance.this.scrollY <= ACT_MealAllowance.this.titleBarHeight / 2) {
                // In the first half the white title fades out: at scrollY 60 of 300, alpha is (1 -
                // 0.2) * 255 = 204.
                ACT_MealAllowance.this.tvTitle.setTextColor(Color.argb((int)((1.0F - (float) ACT_MealAllowance.this.scrollY / ACT_MealAllowance.this.titleBarHeight) * 255.0F), 255, 255, 255));

                ACT_MealAllowance.this.ivArrowLeft.setImageResource(R.drawable.ic_arrow_left_white);

                ACT_MealAllowance.this.vBottomLine.setVisibility(8);
              } else {
                // In the second half the title turns black with alpha 255*scrollY/(2*height); at
                // scrollY 200 of 300 that is 85, and it rises to 127 at the full height.
                ACT_MealAllowance.this.tvTitle.setTextColor(Color.argb((int)(255.0F * ACT_MealAllowance.this.scrollY / (ACT_MealAllowance.this.titleBarHeight * 2)), 0, 0, 0));

                ACT_MealAllowance.this.ivArrowLeft.setImageResource(R.drawable.ic_arrow_left);

                ACT_MealAllowance.this.vBottomLine.setVisibility(0);
              }

            }
            else
            {
              // Past the measured height the bar is fully opaque white with black text, the dark
              // arrow and the line shown.
              ACT_MealAllowance.this.llTitleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));

              ACT_MealAllowance.this.tvTitle.setTextColor(Color.argb(255, 0, 0, 0));

              ACT_MealAllowance.this.ivArrowLeft.setImageResource(R.drawable.ic_arrow_left);

              ACT_MealAllowance.this.vBottomLine.setVisibility(0);
            }
          }
        });
      }
    });
  }

  @Override
  protected void onNetworkConnected(NetStatusHelper.NetStatusCallback networkType)
  {
  }

  @Override
  protected void onNetworkDisconnected()
  {
  }

  @Override
  protected boolean isApplyStatusBarTranslucency()
  {
    return false;
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // Restores the offset so the fade continues from where it was before the pause.
    scrollY = savedScrollY;

    // Every resume requests the first page again and replaces the list, including the very first
    // resume right after initViewsAndEvents. This fetches the first page twice on start.
    if ((accountFlowPresenter != null) && (requestEntity != null)) {
      // Resets paging so the reload replaces the list from page 1.
      pageIndex = 1;
      hasMore = true;
      reloadFirstPage();
    }
  }

  @Override
  protected void getBundleExtras(Bundle savedInstanceState)
  {
  }

  @Override
  protected int getContentViewLayoutId()
  {
    return R.layout.act_meal_allowance_empty;
  }

  @Override
  protected void onEventComing(ActivityPayload message)
  {
  }

  @Override
  protected boolean isBindEventBusHere()
  {
    return false;
  }

  @Override
  protected boolean toggleOverridePendingTransition()
  {
    return true;
  }

  @Override
  protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
    return BaseAppCompatActivity.TransitionMode.RIGHT;
  }

  @Override
  public void onError(ApiError apiError)
  {
    // Only a failed load-more steps the page back, so the next onLoadMore asks for the same page
    // again: a failed page 3 leaves pageIndex at 2.
    if ((requestEntity != null) && (!requestEntity.isSwipeRefresh) && (pageIndex > 1)) {
      pageIndex -= 1;
    }
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
    if (mRecyclerView != null) {
      // Clears the footer's loading state so load-more can trigger again.
      mRecyclerView.refreshComplete(pageSize);
    }
    ToastUtil.showToast(mContext, mContext
      .getResources().getString(R.string.server_exception), false);
  }

  @Override
  public void onSuccess(Object o)
  {
    showWalletInfo((WalletInfoEntity)o);
  }

  @Override
  public void onWalletLoadFailed(String message) {
    // The retry built by showRetry then reissues page 1.
    pageIndex = 1;

    showRetry(true);
  }

  @Override
  protected boolean isApplyStatusBarColor() {
    return false;
  }

  @OnClick({2131689989})
  public void onClick(View view)
  {
    // Only the back arrow is handled; it closes the screen.
    switch (view.getId()) {
    case R.id.iv_arrow_left:
      finish();
    }
  }

  @Override
  public void onRefresh()
  {
    pageIndex = 1;
    hasMore = true;

    // Both the swipe spinner and the list's own refresh state are turned on before the request
    // goes out.
    mSwipeRefreshLayout.setRefreshing(true);
    mRecyclerView.setRefreshing(true);
    reloadFirstPage();
  }

  @Override
  public void onLoadMore()
  {
    // Once showNoMore has run, scrolling to the end sends no request.
    if (hasMore) {
      if (NetStatusHelper.isNetworkAvailable(mContext)) {
        pageIndex += 1;
        // isSwipeRefresh false marks this as a load-more, which onError uses to decide whether to
        // roll pageIndex back.
        requestEntity = new AccountFlowReqEntity(false, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);
        requestEntity.type = 1;
        accountFlowPresenter.query(requestEntity);
        mSwipeRefreshLayout.setRefreshing(false);
      }
      else {
        // pageIndex is not advanced, so nothing needs to be rolled back.
        showNetworkError();
      }
    }
    else
      mRecyclerView.setNoMore(true);
  }

  private void showNetworkError()
  {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }

    if (mRecyclerView != null) {
      mRecyclerView.refreshComplete(pageSize);
    }

    ToastUtil.showToast(mContext, mContext
      .getResources().getString(R.string.network_error), false);
  }

  private void reloadFirstPage()
  {
    // pageIndex comes from the caller; both callers set it to 1 first.
    if (NetStatusHelper.isNetworkAvailable(mContext)) {
      requestEntity = new AccountFlowReqEntity(true, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);
      requestEntity.type = 1;
      accountFlowPresenter.query(requestEntity);
    } else {
      showNetworkError();
    }
  }

  /**
   * Hides the list (INVISIBLE) and installs a retry action that reissues a query with the current
   * pageIndex and the given flag after showing loading.
   */
  private void showRetry(final boolean isSwipeRefresh) {
    mRecyclerView.setVisibility(4);
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(false);
    }

    toggleNetworkError(true, new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        ACT_MealAllowance.this.showLoading(null);

        requestEntity = new AccountFlowReqEntity(isSwipeRefresh, pageIndex, pageSize, AppConstants.ACCESS_TOKEN);

        requestEntity.type = 1;
        accountFlowPresenter.query(requestEntity);
      }
    });
  }

  /**
   * Makes the content and list visible on every response, undoing showEmptyState and showRetry. A
   * null entity means no more data past page 1 and an empty screen on page 1.
   */
  public void showWalletInfo(WalletInfoEntity walletInfo) {
    // Nothing is touched when the list view is no longer bound.
    if (mRecyclerView != null) {
      llEmptyLayout.setVisibility(8);
      llContentLayout.setVisibility(0);
      mRecyclerView.setVisibility(0);

      if (walletInfo != null) {
        bindWalletInfo(walletInfo);
      }
      else if (pageIndex != 1) {
        showNoMore();
      }
      else
        showEmptyState();
    }
  }
}
