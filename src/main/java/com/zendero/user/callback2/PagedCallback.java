/*
 * Extends ListCallback with onPage, so implementers supply onList and onPage and inherit request,
 * which forwards to onList.
 */
package com.zendero.user.callback2;

public interface PagedCallback<T> extends ListCallback<T> {
    void onPage(T t);
}
