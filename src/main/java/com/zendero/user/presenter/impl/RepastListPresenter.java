package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.user.R;
import com.zendero.user.bean.RepastListEntity;
import com.zendero.user.callback.SplashCallback;
import com.zendero.user.request.RepastListRequest;
import com.zendero.user.callback3.BaseResultCallback;
import com.zendero.user.callback2.StartStopCallback;
import com.zendero.user.view.RepastListView;

import java.util.List;

/**
 * Presenter for the repast lists; the model keeps two callbacks, one for the cuisines and one for
 * the repast types.
 */
public class RepastListPresenter implements StartStopCallback {

    private Context context;
    private RepastListView view;
    private SplashCallback model;

    public RepastListPresenter(Context context, RepastListView view) {
        this.context = context;
        this.view = view;
        // The first callback gets the cuisines and the second the repast types; swapping their
        // order would swap the two lists.
        model = new RepastListRequest(
                new BaseResultCallback<List<RepastListEntity>>(context, view) {

                    @Override
                    public void onSuccess(int code, List<RepastListEntity> result) {
                        view.hideProgress();
                        view.hideLoading();
                        view.showCuisines(result);
                    }
                },
                new BaseResultCallback<List<RepastListEntity>>(context, view) {

                    @Override
                    public void onSuccess(int code, List<RepastListEntity> result) {
                        view.hideProgress();
                        view.hideLoading();
                        view.showRepastTypes(result);
                    }
                });
    }

    @Override
    public void onStart() {
        view.showProgress(context.getResources().getString(R.string.common_loading_message));
        model.loadDishStyles();
    }

    @Override
    public void onStop() {
        view.showProgress(context.getResources().getString(R.string.common_loading_message));
        model.loadRepastList();
    }
}
