package com.zendero.user.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.user.R;
import com.zendero.user.util.ActivityNavigator;

/**
 * 设置: account information, payment settings, feedback and about us.
 */
public class FRA_Setting extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        String[] items = new String[]{getString(R.string.account_information), getString(R.string.payment_settings),
                getString(R.string.opinion_feedback), getString(R.string.about_us)};
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        ActivityNavigator.openAccountInfo(getActivity());
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), ACT_PaymentSettings.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), ACT_FeedBack.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), ACT_AboutUs.class));
                        break;
                }
            }
        });
        return listView;
    }
}
