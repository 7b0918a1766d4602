package com.zendero.framework.library.widgets.input.validation;

import android.support.annotation.NonNull;

/**
 * Subclasses decide validity; getMessage supplies the text to show when validate returns false.
 */
public abstract class Validator {

    /**
     * Can be replaced after construction through setMessage.
     */
    protected String message;

    /**
     * Public constructor.
     *
     * @param errorMessage The error message to use when validation fails.
     */
    public Validator(@NonNull String errorMessage) {
        message = errorMessage;
    }

    /**
     * 设置错误消息
     */
    public void setMessage(@NonNull String errorMessage) {
        message = errorMessage;
    }

    /**
     * 获取错误消息
     */
    @NonNull
    public String getMessage() {
        return message;
    }

    /**
     * 校验是否有效
     */
    public abstract boolean validate(@NonNull CharSequence charSequence, boolean isEmpty);
}
