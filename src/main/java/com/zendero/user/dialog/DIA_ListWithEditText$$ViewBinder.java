/*
 * Binds the reason dialog's title, list, text box, counter, max-length label and other-layout to
 * fields, and sends clicks on tv_cancel and tv_confirm to the dialog's onClick. Each lookup fails
 * with an error naming the quoted field or method if its id is missing. unbind nulls the six
 * fields but leaves the two click listeners on their views.
 */
package com.zendero.user.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class DIA_ListWithEditText$$ViewBinder<T extends DIA_ListWithEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_maxLength, "field 'tvMaxLength'");
    target.tvMaxLength = finder.castView(view, R.id.tv_maxLength, "field 'tvMaxLength'");
    view = finder.findRequiredView(source, R.id.layout_other, "field 'layoutOther'");
    target.layoutOther = finder.castView(view, R.id.layout_other, "field 'layoutOther'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    // Both buttons share one onClick, so the dialog switches on the clicked view's id. The
    // debouncing wrapper drops a repeat click until the main thread has handled the first, so a
    // fast double tap can't confirm twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.listView = null;
    target.editText = null;
    target.tvNumber = null;
    target.tvMaxLength = null;
    target.layoutOther = null;
  }
}
