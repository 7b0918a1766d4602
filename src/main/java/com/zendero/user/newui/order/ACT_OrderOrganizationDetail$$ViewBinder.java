/*
 * Connects each view field of ACT_OrderOrganizationDetail to the view with the matching resource
 * id, and clears those fields again. bind looks up each id in source through the ButterKnife
 * Finder, casts the result to the field's type and assigns it. unbind sets the same eleven fields
 * to null. The activity's fields stay null until bind has run.
 */
package com.zendero.user.newui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_OrderOrganizationDetail$$ViewBinder<T extends ACT_OrderOrganizationDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that failure message. castView then narrows the View to the field's
        // declared type.
        target.tvCompanyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
        target.tvDistribution = finder.castView((View) finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'"), R.id.tv_distribution, "field 'tvDistribution'");
        target.tvOrderMenu = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_menu, "field 'tvOrderMenu'"), R.id.tv_order_menu, "field 'tvOrderMenu'");
        target.tvOrderShopName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_shop_name, "field 'tvOrderShopName'"), R.id.tv_order_shop_name, "field 'tvOrderShopName'");
        target.tvOrderPeopleNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_people_num, "field 'tvOrderPeopleNum'"), R.id.tv_order_people_num, "field 'tvOrderPeopleNum'");
        target.tvFoodNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_food_num, "field 'tvFoodNum'"), R.id.tv_food_num, "field 'tvFoodNum'");
        // The pickup person and pickup time fields bind to ids prefixed item_ rather than tv_, so
        // the layout must use those exact ids.
        target.tvTakePeople = finder.castView((View) finder.findRequiredView(source, R.id.item_take_people, "field 'tvTakePeople'"), R.id.item_take_people, "field 'tvTakePeople'");
        target.tvTakeTime = finder.castView((View) finder.findRequiredView(source, R.id.item_take_time, "field 'tvTakeTime'"), R.id.item_take_time, "field 'tvTakeTime'");
        target.tvTakeWholeMeal = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_whole_meal, "field 'tvTakeWholeMeal'"), R.id.tv_take_whole_meal, "field 'tvTakeWholeMeal'");
        // tabs and viewpager are cast to PagerSlidingTabStrip and ViewPager, so the views under
        // these ids must be of those types or the cast fails.
        target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the target's references to the view tree, and any later use
        // of these fields sees null.
        target.tvCompanyName = null;
        target.tvDistribution = null;
        target.tvOrderMenu = null;
        target.tvOrderShopName = null;
        target.tvOrderPeopleNum = null;
        target.tvFoodNum = null;
        target.tvTakePeople = null;
        target.tvTakeTime = null;
        target.tvTakeWholeMeal = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
