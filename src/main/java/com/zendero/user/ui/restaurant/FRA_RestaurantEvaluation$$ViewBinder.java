/*
 * Connects the evaluation fragment's five annotated fields to the views of an inflated layout, and
 * releases them again. bind looks up each id with findRequiredView, which takes a field
 * description for its failure message. castView narrows the list, icon and text views to their
 * declared types, while the two container views stay plain View. unbind nulls the same five
 * fields, which the fragment's showValue checks before it touches any view.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.user.R;

public class FRA_RestaurantEvaluation$$ViewBinder<T extends FRA_RestaurantEvaluation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_evalute, "field 'layoutEvalute'");
    target.layoutEvalute = view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutEmpty = view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<LuRecyclerView>castView(view, R.id.list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.message_icon, "field 'messageIcon'");
    target.messageIcon = finder.<ImageView>castView(view, R.id.message_icon, "field 'messageIcon'");
    view = finder.findRequiredView(source, R.id.message_info, "field 'messageInfo'");
    target.messageInfo = finder.<TextView>castView(view, R.id.message_info, "field 'messageInfo'");
  }

  @Override public void unbind(T target) {
    target.layoutEvalute = null;
    target.layoutEmpty = null;
    target.mRecyclerView = null;
    target.messageIcon = null;
    target.messageInfo = null;
  }
}
