package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.presenter.GrantDetailCallback;
import com.zendero.user.view.NewDealDetailActionView;

/**
 * Grant records of a department card, page by page; the request is the one of DealDetailPresenter2.
 */
public class GrantDetailPresenter extends DealDetailPresenter2 implements GrantDetailCallback {

    /**
     * Adds no behavior; the paged request and its callback come from DealDetailPresenter2.
     */
    public GrantDetailPresenter(Context context, NewDealDetailActionView view) {
        super(context, view);
    }
}
