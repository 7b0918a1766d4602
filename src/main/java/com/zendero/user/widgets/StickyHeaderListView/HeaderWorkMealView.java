/*
 * Container for the work meal header layout; a tap opens the work meal restaurant list. Unlike the
 * order header it starts visible: hide sets height 0 and GONE, and show restores wrap content and
 * VISIBLE.
 */
package com.zendero.user.widgets.StickyHeaderListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.user.R;
import com.zendero.user.util.ActivityNavigator;

/**
 * 描述：工作餐Header效果
 */
public class HeaderWorkMealView extends LinearLayout {
    private View headerView;

    public HeaderWorkMealView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflated without a parent, so its layout params come from the lp set here.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_work_meal_layout, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DisplayUtil.dpToPx(context, 10.0F), 0, 0);
        this.addView(headerView, lp);

        // The listener is on the inflated child, so taps in the margin area above it do nothing.
        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWorkMealRestaurants(context);
            }
        });
    }

    public void hide() {
        // The cast holds because addView attached the child with LinearLayout params.
        LinearLayout.LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.height = 0;
        headerView.setVisibility(GONE);
        headerView.setLayoutParams(lp);
    }

    public void show() {
        LinearLayout.LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        // WRAP_CONTENT lets the header measure its own height again.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        headerView.setVisibility(VISIBLE);
        headerView.setLayoutParams(lp);
    }
}
