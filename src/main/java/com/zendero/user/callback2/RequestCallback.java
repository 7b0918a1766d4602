package com.zendero.user.callback2;

/**
 * Request-forwarding callback shared by CommonRequestPresenter and CommonRequestTaskPresenter.
 */
public interface RequestCallback<T> {
    void onRequest(T t);

    /** The same request as onRequest. */
}
