/*
 * Shows a paged list of evaluations for the window, menu and dish ids handed in through the launch
 * bundle, above total, like and dislike counts from the same bundle. initViewsAndEvents wires the
 * swipe layout, list and presenter and starts the first load. Pull-to-refresh, the retry button
 * and the alert reload from page 1, while reaching the end of the list asks for the next page.
 * loadData sends the ids and paging to the presenter, which answers through showFoodEvaluate,
 * onApiError or onLoadFailed. pageNo and hasMore are shared by loadData, showList and markNoMore
 * and decide whether a result fills the list, shows the empty view or ends paging.
 */
package com.zendero.user.newui.evaluate;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_MyFoodEvaluate;
import com.zendero.user.bean.FoodEvaluateBean;
import com.zendero.user.bean.PersonOrderDataEntity;
import com.zendero.user.callback2.SixFieldCallback;
import com.zendero.user.db.manager.PageCacheManager;
import com.zendero.user.dialog.DIA_Alert;
import com.zendero.user.presenter.impl.FoodEvaluatePresenter;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.FoodEvaluateView;

import java.util.ArrayList;
import java.util.List;

public class ACT_MyFoodEvaluate extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, FoodEvaluateView {

    @Bind(R.id.order_list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.order_list_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_count)
    TextView tvCount;


    /**
     * Cleared by markNoMore when a later page comes back empty. While false, load-more requests
     * stop advancing pageNo, and a reset load sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * One-based page number sent to the presenter. Every refresh resets it to 1, and each
     * load-more raises it by one while hasMore holds. showList and showFoodEvaluate read it to
     * tell a first page from a later one.
     */
    private int pageNo = 1;
    private ADA_MyFoodEvaluate evaluateAdapter = null;
    private LuRecyclerViewAdapter luAdapter;
    private List<PersonOrderDataEntity.RecordsBean> records = new ArrayList<>();

    private boolean loading;
    private static final String STATE_KEY = "state";
    private static final int PAGE_SIZE = 10;

    private PageCacheManager pageCacheManager;
    private String shopWindowId;
    private String menuId;
    private String dishId;
    private SixFieldCallback presenter;
    private PreferenceHelper helper;

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_food_evaluate;
    }

    public static final String FINISH_ACT_KEY = "is_frinish_act_myorder";
    /**
     * The parameter is the launch extras, not saved state. A missing id comes back as null and a
     * missing count as 0, which the labels would then show.
     */
    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        shopWindowId = savedInstanceState.getString("shopWindowId");
        menuId = savedInstanceState.getString("menuId");
        dishId = savedInstanceState.getString("dishId");

        count = savedInstanceState.getInt("count");
        praiseCount = savedInstanceState.getInt("praiseCount");
        stepCount = savedInstanceState.getInt("stepCount");

    }

    private int totalCount;
    private int praiseCount;
    private int stepCount;

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleText(getResources().getString(R.string.user_evaluate));
        pageCacheManager = PageCacheManager.getInstance();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // The labels are set once from the launch bundle and are not updated by later loads.
        tvCount.setText("全部 （" + String.valueOf(count)+")");
        tvLikeNum.setText(String.valueOf(praiseCount));
        tvDislikeNum.setText(String.valueOf(stepCount));

        // The presenter has to exist before loadData below calls it; this activity is passed in as
        // its view.
        presenter = new FoodEvaluatePresenter(this, this);
        helper = new PreferenceHelper(this);
        evaluateAdapter = new ADA_MyFoodEvaluate(this);
        // The list gets a wrapper around evaluateAdapter, but data is set on the inner adapter and
        // change notices are sent to it as well.
        luAdapter = new LuRecyclerViewAdapter(evaluateAdapter);
        mRecyclerView.setAdapter(luAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, R.color.bg_divider);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note),
                mContext.getResources().getString(R.string.no_network));
        loadData(true, true);
    }

    @Override
    public void onApiError(ApiError error) {
        if (null != error && error.getMessage() != null) {
            ToastUtil.show(this, error.getMessage(), false);
        }
    }

    @Override
    public void onLoadFailed(String error) {
        showError(error);
    }

    private int count;

    /**
     * Shows a one-button dialog with the message. Tapping it dismisses the dialog and reloads from
     * page 1 through onRefresh.
     */
    public void showAlert(Context mContext, String message) {
        DIA_Alert.show(mContext, StringUtils.toDisplayText(message), getString(R.string.i_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onRefresh();
                    }
                });
    }

    @Bind(R.id.tv_dislike_num)
    TextView tvDislikeNum;
    @Bind(R.id.tv_like_num)
    TextView tvLikeNum;

    /**
     * Used when the first page has no records: the list is hidden but keeps its space, the spinner
     * stops, and the empty picture and text appear.
     */
    private void showEmpty() {
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        showEmptyView(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));

    }

    /**
     * Stops the spinners, ends the list's pending load and hides the list, then switches on the
     * network-error view. The string passed in is shown as a toast only when the user taps retry,
     * which reloads from page 1.
     */
    public void showError(final String orderCode) {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (null != mRecyclerView) {
            mRecyclerView.refreshComplete(PAGE_SIZE);
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ACT_MyFoodEvaluate.this.showToast(orderCode);
                //再次重试，刷新的圆圈
                loadData(true, true);
            }
        });
    }

    /**
     * After this, load-more calls keep pageNo where it is until a refresh resets it.
     */
    private void markNoMore() {
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    private void refreshAdapter() {
        evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

        loadData(true, true);
    }


    @Override
    public void onLoadMore() {
        //上拉加载更多
        loadData(false, false);
    }

    /**
     * refreshing drives both spinners. resetPages restarts at page 1 and is also handed to the
     * presenter as its first argument.
     */
    private void loadData(boolean refreshing, boolean resetPages) {
        // Without a login or a network connection no request is made and pageNo is untouched. The
        // swipe spinner is stopped so it does not keep spinning.
        if (!MyApplication.isLogin) {
            if (null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        if (!NetStatusHelper.isNetworkAvailable(this)) {
            if (null != mSwipeRefreshLayout) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // Example: after a refresh pageNo is 1, and two load-more calls make it 2 and then 3, sent
        // as "2","10" and "3","10". Once hasMore is false the number stays put and the footer is
        // set to no-more.
        if (resetPages) {
            pageNo = 1;
            hasMore = true;
        } else {
            if (hasMore) {
                pageNo++;
            } else {
                mRecyclerView.setNoMore(true);
            }
        }
        if (null != mRecyclerView) {
            mRecyclerView.setRefreshing(refreshing);
        }
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
        //掉接口获取评论列表
        presenter.onSixFields(resetPages, shopWindowId, menuId, dishId, pageNo + "", PAGE_SIZE + "");

    }


    /**
     * Page 1 with a null or empty list shows the empty view, and a later page with an empty list
     * ends paging. Anything else goes to the adapter with the refreshing flag passed on.
     */
    private void showList(boolean refreshing, List<FoodEvaluateBean.RecordsBean> list) {
        if (pageNo == 1 && ((list != null && list.size() == 0) || list == null)) {
            showEmpty();
        } else if (pageNo != 1 && (list != null && list.size() == 0)) {
            markNoMore();
        } else {
            evaluateAdapter.setData(list, refreshing);


            // A load-more already stopped the swipe spinner in loadData, so only a refresh needs
            // it here.
            if (refreshing) {
                if (null != mSwipeRefreshLayout) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
            mRecyclerView.refreshComplete(PAGE_SIZE);
            if (pageNo == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * The list is made visible first because showError or showEmpty may have hidden it. A null
     * result on page 1 shows the empty view and removes the list from layout; on a later page it
     * ends paging.
     */
    @Override
    public void showFoodEvaluate(FoodEvaluateBean evaluateBeens, boolean refreshing) {
        if (null != mRecyclerView) {
            mRecyclerView.setVisibility(View.VISIBLE);
            if (null != evaluateBeens) {
                showList(refreshing, evaluateBeens.getRecords());
            } else {
                if (pageNo != 1 ) {
                    markNoMore();
                } else {
                    showEmptyView(R.drawable.bg_my_order_empty, mContext.getResources().getString(R.string.no_content));
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }
}
