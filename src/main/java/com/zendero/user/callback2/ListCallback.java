package com.zendero.user.callback2;

/**
 * CategoryPresenter passes a type string through onList; a null type is the only case that shows
 * progress.
 */
public interface ListCallback<T> {
    void onList(T t);

    /** The same request as onList. */
    default void request(T t) {
        onList(t);
    }

    /** The same request as onList. */

    /** The same request as onList. */

    /** The same request as onList. */
}
