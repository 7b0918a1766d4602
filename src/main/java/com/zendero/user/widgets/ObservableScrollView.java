/*
 * Forwards each scroll change to the single listener set by setScrollViewListener, passing the new
 * and old offsets; with no listener set, the change is handled only by ScrollView.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its listener.
 */
public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // ScrollView's own handling runs first, so the listener is called after it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    /**
     * l and t are the new horizontal and vertical scroll offsets in pixels; oldl and oldt are the
     * previous ones.
     */
    public interface ScrollViewListener {
        void onScroll(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
