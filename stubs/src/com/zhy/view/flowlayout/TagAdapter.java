// Stand-in for hongyang FlowLayout (com.zhy:flowlayout-lib), which no registry reachable here serves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The data of a TagFlowLayout; getView builds one tag view per item.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Called when the tag at position becomes checked. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position is no longer checked. */
    public void unSelected(int position, View view) {
    }

    /** Whether the item should start checked. */
    public boolean setSelected(int position, T t) {
        // Unlike the library, this stub has no setSelectedList, so only this starts a tag checked.
        return false;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
