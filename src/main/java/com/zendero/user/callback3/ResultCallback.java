/*
 * Four outcomes of a request: typed success with a result code, a success message, failure text,
 * or an ApiError.
 */
package com.zendero.user.callback3;

import com.zendero.framework.library.error.ApiError;

public interface ResultCallback<T> {

    void onSuccess(int resultCode,T t);

    void onSuccessMessage(String message);

    void onFailure(String message);

    void onError(ApiError apiError);
}
