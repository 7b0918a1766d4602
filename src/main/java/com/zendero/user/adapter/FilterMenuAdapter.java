/*
 * Drives the filter bar's dropdown menus: area at position 0, cuisine at 1, sort order at 2, and a
 * fixed feature list at every later position. Each menu view is a new ListView over an
 * ArrayAdapter of names, built from the lists given by the setters. A pick maps the tapped index
 * back into the same source list and writes that entry's id, or the feature flags, into the shared
 * FilterParams. It then records the menu position and title and hands the same params object to
 * the listener.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zendero.framework.library.widgets.dropdown.adapter.MenuAdapter;
import com.zendero.framework.library.widgets.dropdown.interfaces.OnFilterDoneListener;
import com.zendero.framework.library.widgets.dropdown.util.FilterParams;
import com.zendero.user.bean.FirstClassAreaBean;
import com.zendero.user.bean.RepastListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The four menus of the restaurant list's filter bar: area, cuisine, sort order and features. A
 * pick sets its field of the filter params and hands them to the listener, with the menu's
 * position and the picked title.
 */
public class FilterMenuAdapter implements MenuAdapter {
    /**
     * Index 0 means no feature filter, and indexes 1 to 5 each turn on exactly one flag in
     * onPicked.
     */
    private static final String[] FEATURES = {"不限", "营业中", "有包间", "有停车位", "有WIFI", "可打折"};
    private final Context context;
    private final String[] titles;
    private final OnFilterDoneListener listener;
    /**
     * One object is mutated by every pick and passed on each time, so values from earlier picks in
     * other menus carry over.
     */
    private FilterParams filterParams = new FilterParams();
    private List<FirstClassAreaBean> areas = new ArrayList<>();
    private List<RepastListEntity> repasts = new ArrayList<>();
    private List<RepastListEntity> sorts = new ArrayList<>();
    private final ArrayAdapter<String> areaAdapter;
    private final ArrayAdapter<String> repastAdapter;
    private final ArrayAdapter<String> sortAdapter;

    public FilterMenuAdapter(Context context, String[] titles, OnFilterDoneListener listener) {
        this.context = context;
        this.titles = titles;
        this.listener = listener;
        // The three name adapters outlive the menu views, so refilling them updates a menu that is
        // already showing.
        areaAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        repastAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        sortAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
    }

    public void setFilterParams(FilterParams filterParams) {
        this.filterParams = filterParams != null ? filterParams : new FilterParams();
    }

    public void setAreaData(List<FirstClassAreaBean> list) {
        areas = list != null ? list : new ArrayList<FirstClassAreaBean>();
        areaAdapter.clear();
        for (FirstClassAreaBean area : areas) {
            // Names are added in list order, so a tapped index in the menu is the same index into
            // areas.
            areaAdapter.add(area.getArea_name());
        }
    }

    public void setRepastData(List<RepastListEntity> list) {
        repasts = list != null ? list : new ArrayList<RepastListEntity>();
        fill(repastAdapter, repasts);
    }

    public void setSortData(List<RepastListEntity> list) {
        sorts = list != null ? list : new ArrayList<RepastListEntity>();
        fill(sortAdapter, sorts);
    }

    /**
     * Keeps the adapter's names index-aligned with the list, which onPicked relies on.
     */
    private static void fill(ArrayAdapter<String> adapter, List<RepastListEntity> list) {
        adapter.clear();
        for (RepastListEntity entity : list) {
            adapter.add(entity.getName());
        }
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        // A new ListView is created on each call, but it shares the long-lived adapters for menus
        // 0 to 2.
        ListView list = new ListView(context);
        list.setBackgroundColor(0xFFFFFFFF);
        switch (position) {
            case 0:
                list.setAdapter(areaAdapter);
                break;
            case 1:
                list.setAdapter(repastAdapter);
                break;
            case 2:
                list.setAdapter(sortAdapter);
                break;
            default:
                // Any position past 2 shows the fixed feature list.
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, FEATURES));
                break;
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The title is read from the list's own adapter, so it is the text the user
                // actually tapped.
                onPicked(position, index, String.valueOf(parent.getItemAtPosition(index)));
            }
        });
        return list;
    }

    private void onPicked(int menu, int index, String title) {
        switch (menu) {
            case 0:
                // Choosing an area also clears any business area set earlier.
                filterParams.areaId = areas.get(index).getArea_id();
                filterParams.businessArea = "";
                break;
            case 1:
                filterParams.dishStyle = repasts.get(index).getId();
                break;
            case 2:
                filterParams.orderType = sorts.get(index).getId();
                break;
            default:
                // Each flag is set from the index, so a pick turns on one feature and clears the
                // rest; index 3, for example, sets parking to "1" and the others to "".
                filterParams.businessStatus = index == 1 ? "1" : "";
                filterParams.roomStatus = index == 2 ? "1" : "";
                filterParams.parking = index == 3 ? "1" : "";
                filterParams.wifi = index == 4 ? "1" : "";
                // A discount is marked with "1", while no discount is null rather than the empty
                // string used by the other flags.
                filterParams.isDiscount = index == 5 ? "1" : null;
                break;
        }
        // Records which menu changed, so the listener can update that menu's title.
        filterParams.position = menu;
        // Choosing the "any" entry (index 0) of the features menu restores that menu's own title
        // instead of showing the picked text.
        filterParams.positionTitle = menu == 3 && index == 0 ? titles[3] : title;
        if (listener != null) {
            // The same FilterParams instance is passed every time, not a copy.
            listener.onFilterDone(filterParams);
        }
    }
}
