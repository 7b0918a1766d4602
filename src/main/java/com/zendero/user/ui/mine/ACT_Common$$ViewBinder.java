/*
 * Binds ACT_Common's title bar, right icon and bottom line from the layout. Only the icon is cast,
 * because the other two fields are plain Views. unbind nulls all three fields again.
 */
package com.zendero.user.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_Common$$ViewBinder<T extends ACT_Common> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_common_title, "field 'titleView'");
    target.titleView = view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.ivRight = null;
    target.bottomLine = null;
  }
}
