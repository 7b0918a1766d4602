/*
 * Fills a message-list row holder's view fields from a layout root, and clears them again. bind
 * looks up each view by id in source and casts it to the field's type. When a view is absent, the
 * finder fails with the quoted field name. unbind sets the same nine fields back to null so the
 * holder no longer holds the row's views.
 */
package com.zendero.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;
import com.zendero.user.widgets.SwipeMenuLayout;

public class ADA_MessageList$ViewHolder$$ViewBinder<T extends ADA_MessageList.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds a view and then casts it, and both calls use the same id so that a
    // failure names the right view and field.
    view = finder.findRequiredView(source, R.id.swipe_menu, "field 'swipeMenuLayout'");
    target.swipeMenuLayout = finder.castView(view, R.id.swipe_menu, "field 'swipeMenuLayout'");
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.im_logo, "field 'imLogo'");
    target.imLogo = finder.castView(view, R.id.im_logo, "field 'imLogo'");
    view = finder.findRequiredView(source, R.id.iv_msg_unread, "field 'ivMsgUnread'");
    target.ivMsgUnread = finder.castView(view, R.id.iv_msg_unread, "field 'ivMsgUnread'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'bottomLine'");
    // No cast is needed here because the divider field is declared as a plain View.
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.tv_delete_message, "field 'tvDeleteMessage'");
    target.tvDeleteMessage = finder.castView(view, R.id.tv_delete_message, "field 'tvDeleteMessage'");
  }

  @Override public void unbind(T target) {
    // This clears exactly the fields that bind set, in the same order.
    target.swipeMenuLayout = null;
    target.itemView = null;
    target.imLogo = null;
    target.ivMsgUnread = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvContent = null;
    target.bottomLine = null;
    target.tvDeleteMessage = null;
  }
}
