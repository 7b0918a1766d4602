/*
 * Shows a bill's budget categories in a pull-to-refresh list and marks the one already selected.
 * getBundleExtras reads the bill, an initial category list and the selected category from the
 * launching bundle. initViewsAndEvents fills the adapter from them without making any request. A
 * swipe asks the presenter to reload the bill's categories, and the presenter answers through
 * showBudgetCategories or showError, both of which stop the refresh spinner.
 */
package com.zendero.user.ui.budget;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_BudgetCategory;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.bean.BudgetCategoryEntity;
import com.zendero.user.callback2.UpdateCallback;
import com.zendero.user.presenter.impl.BudgetCategoryPresenter;
import com.zendero.user.util.AppConstants;
import com.zendero.user.view.BudgetCategoryListCallback;

import java.util.List;

public class ACT_BudgetCategory extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, BudgetCategoryListCallback {

    /**
     * Bundle keys read by getBundleExtras; whoever starts this screen puts the bill, the category
     * list and the selected category under them as Serializable values.
     */
    public static final String KEY_BILL_ENTITY = "bill.entity";
    public static final String KEY_BUDGET_DATAS = "budget.datas";
    public static final String KEY_SELECTED_BUDGET = "selected.budget";

    private UpdateCallback presenter;

    @Bind(R.id.rv_budget_category)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BillInfoEntity billInfo;
    private ADA_BudgetCategory categoryAdapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    private List<BudgetCategoryEntity> budgetDatas;
    private BudgetCategoryEntity selectedBudget;


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // Each value is cast from Serializable, so the caller must store exactly these types; a
        // missing key yields null.
        billInfo = (BillInfoEntity) savedInstanceState.getSerializable(KEY_BILL_ENTITY);
        budgetDatas = (List<BudgetCategoryEntity>) savedInstanceState.getSerializable(KEY_BUDGET_DATAS);
        selectedBudget = (BudgetCategoryEntity) savedInstanceState.getSerializable(KEY_SELECTED_BUDGET);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_budget_category;
    }


    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(mContext.getString(R.string.budget_category));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1), ContextCompat.getColor(mContext, R.color.gplus_color_2), ContextCompat.getColor(mContext, R.color.gplus_color_3), ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        categoryAdapter = new ADA_BudgetCategory(mContext);
        categoryAdapter.setSelectedCategory(selectedBudget);
        categoryAdapter.addAll(budgetDatas);
        // The RecyclerView holds the LuRecyclerViewAdapter wrapper rather than the category
        // adapter, which is why list updates notify recyclerAdapter.
        recyclerAdapter = new LuRecyclerViewAdapter(categoryAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // Only pull-to-refresh reloads the list; loading more from the bottom is switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        presenter = new BudgetCategoryPresenter(this, this);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean hasToolbarPosition() {
        return true;
    }


    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return ToolbarPosition.RIGHT;
    }

    @Override
    public void showError(ApiError error) {
        // Only stops the spinner; the list keeps whatever it showed before.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Reloads categories for the bill received at launch, identified by its company_id and id
        // plus the shared access token, so billInfo must have been supplied in the bundle.
        presenter.onUpdate(AppConstants.ACCESS_TOKEN, billInfo.company_id, billInfo.id, true);
    }

    @Override
    public void showBudgetCategories(List<BudgetCategoryEntity> budgetCategoryList) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The fresh list replaces the adapter contents, then the wrapping adapter is notified so
        // the RecyclerView redraws.
        categoryAdapter.setDataList(budgetCategoryList, true);
        recyclerAdapter.notifyDataSetChanged();
    }
}
