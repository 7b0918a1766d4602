package com.zendero.framework.library.listener;

import com.zendero.framework.library.error.ApiError;

/**
 * Receives the message, failure and error outcomes of a request.
 */
public interface ResultListener {

    void onMessage(String message);

    void onFailure(String message);

    /**
     * Gets the structured error, where onFailure gets only text.
     */
    void onError(ApiError apiError);
}
