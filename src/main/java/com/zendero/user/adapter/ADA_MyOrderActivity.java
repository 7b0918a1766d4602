/*
 * Supplies four order tabs titled from string resources, each page an FRA_MyOrder from the
 * newui.order package created with its position as the type. The title array sets the page count,
 * so getItem sees only positions 0 to 3.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.user.R;
import com.zendero.user.newui.order.FRA_MyOrder;

public class ADA_MyOrderActivity extends FragmentStatePagerAdapter {

    private Context context;

    private final String[] titles;


    public ADA_MyOrderActivity(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        titles = new String[]{this.context.getString(R.string.wait_pay), this.context.getString(R.string.to_be_taken_meal),
                this.context.getString(R.string.remain_to_be_evaluated), this.context.getString(R.string.have_finish)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Position i becomes FRA_MyOrder.newInstance(i), matching the title at index i.
        switch (position) {
            case 0:
                fragment = FRA_MyOrder.newInstance(0);
                break;
            case 1:
                fragment = FRA_MyOrder.newInstance(1);
                break;
            case 2:
                fragment = FRA_MyOrder.newInstance(2);
                break;
            case 3:
                fragment = FRA_MyOrder.newInstance(3);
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
