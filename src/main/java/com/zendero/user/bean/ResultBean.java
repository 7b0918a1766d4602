/*
 * Wraps a response code with untyped msg and data payloads.
 */
package com.zendero.user.bean;

public class ResultBean {
    public int code;
    public Object msg;
    public Object data;

    /**
     * Prints msg and data through their own toString, each wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "ResultBean{" +
            "code=" + code +
            ", msg='" + msg + '\'' +
            ", data='" + data + '\'' +
            '}';
    }
}
