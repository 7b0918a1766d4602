/*
 * Caches the child views of a RecyclerView row by id, so repeated lookups skip findViewById.
 */
package com.zendero.user.util;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<View>();
    }

    /**
     * 通过Id找到相对应的控件
     * @param viewId
     * @param <T>
     * @return
     */
    public <T extends View> T findView(int viewId) {
        // A miss searches itemView and stores the result, so a second call for the same id returns
        // it without searching. The cast is unchecked, so a wrong T fails where the caller assigns
        // it.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
