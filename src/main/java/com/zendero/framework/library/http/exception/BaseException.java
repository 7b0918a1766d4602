package com.zendero.framework.library.http.exception;

/**
 * Base of the exceptions raised while a response is handled; subclasses supply the message.
 */
public class BaseException extends Exception {

    /**
     * A checked exception, so callers must catch it or declare it.
     */
    public BaseException() {
        super();
    }
}
