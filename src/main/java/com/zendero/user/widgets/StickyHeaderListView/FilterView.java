package com.zendero.user.widgets.StickyHeaderListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row that holds the filter tabs of a list header; the header keeps it as the fake filter bar that
 * scrolls with the list.
 */
public class FilterView extends LinearLayout {

    /**
     * Only the constructor used when inflating from a layout; nothing is added to LinearLayout.
     */
    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
