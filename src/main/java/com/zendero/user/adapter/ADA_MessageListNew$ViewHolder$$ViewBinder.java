/*
 * Binds the four views a message row needs in the RecyclerView adapter's holder, and releases them
 * again. bind finds each required view by id in source and casts it to the field's type; when a
 * view is absent, the finder fails with the quoted field name. unbind nulls the same four fields.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ADA_MessageListNew$ViewHolder$$ViewBinder<T extends ADA_MessageListNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_logo, "field 'imLogo'");
    target.imLogo = finder.castView(view, R.id.im_logo, "field 'imLogo'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.imLogo = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
