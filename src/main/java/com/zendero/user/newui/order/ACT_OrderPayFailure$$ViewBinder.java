/*
 * Binds the activity's single confirm view by its resource id in bind, failing if the id is
 * absent, and sets that field back to null in unbind.
 */
package com.zendero.user.newui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.user.R;

public class ACT_OrderPayFailure$$ViewBinder<T extends ACT_OrderPayFailure> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvConfirm = finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
    }

    @Override
    public void unbind(T target) {
        target.tvConfirm = null;
    }
}
