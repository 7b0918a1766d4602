/*
 * Connects the order-dishes fragment to its layout. bind looks up each required view by id and
 * stores it in the matching field, and sends clicks on the background, cart icon and submit views
 * to the fragment's onClick. unbind nulls those same fields again.
 */
package com.zendero.user.ui.dishes.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_OrderDishes$$ViewBinder<T extends FRA_OrderDishes> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so each of these views must exist in fra_order_dishes. castView then narrows
        // the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.listView_Left, "field 'listViewLeft'");
        target.listViewLeft = finder.castView(view, R.id.listView_Left, "field 'listViewLeft'");
        view = finder.findRequiredView(source, R.id.listView_right, "field 'listViewRight'");
        target.listViewRight = finder.castView(view, R.id.listView_right, "field 'listViewRight'");
        view = finder.findRequiredView(source, R.id.tv_shoppingPrise, "field 'shoppingPrise'");
        target.shoppingPrise = finder.castView(view, R.id.tv_shoppingPrise, "field 'shoppingPrise'");
        view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'shoppingNum'");
        target.shoppingNum = finder.castView(view, R.id.tv_shop_number, "field 'shoppingNum'");
        view = finder.findRequiredView(source, R.id.layout_frame_menu, "field 'layoutFrameMenu'");
        target.layoutFrameMenu = finder.castView(view, R.id.layout_frame_menu, "field 'layoutFrameMenu'");
        view = finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
        target.layoutMenu = finder.castView(view, R.id.layout_menu, "field 'layoutMenu'");
        // layoutBg is declared as a plain View, so it is assigned directly without castView, and
        // it only needs a click listener.
        view = finder.findRequiredView(source, R.id.layout_view_bg, "field 'layoutBg' and method 'onClick'");
        target.layoutBg = view;
        // DebouncingOnClickListener drops any further clicks until the current one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.im_shopping_cart, "field 'shopping_cart' and method 'onClick'");
        target.shopping_cart = finder.castView(view, R.id.im_shopping_cart, "field 'shopping_cart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'settlement' and method 'onClick'");
        target.settlement = finder.castView(view, R.id.tv_submit, "field 'settlement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // parentLayout is also a plain View. It is what getContentView hands back to the base
        // fragment.
        target.parentLayout = view = finder.findRequiredView(source, R.id.layout_content, "field 'parentLayout'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the fragment no longer points at views from
        // a destroyed layout.
        target.tvHint = null;
        target.listViewLeft = null;
        target.listViewRight = null;
        target.shoppingPrise = null;
        target.shoppingNum = null;
        target.layoutFrameMenu = null;
        target.layoutMenu = null;
        target.layoutBg = null;
        target.shopping_cart = null;
        target.settlement = null;
        target.parentLayout = null;
    }
}
