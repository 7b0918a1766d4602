/*
 * Connects the organization-name screen to its layout. Each view is looked up in source by id and
 * cast into the matching field of target. The save text, the name input and the delete icon also
 * get a click listener that forwards to the target's single onClick, which tells them apart by
 * view id. findRequiredView throws when an id is absent, so the layout must hold every id used
 * here. unbind sets the same fields back to null so the screen stops holding its views.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_UpdateOrganizationName$$ViewBinder<T extends ACT_UpdateOrganizationName> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_root, "field 'mRoot'");
        target.mRoot = finder.castView(view, R.id.ll_root, "field 'mRoot'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'onClick'");
        target.mRightTv = finder.castView(view, R.id.tv_right, "field 'mRightTv'");
        // DebouncingOnClickListener ignores a click that follows another before the first is
        // handled, so a quick double tap on save runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'mNameEt' and method 'onClick'");
        target.mNameEt = finder.castView(view, R.id.et_name, "field 'mNameEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIv' and method 'onClick'");
        target.mDeleteIv = finder.castView(view, R.id.iv_delete, "field 'mDeleteIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_suggest, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_suggest, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tv_update_name_tip, "field 'tvUpdateTip'");
        target.tvUpdateTip = finder.castView(view, R.id.tv_update_name_tip, "field 'tvUpdateTip'");
    }

    @Override public void unbind(T target) {
        target.mRoot = null;
        target.mRightTv = null;
        target.mNameEt = null;
        target.mDeleteIv = null;
        target.mListView = null;
        target.tvUpdateTip = null;
    }
}
