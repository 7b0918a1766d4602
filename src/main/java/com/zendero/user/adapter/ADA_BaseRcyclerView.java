/*
 * Generic RecyclerView adapter base that keeps its own item list and leaves the layout and binding
 * to subclasses through getLayoutId and convertItem. RecyclerView creates holders through
 * createSuperViewHolder and binds through one of the onBindViewHolder overloads, which lead either
 * to convertItem for a full bind or to bindPayloads for a partial one. The list mutators change
 * items and then fire the matching notify call, so changes made through them keep the view in step
 * with the data.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendero.user.util.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ADA_BaseRcyclerView<T> extends RecyclerView.Adapter {
    protected List<T> items = new ArrayList<>();
    protected Context context;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((SuperViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindItemWithPayloads((SuperViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSuperViewHolder(parent,viewType);
    }

    public ADA_BaseRcyclerView(Context mContext) {
        this.context = mContext;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SuperViewHolder createSuperViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to RecyclerView.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(view);
    }

    public abstract int getLayoutId();
    public abstract void convertItem(SuperViewHolder holder, int position);

    public void onBindItem(SuperViewHolder holder, int position) {
        convertItem(holder, position);
    }

    public void onBindItemWithPayloads(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind; any payload means a partial update handled by
        // bindPayloads, which does nothing unless a subclass overrides it.
        if (payloads.isEmpty()) {
            onBindItem(holder, position);
        } else {
            bindPayloads(holder, position, payloads);
        }
    }

    public void bindPayloads(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public List<T> getItems(){
        return items;
    }

    public void setItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(Collection<T> items) {
        int current = this.items.size();
        // addAll returns false for an empty collection, so no notification fires then; with 5
        // items and 3 added the call is notifyItemRangeInserted(5, 3).
        if (this.items.addAll(items)) {
            notifyItemRangeInserted(current, items.size());
        }
    }

    public void removeItem(int index) {
        if (items != null && items.size() > 0){
            items.remove(index);
            notifyItemRemoved(index);
            if(index != items.size()){ // 如果移除的是最后一个，忽略
                // Rows after the removed one shift up a position, so they are rebound to refresh
                // position-based content: removing index 1 from 5 items leaves 4 and notifies the
                // range (1, 3).
                notifyItemRangeChanged(index, getItemCount()-index);
            }
        }
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }
    public void refreshItems(List<T> items, Boolean isRefresh){
        // isRefresh is unboxed, so it must not be null; true replaces the list, false appends to
        // it, and a null list only triggers a redraw.
        if (isRefresh){
            clearItems();
        }
        if (items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
