package com.zendero.user.util;

/**
 * @Description 数据回调，由持有方设置，类型参数为回传的数据类型
 */
public interface DataCallback<T> {
}
