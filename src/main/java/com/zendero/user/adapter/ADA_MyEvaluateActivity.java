/*
 * Supplies three evaluation tabs (all, good, bad), each backed by an FRA_MyWindowEvaluate built
 * with its position as the type. The constructor takes the good and bad counts and bakes them into
 * the tab titles, so new counts need a new adapter.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.user.R;
import com.zendero.user.newui.evaluate.FRA_MyWindowEvaluate;

public class ADA_MyEvaluateActivity extends FragmentStatePagerAdapter {

    private Context context;

    public ADA_MyEvaluateActivity(FragmentManager fm, Context context, int good, int badd) {
        super(fm);
        this.context = context;
        // A count of zero uses a plain literal label. Otherwise the matching string resource is
        // used as a format, with the count filled in. For good = 3 and badd = 0, the all and good
        // titles get "3" and the bad title stays the literal.
        int i = good + badd;
        titles = new String[]{
                i == 0 ? "全部" : String.format(this.context.getString(R.string.all), String.valueOf(good + badd)),
                good == 0 ? "好评" : String.format(this.context.getString(R.string.good_evaluate), String.valueOf(good)),
                badd == 0 ? "差评" : String.format(this.context.getString(R.string.bad_evaluate), String.valueOf(badd)),
        };
    }

    /**
     * Its length sets the page count, so getItem only sees positions 0 to 2.
     */
    private final String[] titles;

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // The position is passed unchanged as the type given to newInstance.
        switch (position) {
            case 0:
                fragment = FRA_MyWindowEvaluate.newInstance(0);
                break;
            case 1:
                fragment = FRA_MyWindowEvaluate.newInstance(1);
                break;
            case 2:
                fragment = FRA_MyWindowEvaluate.newInstance(2);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * With an empty body, the base class's removal of a page's fragment and saving of its state
     * are skipped when the page leaves the pager's range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
