/*
 * Three-string callback; each lettered variant is a separate, non-interchangeable type.
 */
package com.zendero.user.callback2;

public interface TripleTextCallbackH {
    void onTripleTexts(String first, String second, String third);
}
