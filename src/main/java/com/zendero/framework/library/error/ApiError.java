package com.zendero.framework.library.error;

import java.io.Serializable;

/**
 * Error payload of a request: the code (HTTP status or server error code, as text) and the
 * message. The other getters and setters are other names of these two values.
 */
public class ApiError implements Serializable {

    /**
     * "0" until set: a failure made from a message alone (new ApiError() + setMessage) still has a
     * code, since the screens parse or switch on it and show the message for codes they don't handle.
     */
    private String code = "0";
    private String message;

    public ApiError() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * getErrorCode and getStatusCode return the same field as getCode.
     */
    public String getErrorCode() {
        return code;
    }

    public String getStatusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * Writes the same field as setMessage; the last call wins.
     */
    public void setErrorMessage(String errorMessage) {
        this.message = errorMessage;
    }

    public String getErrorMsg() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    @Override
    public String toString() {
        // A null message prints as 'null'.
        return "ApiError{code='" + code + "', message='" + message + "'}";
    }
}
