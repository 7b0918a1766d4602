/*
 * Provides a two-page pager that pairs a budget balance fragment with an expenses requisition
 * fragment, titled from string resources in the same order.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.user.R;
import com.zendero.user.ui.mine.FRA_ExpensesRequisition;
import com.zendero.user.ui.wallet.FRA_BudgetBalance;

public class ADA_VpMyBalance extends FragmentStatePagerAdapter {

    public static final int PAGE_COUNT = 2;

    private Context context;
    private final String[] titles;

    public ADA_VpMyBalance(FragmentManager fm, Context mContext) {
        super(fm);
        this.context = mContext;
        titles = new String[]{context.getString(R.string.budget_balance),
                context.getString(R.string.expenses_requisition)};
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment=null;
        // Position 0 maps to the budget balance page and 1 to the expenses requisition page. Any
        // other index returns null, though getCount limits the pager to 0 and 1.
        switch (position){
            case 0:
                fragment= FRA_BudgetBalance.newInstance();
                break;
            case 1:
                fragment= FRA_ExpensesRequisition.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Empty override: the base state pager's removal of the fragment is skipped, so pages that
     * were left stay attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
