/*
 * A multi-column list with the same footer-driven load-more behavior as the single-column list,
 * plus an estimate of how far the content has scrolled. On each scroll it records the height and
 * top of the first visible child under that child's position, and reports the resulting distance
 * to an optional listener. It then forwards the event to any external scroll listener and decides
 * whether to request more data. loading is set when onLoadMore is called and cleared by
 * finishLoading.
 */
package com.zendero.framework.library.widgets.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendero.user.R;
import com.zendero.framework.library.progress.CircularProgressBar;

public class PLALoadMoreListView extends PLAMultiColumnListView
        implements PLAAbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        // define interface
        void onLoadMore();
    }

    public interface OnScrollChangedListener {
        /**
         * distance is the value of getScrolledDistance, in pixels.
         */
        void onScrollChanged(int distance);
    }

    private boolean loading = false;
    private boolean canLoadMore = true;
    private PLAAbsListView.OnScrollListener scrollListener;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollChangedListener scrollChangedListener;
    private LayoutInflater inflater;
    private RelativeLayout footer;
    private TextView messageView;
    private CircularProgressBar progressBar;
    private int scrollState;
    /**
     * The last first visible position; getScrolledDistance sums the items above it.
     */
    private int firstVisibleItem = 0;
    /**
     * Maps a position to its ItemMetrics; each entry keeps the values from the last time that
     * position was first visible, and entries are never removed.
     */
    private SparseArray itemMetrics = new SparseArray(0);

    class ItemMetrics {
        int height = 0;
        int top = 0;
    }

    public PLALoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public PLALoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PLALoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setSelector(R.drawable.transparent);

        footer = (RelativeLayout) inflater.inflate(R.layout.common_load_more_footer, this, false);
        messageView = (TextView) footer.findViewById(R.id.common_load_more_footer_msg);
        progressBar = (CircularProgressBar) footer.findViewById(R.id.common_load_more_footer_progress);

        addFooterView(footer);
        super.setOnScrollListener(this);
    }

    @Override
    public void onScroll(PLAAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored first because getScrolledDistance, called below, reads it.
        this.firstVisibleItem = firstVisibleItem;

        // Scroll top
        View localView = view.getChildAt(0);
        if (localView != null) {
            // Reuses the position's entry when one exists; append on an existing key replaces its
            // value.
            ItemMetrics metrics = (ItemMetrics)itemMetrics.get(firstVisibleItem);
            if (metrics == null) {
                metrics = new ItemMetrics();
            }
            metrics.height = localView.getHeight();
            metrics.top = localView.getTop();
            itemMetrics.append(firstVisibleItem, metrics);

            if (scrollChangedListener != null) {
                scrollChangedListener.onScrollChanged(getScrolledDistance());
            }
        }

        // forward the event, then auto load more
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (loadMoreListener != null) {
            if (visibleItemCount == totalItemCount) {
                // Hides the whole footer when everything fits; the next line shows it again when
                // content exceeds the screen.
                footer.setVisibility(View.GONE);
                return;
            }
            footer.setVisibility(View.VISIBLE);

            boolean loadMore =
                    firstVisibleItem + visibleItemCount >= totalItemCount;

            // Triggers only while the last reported scroll state is nonzero and no load is
            // pending.
            if (!loading && loadMore && scrollState != 0) {
                if (!canLoadMore) {
                    messageView.setVisibility(View.VISIBLE);
                    return;
                }
                progressBar.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
                loading = true;
                loadMore();
            }
        }
    }

    /**
     * Adds the recorded heights of all positions above the first visible one, then subtracts that
     * item's top, which is negative when it is partly scrolled off. For example, positions 0 and 1
     * at 200 px each and position 2 at top -50 give 400 + 50 = 450. Positions never recorded, such
     * as ones passed in a fast fling, add 0, so the result can fall short.
     */
    public int getScrolledDistance() {
        int distance = 0;
        for (int i = 0; i < firstVisibleItem; i++) {
            // items skipped over without being measured add nothing
            ItemMetrics passed = (ItemMetrics) itemMetrics.get(i);
            if (passed != null) {
                distance += passed.height;
            }
        }
        ItemMetrics metrics = (ItemMetrics) itemMetrics.get(firstVisibleItem);
        // A position with no entry counts as top 0.
        if (metrics == null) {
            metrics = new ItemMetrics();
        }
        return distance - metrics.top;
    }

    @Override
    public void onScrollStateChanged(PLAAbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setOnScrollListener(PLAAbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        messageView.setVisibility(View.GONE);
    }

    public void loadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void finishLoading() {
        // Clears the flag that blocks new loads and hides the spinner; call it when a load
        // completes.
        loading = false;
        progressBar.setVisibility(View.GONE);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }
}
