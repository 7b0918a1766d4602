package com.zendero.user.callback2;

/**
 * Two-string callback; no presenter here implements or calls it.
 */
public interface NameCallback {
    void onName(String first, String second);

    /** The same request as onName. */
}
