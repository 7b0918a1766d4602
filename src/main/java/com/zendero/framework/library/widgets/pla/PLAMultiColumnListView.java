package com.zendero.framework.library.widgets.pla;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Multi-column list of the load-more list. This stand-in lays the items out in one column, in a
 * ListView, and keeps the list's API (scroll listener, footers, selector, finishLoading).
 */
public class PLAMultiColumnListView extends PLAAbsListView {

    /**
     * Every constructor goes through PLAAbsListView, which installs the scroll forwarder.
     */
    public PLAMultiColumnListView(Context context) {
        super(context);
    }

    public PLAMultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLAMultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called when a load started by the list has finished; the load-more list hides its footer.
     */
    public void finishLoading() {
    }

    /**
     * Same as finishLoading: the load started by the list is complete.
     */
    public void onLoadMoreComplete() {
        // Both names end in finishLoading, so a subclass overriding finishLoading covers callers
        // of either.
        finishLoading();
    }
}
