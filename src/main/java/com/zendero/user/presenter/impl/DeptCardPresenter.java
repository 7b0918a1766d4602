/*
 * Presenter for a dept card: it loads a card's info, saves a whole DeptCardInfoEntity, or submits
 * limits and time slots field by field. The DeptCardInfoPresenter methods delegate to the
 * DeptCardCallback ones, which call the request-layer DeptCardManager; that manager reports
 * through two listeners, one typed for the card entity and one for a plain string. Loading is
 * shown for saves and submits but not for loads.
 */
package com.zendero.user.presenter.impl;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.R;
import com.zendero.user.bean.DeptCardInfoEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.callback2.DeptCardCallback;
import com.zendero.user.presenter.DeptCardInfoPresenter;

import java.util.List;

public class DeptCardPresenter implements DeptCardCallback, DeptCardInfoPresenter {

    /**
     * Two other DeptCardCallback types are used: the view interface here and the repository
     * interface below; neither is the callback2 one this class implements.
     */
    private com.zendero.user.view.DeptCardCallback view;
    private com.zendero.user.callback.DeptCardCallback repository;
    private Context context;

    public DeptCardPresenter(Context context, com.zendero.user.view.DeptCardCallback view) {
        this.context = context;
        this.view = view;
        repository = new com.zendero.user.request.DeptCardManager(new DeptCardListener(), new DeptCardErrorListener());
    }

    /**
     * Delegates to onDeptCardError, the method that starts the card load; the cardId passes to
     * loadCardInfo unchanged.
     */
    @Override
    public void getDeptCardInfo(String cardId) {
        onDeptCardError(cardId);
    }

    /**
     * Arguments map by position onto onDeptCardList's differently named parameters, e.g.
     * limitMoney becomes onceMoney and moneyLimitOn becomes orMoney, so their order alone keeps
     * them aligned.
     */
    @Override
    public void updateDeptCard(String userId, String userName, String cardId, String limitMoney, String moneyLimitOn, String timeLimitOn, String status, List<DeptCardInfoEntity.TimeListBean> timeList) {
        onDeptCardList(userId, userName, cardId, limitMoney, moneyLimitOn, timeLimitOn, status, timeList);
    }

    @Override
    public void onDeptCardError(String cardId) {
        // No loading is shown for a load, and DeptCardListener never calls hideLoading, so the two
        // stay consistent.
        repository.loadCardInfo(cardId);
    }

    @Override
    public void onDeptCard(DeptCardInfoEntity deptCardInfoEntity) {
        // Shown here and hidden only by listener code.
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        repository.saveCardInfo(deptCardInfoEntity);
    }

    @Override
    public void onDeptCardList(String adminId, String adminName, String deptCardId, String onceMoney, String orMoney, String orTime, String status, List<DeptCardInfoEntity.TimeListBean> timeList) {
        view.showLoading(context.getResources().getString(R.string.common_loading_message));
        // Result arrives at DeptCardErrorListener, which hides loading and reports the update on
        // success.
        repository.submitCardTimes(adminId, adminName, deptCardId, onceMoney, orMoney, orTime, status, timeList);
    }

    /**
     * Handles typed card results: each branch reports to the view, and every non-success also
     * toasts the message.
     */
    private class DeptCardListener implements ResultCallback<DeptCardInfoEntity> {
        @Override
        public void onSuccess(int code, DeptCardInfoEntity data) {
            view.showDeptCard(data);
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.showError(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.showFailure(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.showApiError(error);
            ToastUtil.show(context, error.getMessage(), false);
        }
    }

    /**
     * Each branch hides loading first; the non-success branches also show a view error and a
     * toast.
     */
    private class DeptCardErrorListener implements ResultCallback<String> {
        @Override
        public void onSuccess(int code, String data) {
            view.hideLoading();
            // On success the view is told of the update, and the returned string is ignored.
            view.onUpdateSuccess();
        }

        @Override
        public void onSuccessMessage(String msg) {
            view.hideLoading();
            view.showError(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onFailure(String msg) {
            view.hideLoading();
            view.showFailure(msg);
            ToastUtil.show(context, msg, false);
        }

        @Override
        public void onError(ApiError error) {
            view.hideLoading();
            view.showApiError(error);
            ToastUtil.show(context, error.getMessage(), false);
        }
    }
}
