package com.zendero.user.callback;

/**
 * Marks messages as read; the second argument is the message id that ends the request path.
 */
public interface FeedbackCallback {
    void markMessagesRead(String type, String messageId);
}
