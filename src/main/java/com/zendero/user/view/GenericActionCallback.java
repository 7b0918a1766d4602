package com.zendero.user.view;

/**
 *
 * Generic action call back.
 */

public interface GenericActionCallback<T> extends GenericItemCallback<T> {
    /**
     * Do some action.
     *
     * @param item T
     */
    void performGenericAction(T item);
}
