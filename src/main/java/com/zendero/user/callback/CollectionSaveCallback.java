package com.zendero.user.callback;

/**
 * Saves a collection; the arguments are passed on as given.
 */
public interface CollectionSaveCallback {
    void saveCollection(String receptionCode, String sms_code, String userId, String organizationId, String s);
}
