/*
 * Holds the path and parameters of a request in two plain fields with getters and setters, so a
 * callback object carries them along.
 */
package com.zendero.user.util;

import java.util.HashMap;

/**
 * @Description 请求地址回调，记录请求的路径和参数，
 * 请求出错时用于统计网络错误日志
 */
public abstract class UrlCallback {

    private String message;
    /**
     * Null until setParams is called; the getter returns this same map.
     */
    private HashMap<String, String> params;

    /**
     * The request path, relative to the base URL.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
