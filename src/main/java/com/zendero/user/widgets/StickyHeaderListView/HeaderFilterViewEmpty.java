/*
 * LinearLayout holding the business filter header layout at full width, 50dp tall with a 10dp top
 * margin, built once in the constructor.
 */
package com.zendero.user.widgets.StickyHeaderListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.widgets.dropdown.view.FixedTabIndicator;
import com.zendero.user.R;

/**
 * 描述：空的筛选栏Header
 */
public class HeaderFilterViewEmpty extends LinearLayout {
    public HeaderFilterViewEmpty(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's own layout params are dropped and replaced by the
        // lp built below.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_filter_business_layout, null);
        FixedTabIndicator indicator = (FixedTabIndicator) headerView.findViewById(R.id.fake_filterView);
        // DisplayUtil.dpToPx converts the 50dp height to pixels for the current screen density.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(getContext(), 50));
        lp.setMargins(0, DisplayUtil.dpToPx(context, 10.0F), 0, 0);
        this.addView(headerView, lp);
    }
}
