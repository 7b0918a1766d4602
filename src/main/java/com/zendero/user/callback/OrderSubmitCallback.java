package com.zendero.user.callback;

/**
 * Loads a page of the user's expense applications for a token.
 */
public interface OrderSubmitCallback {
    void loadMyExpenses(String pageNumber, String pageSize, String token);
}
