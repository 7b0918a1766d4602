package com.zendero.framework.library.exception;

import com.zendero.framework.library.error.ApiError;

/**
 * Error of a request handed to the onError(ApiException) hooks; it carries the same code and
 * message as {@link ApiError}, so it can be passed on wherever an ApiError is expected.
 */
public class ApiException extends ApiError {

    /**
     * Adds no state or behavior of its own; all of it comes from ApiError.
     */
    public ApiException() {
    }
}
