/*
 * Turns MultiItemTypeAdapter into a one-layout adapter. The constructor registers a single
 * delegate that accepts every item, so that delegate gets view type 0. The delegate forwards both
 * the layout and the binding back to this class's overridable methods.
 */
package com.zendero.framework.library.adapter.rv;

import android.content.Context;

import java.util.ArrayList;

/**
 * Adapter with one item layout. The layout comes from getLayoutId() / getItemLayoutId(); items
 * are bound by convert (or bindItem / bindView / bindData, the other names subclasses use).
 */
public class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context) {
        super(context, new ArrayList<T>());

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                // The layout is read each time a holder is created rather than stored here, so a
                // subclass override takes effect even though the delegate is registered before the
                // subclass constructor body runs.
                return resolveLayoutId();
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                // All four hooks run for each bound item, in this order, so a subclass may
                // override whichever name it uses.
                CommonAdapter.this.convert(holder, t, position);
                CommonAdapter.this.bindItem(holder, t, position);
                CommonAdapter.this.bindView(holder, t, position);
                CommonAdapter.this.bindData(holder, t, position);
            }
        });
    }

    private int resolveLayoutId() {
        int layoutId = getLayoutId();
        return layoutId != 0 ? layoutId : getItemLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getItemLayoutId() {
        return 0;
    }

    protected void convert(ViewHolder holder, T t, int position) {
    }

    protected void bindItem(ViewHolder holder, T t, int position) {
    }

    protected void bindView(ViewHolder holder, T t, int position) {
    }

    protected void bindData(ViewHolder holder, T t, int position) {
    }
}
