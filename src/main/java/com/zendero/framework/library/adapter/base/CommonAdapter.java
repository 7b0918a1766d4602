/*
 * Adapts one list of items to a ListView with a single row layout. getView gets a holder through
 * ViewHolder.get, which either reuses the recycled row's holder or inflates the layout. It then
 * runs the binding hooks convert, bindItem and bindView, in that order, on the same holder and
 * item. The adapter keeps one list for its whole life: setData and addAll change its contents in
 * place and then call notifyDataSetChanged, while getData and getDataList hand out that same list.
 */
package com.zendero.framework.library.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView adapter with one item layout (getLayoutId / getItemLayoutId); items are bound by
 * convert (or bindItem / bindView, the other names subclasses use).
 */
public class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Never null after construction. The constructor keeps the caller's list itself, so setData
     * and addAll also change the list the caller passed in.
     */
    protected List<T> mDatas;

    public CommonAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public CommonAdapter(Context context, List<T> datas) {
        this.context = context;
        this.mDatas = datas != null ? datas : new ArrayList<T>();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getItemLayoutId() {
        return 0;
    }

    protected void convert(ViewHolder holder, T item, int position) {
    }

    protected void bindItem(ViewHolder holder, T item, int position) {
    }

    protected void bindView(ViewHolder holder, T item, int position) {
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = getLayoutId() != 0 ? getLayoutId() : getItemLayoutId();
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        T item = getItem(position);
        convert(holder, item, position);
        bindItem(holder, item, position);
        bindView(holder, item, position);
        return holder.getConvertView();
    }

    public List<T> getData() {
        return mDatas;
    }

    public List<T> getDataList() {
        return mDatas;
    }

    /**
     * Shows the given items in place of the current ones.
     */
    public void setData(Collection<? extends T> items) {
        // When items is the adapter's own list, clearing it first would empty it before addAll
        // reads it, so the contents are kept and only the notify runs.
        if (items != mDatas) {
            mDatas.clear();
            if (items != null) {
                mDatas.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        // A null collection adds nothing, but the notify still runs.
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }
}
