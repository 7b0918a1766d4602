/*
 * Shows the user's bill entries in a pull-to-refresh list and lets them delete an entry or make
 * one the default. loadBills asks listPresenter for the list; the answer arrives in
 * showBillInfoList, and a failure arrives in onLoadError. The list loads from initViewsAndEvents,
 * on every resume, on pull-to-refresh and on error retry. A delete or set-default tap first
 * records its kind in the shared operation field, then calls deletePresenter or defaultPresenter.
 * The result comes back through showItem, which shows the matching toast and reloads the list.
 */
package com.zendero.user.ui.billing;

import android.graphics.Color;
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
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_BillManage;
import com.zendero.user.bean.BillInfoEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.ListCallback;
import com.zendero.user.callback2.RequestBeanCallbackC;
import com.zendero.user.device.ActionDialogs;
import com.zendero.user.presenter.impl.BillDetailPresenter;
import com.zendero.user.presenter.impl.BillInfoPresenter2;
import com.zendero.user.presenter.impl.BillListPresenter;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.IndexedCallback;
import com.zendero.user.view.BillInfoListCallback;
import com.zendero.user.view.GenericItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票管理
 */

public class ACT_BillManage extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BillInfoListCallback, GenericItemCallback {

    private ADA_BillManage adapter;
    /**
     * Receives this activity for both constructor arguments, and loadBills sends every list
     * request through it.
     */
    private RequestBeanCallbackC listPresenter = new BillListPresenter(this, this);

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.list_view)
    LuRecyclerView mRecyclerView;

    private BillInfoEntity billInfo;

    private LuRecyclerViewAdapter luAdapter;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_bill_manage;
    }

    @Override
    protected void onEventComing(ActivityPayload activityPayload) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolbarTitle(getString(R.string.bill_manage));

        tvRight.setText(getString(R.string.mine_billing_illustration));
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1), ContextCompat.getColor(mContext, R.color.gplus_color_2), ContextCompat.getColor(mContext, R.color.gplus_color_3), ContextCompat.getColor(mContext, R.color.gplus_color_4));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ADA_BillManage(mContext);
        // operation is set to 1 before the request is sent, so the later showOperationResult call
        // shows the delete toast and not the set-default one.
        adapter.setOnDeleteListener(new IndexedCallback<BillInfoEntity>() {
            @Override
            public void onItemClick(int position, BillInfoEntity billInfoEntity) {
                operation = 1;
                deletePresenter.onList(billInfoEntity);
            }
        });
        // Acts only when the entry's flag is 0: it saves 0 through setBeforeDefault, sets the flag
        // to 1 on the entry itself, then sends that entry. An entry whose flag is already 1 sends
        // no request, and only operation changes.
        adapter.setOnSelectListener(new IndexedCallback<BillInfoEntity>() {
            @Override
            public void onItemClick(int position, BillInfoEntity billInfoEntity) {
                operation = 0;
                if (billInfoEntity.getWhether_default() == 0) {
                    billInfoEntity.setBeforeDefault(billInfoEntity.getWhether_default());
                    billInfoEntity.setWhether_default(1);
                    defaultPresenter.onList(billInfoEntity);
                }

            }
        });


        // The adapter starts empty; the real rows arrive later through showBillInfoList.
        ArrayList<BillInfoEntity> list = new ArrayList<>();
        adapter.addAll(list);
        adapter.setSelectedBill(billInfo);
        // The LuRecyclerViewAdapter wraps the bill adapter, and the recycler view is given the
        // wrapper, so change notices must go to luAdapter.
        luAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(luAdapter);
        // Load-more is off because each response replaces the whole list through setDataList.
        mRecyclerView.setLoadMoreEnabled(false);

        loadBills(true);
    }

    @Override
    protected void onNetworkConnected(NetStatusHelper.NetStatusCallback netStatusCallback) {

    }

    @Override
    protected void onNetworkDisconnected() {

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
     * The refresh spinner always stops. The retry error view appears only when apiError is
     * non-null, and its retry reloads with the loading indicator on.
     */
    @Override
    public void onLoadError(ApiError apiError) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (apiError != null) {
            toggleShowError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadBills(true);
                }
            });
        }
    }

    /**
     * Passes false, so a pull-to-refresh reload asks for no separate loading indicator on top of
     * the swipe spinner.
     */
    @Override
    public void onRefresh() {
        loadBills(false);
    }

    /**
     * Reloads each time the screen comes back to the front, so the list shows the server's current
     * entries.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBills(true);
    }

    /**
     * Routes both clicks bound in the view binder: the submit button opens the authorization
     * choice dialog, and the right-hand toolbar text opens the billing illustration screen.
     */
    @OnClick({R.id.btn_submit, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                ActionDialogs.showAuthorizationChoice(mContext);
                break;
            case R.id.tv_right:
                ActivityNavigator.openBillingIllustration(mContext);
                break;
        }
    }

    /**
     * Only showLoading varies between callers; showError is always true, so a failure can reach
     * onLoadError and its retry view.
     */
    private void loadBills(boolean showLoading) {
        CommonRequestBean bean = new CommonRequestBean();
        bean.setShowLoading(showLoading);
        bean.setShowError(true);
        listPresenter.onRequestBean(bean);
    }

    /**
     * Replaces the list contents with the new entries and notifies the wrapping adapter. When
     * ListUtils.isEmpty reports the list as empty, the empty-bill image and hint are shown.
     */
    @Override
    public void showBillInfoList(List<BillInfoEntity> billInfoEntities) {
        mSwipeRefreshLayout.setRefreshing(false);

        adapter.setDataList(billInfoEntities, true);
        luAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(billInfoEntities)) {
            showEmptyView(R.drawable.ic_empty_bill, mContext.getResources().getString(R.string.bill_chose_empty_hint));
        }
    }
    private ListCallback deletePresenter = new BillInfoPresenter2(this, this);
    private ListCallback defaultPresenter = new BillDetailPresenter(this, this);
    /**
     * This shared field is written by the delete and select callbacks and read by
     * showOperationResult. A late result shows the toast for whichever action was tapped last; the
     * field is 0 until either action is tapped.
     */
    private int operation;

    /**
     * The result object is cast to String, so any other type throws a ClassCastException here.
     */
    @Override
    public void showItem(Object bill) {
        String message = (String) bill;
        showOperationResult(message);
    }

    /**
     * The toast text depends only on operation, not on message: 0 shows the set-default toast, 1
     * shows the delete toast, and any other value shows none. onRefresh then reloads the list
     * without a loading indicator.
     */
    public void showOperationResult(String message) {
        switch (operation) {
            case 0://设为默认
                ToastUtil.showToast(mContext, getString(R.string.set_default_success_hint), false);
                break;
            case 1://删除
                ToastUtil.showToast(mContext, getString(R.string.delete_success_hint), false);
                break;
            default:
                break;
        }
        onRefresh();
    }
}
