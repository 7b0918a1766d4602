package com.zendero.user.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Gennerate list list adapter
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    // Adapter limit
    protected Integer limit;

    // List items
    protected List<T> items = new ArrayList<T>();

    /**
     * Context
     */
    protected Context context;

    /**
     * Constructor
     *
     * @param context
     */
    public BaseListAdapter(Context context) {
        // Save
        this.context = context;
    }

    /**
     * Constructor
     *
     * @param context
     */
    public BaseListAdapter(Context context, List<T> items) {
        // Save
        this.context = context;
        // The list is kept by reference, not copied, so later changes by the caller show up here
        // and the caller's list is changed by the add and clear methods.
        this.items = items;
    }

    /**
     * Set limit
     * *
     */
    public void setLimit(Integer value) {
        // Null means no limit; a value below the item count trims what getCount reports, a larger
        // one has no effect.
        limit = value;
    }

    /**
     * Override BaseAdapter.getCount()
     */
    public int getCount() {
        // Returns the smaller of limit and item count, for example limit 3 with 5 items gives 3,
        // limit 10 with 5 items gives 5.
        if (limit != null) {
            if (items != null && limit < items.size()) {
                return limit;
            } else {
                return items == null ? 0 : items.size();
            }
        } else {
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Override BaseAdapter.getItem()
     */
    public T getItem(int position) {
        // Positions are not checked against the limit or the list size, so an index past the end
        // throws from List.get.
        return items == null ? null : items.get(position);
    }

    /**
     * Override. Get item ID
     */
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs are not stable across inserts or removals.
        return position;
    }

    /**
     * Override BaseAdapter.getView()
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;

        // Reuse view holder
        if (convertView == null) {
            // Create new view
            LayoutInflater musicInflater = LayoutInflater.from(context);
            // Inflating with a null parent means the root layout params of the item layout are not
            // applied.
            convertView = musicInflater.inflate(getLayoutId(), null);

            // Create and init view holder
            holder = createViewHolder(convertView);

            // Bind view holder
            convertView.setTag(holder);
        } else {
            // Get holder from view
            holder = (ViewHolder2) convertView.getTag();
        }

        // Fill views
        if (items != null && items.size() > 0) {
            // With an empty list the recycled or new view is returned unfilled rather than bound.
            bindView(position, convertView, holder);
        }
        return convertView;
    }

    /**
     * Override. Prepare adapter
     */
    protected void onPrepare() {
        // Do nothing
    }

    /**
     * Set items
     *
     * @param collection
     */
    public void setItems(List<T> collection) {
        // A null collection is accepted here, but the add, insert and clear methods would then
        // throw on the null list.
        this.items = collection;

        // Update
        notifyDataSetChanged();
    }

    /**
     * Get items
     */
    public List<T> getItems() {
        return this.items;
    }

    /**
     * Add items
     *
     * @param collection
     */
    public void appendItems(List<T> collection) {
        if (collection != null) {
            // Adds go into the current list, so they throw if it was built from an immutable or
            // fixed-size list.
            items.addAll(collection);
        }

        // Update
        notifyDataSetChanged();
    }

    /**
     * 添加数据，并且是否清空
     *
     * @param collection
     * @param clearData
     */
    public void addItemsWithClear(List<T> collection, Boolean clearData) {
        // Unboxing a null clearData throws a NullPointerException.
        if (clearData) {
            clearItems();
        }

        if (collection != null) {
            // Clearing happens before the add, so passing true replaces the contents with the new
            // collection.
            items.addAll(collection);
        }

        // Update
        notifyDataSetChanged();
    }

    /**
     * 在指定位置插入一条数据
     *
     * @param t
     * @param position
     */
    public void insertItem(T t, int position) {
        if (t != null) {
            // Position must be in 0..size, otherwise List.add throws.
            items.add(position, t);
        }

        // Update
        notifyDataSetChanged();
    }

    /**
     * 添加单条数据，是否清空之前的
     *
     * @param t
     * @param clearData
     */
    public void addItemWithClear(T t, Boolean clearData) {
        // Unboxing a null clearData throws a NullPointerException.
        if (clearData) {
            clearItems();
        }

        if (t != null) {
            items.add(t);
        }

        // Update
        notifyDataSetChanged();
    }


    /**
     * 添加单条数据
     *
     * @param t
     */
    public void addItem(T t) {

        if (t != null) {
            items.add(t);
        }

        // Update
        notifyDataSetChanged();
    }

    /**
     * 移除或者添加一条数据
     *
     * @param position
     * @param t
     * @param isAdd
     */
    public void insertOrRemoveItem(int position, T t, boolean isAdd) {

        if (t != null) {
            if (isAdd) {
                items.add(position, t);
            } else {
                // On removal the position is ignored; the first element equal to t is removed, and
                // nothing happens if there is none.
                items.remove(t);
            }

        }

        // Update
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        // Unlike the other mutators this does not call notifyDataSetChanged; callers that clear
        // alone must notify themselves.
        items.clear();
    }


    /**
     * Create view holder
     */
    protected abstract ViewHolder2 createViewHolder(View convertView);

    /**
     * Bind holder and view
     */
    protected abstract void bindView(int position, View view, ViewHolder2 holder);

    /**
     * Get layout ID
     */
    protected abstract int getLayoutId();

    /**
     * holder
     */
    public abstract static class ViewHolder2 {
        /**
         * Constructor
         */
        public ViewHolder2(View base) {
            // Subclasses must call this constructor so their annotated fields are bound against
            // the item view.
            ButterKnife.bind(this, base);
        }
    }
}
