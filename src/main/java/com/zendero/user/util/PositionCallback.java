package com.zendero.user.util;

/**
 * @Description 带位置的结果回调
 */
public interface PositionCallback<T> {
    /**
     * Position is the index of the item the result belongs to and t is the result.
     */
    void onResult(int position, T t);
}
