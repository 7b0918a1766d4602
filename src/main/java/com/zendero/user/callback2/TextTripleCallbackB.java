/*
 * Same shape as TextTripleCallback, but a separate, non-interchangeable type.
 */
package com.zendero.user.callback2;

public interface TextTripleCallbackB {
    void onResult(String first, String second, String third);
}
