/*
 * Shows one requisition, identified by the "DataBean" string argument. On every resume it asks two
 * presenters to load data for that same id. The requisition presenter calls back showRequisition,
 * which fills the text views and records an order id. The order presenter calls back showItem with
 * a list; if it has entries, the hint is made visible and the first order's id replaces the stored
 * one. Tapping the hint opens order detail with whichever order id was written last.
 */
package com.zendero.user.ui.requisition;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.bean.OrderEntity;
import com.zendero.user.bean.RequisitionEntity;
import com.zendero.user.presenter.impl.OrderListPresenter;
import com.zendero.user.presenter.impl.RequisitionPresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.view.GenericItemCallback;
import com.zendero.user.view.RequisitionView;

import java.util.ArrayList;

public class ACT_RequisitionDetail extends BaseActivity implements RequisitionView, GenericItemCallback {
    @Bind(R.id.layout_content)
    View layoutContent;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_dinner_time)
    TextView tvDinnerTime;
    @Bind(R.id.tv_dinner_number)
    TextView tvDinnerNumber;
    @Bind(R.id.tv_restaurant_name)
    TextView tvRestaurantName;
    @Bind(R.id.tv_remarks)
    TextView tvRemarks;
    @Bind(R.id.tv_user_hint)
    TextView tvUserHint;
    /**
     * Written by both showRequisition and showFirstOrder, so its final value depends on which
     * callback runs last; it stays null until one of them runs.
     */
    private String orderId;

    /**
     * Both presenters are built when the activity object is constructed, and each receives this
     * activity twice.
     */
    private RequisitionPresenter requisitionPresenter = new RequisitionPresenter(this, this);
    private OrderListPresenter orderPresenter = new OrderListPresenter(this, this);
    private String requisitionId;

    @Override
    protected void readArguments(Bundle args) {
        // Bundle.getString returns null if the key is absent, and that null is then passed to both
        // presenters on resume.
        requisitionId = args.getString("DataBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_requisition_detail;
    }

    @Override
    protected void setNetStatusCallback(NetStatusHelper.NetStatusCallback mNetStatusCallback) {

    }

    protected void initListeners() {

    }

    @Override
    protected void handlePayload(ActivityPayload payload) {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.requisition_title));
    }

    @Override
    protected View getContentView() {
        return layoutContent;
    }

    @Override
    protected boolean isEmptyViewEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, not just the first one, so the screen is fetched again
        // each time the user comes back to it.
        requisitionPresenter.onList(requisitionId);
        orderPresenter.onList(requisitionId);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getToolbarPosition() {
        return BaseAppCompatActivity.ToolbarPosition.RIGHT;
    }


    @Override
    public void showError(ApiError apiError) {

    }


    @OnClick(R.id.tv_user_hint)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_hint:
                // orderId may still be null here if neither callback has arrived yet; it is passed
                // on unchanged.
                ActivityNavigator.openOrderDetail(mContext, orderId);
                break;
        }
    }

    @Override
    public void showRequisition(RequisitionEntity requisitionEntity) {
        // A null entity leaves every view and orderId as it was.
        if (requisitionEntity != null) {
            orderId = requisitionEntity.getOrder_id();
            tvAmount.setText(StringUtils.valueOf(requisitionEntity.getAmount()));
            tvState.setText(StringUtils.valueOf(requisitionEntity.getStatusString()));
            // The entertain date is rendered as year-month-day separated by dashes.
            tvDinnerTime.setText(DateUtil.format(requisitionEntity.getEntertain_date(), "yyyy-MM-dd"));
            tvDinnerNumber.setText(StringUtils.valueOf(requisitionEntity.getEntertain_num()));
            tvRestaurantName.setText(StringUtils.valueOf(requisitionEntity.getShop_name()));
            tvRemarks.setText(StringUtils.valueOf(requisitionEntity.getRemark()));
        }
    }

    @Override
    public void showItem(Object o) {
        // The cast is unchecked. A non-ArrayList argument throws ClassCastException here, while
        // wrong element types only fail later, at getId.
        ArrayList<OrderEntity> orderEntitys = (ArrayList<OrderEntity>) o;
        showFirstOrder(orderEntitys);
    }

    public void showFirstOrder(ArrayList<OrderEntity> list) {
        // A null or empty list leaves the hint's visibility and the current orderId unchanged.
        if (ListUtils.isNotEmpty(list)) {
            tvUserHint.setVisibility(View.VISIBLE);
            orderId = list.get(0).getId();
        }
    }
}
