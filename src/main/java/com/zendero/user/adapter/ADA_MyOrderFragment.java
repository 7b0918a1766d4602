/*
 * Supplies three order tabs titled from string resources. Each page is an FRA_MyOrder from the
 * ui.mine package, which is a different class from the one in newui.order, created with its
 * position as the type.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.user.R;
import com.zendero.user.ui.mine.FRA_MyOrder;

public class ADA_MyOrderFragment extends FragmentStatePagerAdapter {

    private Context context;

    private final String[] titles;

    public ADA_MyOrderFragment(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        titles = new String[]{this.context.getString(R.string.order_doing), this.context.getString(R.string.order_finished), this.context.getString(R.string.order_all)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Position i becomes newInstance(i), matching the title at index i, for i from 0 to 2.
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
