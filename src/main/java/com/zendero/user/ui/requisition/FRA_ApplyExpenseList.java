/*
 * Shows a paged list of expense applications for one applyType, taken from the fragment arguments.
 * A first load, a refresh or a pull-to-refresh resets to page 1 and asks the presenter to replace
 * the list. Scrolling to the end increments pageIndex and requests an append while hasMore is
 * true. Results come back through showApplyExpenses into renderList, which picks the empty view,
 * the end-of-list state, or a normal render. Agree and refuse taps from the adapter pass through a
 * confirm dialog to the approval presenter, and any message from a presenter triggers a full
 * refresh.
 */
package com.zendero.user.ui.requisition;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ExpenseApply;
import com.zendero.user.bean.ApplyExpenseEntity;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.presenter.ApprovalPresenter;
import com.zendero.user.presenter.ExpenseListPresenter;
import com.zendero.user.presenter.impl.ApplyExpensePresenter;
import com.zendero.user.presenter.impl.ApprovalPresenterImpl;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.view.ApplyExpenseListCallback;
import com.zendero.user.view.ApprovalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报销
 */
public class FRA_ApplyExpenseList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, ApprovalView, ApplyExpenseListCallback {
    @Bind(R.id.swipe_apply_expense)
    SwipeRefreshLayout swipeApplyExpense;
    @Bind(R.id.rv_my_expenses)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout llEmptyExpense;//没有申请
    /**
     * Set back to true only by onRefresh, and set to false when a later page comes back empty or
     * null; lazyLoad and onRefreshData leave it unchanged.
     */
    private boolean hasMore = true;
    /**
     * Page numbers start at 1 and are sent to the presenter as a string.
     */
    private int pageIndex;
    private ADA_ExpenseApply expenseAdapter;
    private LinearLayoutManager layoutManager;
    private LuRecyclerViewAdapter recyclerAdapter = null;//添加ADA_ExpenseApply到LuAdapter
    private ExpenseListPresenter expenseListPresenter;
    private ApprovalPresenter approvePresenter;
    /**
     * The same value filters the request and configures the adapter.
     */
    private int applyType;

    /**
     * The argument key is the class name, which initViews reads back; building the fragment
     * without this factory leaves getArguments null.
     */
    public static FRA_ApplyExpenseList newInstance(int applyType) {
        FRA_ApplyExpenseList applyListFragment = new FRA_ApplyExpenseList();
        Bundle args = new Bundle();
        args.putInt(FRA_ApplyExpenseList.class.getName(), applyType);
        applyListFragment.setArguments(args);
        return applyListFragment;
    }

    @Override
    protected void lazyLoad() {
        // Unlike onRefreshData, the first load asks for a loading view (showLoading true).
        pageIndex = 1;
        swipeApplyExpense.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestList(true, true);
    }

    @Override
    protected void onRefreshData() {
        pageIndex = 1;
        swipeApplyExpense.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestList(true, false);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected View getContentView() {
        return swipeApplyExpense;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_apply_expense_list;
    }

    @Override
    protected void initViews() {
        // applyType must be read first, because the adapter constructed below takes it.
        applyType = getArguments().getInt(FRA_ApplyExpenseList.class.getName());
        expenseListPresenter = new ApplyExpensePresenter(mContext, this);
        approvePresenter = new ApprovalPresenterImpl(mContext, this);
        if (swipeApplyExpense != null) {
            // The refresh spinner comes to rest 30dp below the top of the layout.
            swipeApplyExpense.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(mContext, 30f));
            swipeApplyExpense.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            swipeApplyExpense.setOnRefreshListener(this);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        expenseAdapter = new ADA_ExpenseApply(mContext, applyType);
        // Data changes are notified on this wrapper, which owns the load-more footer, rather than
        // on the inner adapter.
        recyclerAdapter = new LuRecyclerViewAdapter(expenseAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), null);
        expenseAdapter.setActionListener(new ADA_ExpenseApply.OnApplyActionListener() {
            @Override
            public void onApplyAction(final String applyId, final String applyType, final String action) {
                // Only the actions "2" and "1" open a dialog, each with its own confirm message;
                // any other value is ignored. The String applyType parameter shadows the int
                // field.
                if (action.equals("2")) {
                    showConfirmDialog(getString(R.string.confirm_refuse_apply), applyId, applyType, action);
                }
                if (action.equals("1")) {
                    showConfirmDialog(getString(R.string.confirm_agree_apply), applyId, applyType, action);
                }

            }
        });
    }

    /**
     * Nothing is sent until the user presses yes; no only closes the dialog.
     */
    private void showConfirmDialog(String msg, final String applyId, final String applyType, final String action) {
        ConfirmDialog.ConfirmBuilder builder = new ConfirmDialog.ConfirmBuilder(mContext);
        builder.setTitle(msg);
        builder.setPositiveButton(mContext.getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        approvePresenter.approve(applyId, applyType, action);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(mContext.getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    @Override
    public void onRefresh() {
        // This is the only reset of hasMore, so a pull-to-refresh can page past an earlier end of
        // the list.
        pageIndex = 1;
        hasMore = true;
        swipeApplyExpense.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestList(true, false);

    }

    @Override
    public void onLoadMore() {
        // pageIndex grows even when hasMore is false: a list that ended at page 3 reaches 4 on the
        // next scroll without a request, until a refresh resets it to 1.
        pageIndex++;
        if (hasMore) {
            requestList(false, false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    protected boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    public void onListRequestFailed(String message) {
        // After a failed request the next attempt starts from page 1, and retry replaces the list.
        pageIndex = 1;
        showRetryView(true);
    }

    @Override
    public void showError(ApiError apiError) {
        // A non-numeric code throws NumberFormatException. A code of "500" shows the failure view;
        // any other code just shows its message as a toast.
        switch (Integer.parseInt(apiError.getCode())) {
            case 500:
                showFailureView(true);
                break;
            default:
                ToastUtil.show(mContext, apiError.getMessage(), false);
                break;
        }
    }

    private void showRetryView(final boolean clean) {
        // INVISIBLE hides the list while keeping its layout space, and the spinner is stopped
        // before the error view appears.
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (swipeApplyExpense != null)
            swipeApplyExpense.setRefreshing(false);
        showErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows the loading view and always requests with showLoading true.
                showLoadingView(null);
                requestList(clean, true);
            }
        });
    }

    @Override
    public void showApplyExpenses(List<ApplyExpenseEntity> list, boolean clean) {
        renderList(clean, list);
    }

    private void renderList(boolean clean, List<ApplyExpenseEntity> applyExpenses) {
        mRecyclerView.setVisibility(View.VISIBLE);
        // An empty or null first page shows the empty view and clears the adapter data.
        if (pageIndex == 1 && (applyExpenses != null && applyExpenses.size() == 0 || applyExpenses == null)) {
            expenseAdapter.setData(new ArrayList<ApplyExpenseEntity>(), true);
            if (swipeApplyExpense != null)
                swipeApplyExpense.setRefreshing(false);
            mRecyclerView.refreshComplete(Integer.parseInt("10"));
            recyclerAdapter.notifyDataSetChanged();
            super.showEmptyView(R.drawable.ic_expense_apply_empty, getString(R.string.no_such_application));
        } else if (pageIndex != 1 && (applyExpenses != null && applyExpenses.size() == 0 || applyExpenses == null)) {
            mRecyclerView.setNoMore(true);
            hasMore = false;
        } else {
            // clean is passed to the adapter together with the page.
            expenseAdapter.setData(applyExpenses, clean);
            // The spinner is stopped only for clean loads, since load-more never starts it.
            if (clean && swipeApplyExpense != null)
                swipeApplyExpense.setRefreshing(false);
            mRecyclerView.refreshComplete(Integer.parseInt("10"));
            recyclerAdapter.notifyDataSetChanged();
            // A fresh first page scrolls back to the top.
            if (pageIndex == 1)
                mRecyclerView.scrollToPosition(0);
        }
    }

    private void requestList(boolean cleanOld, boolean showLoading) {
        // Forwards both flags along with page and type as strings, and changes no local state.
        expenseListPresenter.loadList(StringUtils.valueOf(pageIndex), StringUtils.valueOf(applyType), cleanOld, showLoading);
    }

    @Override
    protected void handlePayload(ActivityPayload payload) {

    }

    @Override
    public void showMessage(String message) {
        // Any message reloads from page 1 with hasMore reset; the message text itself is not
        // shown.
        onRefresh();
    }

}
