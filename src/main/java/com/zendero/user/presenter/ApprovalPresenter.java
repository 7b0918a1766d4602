package com.zendero.user.presenter;

/**
 * Approves or rejects an expense application (ApprovalPresenterImpl).
 */
public interface ApprovalPresenter {
    /**
     * applyType is the current status and action is the status to move to.
     */
    void approve(String applyId, String applyType, String action);
}
