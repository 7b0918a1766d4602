package com.zendero.framework.library.event;

/**
 * Event posted on the EventBus between screens: a code telling what happened and its data.
 */
public class ActivityPayload<T> {

    private int code;
    private T data;

    /**
     * Code and data are set only here; the class has no setters.
     */
    public ActivityPayload(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
