package com.zendero.framework.library.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView adapter over a list; subclasses write getView. It is also the list's scroll listener
 * (onScroll / onScrollStateChanged do nothing unless overridden). Subclasses reach the list under
 * several names (items, dataList, mDatas, mData); the list a subclass assigns is the one shown.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {

    protected Context mContext;
    protected Context context;
    protected Context baseContext;
    protected Context listContext;
    protected LayoutInflater inflater;
    protected LayoutInflater mInflater;

    protected List<T> items;
    protected List<T> dataList;
    protected List<T> mDatas;
    protected List<T> mData;
    private List<T> shown;

    public BaseListAdapter(Context context) {
        this.mContext = context;
        this.context = context;
        this.baseContext = context;
        this.listContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mInflater = inflater;
        useList(new ArrayList<T>());
    }

    private void useList(List<T> list) {
        shown = list;
        items = list;
        dataList = list;
        mDatas = list;
        mData = list;
    }

    /**
     * The list shown: the one a subclass assigned to any of the list fields, else the current one.
     */
    protected List<T> list() {
        List<T> assigned = shown;
        if (items != shown) {
            assigned = items;
        } else if (dataList != shown) {
            assigned = dataList;
        } else if (mDatas != shown) {
            assigned = mDatas;
        } else if (mData != shown) {
            assigned = mData;
        }
        if (assigned == null) {
            assigned = new ArrayList<T>();
        }
        if (assigned != shown) {
            useList(assigned);
        }
        return shown;
    }

    @Override
    public int getCount() {
        return list().size();
    }

    @Override
    public T getItem(int position) {
        return list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows the given items in place of the current ones.
     */
    public void setData(List<T> newItems) {
        replace(newItems);
    }

    public void setItems(List<T> newItems) {
        replace(newItems);
    }

    private void replace(Collection<? extends T> newItems) {
        List<T> current = list();
        if (newItems != current) {
            current.clear();
            if (newItems != null) {
                current.addAll(newItems);
            }
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> moreItems) {
        if (moreItems != null) {
            list().addAll(moreItems);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        list().add(item);
        notifyDataSetChanged();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Replaces the items when refresh is true (a first page), else adds them after the current
     * ones (a next page).
     */
    public void setData(List<T> newItems, boolean refresh) {
        if (refresh) {
            replace(newItems);
        } else {
            addItems(newItems);
        }
    }

    public void updateData(List<T> newItems, boolean refresh) {
        setData(newItems, refresh);
    }

    public void addItemsWithClear(List<T> newItems, boolean clear) {
        setData(newItems, clear);
    }
}
