/*
 * Shows three fixed market pages, labelled for morning, midday and evening, in a ViewPager with a
 * tab strip above it. initViews reads the PageItem argument and builds the three page items in
 * that order. It gives them to ADA_BookedAMNew together with the pager fragment manager, then
 * links the strip to the pager and sets its indicator colour. The other lifecycle hooks and the
 * error and event callbacks do nothing.
 */
package com.zendero.user.ui.scheduled;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_Booked;
import com.zendero.user.adapter.ADA_BookedAMNew;
import com.zendero.user.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;

public class FRA_BookedNew extends BaseFragment {

    /**
     * Null when the fragment was created without the "DataBean" argument.
     */
    private ADA_Booked.PageItem bookedData;
    @Bind(R.id.tabstrip)
    PagerSlidingTabStrip tabstrip;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    private ADA_BookedAMNew pagerAdapter;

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
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookedData = (ADA_Booked.PageItem) bundle.getSerializable("DataBean");
        }
        ArrayList<ADA_BookedAMNew.PageItem> list = new ArrayList<>();
        list.add(new ADA_BookedAMNew.PageItem("早市"));
        list.add(new ADA_BookedAMNew.PageItem("午市"));
        list.add(new ADA_BookedAMNew.PageItem("晚市"));

        // The adapter gets the pager's fragment manager and the three items; the list order sets
        // the page and tab order.
        pagerAdapter = new ADA_BookedAMNew(getPagerFragmentManager(), context, list);
        viewPager.setAdapter(pagerAdapter);
        // Attach the PagerSlidingTabStrip to the ViewPager
        tabstrip.setIndicatorColor(Color.parseColor("#FF4D4D"));
        // The strip is linked only after the pager has its adapter, so the pager already has its
        // pages when the strip attaches.
        tabstrip.setViewPager(viewPager);
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onEventReceived(ActivityPayload payload) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_booked_new;
    }

    /**
     * Stores the PageItem under "DataBean", the key initViews reads back.
     */
    public static FRA_BookedNew newInstance(ADA_Booked.PageItem bookedData) {
        Bundle args = new Bundle();
        args.putSerializable("DataBean", bookedData);
        FRA_BookedNew fragment = new FRA_BookedNew();
        fragment.setArguments(args);
        return fragment;
    }


}
