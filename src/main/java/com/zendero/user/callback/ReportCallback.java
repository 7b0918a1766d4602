package com.zendero.user.callback;

/**
 * Loads a page of the message history; only the second value, the page number, is sent.
 */
public interface ReportCallback {
    void loadMessageHistory(String body, String pageNum);
}
