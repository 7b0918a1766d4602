/*
 * Shows the user's evaluations in a list that loads pages of 20 through EvaluationPresenter, with
 * pull-to-refresh and load-more at the bottom. Every load goes through loadEvaluations, which
 * checks the network first. Results arrive in showEvaluations, and failures arrive in
 * onRequestError or onLoadFailed. The pageIndex field holds the last page requested, and
 * showEvaluations uses it to tell the end of the list from an empty first page.
 */
package com.zendero.user.ui.evaluate;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;
import com.zendero.user.adapter.EvaluationListAdapter;
import com.zendero.user.bean.EvaluationListDataEntity;
import com.zendero.user.presenter.impl.EvaluationPresenter;
import com.zendero.user.callback2.ThreeTextTwoFlagCallback;
import com.zendero.user.view.EvaluationListView;
import com.zendero.user.util.AppConstants;
import com.zendero.user.util.ListPageUtils;

public class ACT_MyEvaluation extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PLALoadMoreListView.OnLoadMoreListener, EvaluationListView {

    /**
     * Page size and page numbers are passed to the presenter as strings; the 20 here matches the
     * literal used in onLoadMore.
     */
    private static final String PAGE_SIZE = "20";
    private static final String FIRST_PAGE = "1";
    private String pageIndex = FIRST_PAGE;

    @Bind(R.id.pla_lv_my_evaluation)
    PLALoadMoreListView plaLvMyEvaluation;
    @Bind(R.id.srl_my_evaluation)
    ESwipeRefreshLayout srlMyEvaluation;

    private EvaluationListAdapter adapter;

    //presenter
    private ThreeTextTwoFlagCallback presenter;

    @Override
    protected boolean isPayloadEnabled() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_evaluation;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload payload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return srlMyEvaluation;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleText(getString(R.string.evaluation_title));
        adapter = new EvaluationListAdapter(this);
        plaLvMyEvaluation.setAdapter(adapter);
        srlMyEvaluation.setOnRefreshListener(this);
        // Both listeners and the presenter are set before the first request. That first load shows
        // the loading view and is not a refresh event, so when offline it ends in the retry view
        // rather than a toast.
        plaLvMyEvaluation.setOnLoadMoreListener(this);
        //presenter
        presenter = new EvaluationPresenter(this, this);
        //request data
        loadEvaluations(FIRST_PAGE, true, false, true);
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback callback) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isToolbarPositionEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /* 重试*/
    @Override
    public void onRequestError(ApiError error) {
        // Retry always asks for page "1" with the loading view shown, whichever page failed.
        toggleRetryView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onThreeTextsTwoFlags(AppConstants.ACCESS_TOKEN, PAGE_SIZE, FIRST_PAGE, true, true);
            }
        });
    }

    @Override
    public void onLoadFailed(String msg) {
        // Same retry as for an API error: page "1", with the loading view shown and treated as a
        // first page.
        toggleRetryView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onThreeTextsTwoFlags(AppConstants.ACCESS_TOKEN, PAGE_SIZE, FIRST_PAGE, true, true);
            }
        });
    }

    /*获取到数据*/
    @Override
    public void showEvaluations(EvaluationListDataEntity data, boolean isFirstPage) {

        // Both spinners are stopped first, whatever the result.
        srlMyEvaluation.setRefreshing(false);
        plaLvMyEvaluation.onLoadMoreComplete();
        // An empty or missing list past page 1 marks the end of the data, so load-more is turned
        // off. For example, pageIndex "3" with zero items stops further paging, while pageIndex
        // "1" with zero items shows the empty view instead.
        if ((!pageIndex.equals(FIRST_PAGE)) && (data == null || data.getList() == null || data.getList().size() == 0)) {
            plaLvMyEvaluation.setCanLoadMore(false);
        } else {
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                // The list is handed to the adapter together with the isFirstPage flag from the
                // request.
                adapter.updateData(data.getList(), Boolean.valueOf(isFirstPage));
            } else {
                showEmptyView(R.drawable.default_no_evaluation, getString(R.string.evaluation_no_data));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and turns load-more back on, since an earlier end-of-list
        // may have disabled it; it does not ask for the loading view.
        pageIndex = FIRST_PAGE;
        plaLvMyEvaluation.setCanLoadMore(true);
        loadEvaluations(pageIndex, false, true, true);
    }

    @Override
    public void onLoadMore() {
        // The next page number comes from ListPageUtils.getPageCount on the adapter with page size
        // 20. It is stored in pageIndex so showEvaluations can judge an empty reply.
        pageIndex = String.valueOf(ListPageUtils.getPageCount(adapter, 20));
        loadEvaluations(pageIndex, false, true, false);
    }

    private void loadEvaluations(final String pageIndex, final boolean needShowLoading, final boolean isRefreshEvent, final boolean isFirstPage) {

        // When offline, a refresh or load-more only stops its spinners and shows a network toast,
        // leaving the list as it was. A non-refresh load shows the retry view instead, and its
        // click repeats this exact request using the final parameters captured here.
        if (NetStatusHelper.isNetworkAvailable(mContext)) {
            presenter.onThreeTextsTwoFlags(AppConstants.ACCESS_TOKEN, PAGE_SIZE, pageIndex, needShowLoading, isFirstPage);
        } else {
            if (isRefreshEvent) {
                if (srlMyEvaluation != null) {
                    srlMyEvaluation.setRefreshing(false);
                }
                if (plaLvMyEvaluation != null) {
                    plaLvMyEvaluation.onLoadMoreComplete();
                }
                ToastUtil.show(mContext, getString(R.string.network_error), false);
            } else {
                toggleRetryView(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.onThreeTextsTwoFlags(AppConstants.ACCESS_TOKEN, PAGE_SIZE, pageIndex, needShowLoading, isFirstPage);
                    }
                });
            }
        }
    }

}
