/*
 * Connects ACT_Business to its layout for ButterKnife. bind looks up each view by resource id in
 * source, casts it to the field's declared type and stores it in the activity. For clickable views
 * it also installs a DebouncingOnClickListener that forwards to target.onClick, where a switch on
 * the view id picks the action. Because it writes the activity's package-private fields directly,
 * it has to sit in the same package. The layout must already be inflated when bind runs, since
 * each lookup is required. unbind later nulls the same fields so the activity stops holding its
 * views.
 */
package com.zendero.user.ui.scheduled;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.ExpandableTextView;
import com.zendero.user.widgets.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Generic over T, so a subclass of ACT_Business can be bound by the same code; T's fields are the
 * assignment targets.
 */
public class ACT_Business$$ViewBinder<T extends com.zendero.user.ui.scheduled.ACT_Business> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description, here field 'layoutScrollView', when
        // the id is not found in source. A layout missing one of these ids therefore breaks
        // binding at once instead of leaving a null field.
        View view = (View) finder.findRequiredView(source, R.id.layout_scrollview, "field 'layoutScrollView'");
        // castView checks the found view against the field's declared type. The description string
        // only appears in the error raised when the view is of another type.
        target.layoutScrollView = (ObservableScrollView) finder.castView(view, R.id.layout_scrollview, "field 'layoutScrollView'");
        // Fields declared as plain View skip castView, since any found view already satisfies the
        // type.
        target.main_layout = (View) finder.findRequiredView(source, R.id.activity_main, "field 'main_layout'");
        view = (View) finder.findRequiredView(source, R.id.home_im_back, "field 'home_im_back' and method 'onClick'");
        target.home_im_back = (ImageView) finder.castView(view, R.id.home_im_back, "field 'home_im_back'");
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
        // previous one has been handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is forwarded, so ACT_Business.onClick has to switch on
                // v.getId() to tell the many sources apart.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bussniess_im, "field 'bussniess_im' and method 'onClick'");
        target.bussniess_im = (ImageView) finder.castView(view, R.id.bussniess_im, "field 'bussniess_im'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'onClick'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bussiness_btn_image, "field 'bussiness_btn_image' and method 'onClick'");
        target.bussiness_btn_image = (TextView) finder.castView(view, R.id.bussiness_btn_image, "field 'bussiness_btn_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views such as the name and type labels are found and cast but get no
        // listener.
        view = (View) finder.findRequiredView(source, R.id.bussiness_tv_name, "field 'bussiness_tv_name'");
        target.bussiness_tv_name = (TextView) finder.castView(view, R.id.bussiness_tv_name, "field 'bussiness_tv_name'");
        view = (View) finder.findRequiredView(source, R.id.bussiness_tv_type, "field 'bussiness_tv_type'");
        target.bussiness_tv_type = (TextView) finder.castView(view, R.id.bussiness_tv_type, "field 'bussiness_tv_type'");
        view = (View) finder.findRequiredView(source, R.id.bussiness_tv_address, "field 'bussiness_tv_address' and method 'onClick'");
        target.bussiness_tv_address = (TextView) finder.castView(view, R.id.bussiness_tv_address, "field 'bussiness_tv_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layout_bussiness_infor = (View) finder.findRequiredView(source, R.id.layout_bussiness_infor, "field 'layout_bussiness_infor'");
        view = (View) finder.findRequiredView(source, R.id.bussiness_tv_shop_info, "field 'bussiness_tv_shop_info' and method 'onClick'");
        target.bussiness_tv_shop_info = (ExpandableTextView) finder.castView(view, R.id.bussiness_tv_shop_info, "field 'bussiness_tv_shop_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bussiness_tv_more_shop_info, "field 'bussiness_tv_more_shop_info' and method 'onClick'");
        target.bussiness_tv_more_shop_info = (TextView) finder.castView(view, R.id.bussiness_tv_more_shop_info, "field 'bussiness_tv_more_shop_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bussiness_tv_other_shop, "field 'bussiness_tv_other_shop' and method 'onClick'");
        target.bussiness_tv_other_shop = (TextView) finder.castView(view, R.id.bussiness_tv_other_shop, "field 'bussiness_tv_other_shop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = (TextView) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_titlebar, "field 'rlTitlebar'");
        target.rlTitlebar = (RelativeLayout) finder.castView(view, R.id.rl_titlebar, "field 'rlTitlebar'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        target.vBottomLine = (View) finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        view = (View) finder.findRequiredView(source, R.id.im_share, "field 'imShare' and method 'onClick'");
        target.imShare = (ImageView) finder.castView(view, R.id.im_share, "field 'imShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bussiness_listView_infor, "field 'listViewInfor'");
        target.listViewInfor = (ListView) finder.castView(view, R.id.bussiness_listView_infor, "field 'listViewInfor'");
        view = (View) finder.findRequiredView(source, R.id.btn_dishes, "field 'btnDishes' and method 'onClick'");
        // btnDishes is stored as the found View without a cast. Its description names both the
        // field and the click method, matching the listener added next.
        target.btnDishes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.bussiness_tv_phone, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The phone label has no field at all; it is looked up only to attach this
                // listener, and onClick reaches callShop through its id.
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the fields that bind assigned; it does not remove the click listeners set on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.layoutScrollView = null;
        target.main_layout = null;
        target.home_im_back = null;
        target.bussniess_im = null;
        target.banner = null;
        target.bussiness_btn_image = null;
        target.bussiness_tv_name = null;
        target.bussiness_tv_type = null;
        target.bussiness_tv_address = null;
        target.layout_bussiness_infor = null;
        target.bussiness_tv_shop_info = null;
        target.bussiness_tv_more_shop_info = null;
        target.bussiness_tv_other_shop = null;
        target.btnSubmit = null;
        target.rlTitlebar = null;
        target.tvTitle = null;
        target.vBottomLine = null;
        target.imShare = null;
        target.listViewInfor = null;
        target.btnDishes = null;
    }
}
