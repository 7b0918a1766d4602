/*
 * Shows a list of RepastListEntity items in a grid. newInstance stores the list in the fragment
 * arguments, and initViews reads it back and hands it to a CookingStyleAdapter. The other
 * lifecycle hooks are empty.
 */
package com.zendero.user.ui.home;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.user.R;
import com.zendero.user.adapter.CookingStyleAdapter;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.widgets.BanSlideGridView;

import java.io.Serializable;
import java.util.List;

public class FRA_CookingStyle extends BaseFragment {

    @Bind(R.id.gv_cooking_style)
    BanSlideGridView gvCookingStyle;

    private List<RepastListEntity> repastList;
    private CookingStyleAdapter adapter;
    private int position;

    /**
     * The list must be Serializable, such as an ArrayList, or the cast fails before the bundle is
     * written.
     */
    public static final FRA_CookingStyle newInstance(List<RepastListEntity> repastList) {
        FRA_CookingStyle fragment = new FRA_CookingStyle();
        Bundle bundle = new Bundle(1);
        bundle.putSerializable("repastList", (Serializable) repastList);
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
        // Returns null, so this fragment supplies no view for the base class's loading display.
        return null;
    }

    @Override
    protected void initViews() {
        // Reads back the list newInstance stored; a fragment created without newInstance has no
        // arguments here.
        repastList = (List<RepastListEntity>) getArguments().getSerializable("repastList");
        adapter = new CookingStyleAdapter(context);
        gvCookingStyle.setAdapter(adapter);
        // The adapter is attached to the grid first and then given the list.
        adapter.setData(repastList);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_cooking_style;
    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onLoadError(ApiError error) {

    }
}
