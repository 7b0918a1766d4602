package com.zendero.user.util;

/**
 * @Description 点击事件回调接口
 * 为了接收tag 的position 和查看更多事件回调定义的接口
 */
public interface IndexedCallback<T> {
    /**
     * Position is the index of the tapped item and t is that item.
     */
    void onItemClick(int position, T t);
}
