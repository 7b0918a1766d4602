package com.zendero.user.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * @Description 高度随内容变化的网格布局，用于嵌套在可滚动布局中的 RecyclerView
 */
public class WrappableGridLayoutManager extends GridLayoutManager {

    private RecyclerView recyclerView;

    /**
     * The list does not scroll by itself; its parent scrolls it, so nested scrolling is turned off.
     */
    public WrappableGridLayoutManager(Context context, int spanCount, RecyclerView recyclerView) {
        super(context, spanCount);
        this.recyclerView = recyclerView;
        // recyclerView must not be null; it also gives the padding used in onMeasure.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The height is worked out by onMeasure below rather than by the list's own auto-measuring.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        // Turning auto-measure off makes RecyclerView call onMeasure below.
        return false;
    }

    /**
     * When the height is not fixed, it is the sum of the row heights, each row as tall as its
     * first item (measured at the column width), plus the list's padding.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int itemCount = state.getItemCount();
        // An exact height or an empty list is left to the default measuring.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int spanCount = getSpanCount();
        // Example: width 1080, no padding, span 3 gives columns of 360 px.
        int columnWidth = (width - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / spanCount;
        int height = recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
        // Steps one row at a time and measures only the row's first item. Other items in the row
        // are taken to be no taller.
        for (int position = 0; position < itemCount; position += spanCount) {
            View child = recycler.getViewForPosition(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.max(0, columnWidth - params.leftMargin - params.rightMargin), View.MeasureSpec.EXACTLY);
            // The height spec comes from the item's own layout height against an unspecified
            // parent, so wrap_content measures to its content.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    0, params.height);
            child.measure(childWidthSpec, childHeightSpec);
            height += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // The view goes back to the recycler so layout can reuse it.
            recycler.recycleView(child);
        }
        // The spec's width is used as is. The height is not capped by an AT_MOST limit.
        setMeasuredDimension(width, height);
    }
}
