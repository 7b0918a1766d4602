package com.zendero.user.callback;

/**
 * Loads one page of a department card's amount flow; the arguments are passed on as given.
 */
public interface CollectionSaveCallback {
    void loadCardFlowPage(String userId, String deptCardId, String dealType, String current, String size);
}
