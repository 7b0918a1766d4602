/*
 * Binds four view fields of ACT_UpdateName through Butter Knife's finder and routes clicks on the
 * delete icon and the right-hand text to the activity's onClick. unbind sets the four fields back
 * to null.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import com.zendero.user.R;

public class ACT_UpdateName$$ViewBinder<T extends com.zendero.user.ui.mine.ACT_UpdateName> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // No castView is needed because the field's type is plain View.
        target.mainLayout = (View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.etText = finder.castView((View) finder.findRequiredView(source, R.id.et_text, "field 'etText'"), R.id.et_text, "field 'etText'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClick'");
        target.imDelete = finder.castView(view, R.id.im_delete, "field 'imDelete'");
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.mainLayout = null;
        target.etText = null;
        target.imDelete = null;
        target.tvRight = null;
    }
}
