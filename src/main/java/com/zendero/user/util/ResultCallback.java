package com.zendero.user.util;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description 网络请求结果回调，
 * 结果的类型取自子类声明的泛型参数，ApiClient 按 dataType 解析返回数据
 */
public abstract class ResultCallback<T> extends UrlCallback {

    /**
     * The type argument T of the subclass, e.g. List&lt;BannerEntity&gt; for
     * new ResultCallback&lt;List&lt;BannerEntity&gt;&gt;() {...}; null when the subclass is raw.
     */
    public Type dataType;

    public ResultCallback() {
        // Reads only the direct superclass. A class two levels below ResultCallback gets its
        // parent's first type argument, or null when the parent is not generic.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            // Index 0 is the first and only type argument, T.
            dataType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String failMsg);

    /**
     * Request error; by default handed on as an ApiException to onError(ApiException).
     */
    public void onError(ApiError error) {
        // A null error still produces an exception, with no message or code set.
        ApiException exception = new ApiException();
        if (error != null) {
            exception.setMessage(error.getMessage());
            exception.setCode(error.getCode());
        }
        // Goes to the ApiException overload, which does nothing unless a subclass overrides it.
        onError(exception);
    }

    public void onError(ApiException exception) {
    }
}
