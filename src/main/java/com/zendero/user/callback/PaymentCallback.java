package com.zendero.user.callback;

/**
 * Submits user feedback (advice type, app name, app type and content).
 */
public interface PaymentCallback {
    void submitAdviceFeedback(String adviceType, String appName, String appType, String content, String remark);
}
