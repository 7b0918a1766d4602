/*
 * Supplies a two-page pager for one organization's orders: position 0 is a detail page and
 * position 1 a meal summary. Both pages are FRA_OrderOrganizationDetail instances built with the
 * same constructor values and differ only in a leading flag of 1 or 0. destroyItem does nothing,
 * so the superclass's removal and state saving of off-screen fragments is skipped.
 */
package com.zendero.user.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.user.R;
import com.zendero.user.newui.order.FRA_OrderOrganizationDetail;

public class ADA_OrderOrganizationDetailFragment extends FragmentStatePagerAdapter {

    private Context context;
    private final String[] pageTitles;
    /**
     * Must match the length of pageTitles and the positions handled in getItem.
     */
    public static final int PAGE_COUNT = 2;
    private final String organizationId;
    private final String orderDeptId;
    private final String startDate;
    private final String endDate;
    private final String organizationName;
    private final int orderType;

    public ADA_OrderOrganizationDetailFragment(FragmentManager fragmentManager, Context context, String orderDeptId, String organizationName, String organizationId, int orderType, String startDate, String endDate) {
        super(fragmentManager);
        Logger.e("orderDeptId 1 = " + orderDeptId);
        this.context = context;
        this.startDate = startDate;
        this.orderType = orderType;
        this.orderDeptId = orderDeptId;
        this.organizationId = organizationId;
        this.endDate = endDate;
        this.organizationName = organizationName;
        // Title order matches getItem: detail first, summary second.
        pageTitles = new String[]{
                this.context.getString(R.string.check_order_detail),
                this.context.getString(R.string.check_meal_summary)};
    }

    @Override
    public Fragment getItem(int position) {
        FRA_OrderOrganizationDetail fragment = null;
        Logger.e("orderDeptId 2 = " + orderDeptId);
        // Any position other than 0 or 1 returns null; the pager only asks for those two because
        // getCount is 2.
        switch (position) {
            case 0: {
                fragment = FRA_OrderOrganizationDetail.newInstance(1,orderDeptId,organizationName, organizationId, orderType, startDate, endDate);
                break;
            }
            case 1: {
                fragment = FRA_OrderOrganizationDetail.newInstance(0,orderDeptId, organizationName, organizationId, orderType, startDate, endDate);
                break;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return pageTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
