/*
 * Connects the map-restaurant fragment's view fields to the views of its inflated layout and sends
 * taps on eight of those views to the fragment's single onClick handler. bind looks up each
 * required view by id in source, casts it to the field's declared type, stores it on the target,
 * and for clickable views attaches a debouncing listener that forwards to onClick. unbind is the
 * counterpart: it nulls the thirteen fields that bind filled, and leaves the click listeners on
 * the views.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.TextureMapView;
import com.zendero.user.R;

/**
 * The bound type T must declare every field assigned here with matching types, because each cast
 * below targets that field's type.
 */
public class FRA_MapRestaurant$$ViewBinder<T extends com.zendero.user.ui.restaurant.FRA_MapRestaurant> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener attaches to the view found just
    // before it.
    View view;
    // findRequiredView takes the description string for its failure report; a missing id stops
    // binding at that view, and later fields stay unset.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = view;
    // The map view is bound here and is also looked up again by the fragment itself once its
    // activity is created.
    view = finder.findRequiredView(source, R.id.map, "field 'textureMapView'");
    target.textureMapView = finder.<TextureMapView>castView(view, R.id.map, "field 'textureMapView'");
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.<ImageView>castView(view, R.id.iv_clear_text, "field 'ivClear'");
    // DebouncingOnClickListener drops a second tap that arrives in quick succession, so one tap
    // cannot start two searches or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.<EditText>castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_nearby, "field 'tvSearchNearBy' and method 'onClick'");
    target.tvSearchNearBy = finder.<TextView>castView(view, R.id.tv_search_nearby, "field 'tvSearchNearBy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_locate, "field 'ivLocate' and method 'onClick'");
    target.ivLocate = finder.<ImageView>castView(view, R.id.iv_locate, "field 'ivLocate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llShopInfo' and method 'onClick'");
    target.llShopInfo = finder.<LinearLayout>castView(view, R.id.ll_info, "field 'llShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here to tv_address the views only receive text or images from the fragment, so no
    // listener is attached.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.<ImageView>castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_order_dishes, "field 'ivOrderDishes'");
    target.ivOrderDishes = finder.<ImageView>castView(view, R.id.iv_order_dishes, "field 'ivOrderDishes'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.<TextView>castView(view, R.id.tv_des, "field 'tvDes'");
    // The layout id tv_price is stored in the field tvPrise.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrise'");
    target.tvPrise = finder.<TextView>castView(view, R.id.tv_price, "field 'tvPrise'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.<TextView>castView(view, R.id.tv_address, "field 'tvAddress'");
    // The zoom buttons and layout_search get a listener but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.im_shrink, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.im_enlarge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only references are dropped; after this the fragment must not touch these fields until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    target.llSearch = null;
    target.textureMapView = null;
    target.ivClear = null;
    target.etSearch = null;
    target.tvSearchNearBy = null;
    target.ivLocate = null;
    target.llShopInfo = null;
    target.ivLogo = null;
    target.tvName = null;
    target.ivOrderDishes = null;
    target.tvDes = null;
    target.tvPrise = null;
    target.tvAddress = null;
  }
}
