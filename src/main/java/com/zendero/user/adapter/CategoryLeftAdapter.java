package com.zendero.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendero.user.bean.CategoryEntity;
import com.zendero.user.bean.ClassificationEntity;

import java.util.List;

/**
 * The left-hand list of the category page: one row per category, the checked one highlighted.
 */
public class CategoryLeftAdapter extends BaseAdapter {
    private final Context context;
    private final List<CategoryEntity> dataList;
    private int checkedPosition = -1;

    public CategoryLeftAdapter(Context context, List<CategoryEntity> dataList) {
        this.context = context;
        // The list is held and read live. The page toggles the isCheck flags on its entries, and
        // those flags drive the highlight.
        this.dataList = dataList;
    }

    public List<CategoryEntity> getDataList() {
        return dataList;
    }

    /** Position of the category getCheckedItem last found (the row the page refreshes after moving the check), or -1. */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    /** The first checked category, or null; its position is kept for getCheckedPosition. */
    public CategoryEntity getCheckedItem() {
        // Reset first so that, with nothing checked, -1 is kept rather than a stale position.
        checkedPosition = -1;
        // The loop stops at the first hit, so any later checked categories are ignored.
        for (int i = 0; i < dataList.size() && checkedPosition < 0; i++) {
            if (dataList.get(i).isCheck()) {
                checkedPosition = i;
            }
        }
        return checkedPosition >= 0 ? dataList.get(checkedPosition) : null;
    }

    /** A category is named by its first classification. */
    static String getTitle(CategoryEntity category) {
        List<ClassificationEntity> list = category.getCategoryList();
        // A null or empty classification list gives an empty title. CategorySectionAdapter uses
        // this for its headers too.
        return list != null && !list.isEmpty() ? list.get(0).getName() : "";
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public CategoryEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Also called by the page on a visible row (or null) to refresh its highlight. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position outside the current list returns convertView untouched, which may be null.
        if (position < 0 || position >= getCount()) {
            return convertView;
        }
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        CategoryEntity category = dataList.get(position);
        text.setText(getTitle(category));
        // White marks the checked category against transparent rows.
        text.setBackgroundColor(category.isCheck() ? Color.WHITE : Color.TRANSPARENT);
        return text;
    }
}
