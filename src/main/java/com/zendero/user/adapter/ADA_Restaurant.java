/*
 * Pages through the restaurant screen's fragments, using two fixed Chinese tab titles. The page
 * count comes from the fragment list, and getPageTitle uses the same index into titles, so a page
 * beyond the second has no title.
 */
package com.zendero.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ADA_Restaurant extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    public ADA_Restaurant(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Replaces the list created by the field initializer, so the two titles below are the only
        // entries.
        titles = new ArrayList<String>();
        titles.add("餐厅信息");
        titles.add("顾客评价");
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of throwing.
        return fragments == null ? 0 : fragments.size();
    }
}
