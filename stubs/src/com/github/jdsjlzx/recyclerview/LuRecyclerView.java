// Stand-in for LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry reachable here serves.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.view.LoadingFooter;

/**
 * A RecyclerView for a LuRecyclerViewAdapter that shows a loading footer and calls onLoadMore when the
 * list is scrolled to its last item (not while refreshing, loading or after setNoMore(true)). The
 * caller ends a refresh or a load with refreshComplete(pageSize).
 */
public class LuRecyclerView extends RecyclerView {

    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private boolean isNoMore = false;
    private OnLoadMoreListener mLoadMoreListener;
    private LuRecyclerViewAdapter mWrapAdapter;
    private final LoadingFooter mFootView;

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFootView = new LoadingFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.removeFooterView(mFootView);
        }
        mWrapAdapter = adapter instanceof LuRecyclerViewAdapter ? (LuRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null && mLoadMoreEnabled) {
            mWrapAdapter.addFooterView(mFootView);
        }
        super.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter != null) {
            if (enabled) {
                mWrapAdapter.addFooterView(mFootView);
            } else {
                mWrapAdapter.removeFooterView(mFootView);
            }
        }
    }

    /** Marks a pull-to-refresh (done by a surrounding SwipeRefreshLayout) as running. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    /**
     * Ends the running refresh or load (pageSize: the caller's page length). After a refresh the footer
     * is hidden and "no more" is reset; after a load, the footer leaves its loading state.
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            isNoMore = false;
            mRefreshing = false;
            mFootView.setState(LoadingFooter.State.Normal);
        } else if (mLoadingData) {
            mLoadingData = false;
            if (!isNoMore) {
                mFootView.setState(LoadingFooter.State.Normal);
            }
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? LoadingFooter.State.NoMore : LoadingFooter.State.Normal);
    }

    /** Colours of the footer: spinner, hint text and background (colour resource ids). */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mFootView.setIndicatorColor(indicatorColor);
        mFootView.setHintTextColor(hintColor);
        mFootView.setViewBackgroundColor(backgroundColor);
    }

    /** Texts of the footer while loading and when there is no more (the footer shows no network error). */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mFootView.setHint(loading, noMore);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        LayoutManager layoutManager = getLayoutManager();
        if (mLoadMoreListener == null || !mLoadMoreEnabled || layoutManager == null
                || mRefreshing || mLoadingData || isNoMore) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // the footer has no height until it shows something, so the end is the last row above it
        int lastRow = totalItemCount - 1 - (mWrapAdapter != null ? mWrapAdapter.getFooterViewsCount() : 0);
        if (visibleItemCount > 0 && lastVisibleItemPosition(layoutManager) >= lastRow
                && totalItemCount > visibleItemCount) {
            mLoadingData = true;
            mFootView.setState(LoadingFooter.State.Loading);
            mLoadMoreListener.onLoadMore();
        }
    }

    private static int lastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = last[0];
            for (int value : last) {
                max = Math.max(max, value);
            }
            return max;
        }
        return -1;
    }
}
