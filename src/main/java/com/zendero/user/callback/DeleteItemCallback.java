package com.zendero.user.callback;

/**
 * Deletes one item by its id.
 */
public interface DeleteItemCallback {
    void deleteItem(String id);
}
