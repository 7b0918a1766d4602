package com.zendero.user.widgets.expandablegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose group rows are grids (ExpandableGridAdapter); a tap on a grid cell goes
 * to the parent item click listener with its group and cell index.
 */
public class ExpandableGridView extends ExpandableListView {
    private ExpandableGridAdapter adapter;
    private com.zendero.user.widgets.expandablegridview.OnChildClickListener parentItemClickListener;

    /**
     * Only the XML-inflation constructor exists, so this view is created from a layout.
     */
    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandableGridAdapter(ExpandableGridAdapter adapter) {
        this.adapter = adapter;
        // Copying the listener here and in setParentItemClickListener lets the two setters be
        // called in either order. A null adapter throws here.
        adapter.childClickListener = parentItemClickListener;
        setAdapter(adapter);
    }

    public void setParentItemClickListener(com.zendero.user.widgets.expandablegridview.OnChildClickListener listener) {
        this.parentItemClickListener = listener;
        if (adapter != null) {
            adapter.childClickListener = listener;
        }
    }
}
