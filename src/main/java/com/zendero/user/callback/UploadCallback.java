package com.zendero.user.callback;

/**
 * Loads one page of bills for a token.
 */
public interface UploadCallback {
    void loadBillPage(String token, String pageNum, String pageCount);
}
