/*
 * Connects the wallet screen's tab strip, pager and content container to the activity's fields,
 * and sends taps on the back and settings icons to target.onClick. The two icons are looked up
 * only to attach listeners and are never stored, so unbind has just three fields to clear and
 * leaves the listeners in place.
 */
package com.zendero.user.ui.wallet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.widgets.PagerSlidingTabStrip;

public class ACT_MyWallet$$ViewBinder<T extends ACT_MyWallet> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mSlidingTabStrip = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mSlidingTabStrip'"), R.id.tabs, "field 'mSlidingTabStrip'");
        target.vpWallet = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_wallet, "field 'vpWallet'"), R.id.vp_wallet, "field 'vpWallet'");
        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        // The description names only the method, because no field holds this view; it appears in
        // the exception thrown if the id is missing.
        View view = (View) finder.findRequiredView(source, R.id.iv_wallet_back, "method 'onClick'");
        // Debouncing keeps a quick double tap from calling onClick twice, for example opening
        // settings twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.iv_wallet_setting, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mSlidingTabStrip = null;
        target.vpWallet = null;
        target.llContent = null;
    }
}
