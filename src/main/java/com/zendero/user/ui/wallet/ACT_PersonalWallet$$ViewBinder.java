/*
 * Connects the wallet screen's layout views to the fields of an ACT_PersonalWallet and sends
 * clicks on the withdraw, recharge and back views to its onClick. bind must run before those
 * fields are used, and unbind later clears them.
 */
package com.zendero.user.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.user.R;

public class ACT_PersonalWallet$$ViewBinder<T extends com.zendero.user.ui.wallet.ACT_PersonalWallet> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so every view listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_content, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_wallet_money, "field 'tvWalletMoney'");
        target.tvWalletMoney = finder.castView(view, R.id.tv_wallet_money, "field 'tvWalletMoney'");
        // The withdraw view is both stored and given a listener, so one lookup serves both uses
        // and the description names both.
        view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        // Recharge and back are looked up only for their listeners and kept in no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the four field references are cleared; the click listeners set in bind stay on their
     * views.
     */
    @Override public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tvWalletMoney = null;
        target.tvWithdraw = null;
    }
}
