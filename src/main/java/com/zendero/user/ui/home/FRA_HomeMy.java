package com.zendero.user.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.user.R;
import com.zendero.user.bean.AppDataBean;
import com.zendero.user.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页(旧版): the home entries sent by the server under "indexHome". Each entry with an open URL
 * opens it in the web view. The map entry is listed once location is granted.
 */
public class FRA_HomeMy extends BaseFragment {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    private final List<AppDataBean> entries = new ArrayList<>();
    private boolean locationGranted;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < entries.size()) {
                    AppDataBean bean = entries.get(position);
                    ActivityNavigator.openWebView(getActivity(), bean.getName(), bean.getOpenUrl());
                } else {
                    ActivityNavigator.openMapFindRestaurant(getActivity());
                }
            }
        });
        refreshList();
        return listView;
    }

    /**
     * Keeps the entries with show == 1 and an open URL.
     */
    public void applyAppData(List<AppDataBean> dataList) {
        entries.clear();
        if (dataList != null) {
            for (AppDataBean bean : dataList) {
                if (bean != null && bean.getShow() == 1 && !TextUtils.isEmpty(bean.getOpenUrl())) {
                    entries.add(bean);
                }
            }
        }
        refreshList();
    }

    public void setLocationGranted(boolean locationGranted) {
        this.locationGranted = locationGranted;
        refreshList();
    }

    private void refreshList() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (AppDataBean bean : entries) {
            adapter.add(bean.getName());
        }
        if (locationGranted) {
            adapter.add(getString(R.string.map));
        }
        adapter.notifyDataSetChanged();
    }
}
