/*
 * Callback returning three strings through onResult; a valid lambda target.
 */
package com.zendero.user.callback2;

public interface TextTripleCallback {
    void onResult(String first, String second, String third);
}
