/*
 * Partial ResultCallback that leaves onSuccess to subclasses and, for message, failure and error
 * results, shows the text as a toast before passing it on to the ResultListener.
 */
package com.zendero.user.callback3;

import android.content.Context;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.listener.ResultListener;

public abstract class BaseResultCallback<T> implements ResultCallback<T> {

    /**
     * Receives every forwarded result; it must be non-null, or each handler throws
     * NullPointerException right after its toast.
     */
    protected ResultListener listener;
    protected Context context;

    public BaseResultCallback(Context context,ResultListener listener){
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onSuccessMessage(String message) {

        ToastUtil.showToast(context,message,false);
        listener.onMessage(message);

    }

    @Override
    public void onFailure(String message) {

        ToastUtil.showToast(context, message, false);
        listener.onFailure(message);

    }

    @Override
    public void onError(ApiError apiError) {

        ToastUtil.showToast(context,apiError.getErrorMessage(),false );
        listener.onError(apiError);


    }
}
