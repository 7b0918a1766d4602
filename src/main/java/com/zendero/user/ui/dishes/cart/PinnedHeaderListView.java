package com.zendero.user.ui.dishes.cart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组ListView，当前分组的标题固定在顶部，下一个分组的标题滚上来时把它顶出去。
 * The adapter implements one of the two nested interfaces: PinnedSectionListener (ui adapters)
 * or PinnedHeaderAdapter (newui adapters). Any other adapter is shown as a plain list.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Sections of the ui adapters.
     */
    public interface PinnedSectionListener {
        View getHeaderView(int section, View convertView, ViewGroup parent);

        int getHeaderViewType(int section);

        boolean isSectionHeader(int position);

        int getSectionIndex(int position);
    }

    /**
     * Sections of the newui adapters.
     */
    public interface PinnedHeaderAdapter {
        int sectionForPosition(int position);

        boolean isSectionHeader(int position);

        View getHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionViewType(int section);
    }

    private OnScrollListener onScrollListener;
    private ListAdapter sectionAdapter;
    private View currentHeader;
    private int currentHeaderViewType = 0;
    private float headerOffset;
    private boolean pinHeaders = true;
    private int widthMode;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setPinHeaders(boolean pinHeaders) {
        this.pinHeaders = pinHeaders;
        if (!pinHeaders) {
            currentHeader = null;
        }
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        currentHeader = null;
        sectionAdapter = (adapter instanceof PinnedSectionListener || adapter instanceof PinnedHeaderAdapter)
                ? adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        updateHeader(firstVisibleItem, visibleItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Picks the header of the section of the first visible row. When the next visible row starts
     * a new section and its top is above the bottom of the pinned header, the header is moved up
     * by the overlap.
     */
    private void updateHeader(int firstVisibleItem, int visibleItemCount) {
        int position = firstVisibleItem - getHeaderViewsCount();
        if (sectionAdapter == null || !pinHeaders || sectionAdapter.getCount() == 0 || position < 0
                || position >= sectionAdapter.getCount()) {
            currentHeader = null;
            headerOffset = 0;
            invalidate();
            return;
        }
        int section = sectionOf(position);
        int viewType = headerViewType(section);
        View convertView = (currentHeader != null && currentHeaderViewType == viewType) ? currentHeader : null;
        currentHeader = headerView(section, convertView);
        currentHeaderViewType = viewType;
        ensureHeaderLaidOut(currentHeader);

        headerOffset = 0;
        for (int i = 1; i < visibleItemCount; i++) {
            int next = position + i;
            if (next >= sectionAdapter.getCount()) {
                break;
            }
            if (isHeader(next)) {
                View nextChild = getChildAt(i);
                if (nextChild != null) {
                    float headerBottom = currentHeader.getMeasuredHeight() + getPaddingTop();
                    if (nextChild.getTop() < headerBottom) {
                        headerOffset = nextChild.getTop() - headerBottom;
                    }
                }
                break;
            }
        }
        invalidate();
    }

    private void ensureHeaderLaidOut(View header) {
        if (header.isLayoutRequested() || header.getMeasuredWidth() == 0) {
            int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                    widthMode == 0 ? MeasureSpec.EXACTLY : widthMode);
            int heightSpec;
            ViewGroup.LayoutParams params = header.getLayoutParams();
            if (params != null && params.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (sectionAdapter != null && pinHeaders && currentHeader != null) {
            int saveCount = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + headerOffset);
            canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
            currentHeader.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    private int sectionOf(int position) {
        if (sectionAdapter instanceof PinnedSectionListener) {
            return ((PinnedSectionListener) sectionAdapter).getSectionIndex(position);
        }
        return ((PinnedHeaderAdapter) sectionAdapter).sectionForPosition(position);
    }

    private boolean isHeader(int position) {
        if (sectionAdapter instanceof PinnedSectionListener) {
            return ((PinnedSectionListener) sectionAdapter).isSectionHeader(position);
        }
        return ((PinnedHeaderAdapter) sectionAdapter).isSectionHeader(position);
    }

    private View headerView(int section, View convertView) {
        if (sectionAdapter instanceof PinnedSectionListener) {
            return ((PinnedSectionListener) sectionAdapter).getHeaderView(section, convertView, this);
        }
        return ((PinnedHeaderAdapter) sectionAdapter).getHeaderView(section, convertView, this);
    }

    private int headerViewType(int section) {
        if (sectionAdapter instanceof PinnedSectionListener) {
            return ((PinnedSectionListener) sectionAdapter).getHeaderViewType(section);
        }
        return ((PinnedHeaderAdapter) sectionAdapter).getSectionViewType(section);
    }
}
