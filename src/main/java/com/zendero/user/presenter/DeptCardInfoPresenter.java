package com.zendero.user.presenter;

import com.zendero.user.bean.DeptCardInfoEntity;
import com.zendero.user.callback2.DeptCardCallback;

import java.util.List;

/**
 * Department card info: load by card id, update its limits (DeptCardPresenter).
 */
public interface DeptCardInfoPresenter extends DeptCardCallback {
    void getDeptCardInfo(String cardId);
    void updateDeptCard(String userId, String userName, String cardId, String limitMoney, String moneyLimitOn, String timeLimitOn, String status, List<DeptCardInfoEntity.TimeListBean> timeList);
}
