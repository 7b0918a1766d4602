/*
 * Shows the user's bills in a pull-to-refresh list and finishes with a result as soon as a bill is
 * tapped or the no-bill button is pressed. Loads go through BillListPresenter with a
 * CommonRequestBean. The first load and error retries show loading, but a pull refresh does not.
 */
package com.zendero.user.ui.billing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_BillChose;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.bean.BudgetCategoryEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.presenter.IBillListPresenter;
import com.zendero.user.presenter.impl.BillListPresenter;
import com.zendero.user.view.BillInfoListCallback;

import java.util.List;

/**
 * 选择发票
 * Opened for a result (request code 20001) by ActivityNavigator.openChoseBill / openChoseBillWithBudget.
 * Returns the chosen bill under "DataBean" (null means no bill is needed) and the budget category
 * under "selected.budget"; the category that came in is kept only while the same bill stays chosen.
 */
public class ACT_ChoseBill extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BillInfoListCallback, ADA_BillChose.OnBillChoseListener {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.btn_submit)
    TextView btnNoBill;

    /**
     * Built when the activity object is created; this activity is passed both as context and as
     * the callback that receives bill lists and errors.
     */
    private IBillListPresenter listPresenter = new BillListPresenter(this, this);
    private ADA_BillChose adapter;
    private LuRecyclerViewAdapter luAdapter;

    /**
     * The bill passed in, possibly null; it only marks the adapter selection and supplies the id
     * compared on selection.
     */
    private BillInfoEntity billInfo;
    private BudgetCategoryEntity budgetCategory;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras are read with getSerializable and cast; an absent key leaves the field null.
        billInfo = (BillInfoEntity) extras.getSerializable("DataBean");
        budgetCategory = (BudgetCategoryEntity) extras.getSerializable("selected.budget");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_bill_manage;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.bill_infor));
        // The right toolbar text is hidden and the bottom button is relabelled for the no-bill
        // choice.
        tvRight.setVisibility(View.GONE);
        btnNoBill.setText(getString(R.string.bill_not_need));

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1), ContextCompat.getColor(mContext, R.color.gplus_color_2), ContextCompat.getColor(mContext, R.color.gplus_color_3), ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ADA_BillChose(mContext, this);
        adapter.setSelectedBill(billInfo);
        luAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(luAdapter);
        mRecyclerView.setLoadMoreEnabled(false);

        // The first load shows the loading view; pull refreshes pass false because the swipe
        // spinner is already visible.
        loadBills(true);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected boolean toggleToolbarPosition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }

    /**
     * Each call builds a fresh request bean and always asks for errors to be shown, so a failed
     * refresh also ends in showError.
     */
    private void loadBills(boolean showLoading) {
        CommonRequestBean bean = new CommonRequestBean();
        bean.setShowLoading(showLoading);
        bean.setShowError(true);
        listPresenter.loadBillList(bean);
    }

    @Override
    public void onRefresh() {
        loadBills(false);
    }

    @Override
    public void showError(ApiError error) {
        // The swipe spinner is stopped first so it does not keep running behind the error view;
        // retry reloads with loading shown.
        mSwipeRefreshLayout.setRefreshing(false);
        toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBills(true);
            }
        });
    }

    @Override
    public void showBillInfoList(List<BillInfoEntity> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Refreshing is stopped whether or not data came back. The adapter gets the new list, and
        // the LuRecyclerViewAdapter wrapper is notified because it is the adapter the recycler
        // holds.
        adapter.setDataList(data, true);
        luAdapter.notifyDataSetChanged();
        // An empty list switches to the empty view with the no-bill image and hint.
        if (ListUtils.isEmpty(data)) {
            showEmptyView(R.drawable.ic_empty_bill, getString(R.string.bill_chose_empty_hint));
        }
    }

    @Override
    public void onBillSelected(BillInfoEntity entity) {
        // A category belongs to one bill, so it is dropped when another bill is chosen.
        boolean sameBill = billInfo != null && entity != null && billInfo.getId() != null
                && billInfo.getId().equals(entity.getId());
        // Example: the incoming bill has id "A" and a category. Tapping bill "A" returns that
        // category, and tapping bill "B" returns null. With no incoming bill or a null id, the
        // category is always dropped.
        returnBill(entity, sameBill ? budgetCategory : null);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Returns RESULT_OK, not a cancel, with both extras set to null.
        returnBill(null, null);
    }

    /**
     * Both selection paths end here: the result is always RESULT_OK, both keys are put even when
     * null, and the screen finishes at once.
     */
    private void returnBill(BillInfoEntity bill, BudgetCategoryEntity budget) {
        Intent intent = new Intent();
        intent.putExtra("DataBean", bill);
        intent.putExtra("selected.budget", budget);
        setResult(RESULT_OK, intent);
        finish();
    }
}
