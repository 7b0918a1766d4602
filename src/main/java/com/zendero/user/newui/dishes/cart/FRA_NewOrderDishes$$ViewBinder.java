/*
 * Wires the order-dishes fragment to its layout. bind looks up each required view by id in the
 * source hierarchy, casts it to the type of the matching target field and stores it there. For the
 * clickable ids it also attaches a debouncing listener that forwards the click to target.onClick.
 * unbind sets every field that bind filled back to null. bind must run after the layout exists and
 * before the fragment reads any of these fields, and unbind pairs with it when the view is torn
 * down.
 */
package com.zendero.user.newui.dishes.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

/**
 * Bounded by FRA_NewOrderDishes, so it also serves subclasses. It writes the target's fields
 * directly, which is why those fields are declared without private in the fragment.
 */
public class FRA_NewOrderDishes$$ViewBinder<T extends FRA_NewOrderDishes> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder hides where the views come from, so source may be a view or an activity. Every
   * lookup uses findRequiredView, so any id missing from the layout makes bind fail at once. The
   * quoted description names the field or method in that error, rather than leaving a null to
   * surface later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find overwrites it before it is cast or given a
    // listener.
    View view;
    // castView repeats the id and description so a view of the wrong type is reported against the
    // same field.
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
    view = finder.findRequiredView(source, R.id.listView_Left, "field 'listViewLeft'");
    target.listViewLeft = finder.castView(view, R.id.listView_Left, "field 'listViewLeft'");
    view = finder.findRequiredView(source, R.id.listView_right, "field 'listViewRight'");
    target.listViewRight = finder.castView(view, R.id.listView_right, "field 'listViewRight'");
    view = finder.findRequiredView(source, R.id.rv_times, "field 'rvTimes'");
    target.rvTimes = finder.castView(view, R.id.rv_times, "field 'rvTimes'");
    view = finder.findRequiredView(source, R.id.tv_shoppingPrise, "field 'shoppingPrise'");
    target.shoppingPrise = finder.castView(view, R.id.tv_shoppingPrise, "field 'shoppingPrise'");
    view = finder.findRequiredView(source, R.id.tv_no_menu, "field 'tvNoMenu'");
    target.tvNoMenu = finder.castView(view, R.id.tv_no_menu, "field 'tvNoMenu'");
    view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'shoppingNum'");
    target.shoppingNum = finder.castView(view, R.id.tv_shop_number, "field 'shoppingNum'");
    view = finder.findRequiredView(source, R.id.layout_frame_menu, "field 'layoutFrameMenu'");
    target.layoutFrameMenu = finder.castView(view, R.id.layout_frame_menu, "field 'layoutFrameMenu'");
    view = finder.findRequiredView(source, R.id.layout_menu, "field 'layoutMenu'");
    target.layoutMenu = finder.castView(view, R.id.layout_menu, "field 'layoutMenu'");
    view = finder.findRequiredView(source, R.id.layout_evaluate, "field 'layoutEvaluate'");
    target.layoutEvaluate = finder.castView(view, R.id.layout_evaluate, "field 'layoutEvaluate'");
    view = finder.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolBar'");
    target.layoutToolBar = finder.castView(view, R.id.layout_toolbar, "field 'layoutToolBar'");
    view = finder.findRequiredView(source, R.id.rl_shopping_cart, "field 'rlShoppingCart'");
    target.rlShoppingCart = finder.castView(view, R.id.rl_shopping_cart, "field 'rlShoppingCart'");
    // The field is a plain View, so it is assigned directly with no castView; the same found view
    // then also receives the click listener below.
    view = finder.findRequiredView(source, R.id.layout_view_bg, "field 'layoutBg' and method 'onClick'");
    target.layoutBg = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap runs onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable id funnels into the same onClick, which tells them apart by
        // view.getId(). Adding a clickable view here needs a matching case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_menu_bg, "field 'layoutMenuBg' and method 'onClick'");
    target.layoutMenuBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_shopping_cart, "field 'shopping_cart' and method 'onClick'");
    target.shopping_cart = finder.castView(view, R.id.im_shopping_cart, "field 'shopping_cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'settlement' and method 'onClick'");
    target.settlement = finder.castView(view, R.id.tv_submit, "field 'settlement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_content is kept as a plain View; the fragment hands it back from getTargetView.
    view = finder.findRequiredView(source, R.id.layout_content, "field 'parentLayout'");
    target.parentLayout = view;
    view = finder.findRequiredView(source, R.id.ll_horizontal_date, "field 'llHorizontalDate'");
    target.llHorizontalDate = finder.castView(view, R.id.ll_horizontal_date, "field 'llHorizontalDate'");
    // Date slots are both stored and clickable: castView fills the LinearLayout field and the
    // listener is set on the same view instance.
    view = finder.findRequiredView(source, R.id.ll_horizontal_date_1, "field 'llHorizontalDate1' and method 'onClick'");
    target.llHorizontalDate1 = finder.castView(view, R.id.ll_horizontal_date_1, "field 'llHorizontalDate1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_horizontal_week_1, "field 'tvHorizontalWeek1'");
    target.tvHorizontalWeek1 = finder.castView(view, R.id.tv_horizontal_week_1, "field 'tvHorizontalWeek1'");
    view = finder.findRequiredView(source, R.id.tv_horizontal_data_1, "field 'tvHorizontalData1'");
    target.tvHorizontalData1 = finder.castView(view, R.id.tv_horizontal_data_1, "field 'tvHorizontalData1'");
    view = finder.findRequiredView(source, R.id.tv_horizontal_week_2, "field 'tvHorizontalWeek2'");
    target.tvHorizontalWeek2 = finder.castView(view, R.id.tv_horizontal_week_2, "field 'tvHorizontalWeek2'");
    view = finder.findRequiredView(source, R.id.tv_horizontal_date_2, "field 'tvHorizontalData2'");
    target.tvHorizontalData2 = finder.castView(view, R.id.tv_horizontal_date_2, "field 'tvHorizontalData2'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.ll_horizontal_date_2, "field 'llHorizontalDate2' and method 'onClick'");
    target.llHorizontalDate2 = finder.castView(view, R.id.ll_horizontal_date_2, "field 'llHorizontalDate2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three-slot date header container is stored only, while its three slots below also get
    // listeners.
    view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
    target.ll_date = finder.castView(view, R.id.ll_date, "field 'll_date'");
    view = finder.findRequiredView(source, R.id.ll_date_1, "field 'll_date_1' and method 'onClick'");
    target.ll_date_1 = finder.castView(view, R.id.ll_date_1, "field 'll_date_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_1, "field 'tvWeek1'");
    target.tvWeek1 = finder.castView(view, R.id.tv_week_1, "field 'tvWeek1'");
    view = finder.findRequiredView(source, R.id.tv_date_1, "field 'tvData1'");
    target.tvData1 = finder.castView(view, R.id.tv_date_1, "field 'tvData1'");
    view = finder.findRequiredView(source, R.id.ll_date_2, "field 'll_date_2' and method 'onClick'");
    target.ll_date_2 = finder.castView(view, R.id.ll_date_2, "field 'll_date_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_2, "field 'tvWeek2'");
    target.tvWeek2 = finder.castView(view, R.id.tv_week_2, "field 'tvWeek2'");
    view = finder.findRequiredView(source, R.id.tv_date_2, "field 'tvData2'");
    target.tvData2 = finder.castView(view, R.id.tv_date_2, "field 'tvData2'");
    view = finder.findRequiredView(source, R.id.ll_date_3, "field 'll_date_3' and method 'onClick'");
    target.ll_date_3 = finder.castView(view, R.id.ll_date_3, "field 'll_date_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_3, "field 'tvWeek3'");
    target.tvWeek3 = finder.castView(view, R.id.tv_week_3, "field 'tvWeek3'");
    view = finder.findRequiredView(source, R.id.tv_date_3, "field 'tvData3'");
    target.tvData3 = finder.castView(view, R.id.tv_date_3, "field 'tvData3'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // tv_evaluate has a listener but no field, so nothing for it appears in unbind; its click
    // opens the window evaluation screen through onClick.
    view = finder.findRequiredView(source, R.id.tv_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same fields bind assigned, in the same order, so the fragment stops holding views
   * after its layout is dropped. The click listeners set in bind are not touched here.
   */
  @Override public void unbind(T target) {
    target.tvHint = null;
    target.llHint = null;
    target.listViewLeft = null;
    target.listViewRight = null;
    target.rvTimes = null;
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
    target.llHorizontalDate = null;
    target.llHorizontalDate1 = null;
    target.tvHorizontalWeek1 = null;
    target.tvHorizontalData1 = null;
    target.tvHorizontalWeek2 = null;
    target.tvHorizontalData2 = null;
    target.line = null;
    target.llHorizontalDate2 = null;
    target.ll_date = null;
    target.ll_date_1 = null;
    target.tvWeek1 = null;
    target.tvData1 = null;
    target.ll_date_2 = null;
    target.tvWeek2 = null;
    target.tvData2 = null;
    target.ll_date_3 = null;
    target.tvWeek3 = null;
    target.tvData3 = null;
    target.ivArrow = null;
  }
}
