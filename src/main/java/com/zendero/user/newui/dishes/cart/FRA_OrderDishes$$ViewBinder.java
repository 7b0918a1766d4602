/*
 * Wires FRA_OrderDishes to its layout with ButterKnife. bind looks up each required view by id,
 * casts it to the field's declared type and stores it on the target. It also installs debounced
 * click listeners that all forward to the target's single onClick, which tells the views apart by
 * id. unbind sets every stored field back to null. The ids and field names here must match the
 * @Bind and @OnClick annotations in FRA_OrderDishes, because the fragment reads these fields
 * directly and expects them to be non-null after binding.
 */
package com.zendero.user.newui.dishes.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;
import com.zendero.user.ui.dishes.cart.PinnedHeaderListView;

/**
 * Typed on T extends FRA_OrderDishes so the same binder serves the fragment and any subclass,
 * writing into the package-private fields it declares.
 */
public class FRA_OrderDishes$$ViewBinder<T extends FRA_OrderDishes> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root the Finder searches. If an id is absent, findRequiredView throws an error
     * naming the quoted field or method. castView does the same when the view has the wrong type,
     * so a layout change fails here rather than as a null later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each pair of statements finds a view and then
        // casts it into its field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = (TextView) finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = (View) finder.findRequiredView(source, R.id.listView_Left, "field 'listViewLeft'");
        target.listViewLeft = (ListView) finder.castView(view, R.id.listView_Left, "field 'listViewLeft'");
        view = (View) finder.findRequiredView(source, R.id.listView_right, "field 'listViewRight'");
        target.listViewRight = (PinnedHeaderListView) finder.castView(view, R.id.listView_right, "field 'listViewRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_shoppingPrise, "field 'shoppingPrise'");
        target.shoppingPrise = (TextView) finder.castView(view, R.id.tv_shoppingPrise, "field 'shoppingPrise'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_menu, "field 'tvNoMenu'");
        target.tvNoMenu = (TextView) finder.castView(view, R.id.tv_no_menu, "field 'tvNoMenu'");
        view = (View) finder.findRequiredView(source, R.id.tv_shop_number, "field 'shoppingNum'");
        target.shoppingNum = (TextView) finder.castView(view, R.id.tv_shop_number, "field 'shoppingNum'");
        view = (View) finder.findRequiredView(source, R.id.layout_frame_menu, "field 'layoutFrameMenu'");
        target.layoutFrameMenu = (FrameLayout) finder.castView(view, R.id.layout_frame_menu, "field 'layoutFrameMenu'");
        view = (View) finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
        target.layoutMenu = (LinearLayout) finder.castView(view, R.id.layout_menu, "field 'layoutMenu'");
        view = (View) finder.findRequiredView(source, R.id.layout_evaluate, "field 'layoutEvaluate'");
        target.layoutEvaluate = (LinearLayout) finder.castView(view, R.id.layout_evaluate, "field 'layoutEvaluate'");
        view = (View) finder.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolBar'");
        target.layoutToolBar = (LinearLayout) finder.castView(view, R.id.layout_toolbar, "field 'layoutToolBar'");
        view = (View) finder.findRequiredView(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'");
        target.rlShoppingCart = (RelativeLayout) finder.castView(view, R.id.rl_shopping_cart, "field 'rlShoppingCart'");
        // There is no castView here because layoutBg, layoutMenuBg and parentLayout are declared
        // as plain View, so the found view is stored as is.
        view = (View) finder.findRequiredView(source, R.id.layout_view_bg, "field 'layoutBg' and method 'onClick'");
        target.layoutBg = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run the re-enable step it posts. A quick double tap therefore reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick, which switches on v.getId().
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_menu_bg, "field 'layoutMenuBg' and method 'onClick'");
        target.layoutMenuBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.im_shopping_cart, "field 'shopping_cart' and method 'onClick'");
        target.shopping_cart = (ImageView) finder.castView(view, R.id.im_shopping_cart, "field 'shopping_cart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'settlement' and method 'onClick'");
        target.settlement = (TextView) finder.castView(view, R.id.tv_submit, "field 'settlement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // parentLayout gets no listener; the fragment returns it from getContentView.
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'parentLayout'");
        target.parentLayout = view;
        // tv_evaluate is bound only for its click and has no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls each field assigned in bind so the fragment stops referencing the old view tree.
     * Listeners stay on the views themselves. Fragment code that reads these fields after this
     * point will see nulls.
     */
    @Override
    public void unbind(T target) {
        target.tvHint = null;
        target.listViewLeft = null;
        target.listViewRight = null;
        target.shoppingPrise = null;
        target.tvNoMenu = null;
        target.shoppingNum = null;
        target.layoutFrameMenu = null;
        target.layoutMenu = null;
        target.layoutEvaluate = null;
        target.layoutToolBar = null;
        target.rlShoppingCart = null;
        target.layoutBg = null;
        target.layoutMenuBg = null;
        target.shopping_cart = null;
        target.settlement = null;
        target.parentLayout = null;
    }
}
