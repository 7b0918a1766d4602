/*
 * Binds six view fields of ACT_PointHistory through Butter Knife's finder. bind looks up each
 * required view by resource id in source, casts it to the field's type and assigns it. unbind sets
 * the same six fields back to null.
 */
package com.zendero.user.ui.mine;

import android.view.View;

import com.zendero.user.R;

public class ACT_PointHistory$$ViewBinder<T extends com.zendero.user.ui.mine.ACT_PointHistory> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent from source, and
        // castView checks the found view against the field's declared type.
        target.mSwipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeRefreshLayout'"), R.id.swipe_content, "field 'mSwipeRefreshLayout'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.tvWalletMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_wallet_money, "field 'tvWalletMoney'"), R.id.tv_wallet_money, "field 'tvWalletMoney'");
        target.tvMoneyType = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'"), R.id.tv_money_type, "field 'tvMoneyType'");
        target.llEmptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_layout, "field 'llEmptyLayout'"), R.id.ll_empty_layout, "field 'llEmptyLayout'");
        target.llContentLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContentLayout'"), R.id.ll_content, "field 'llContentLayout'");
    }

    /**
     * Only the fields are cleared; bind sets no listeners, so nothing else needs undoing.
     */
    @Override
    public void unbind(T target) {
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tvWalletMoney = null;
        target.tvMoneyType = null;
        target.llEmptyLayout = null;
        target.llContentLayout = null;
    }
}
