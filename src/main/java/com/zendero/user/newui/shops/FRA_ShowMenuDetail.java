/*
 * Fragment that lists one menu, taken from a ShowMenuBean, in a vertical RecyclerView. newInstance
 * puts the bean into the fragment arguments, and initViews reads it back and either shows an empty
 * view or attaches an ADA_ShowMenuDetailList. The visibility callbacks do nothing, so the list is
 * built once, when the views are set up.
 */
package com.zendero.user.newui.shops;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ShowMenuDetailList;
import com.zendero.user.bean.ShowMenuBean;

public class FRA_ShowMenuDetail extends BaseFragment {

    @Bind(R.id.content_listView)
    RecyclerView orderListView;

    /**
     * pos is accepted but not stored; only the bean goes into the arguments, under the key
     * initViews reads.
     */
    public static FRA_ShowMenuDetail newInstance(int pos, ShowMenuBean showMenuBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("showMenuBean", showMenuBean);
        FRA_ShowMenuDetail fragment = new FRA_ShowMenuDetail();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFirstVisible() {
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return orderListView;
    }

    private void refreshVisibility(boolean remind) {
    }

    /**
     * Stays null until initViews reads the arguments, and remains null if none were set.
     */
    ShowMenuBean menuBean;

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            menuBean = (ShowMenuBean) arguments.getSerializable("showMenuBean");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderListView.setLayoutManager(layoutManager);
        // A missing bean or an empty menu list shows the empty view and leaves the RecyclerView
        // without an adapter.
        if (menuBean == null || ListUtils.isEmpty(menuBean.getMenuList())) {
            showEmptyView(R.drawable.ic_empty, "暂无内容");
        } else {
            ADA_ShowMenuDetailList adaShowMenuDetailList = new ADA_ShowMenuDetailList(getActivity(), menuBean);
            orderListView.setAdapter(adaShowMenuDetailList);
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fra_menu_detail;
    }

    @Override
    protected void onPayloadReceived(ActivityPayload activityPayload) {

    }

    @Override
    protected boolean usesEventBus() {
        return false;
    }

    @Override
    public void onApiError(ApiError apiError) {

    }
}
