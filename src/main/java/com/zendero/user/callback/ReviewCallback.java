package com.zendero.user.callback;

/**
 * Submits a review of an order with a score and content.
 */
public interface ReviewCallback {
    void submitReview(int spanCount, String orderId, int score, String content);

}
