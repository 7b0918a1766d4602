package com.zendero.user.callback;

/**
 * Searches shops by a keyword, one page at a time.
 */
public interface TransferCallback {
    void searchShops(String pageSize, String pageNum, String search);
}
