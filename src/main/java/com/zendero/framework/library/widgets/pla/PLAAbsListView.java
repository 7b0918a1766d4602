/*
 * Adapts ListView's scroll callbacks to a listener typed on PLAAbsListView. Every constructor runs
 * init, which installs one fixed AbsListView.OnScrollListener on the ListView. That bridge
 * forwards each callback to plaScrollListener when one is set, passing this view instead of the
 * AbsListView.
 */
package com.zendero.framework.library.widgets.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * List view base of the multi-column lists, built on ListView. Its scroll listener receives this
 * view rather than an AbsListView.
 */
public class PLAAbsListView extends ListView {

    /**
     * Scroll callbacks of a PLAAbsListView.
     */
    public interface OnScrollListener {

        void onScrollStateChanged(PLAAbsListView view, int scrollState);

        void onScroll(PLAAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private OnScrollListener plaScrollListener;

    public PLAAbsListView(Context context) {
        super(context);
        init();
    }

    public PLAAbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PLAAbsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The bridge is registered through super once. Calling the inherited
        // setOnScrollListener(AbsListView.OnScrollListener) later would replace it, and the PLA
        // listener would then receive nothing.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Callbacks that arrive while no listener is set are dropped.
                if (plaScrollListener != null) {
                    plaScrollListener.onScrollStateChanged(PLAAbsListView.this, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (plaScrollListener != null) {
                    plaScrollListener.onScroll(PLAAbsListView.this, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener. The bridge reads the field on every callback, so a replacement
        // or null takes effect at the next scroll event.
        plaScrollListener = l;
    }
}
