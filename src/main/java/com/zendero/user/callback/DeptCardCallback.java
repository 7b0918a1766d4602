package com.zendero.user.callback;

import com.zendero.user.bean.DeptCardInfoEntity;

import java.util.List;

/**
 * Department card info: save an entity's settings, load by card id, or submit allowed times.
 */
public interface DeptCardCallback {
    void saveCardInfo(DeptCardInfoEntity entity);

    void loadCardInfo(String cardId);

    /**
     * Submits the admin, the card id, the per-meal amount, the amount and time limits, the status and the time list for one card.
     */
    void submitCardTimes(String adminId, String adminName, String deptCardId, String onceMoney, String orMoney, String orTime, String status, List<DeptCardInfoEntity.TimeListBean> timeList);
}
