package com.zendero.user.callback;

/**
 * Loads the first page, the next page, or a filtered list.
 */
public interface ListLoadCallback {
    void loadFirstPage();

    void loadMore(String page);

    void loadFiltered(String organizationId, String receptionCode, int sms_code, int userId, String keyword);
}
