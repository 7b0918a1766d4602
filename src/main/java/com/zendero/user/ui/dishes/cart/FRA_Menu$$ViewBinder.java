/*
 * Attaches the cart menu fragment's views: the clear text view, the dish list and the content
 * layout are each looked up by id and cast to their field types. Clicks on the clear view go
 * through a debounced listener to the fragment's onClick.
 */
package com.zendero.user.ui.dishes.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class FRA_Menu$$ViewBinder<T extends FRA_Menu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_clear, "field 'shopclear' and method 'onClick'");
    target.shopclear = finder.castView(view, R.id.textView_clear, "field 'shopclear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.listView_menu, "field 'listViewMenu'");
    target.listViewMenu = finder.castView(view, R.id.listView_menu, "field 'listViewMenu'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  /**
   * Nulls each view field bound above, so the fragment holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.shopclear = null;
    target.listViewMenu = null;
    target.layoutContent = null;
  }
}
