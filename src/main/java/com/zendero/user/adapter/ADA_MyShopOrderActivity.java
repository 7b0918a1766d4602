/*
 * Supplies two shop order tabs titled from string resources, each an FRA_MyShopOrder created with
 * its position as the type.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.user.R;
import com.zendero.user.newui.order.FRA_MyShopOrder;

public class ADA_MyShopOrderActivity extends FragmentStatePagerAdapter {

    private Context context;

    private final String[] titles;


    public ADA_MyShopOrderActivity(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // Two titles give two pages, so getItem only sees positions 0 and 1.
        titles = new String[]{this.context.getString(R.string.remain_to_be_evaluated), this.context.getString(R.string.have_finish)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = FRA_MyShopOrder.newInstance(0);
                break;
            case 1:
                fragment = FRA_MyShopOrder.newInstance(1);
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * With an empty body, the base class's fragment removal and state saving are skipped for pages
     * leaving the range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
