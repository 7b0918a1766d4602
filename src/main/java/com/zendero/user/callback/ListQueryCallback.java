/*
 * Declares queryList with int page number and size, a lat string and an int lorie.
 */
package com.zendero.user.callback;

public interface ListQueryCallback {
    void queryList(int pageNum, int pageSize, String lat, int lorie);
}
