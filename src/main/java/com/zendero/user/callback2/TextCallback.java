package com.zendero.user.callback2;

/**
 * Text result with a separate error path; implementers must handle both.
 */
public interface TextCallback {
    void onText(String text);

    void onTextError(String text);

    /** Cancels an unpaid order: the onText request. */

    /** Cancels a paid order: the onTextError request. */
}
