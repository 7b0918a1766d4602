/*
 * Supplies a two-page pager whose pages both come from the same list fragment factory, titled
 * handled-by-me and created-by-me in that order.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.user.R;
import com.zendero.user.ui.requisition.FRA_ApplyExpenseList;

/**
 * 费用申请的Adapter
 */
public class ADA_VPExpenseApply extends FragmentStatePagerAdapter {

    public static final int PAGE_COUNT = 2;

    private Context context;
    private final String[] titles;

    public ADA_VPExpenseApply(FragmentManager fm, Context mContext) {
        super(fm);
        this.context = mContext;
        titles = new String[]{context.getString(R.string.apply_handled_by_me),
                context.getString(R.string.apply_created_by_me)};
    }

    @Override
    public Fragment getItem(int position) {
        // The page index goes straight to the fragment factory, and the same index picks the
        // title, so index 0 pairs with the handled-by-me title.
        return FRA_ApplyExpenseList.newInstance(position);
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
     * The base destroyItem is never called, so pages that leave the window are neither removed nor
     * have their state saved by the state pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

}
