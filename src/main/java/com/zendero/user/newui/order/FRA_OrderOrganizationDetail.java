/*
 * Shows one organization order either as a meal summary or as details per person, chosen by
 * orderType 0 or 1 from the arguments. initViews reads the arguments, creates a presenter and an
 * adapter for each mode, and attaches only the adapter for the chosen mode. requestData builds an
 * OrderOrganizationDetailEntity from the stored fields. It sends it to the summary presenter, or
 * in detail mode adds a page number and size and sends it to the detail presenter. Results return
 * through showOrderSummaries or showOrganizationOrderDetails, which share showOrderList to replace
 * or add rows and to manage the load-more footer using pageNum.
 */
package com.zendero.user.newui.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_FoodSummaryList;
import com.zendero.user.adapter.ADA_OraganizationOrderDetailList;
import com.zendero.user.bean.OrderOrganizationDetailEntity;
import com.zendero.user.bean.OrderOrganizationDetailReqEntity;
import com.zendero.user.bean.OrderOrganizationMealSummaryReqEntity;
import com.zendero.user.presenter.impl.OrgDetailPresenter;
import com.zendero.user.presenter.impl.OrgDetailSummaryPresenter;
import com.zendero.user.util.ListPageUtils;
import com.zendero.user.view.OrderSummaryView;
import com.zendero.user.view.OrganizationOrderDetailView;

import java.util.List;

public class FRA_OrderOrganizationDetail extends BaseFragment implements PLALoadMoreListView.OnLoadMoreListener, OrderSummaryView, OrganizationOrderDetailView {

    @Bind(R.id.order_list_view)     PLALoadMoreListView orderListView;
    private boolean isReload;
    /**
     * 1-based page sent in detail mode; it is reset to 1 on every full reload.
     */
    private int pageNum = 1;
    private int orderType;
    private ADA_OraganizationOrderDetailList orderDetailAdapter;
    private ADA_FoodSummaryList foodSummaryAdapter;
    private String orderId;
    private int listCount;
    private OrgDetailSummaryPresenter summaryPresenter;
    private OrgDetailPresenter detailPresenter;
    private String mealName;
    private String useMealTime;
    private String takeMealStatus;
    private String orderDeptId;//部门id
    private int takeMealType;
    private boolean isRefreshing;
    /**
     * Page size kept as text and parsed to an int for each detail request; onLoadMore uses the
     * literal 20, which matches it.
     */
    private static final String pageSizeText = "20";

    /**
     *@Description: 创建 FRA_OrderOrganizationDetail
     *@param  orderDeptId 部门id
     *@return FRA_OrderOrganizationDetail
     */
    public static FRA_OrderOrganizationDetail newInstance(int orderType, String orderDeptId, String takeMealStatus, String useMealTime, int takeMealType, String orderId, String mealName) {

        // All seven values are stored under string keys that initViews reads back with the same
        // names.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("useMealTime", useMealTime);
        bundle.putInt("type", orderType);
        bundle.putInt("takeMealType", takeMealType);
        bundle.putString("mealName", mealName);//具体哪一餐
        bundle.putString("takeMealStatus", takeMealStatus);
        bundle.putString("orderDeptId", orderDeptId);
        Logger.e("orderDeptId 3 = " + orderDeptId);


        FRA_OrderOrganizationDetail fragment = new FRA_OrderOrganizationDetail();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_organization_detail;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // Without arguments, orderType stays 0 and summary mode is used.
        if (bundle != null) {
            orderId = bundle.getString("order_id");
            // A missing type or takeMealType reads as 0.
            orderType = bundle.getInt("type");
            mealName = bundle.getString("mealName");
            useMealTime = bundle.getString("useMealTime");
            takeMealStatus = bundle.getString("takeMealStatus");
            takeMealType = bundle.getInt("takeMealType");

            orderDeptId = bundle.getString("orderDeptId");
            Logger.e("orderDeptId 4 = " + orderDeptId);
        }
        detailPresenter = new OrgDetailPresenter(getActivity(), this);
        summaryPresenter = new OrgDetailSummaryPresenter(getActivity(), this);
        orderDetailAdapter = new ADA_OraganizationOrderDetailList(getActivity());
        foodSummaryAdapter = new ADA_FoodSummaryList(getActivity());

        // Any orderType other than 0 or 1 leaves the list with no adapter and no load-more
        // listener.
        switch (orderType) {//0 表示汇总，1 每个组织用餐人订餐详情
            case 0:
                orderListView.setAdapter(foodSummaryAdapter);
                orderListView.setCanLoadMore(true);
                orderListView.setOnLoadMoreListener(this);
                break;
            case 1:
                orderListView.setCanLoadMore(true);
                orderListView.setAdapter(orderDetailAdapter);
                orderListView.setOnLoadMoreListener(this);
                break;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return orderListView;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {
        // Code 1 reloads from page 1; other codes are ignored.
        switch (payload.getCode()) {
            case 1:
                Log.d(FRA_OrderOrganizationDetail.class.getSimpleName(), "订单数据刷新");
                pageNum = 1;
                requestData();//订单列表刷新，重新请求数据
                break;
        }

    }


    @Override
    protected void onFirstVisible() {
        // Both visibility callbacks start over at page 1. When offline they show the error view
        // instead of sending a request.
        pageNum = 1;
        isRefreshing = true;
        if (NetStatusHelper.isConnected(mContext)) {
            requestData();
        } else {
            showLoadError(true);//显示加载出错的提示view 即请求不到数据
        }
    }

    @Override
    protected void onVisibleAgain() {
        pageNum = 1;
        isRefreshing = true;
        isReload = true;
        if (NetStatusHelper.isConnected(mContext)) {
            requestData();
        } else {
            showLoadError(true);//显示加载出错的提示view 即请求不到数据
        }
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    public void onApiError(ApiError error) {
        // A failed later page only closes the footer, so rows already loaded stay; a failed first
        // page shows the error view. The toast appears in both cases.
        if (pageNum != 1) {
            orderListView.onLoadMoreComplete();
        } else {
            showLoadError(true);//显示加载出错的提示view 即请求不到数据
        }
        ToastUtil.show(mContext, error.getMessage(), false);
    }

    /**
     * 显示加载错误的提示
     */
    private void showLoadError(boolean b) {
        // Hides the list, and tapping the error view repeats the request for whatever pageNum
        // currently holds.
        if (orderListView != null) {
            orderListView.onLoadMoreComplete();
            orderListView.setVisibility(View.GONE);
        }
        showErrorState(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
    }

    /**
     * 请求网络获取数据
     */
    private void requestData() {
        Logger.e("orderDeptId 5 = " + orderDeptId);
        OrderOrganizationDetailEntity entity = new OrderOrganizationDetailEntity();
        entity.setId(orderId);
        entity.setMealName(mealName);
        entity.setUseMealTime(useMealTime);
        entity.setTakeMealType(takeMealType);
        entity.setTakeMealStatus(takeMealStatus);
        entity.setOrderDeptId(orderDeptId);

        // Only detail requests carry a page number and size; a summary request sends just the
        // order fields.
        switch (orderType) {
            case 0://表示汇总
                summaryPresenter.onValue(entity);
                break;
            case 1:
                entity.setPage_num(pageNum);
                entity.setPage_size(Integer.parseInt(pageSizeText));
                detailPresenter.onValue(entity);
                break;
        }
    }


    @Override
    public void showOrganizationOrderDetails(List<OrderOrganizationDetailReqEntity> list) {
        // A null list on page 1 shows the empty notice, while on a later page it ends load-more.
        if (list != null) {
            showOrderList(list);
        } else {
            if (pageNum != 1) {
                stopLoadMore();
            } else {
                showEmptyState(R.drawable.bg_my_order_empty, mContext.getString(R.string.no_content));
            }
        }
    }

    @Override
    public void showOrderSummaries(List<OrderOrganizationMealSummaryReqEntity> list) {
        if (list != null) {
            showOrderList(list);
        } else {
            if (pageNum != 1) {
                stopLoadMore();
            } else {
                showEmptyState(R.drawable.bg_my_order_empty, mContext.getString(R.string.no_content));
            }
        }
    }

    private void showOrderList(List list) {
        // Empty first page shows the empty notice and returns before the list is made visible.
        if (pageNum == 1 && (list != null && list.size() == 0 || list == null)) {
            showEmptyState(R.drawable.bg_my_order_empty, mContext.getString(R.string.no_order_notification));
            return;
        }
        if (pageNum != 1 && (list != null && list.size() == 0)) {//后续页没有数据
            orderListView.setVisibility(View.VISIBLE);
            stopLoadMore();
        } else {
            if (orderListView != null) {
                orderListView.onLoadMoreComplete();
            }
            Logger.e(isRefreshing);
            if(orderType == 0){//汇总
                // Page 1 replaces the list; later pages are appended.
                foodSummaryAdapter.setData(list, pageNum == 1);
            }else {//list详情
                orderDetailAdapter.setData(list, pageNum == 1);
            }
            // Page 1 scrolls the list back to its first row before load-more is turned on.
            if (pageNum == 1) {
                orderListView.setSelectionFromTop(0, 0);
                orderListView.setCanLoadMore(true);
            }
            orderListView.setVisibility(View.VISIBLE);
        }
    }

    private void stopLoadMore() {
        orderListView.onLoadMoreComplete();//隐藏加载动画
        // Load-more is enabled again when page 1 is shown.
        orderListView.setCanLoadMore(false);//如果没更多数据，则设为false
    }

    @Override
    public void onLoadMore() {//加载更多
        // The next page number is worked out by ListPageUtils from the detail adapter with a page
        // size of 20; the detail adapter is read in both modes.
        pageNum = ListPageUtils.getPageCount(orderDetailAdapter, 20);
        isReload = false;
        if (NetStatusHelper.isConnected(mContext)) {
            isRefreshing = false;
            requestData();
        } else {
            // When offline, pageNum has already been updated; only the footer closes and a toast
            // appears.
            showNetworkError();
        }
    }

    /**
     * Closes the footer if the list is bound and shows the network error toast.
     */
    public void showNetworkError() {
        if (orderListView != null) {
            orderListView.onLoadMoreComplete();
        }
        ToastUtil.show(mContext, getString(R.string.network_error_toast), false);
    }
}
