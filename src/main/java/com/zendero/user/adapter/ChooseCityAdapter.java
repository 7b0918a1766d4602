/*
 * Shows cities grouped by letter, each group a section whose header is the group name. setGroups
 * replaces the groups and redraws. Rows and headers inflate from the parent's context, because the
 * constructor keeps nothing.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.user.bean.ChooseCityEntity;
import com.zendero.user.ui.dishes.cart.adapter.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities grouped under their first pinyin letter; each group is a section with a letter header.
 */
public class ChooseCityAdapter extends SectionedAdapter {
    private List<CityGroup> groups = new ArrayList<>();

    /**
     * The context is not stored; getItemView and getHeaderView take theirs from the parent.
     */
    public ChooseCityAdapter(Context context) {
    }

    public void setGroups(List<CityGroup> groups) {
        // Null becomes an empty list, so computeSectionCount returns 0 rather than failing.
        this.groups = groups != null ? groups : new ArrayList<CityGroup>();
        notifyDataSetChanged();
    }

    public int getCountForSection(int section) {
        return computeSectionItemCount(section);
    }

    @Override
    public Object getItemAt(int section, int positionInSection) {
        // A header row (position -1 in its section) has no city.
        return positionInSection >= 0 ? groups.get(section).getCities().get(positionInSection) : null;
    }

    @Override
    public long getItemIdAt(int section, int positionInSection) {
        // Ids are positions within their section and repeat across sections.
        return positionInSection;
    }

    @Override
    public int computeSectionCount() {
        return groups.size();
    }

    @Override
    public int computeSectionItemCount(int section) {
        List<ChooseCityEntity> cities = groups.get(section).getCities();
        // A group whose cities list has been set to null counts as an empty section.
        return cities != null ? cities.size() : 0;
    }

    @Override
    public View getItemView(int section, int positionInSection, View convertView, ViewGroup parent) {
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        text.setText(groups.get(section).getCities().get(positionInSection).getName());
        return text;
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        TextView text = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.preference_category, parent, false));
        text.setText(groups.get(section).getName());
        return text;
    }

    /** One letter and its cities. */
    public static class CityGroup {
        private String name;
        /**
         * Starts as an empty list, so a new group with no cities set is an empty section.
         */
        private List<ChooseCityEntity> cities = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChooseCityEntity> getCities() {
            return cities;
        }

        public void setCities(List<ChooseCityEntity> cities) {
            this.cities = cities;
        }
    }
}
