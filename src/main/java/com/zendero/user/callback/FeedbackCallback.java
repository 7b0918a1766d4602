package com.zendero.user.callback;

/**
 * Submits feedback of a type with its content.
 */
public interface FeedbackCallback {
    void submitFeedback(String type, String content);
}
