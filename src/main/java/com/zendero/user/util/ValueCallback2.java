/*
 * Single-method callback that hands one result of type T back.
 */
package com.zendero.user.util;

/**
 * @Description 值回调，自带回调函数的接口，
 */
public interface ValueCallback2<T> {
    public void onResult(T value);
}
