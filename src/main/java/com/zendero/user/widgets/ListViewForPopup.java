/*
 * A ListView whose height is capped at 300 dp and whose scrollbars stay visible.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.zendero.framework.library.common.util.DisplayUtil;

public class ListViewForPopup extends ListView {

    private Context context;

    public ListViewForPopup(Context context) {
        super(context);
        this.context = context;
        // A fade duration of 0 with fading turned off keeps the scrollbar shown instead of fading
        // out. Each constructor repeats this.
        setScrollBarFadeDuration(0);
        setScrollbarFadingEnabled(false);
    }

    public ListViewForPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScrollBarFadeDuration(0);
        setScrollbarFadingEnabled(false);
    }

    public ListViewForPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setScrollBarFadeDuration(0);
        setScrollbarFadingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST 300 dp. The list wraps its rows up to
        // that height and scrolls past it, whatever height the parent offers.
        int height = MeasureSpec.makeMeasureSpec(DisplayUtil.dip2px(context, 300.0F), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }
}
