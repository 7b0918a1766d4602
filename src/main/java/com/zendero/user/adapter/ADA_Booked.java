/*
 * Pager adapter that gives each day page, built from a DIA_PickViewTime.DayEntry, its own
 * FRA_Booked fragment and uses the page's label as its tab title; a null page list counts as zero
 * pages.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendero.user.dialog.DIA_PickViewTime;
import com.zendero.user.ui.scheduled.FRA_Booked;

import java.io.Serializable;
import java.util.ArrayList;

public class ADA_Booked extends FragmentStatePagerAdapter {

    private ArrayList<PageItem> pages;
    private Context context;

    public ADA_Booked(FragmentManager fm, Context context, ArrayList<PageItem> pages) {
        super(fm);
        this.context = context;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this whenever a page has to be built, so each call
        // returns a new fragment rather than a cached one.
        return getFragment(position);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public FRA_Booked getFragment(int position){
        return FRA_Booked.newInstance(pages.get(position));
    }



    /**
     * Serializable so it can travel in a Bundle; serialization only succeeds if the DayEntry it
     * holds is serializable too.
     */
    public static class PageItem implements Serializable {
        private String title;
        private DIA_PickViewTime.DayEntry time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public PageItem(DIA_PickViewTime.DayEntry time) {
            this.time = time;
            // A null time leaves the title null.
            if(time != null) {
                setTitle(time.getLabel());
            }
        }

        public PageItem() {
        }

        public DIA_PickViewTime.DayEntry getTime() {
            return time;
        }

        public void setTime(DIA_PickViewTime.DayEntry time) {
            this.time = time;
        }
    }
}
