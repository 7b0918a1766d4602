/*
 * Connects the view fields of ACT_RestaurantList to its inflated layout, and removes those
 * references again. bind looks up each required view by its resource id through the ButterKnife
 * Finder, casts it to the field's type and stores it on the target. For the back arrow, the search
 * button, the search box and the delete icon, it also attaches a DebouncingOnClickListener that
 * forwards to target.onClick. unbind sets the same nine fields to null.
 */
package com.zendero.user.ui.restaurant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.dropdown.DropDownMenu;
import com.zendero.user.R;

public class ACT_RestaurantList$$ViewBinder<T extends ACT_RestaurantList> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails instead of returning null when an id is missing from source. The
     * description string passed with each call only feeds ButterKnife's error message about the
     * field or method that could not be bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view that needs both a field and a click handler is looked up once, kept in the local
        // variable and reused for the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_arrow_left, "field 'ivLeft'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlSearch has no click handler, so it is found and cast in one expression without going
        // through the local variable.
        target.rlSearch = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'"), R.id.rl_search, "field 'rlSearch'");
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.slHome = (ESwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_home, "field 'slHome'"), R.id.srl_home, "field 'slHome'");
        target.mRecyclerView = (LuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mDownMenu = (DropDownMenu) finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDownMenu'"), R.id.dropDownMenu, "field 'mDownMenu'");
        target.llContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_search_delete, "field 'mIvDelete' and method 'onClick'");
        target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_search_delete, "field 'mIvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners stay attached to the views, and the fields
     * are null again after this call.
     */
    @Override public void unbind(T target) {
        target.ivLeft = null;
        target.tvSearch = null;
        target.rlSearch = null;
        target.etSearch = null;
        target.slHome = null;
        target.mRecyclerView = null;
        target.mDownMenu = null;
        target.llContent = null;
        target.mIvDelete = null;
    }
}
