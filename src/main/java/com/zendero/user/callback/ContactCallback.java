package com.zendero.user.callback;

/**
 * Saves the contact with the given id.
 */
public interface ContactCallback {
    void saveContact(String id);
}
