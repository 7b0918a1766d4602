/*
 * Holds three tab titles (all, good, bad) read from string resources, and reports one page per
 * title.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.user.R;

public class ADA_MyFoodEvaluateActivity extends FragmentStatePagerAdapter {

    private Context context;

    private final String[] titles;


    public ADA_MyFoodEvaluateActivity(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // The title order fixes the tab order: 0 is all, 1 is good, 2 is bad.
        titles = new String[]{this.context.getString(R.string.all),this.context.getString(R.string.good_evaluate),
                this.context.getString(R.string.bad_evaluate)};
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return null;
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
