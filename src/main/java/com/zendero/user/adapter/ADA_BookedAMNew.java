/*
 * Pager adapter whose list of titled pages sets the page count and tab titles, while every page's
 * fragment is a FRA_BookedTime built from an empty ADA_Booked.PageItem, so each page receives
 * identical arguments whatever its position.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendero.user.ui.scheduled.FRA_BookedTime;

import java.util.ArrayList;

public class ADA_BookedAMNew extends FragmentStatePagerAdapter {

    private ArrayList<PageItem> pages;
    private Context context;

    public ADA_BookedAMNew(FragmentManager fm, Context context, ArrayList<PageItem> pages) {
        super(fm);
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null page list yields zero pages, which also means getPageTitle is never asked for a
        // position.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return FRA_BookedTime.newInstance(new ADA_Booked.PageItem());
    }

    /**
     * Unlike ADA_Booked.PageItem, this one holds only a title and is not Serializable.
     */
    public static class PageItem {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public PageItem(String title) {
            this.title = title;
        }

        public PageItem() {
        }
    }
}
