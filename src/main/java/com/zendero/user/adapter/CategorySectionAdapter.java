/*
 * Lays out the category page's right-hand list as one section per category, with that category's
 * classifications as rows. Section and row counts come straight from the shared category list.
 * Headers reuse CategoryLeftAdapter.getTitle, so each header matches the name shown in the left
 * list.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.user.bean.CategoryEntity;
import com.zendero.user.bean.ClassificationEntity;
import com.zendero.user.ui.dishes.cart.adapter.SectionedAdapter;

import java.util.List;

/**
 * The right-hand list of the category page: one section per category, one row per
 * classification in it.
 */
public class CategorySectionAdapter extends SectionedAdapter {
    private final Context context;
    private final List<CategoryEntity> categories;

    public CategorySectionAdapter(Context context, List<CategoryEntity> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Public alias for computeSectionItemCount, so callers outside the adapter can read a
     * section's row count.
     */
    public int getCountForSection(int section) {
        return computeSectionItemCount(section);
    }

    public int getSectionForPosition(int position) {
        return getSectionIndex(position);
    }

    @Override
    public Object getItemAt(int section, int positionInSection) {
        // A header row (position -1 in its section) has no classification.
        return positionInSection >= 0 ? categories.get(section).getCategoryList().get(positionInSection) : null;
    }

    @Override
    public long getItemIdAt(int section, int positionInSection) {
        // Ids restart in each section, so two rows in different sections can share an id.
        return positionInSection;
    }

    @Override
    public int computeSectionCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public int computeSectionItemCount(int section) {
        List<ClassificationEntity> list = categories.get(section).getCategoryList();
        // A category whose classification list is null has zero rows in its section.
        return list != null ? list.size() : 0;
    }

    @Override
    public View getItemView(int section, int positionInSection, View convertView, ViewGroup parent) {
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        text.setText(categories.get(section).getCategoryList().get(positionInSection).getName());
        return text;
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.preference_category, parent, false));
        // A category with no classifications gets an empty header text.
        text.setText(CategoryLeftAdapter.getTitle(categories.get(section)));
        return text;
    }
}
