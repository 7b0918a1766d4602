/*
 * Holds page titles and a page count for a wallet pager, with one or two pages depending on a
 * balance permission flag.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zendero.user.R;

public class ADA_Wallet extends FragmentPagerAdapter
{
    public int pageCount;

    private final String[] titles;


    public ADA_Wallet(Context context, FragmentManager fragmentmanager, boolean hasMyBalanceAuth)
    {
        super(fragmentmanager);
        // With the permission both titles are used. Without it only index 0, the personal wallet
        // title, can be reached, since getCount returns 1.
        pageCount = hasMyBalanceAuth ? 2 : 1;
        titles = new String[]{context.getString(R.string.personal_wallet), context.getString(R.string.mine_balance)};
    }

    @Override
    public Fragment getItem(int position)
    {
        return null;
    }

    @Override
    public int getCount()
    {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }
}
