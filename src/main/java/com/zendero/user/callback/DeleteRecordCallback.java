package com.zendero.user.callback;

/**
 * Deletes a record by id and type.
 */
public interface DeleteRecordCallback {
    void deleteRecord(String shopId, String token);
}
