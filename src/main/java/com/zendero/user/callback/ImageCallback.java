package com.zendero.user.callback;

/**
 * Uploads an image of the given type.
 */
public interface ImageCallback {
    void uploadImage(String type);

}
