/*
 * Binds the payment dialog's views to fields of a DIA_Payment target and routes clicks on five of
 * those views to its single onClick method. bind looks each id up in the given source through the
 * Finder, casts it to the field's type and stores it. The text passed with each lookup names the
 * field or method, for the error raised when a required view is missing. unbind clears the same
 * nine fields, so the target should only touch them between bind and unbind.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DIA_Payment$$ViewBinder<T extends DIA_Payment> implements ButterKnife.ViewBinder<T>
{
    /**
     * A view that is both a field and a click target is fetched once into view, stored, and then
     * given a listener. The order of ids does not matter, but each id must exist in source or
     * findRequiredView throws.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.tvAmount = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_amount,
                "field 'tvAmount'"),
                R.id.tv_amount,
                "field 'tvAmount'");

        View view;
        view = (View) finder.findRequiredView(source,
                R.id.tv_coupon,
                "field 'tvCoupon' and method 'onClick'");
        target.tvCoupon = (TextView) finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one, so a double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source,
                R.id.tv_coupon_amount,
                "field 'tvCouponAmount' and method 'onClick'");

        target.tvCouponAmount = (TextView) finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // The field is typed as plain View, so no castView step is needed.
        target.layoutContent = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        view = (View) finder.findRequiredView(source,
                R.id.tv_submit,
                "field 'tvSubmit' and method 'onClick'");

        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        target.lvPayType = (ListView) finder.castView((View) finder.findRequiredView(source,
                R.id.lv_pay_type,
                "field 'lvPayType'"),
                R.id.lv_pay_type,
                "field 'lvPayType'");

        target.tvShopDiscount = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_shop_discount,
                "field 'tvShopDiscount'"),
                R.id.tv_shop_discount,
                "field 'tvShopDiscount'");

        target.tvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_discount,
                "field 'tvDiscount'"),
                R.id.tv_discount,
                "field 'tvDiscount'");

        target.layoutShopDiscount = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.layout_shop_discount,
                "field 'layoutShopDiscount'"),
                R.id.layout_shop_discount,
                "field 'layoutShopDiscount'");

        ((View) finder.findRequiredView(source,
                R.id.tv_title,
                "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // The title and arrow are bound for clicks only and are not stored; target.onClick
                // tells all five views apart by view id.
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source,
                R.id.iv_arrow,
                "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target)
    {
        target.tvAmount = null;
        target.tvCoupon = null;
        target.tvCouponAmount = null;
        target.layoutContent = null;
        target.tvSubmit = null;
        target.lvPayType = null;
        target.tvShopDiscount = null;
        target.tvDiscount = null;
        target.layoutShopDiscount = null;
    }
}
