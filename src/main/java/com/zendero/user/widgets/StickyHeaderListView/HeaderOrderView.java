/*
 * Container for the order header layout; a tap opens the home order screen with argument 0. It
 * starts hidden, and show and hide switch both visibility and height so the row takes no space
 * while hidden.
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
 * 描述：订单Header效果
 */
public class HeaderOrderView extends LinearLayout {
    private View headerView;


    public HeaderOrderView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflated without a parent, so its layout params come only from the lp passed to addView.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_order_layout, null);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openHomeOrder(context, Integer.valueOf(0));
            }
        });

        lp.setMargins(0, DisplayUtil.dpToPx(context, 10.0F), 0, 0);
        this.addView(headerView, lp);
        // Hidden right after it is added, so the header takes no room until show is called.
        hide();
    }

    public void hide() {
        // The cast holds because addView gave the child LinearLayout params.
        LinearLayout.LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        // The height is set to zero along with GONE, and setLayoutParams then requests a new
        // layout.
        lp.height = 0;
        headerView.setVisibility(GONE);
        headerView.setLayoutParams(lp);
    }

    public void show() {
        LinearLayout.LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        // WRAP_CONTENT restores the height the layout measures for itself.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        headerView.setVisibility(VISIBLE);
        headerView.setLayoutParams(lp);
    }
}
