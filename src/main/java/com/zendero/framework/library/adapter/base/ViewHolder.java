/*
 * Caches a ListView row and its child views. get returns the holder stored in a recycled row's
 * tag, or inflates a new row whose constructor stores the new holder in that tag. getView looks a
 * child up by id once and keeps it in a SparseArray. Every setter goes through getView and returns
 * this, so calls can be chained.
 */
package com.zendero.framework.library.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView item holder: kept in the convert view's tag, it finds and caches the item's child
 * views by id, with setters for them.
 */
public class ViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        mConvertView = itemView;
        mViews = new SparseArray<View>();
        // get finds the holder again later through this tag.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A new row is inflated when there is no recycled row or its tag is not a ViewHolder.
        // attachToRoot is false because the ListView adds the returned row itself.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, parent, position);
        }
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id missing from the row caches null, which the next call treats as not cached and
            // looks up again.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The generic getView takes its type from the assignment, so an id whose view is not a
        // TextView throws ClassCastException here.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false gives GONE, so the view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        // Throws ClassCastException when the view with this id does not implement Checkable.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
