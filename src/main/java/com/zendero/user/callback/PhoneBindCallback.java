package com.zendero.user.callback;

/**
 * Loads a page of the user's evaluations for a token.
 */
public interface PhoneBindCallback {
    void loadEvaluationList(String token, String pageSize, String pageNum);
}
