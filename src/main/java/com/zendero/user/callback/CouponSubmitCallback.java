package com.zendero.user.callback;

/**
 * Loads one page of a department card's amount flow for a user, card and deal type.
 */
public interface CouponSubmitCallback {
    void loadCardFlowPage(String userId, String deptCardId, String dealType, String current, String size);
}
