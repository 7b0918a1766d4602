package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Block of the booking form that holds the chosen dining rule (date, time, party size); its rows
 * come from the layout.
 */
public class RestaurantFoundView extends LinearLayout {

    /**
     * Only the constructor used when inflating from a layout; nothing is added to LinearLayout.
     */
    public RestaurantFoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
