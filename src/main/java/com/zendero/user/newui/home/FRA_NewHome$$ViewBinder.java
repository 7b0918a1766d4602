/*
 * Copies views out of an inflated layout into a home-screen fragment's fields, and clears them
 * again. bind looks up each view by resource id through the Finder and stores it in the matching
 * field. unbind sets every bound field back to null. bind must run before the fragment uses these
 * fields, and unbind once its view is torn down.
 */
package com.zendero.user.newui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;
import com.youth.banner.Banner;

/**
 * Generic over T, so the same binder also serves subclasses of the fragment. It assigns the
 * fragment's package-private fields directly, so it has to stay in the same package.
 */
public class FRA_NewHome$$ViewBinder<T extends FRA_NewHome>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup uses findRequiredView, so a layout lacking any of these ids fails here, and
        // the message names the field. layoutContent is typed as a plain View and needs no
        // castView. Every other field is passed through castView against its declared type.
        target.layoutContent = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.llScanShop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_scan_shop, "field 'llScanShop'"), R.id.ll_scan_shop, "field 'llScanShop'");
        target.llMealSubsidy = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_meal_subsidy, "field 'llMealSubsidy'"), R.id.ll_meal_subsidy, "field 'llMealSubsidy'");
        target.llDeptCard = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_dept_card, "field 'llDeptCard'"), R.id.ll_dept_card, "field 'llDeptCard'");
        target.llReserve = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_reserve, "field 'llReserve'"), R.id.ll_reserve, "field 'llReserve'");
        target.llSearch = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.tvTotal = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.etSearch = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.banner = (Banner) finder.castView((View)finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.mRecyclerView = (LuRecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rv_shop_list, "field 'mRecyclerView'"), R.id.rv_shop_list, "field 'mRecyclerView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.shop_list_swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.shop_list_swipe_layout, "field 'mSwipeRefreshLayout'");
        target.ivPlaceholderNotData = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_placeholder_not_data, "field 'ivPlaceholderNotData'"), R.id.iv_placeholder_not_data, "field 'ivPlaceholderNotData'");
        target.homeTop = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.home_top, "field 'homeTop'"), R.id.home_top, "field 'homeTop'");
    }
    /**
     * 释放View引用，防止产生内存泄露
     */
    @Override public void unbind(T target) {
        // Clears exactly the fields that bind assigns. A field added to bind must also be cleared
        // here, or the fragment keeps its view reachable after the view hierarchy is gone.
        target.layoutContent = null;
        target.llScanShop = null;
        target.llMealSubsidy = null;
        target.llDeptCard = null;
        target.llReserve = null;
        target.llSearch = null;
        target.tvTotal = null;
        target.etSearch = null;
        target.banner = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.ivPlaceholderNotData = null;
        target.homeTop = null;
    }
}
