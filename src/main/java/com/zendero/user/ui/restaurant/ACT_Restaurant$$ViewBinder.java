/*
 * Wires the restaurant screen's views into an ACT_Restaurant instance and releases them again.
 * bind looks up each view in the source by its resource id, converts it to the type of the
 * matching target field and stores it. For clickable views it also installs a listener that
 * forwards to the target's single onClick method. unbind clears the same fields afterwards, so
 * bind must run before the activity reads any bound field, and those fields read as null once
 * unbind has run.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.user.R;

/**
 * The bound T lets this binder fill ACT_Restaurant or any subclass of it, because it only touches
 * fields and the onClick method declared on ACT_Restaurant.
 */
public class ACT_Restaurant$$ViewBinder<T extends ACT_Restaurant> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // layout_content is stored as a plain View, so no castView step is needed; the other
        // fields go through castView, which converts the found view to the declared type of that
        // target field.
        target.layoutContent = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.guideLayout = finder.castView((View) finder.findRequiredView(source, R.id.guide_layout, "field 'guideLayout'"), R.id.guide_layout, "field 'guideLayout'");
        target.banner = finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.flowLayoutType = finder.castView((View) finder.findRequiredView(source, R.id.flowLayoutType, "field 'flowLayoutType'"), R.id.flowLayoutType, "field 'flowLayoutType'");
        target.tvAverage = finder.castView((View) finder.findRequiredView(source, R.id.tv_average, "field 'tvAverage'"), R.id.tv_average, "field 'tvAverage'");
        target.tvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
        // One local is reused for each view that needs both a field and a click listener, so the
        // same found instance receives the field assignment and the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // The debouncing listener ignores further taps until the first one has been handled on the
        // main thread, so a quick double tap on these controls triggers one action rather than
        // two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // Each listener in this method calls the same target.onClick, which tells the
                // controls apart by view id, so adding a clickable view here also needs a matching
                // case in that switch.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_other_shop, "field 'tvOtherShop' and method 'onClick'");
        target.tvOtherShop = finder.castView(view, R.id.tv_other_shop, "field 'tvOtherShop'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
        target.imTitleBack = finder.castView(view, R.id.im_title_back, "field 'imTitleBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_title_collection, "field 'imTitleCollection' and method 'onClick'");
        target.imTitleCollection = finder.castView(view, R.id.im_title_collection, "field 'imTitleCollection'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // ll_zsz only gets a field here; its click handler is set by the activity in
        // showZszCardInfo once card data arrives.
        target.mZszLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_zsz, "field 'mZszLayout'"), R.id.ll_zsz, "field 'mZszLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_open_card, "field 'mOpenCardLayout' and method 'onClick'");
        target.mOpenCardLayout = finder.castView(view, R.id.ll_open_card, "field 'mOpenCardLayout'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.mCardInfoLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_card_info, "field 'mCardInfoLayout'"), R.id.ll_card_info, "field 'mCardInfoLayout'");
        target.mDescriptionTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_description, "field 'mDescriptionTv'"), R.id.tv_description, "field 'mDescriptionTv'");
        target.mCardType = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_type, "field 'mCardType'"), R.id.tv_card_type, "field 'mCardType'");
        target.mCardName = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_name, "field 'mCardName'"), R.id.tv_card_name, "field 'mCardName'");
        target.mCardDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_discount, "field 'mCardDiscount'"), R.id.tv_card_discount, "field 'mCardDiscount'");
        target.mDiscountTxt = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_txt, "field 'mDiscountTxt'"), R.id.tv_discount_txt, "field 'mDiscountTxt'");
        // v_bottom, like layout_bottom, ll_bottom_left and the two vertical lines, is stored as a
        // plain View because the activity only toggles its visibility.
        target.mBottomView = (View) finder.findRequiredView(source, R.id.v_bottom, "field 'mBottomView'");
        view = (View) finder.findRequiredView(source, R.id.im_title_share, "field 'imTitleShare' and method 'onClick'");
        target.imTitleShare = finder.castView(view, R.id.im_title_share, "field 'imTitleShare'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.toolbarTab = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_tab, "field 'toolbarTab'"), R.id.toolbar_tab, "field 'toolbarTab'");
        target.tabstrip = finder.castView((View) finder.findRequiredView(source, R.id.tabstrip, "field 'tabstrip'"), R.id.tabstrip, "field 'tabstrip'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
        target.layoutBottom = (View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.bottomLeftLayout = (View) finder.findRequiredView(source, R.id.ll_bottom_left, "field 'bottomLeftLayout'");
        view = (View) finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
        target.btnCheck = finder.castView(view, R.id.btn_check, "field 'btnCheck'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_dishes, "field 'btnDishes' and method 'onClick'");
        // btn_dishes and btn_order are stored without castView because their target fields are
        // declared as plain View.
        target.btnDishes = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
        target.btnOrder = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.verticalLineLeft = (View) finder.findRequiredView(source, R.id.v_vertical_line_left, "field 'verticalLineLeft'");
        target.verticalLineRight = (View) finder.findRequiredView(source, R.id.v_vertical_line_right, "field 'verticalLineRight'");
        target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // tv_phone and tv_error_report are looked up only to attach listeners; they have no field
        // on the target, which is why unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_error_report, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets each bound field back to null so the activity no longer holds its views; the click
     * listeners stay attached to the views themselves. Code in the activity that touches these
     * fields after this call sees null.
     */
    @Override public void unbind(T target) {
        target.layoutContent = null;
        target.guideLayout = null;
        target.banner = null;
        target.tvName = null;
        target.tvTitle = null;
        target.flowLayoutType = null;
        target.tvAverage = null;
        target.tvDiscount = null;
        target.tvAddress = null;
        target.tvOtherShop = null;
        target.imTitleBack = null;
        target.imTitleCollection = null;
        target.mZszLayout = null;
        target.mOpenCardLayout = null;
        target.mCardInfoLayout = null;
        target.mDescriptionTv = null;
        target.mCardType = null;
        target.mCardName = null;
        target.mCardDiscount = null;
        target.mDiscountTxt = null;
        target.mBottomView = null;
        target.imTitleShare = null;
        target.toolbarTab = null;
        target.tabstrip = null;
        target.viewPager = null;
        target.tvHint = null;
        target.layoutBottom = null;
        target.btnSubmit = null;
        target.bottomLeftLayout = null;
        target.btnCheck = null;
        target.btnDishes = null;
        target.btnOrder = null;
        target.verticalLineLeft = null;
        target.verticalLineRight = null;
        target.appBar = null;
        target.toolbar = null;
    }
}
