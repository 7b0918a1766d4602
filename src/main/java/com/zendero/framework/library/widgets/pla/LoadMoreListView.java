/*
 * Extends ListView with a footer that shows a progress spinner or a message, and asks a listener
 * for more rows when the user scrolls to the end. It registers itself as the platform scroll
 * listener and forwards each event to any listener set through setOnScrollListener. A load starts
 * once per cycle: loading is set when onLoadMore is called and cleared only by finishLoading.
 * setCanLoadMore(false) changes the end-of-list response to showing the message.
 */
package com.zendero.framework.library.widgets.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendero.user.R;
import com.zendero.framework.library.progress.CircularProgressBar;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadMoreListener {
        // define interface
        void onLoadMore();
    }

    private boolean loading = false;
    private boolean canLoadMore = true;
    /**
     * External listener; the list keeps itself as the real scroll listener and forwards events to
     * this one.
     */
    private OnScrollListener scrollListener;
    private LoadMoreListener loadMoreListener;
    private LayoutInflater inflater;
    private RelativeLayout footer;
    private TextView messageView;
    private CircularProgressBar progressBar;
    /**
     * The last state from onScrollStateChanged, used to ignore onScroll calls made while the list
     * is idle.
     */
    private int scrollState;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        footer = (RelativeLayout) inflater.inflate(R.layout.common_load_more_footer, this, false);
        messageView = (TextView) footer.findViewById(R.id.common_load_more_footer_msg);
        progressBar = (CircularProgressBar) footer.findViewById(R.id.common_load_more_footer_progress);

        // Added in init so the footer is in place before any adapter is set.
        addFooterView(footer);
        // Calls super because the overridden setOnScrollListener only stores the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (loadMoreListener != null) {
            // Every row, footer included, fits on screen, so there is nothing to page and both
            // footer views are hidden.
            if (visibleItemCount == totalItemCount) {
                progressBar.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                return;
            }

            // totalItemCount includes the footer: with 10 rows plus the footer, a first visible
            // position of 5 and 6 visible items give 11 >= 11, so the end is reached.
            boolean loadMore =
                    firstVisibleItem + visibleItemCount >= totalItemCount;

            // Acts only while scrolling; onScroll calls made with an idle state start nothing.
            if (!loading && loadMore && scrollState != SCROLL_STATE_IDLE) {
                if (!canLoadMore) {
                    messageView.setVisibility(View.VISIBLE);
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                // Set before calling out, so onScroll events during the load do not start it
                // again.
                loading = true;
                loadMore();
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Also hides the end message, so any change clears it until the next scroll to the end.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        messageView.setVisibility(View.GONE);
    }

    public void loadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Must be called when a load completes, or the loading flag stays set and no further load
     * starts.
     */
    public void finishLoading() {
        loading = false;
        progressBar.setVisibility(View.GONE);
    }
}
