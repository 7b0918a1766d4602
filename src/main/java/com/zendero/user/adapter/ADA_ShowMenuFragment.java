/*
 * Pages a view pager through a list of ShowMenuBean, building one FRA_ShowMenuDetail per entry
 * from its position and bean and using the bean's window name as the tab title. The page count
 * follows the list's size each time it is asked.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.user.bean.ShowMenuBean;
import com.zendero.user.newui.shops.FRA_ShowMenuDetail;

import java.util.List;

public class ADA_ShowMenuFragment extends FragmentStatePagerAdapter {

    private Context context;
    private List<ShowMenuBean> showMenus;


    public ADA_ShowMenuFragment(FragmentManager fm, Context context, List<ShowMenuBean> showMenus) {
        super(fm);
        this.context = context;
        this.showMenus = showMenus;
    }

    @Override
    public Fragment getItem(int position) {
        return FRA_ShowMenuDetail.newInstance(position,showMenus.get(position));
    }

    @Override
    public int getCount() {
        return showMenus.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return showMenus.get(position).getWindowName();
    }

    /**
     * The empty body replaces the base class behaviour, so fragments of pages the pager drops are
     * neither removed nor have their state saved here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
