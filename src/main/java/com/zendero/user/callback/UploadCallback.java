package com.zendero.user.callback;

/**
 * Uploads a file of the given type.
 */
public interface UploadCallback {
    void uploadFile(String type, String sms_code, String keyword);
}
