package com.zendero.framework.library.http.handler;

import com.zendero.user.util.ResultCallback;

/**
 * Turns a raw response into calls on the request's callback.
 */
public abstract class ResponseHandler {

    /**
     * Each subclass decides how obj is read and which callback methods run.
     */
    public abstract void handleResponse(Object obj, ResultCallback handler);
}
