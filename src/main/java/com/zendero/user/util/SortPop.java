/*
 * Shows a full-width dropdown list of strings in a popup. A tap reports the item and its position
 * to a listener, then closes the popup. initPopup inflates the layout once. initList builds a new
 * adapter over the current items each time, so setItems replaces the data by rebuilding. The
 * selection is kept both here and in the adapter, and setSelectedItem keeps the two in step.
 */
package com.zendero.user.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;

import java.util.ArrayList;
import java.util.List;

public class SortPop extends PopupWindow implements View.OnClickListener {

    private LinearLayout container;

    /**
     * Held here so initList can pass the selection to each new adapter.
     */
    private String selectedItem;
    private Activity activity;
    private SortAdapter adapter;
    private View contentView;
    private OnSortItemSelectedListener itemSelectedListener;
    /**
     * The click handler indexes this list by clicked position, so it must match the rows the
     * adapter shows.
     */
    List<String> items;

    public SortPop(Activity activity, OnSortItemSelectedListener itemSelectedListener) {
        super(activity);
        this.activity = activity;
        this.itemSelectedListener = itemSelectedListener;
        items = new ArrayList<String>();
        initPopup();
    }

    public SortPop(Activity activity, List<String> items, OnSortItemSelectedListener itemSelectedListener) {
        super(activity);
        this.activity = activity;
        this.itemSelectedListener = itemSelectedListener;
        // The caller's list is stored directly, without a copy.
        this.items = items;
        initPopup();
    }
    /**
     * 获得被选中项目
     * @return
     */
    public String getSelectedItem() {
        return selectedItem;
    }

    /**
     * The adapter exists once the constructor has run, so the new selection is pushed down and the
     * rows are redrawn.
     */
    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        if (adapter != null){
            adapter.setSelectedItem(selectedItem);
            adapter.notifyDataSetChanged();
        }
    }

    public void initPopup() {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_good_list, null);

        initList();

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it. The transparent colour keeps the look unchanged.
        this.setOutsideTouchable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // A touch on the content view that no child consumes dismisses the popup. Returning false
        // lets the event carry on.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });
    }

    /**
     * Each call creates and sets a fresh adapter, reapplies the stored selection and drops the
     * previous adapter.
     */
    private void initList() {
        Log.e("GifHeaderParser", "initView: ");
        ListView mHotCityList = (ListView) contentView.findViewById(R.id.pop_listView);
        adapter = new SortAdapter(activity);
        Logger.e("dataList.size():" + items.size());


        adapter.setItems(items);
        adapter.setSelectedItem(selectedItem);
        mHotCityList.setAdapter(adapter);
        mHotCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectedListener != null) {
                    // The listener runs before dismissal. Tapping the third row passes
                    // items.get(2) and 2.
                    itemSelectedListener.onItemSelected(items.get(position), position);
                }
                dismissPopup();
            }
        });

    }

    private void dismissPopup() {
        dismiss();
    }

    /**
     * The list is rebuilt through initList instead of notifying the old adapter.
     */
    public void setItems(List<String> items){
        this.items = items;
        initList();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
        dismiss();
    }

    /**
     * 选择结果
     */
    public interface OnSortItemSelectedListener {
        void onItemSelected(String item, int position);
    }

    /**
     * As an inner class it can use the popup's members. It keeps its own selection field, which
     * SortPop.setSelectedItem updates.
     */
    class SortAdapter extends BaseListAdapter<String> {

        private String selectedItem;
        public SortAdapter(Context context) {
            super(context);
        }

        public String getSelectedItem() {
            return selectedItem;
        }

        public void setSelectedItem(String selectedItem) {
            this.selectedItem = selectedItem;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_pop_good_list;
        }

        @Override
        protected ViewHolder2 createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void bindView(int position, View contentView, ViewHolder2 viewHolder) {
            // The cast holds because createViewHolder only ever builds this ViewHolder.
            ViewHolder holder = (ViewHolder) viewHolder;
            String item = items.get(position);
            if (item != null) {
                holder.tv_name.setText(item == null ? "" : item);
            }
        }

        class ViewHolder extends ViewHolder2 {
            @Bind(R.id.tv_name)
            TextView tv_name;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
