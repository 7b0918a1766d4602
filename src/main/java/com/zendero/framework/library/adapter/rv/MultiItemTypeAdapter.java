/*
 * Binds a RecyclerView to a list through registered ItemViewDelegates. getItemViewType asks the
 * delegates in registration order and returns the key of the first one that accepts the item.
 * onCreateViewHolder inflates that delegate's layout and attaches the item click listeners, and
 * onBindViewHolder hands the item to the same delegate's convert. Every read of the data goes
 * through list(), which first adopts any list a subclass has assigned to one of the list fields
 * and then points all of them at it again.
 */
package com.zendero.framework.library.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter whose item types are ItemViewDelegates: the first delegate that accepts an
 * item (isForViewType) gives its layout and binds it. Subclasses reach the data list under
 * several names (mDatas, dataList, items, datas, mData); the list a subclass assigns is the one
 * shown.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Click and long click on a whole item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;
    protected Context context;
    protected Context adapterContext;
    protected LayoutInflater inflater;

    /**
     * After useList these five fields and shown hold one and the same list. A subclass may
     * reassign any one of them, and list() picks that up on its next call.
     */
    protected List<T> mDatas;
    protected List<T> dataList;
    protected List<T> items;
    protected List<T> datas;
    protected List<T> mData;
    /**
     * The list last adopted; list() compares the other fields against it to spot a reassignment.
     */
    private List<T> shown;

    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<ItemViewDelegate<T>>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.context = context;
        this.adapterContext = context;
        this.inflater = LayoutInflater.from(context);
        useList(datas != null ? datas : new ArrayList<T>());
    }

    private void useList(List<T> list) {
        shown = list;
        mDatas = list;
        dataList = list;
        items = list;
        datas = list;
        mData = list;
    }

    /**
     * The list shown: the one a subclass assigned to any of the list fields, else the current one.
     */
    private List<T> list() {
        List<T> assigned = shown;
        // Fields are compared in this fixed order and the first that differs wins. For example, if
        // a subclass sets items = pageList while the others still equal shown, items is adopted
        // and useList points all six fields at pageList. If two fields were set to different
        // lists, the earlier one in this order wins and the other is overwritten.
        if (mDatas != shown) {
            assigned = mDatas;
        } else if (dataList != shown) {
            assigned = dataList;
        } else if (items != shown) {
            assigned = items;
        } else if (datas != shown) {
            assigned = datas;
        } else if (mData != shown) {
            assigned = mData;
        }
        // A field set to null is replaced by a new empty list, so callers never get null back.
        if (assigned == null) {
            assigned = new ArrayList<T>();
        }
        if (assigned != shown) {
            useList(assigned);
        }
        return shown;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        // Each key is the count before insertion, so delegates get keys 0, 1, 2 in registration
        // order, and the key doubles as the view type.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = list().get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Every position must be accepted by some delegate; otherwise the adapter throws here.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        setListener(holder);
        return holder;
    }

    protected void setListener(final ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than when the holder was created,
                    // because the holder is later rebound to other positions. RecyclerView returns
                    // NO_POSITION (-1) when the holder's position is not known, such as during a
                    // pending layout after a data change.
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // Without a listener the long click is not consumed.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = list().get(position);
        ItemViewDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate != null) {
            // The delegate receives the holder's adapter position, not the position argument.
            delegate.convert(holder, item, holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return list().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    // ---- the data ----

    public List<T> getDatas() {
        return list();
    }

    public List<T> getDataList() {
        return list();
    }

    public List<T> getData() {
        return list();
    }

    public List<T> getItems() {
        return list();
    }

    /**
     * Shows the given items in place of the current ones.
     */
    public void setDatas(Collection<? extends T> newItems) {
        List<T> current = list();
        // Clearing the adapter's own list would empty it before the copy, so it is left as is and
        // only the notify runs.
        if (newItems == current) {
            notifyDataSetChanged();
            return;
        }
        // The list object stays the same and only its contents are replaced, so references to it
        // held elsewhere see the new items.
        current.clear();
        if (newItems != null) {
            current.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> newItems) {
        setDatas(newItems);
    }

    public void setItems(List<T> newItems) {
        setDatas(newItems);
    }

    public void setDataList(List<T> newItems) {
        setDatas(newItems);
    }

    /**
     * Adds the given items after the current ones.
     */
    public void addAll(Collection<? extends T> moreItems) {
        // A null collection adds nothing, but the notify still runs.
        if (moreItems != null) {
            list().addAll(moreItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the items when refresh is true (a first page), else adds them after the current
     * ones (a next page).
     */
    public void setData(List<T> newItems, boolean refresh) {
        // For example, refresh true with page one's items replaces the list, and refresh false
        // with page two's items appends them after page one.
        if (refresh) {
            setDatas(newItems);
        } else {
            addAll(newItems);
        }
    }

    public void updateData(List<T> newItems, boolean refresh) {
        setData(newItems, refresh);
    }

    public void setDataList(List<T> newItems, boolean refresh) {
        setData(newItems, refresh);
    }

    public void updateDataList(List<T> newItems, boolean refresh) {
        setData(newItems, refresh);
    }

    public void updateItems(List<T> newItems, boolean refresh) {
        setData(newItems, refresh);
    }

    public void setItems(List<T> newItems, boolean refresh) {
        setData(newItems, refresh);
    }

    public void addData(List<T> newItems, boolean refresh) {
        setData(newItems, refresh);
    }
}
