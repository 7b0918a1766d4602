/*
 * A ViewPager that catches an IllegalArgumentException thrown while deciding whether to intercept
 * a touch, prints it, and then does not intercept.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    /**
     * Only the constructor taking attributes exists, so the view is built by layout inflation or
     * with explicit attrs.
     */
    public MyViewPager(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super .onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }
}
