package com.zendero.framework.library.adapter.base;

import android.content.Context;

/**
 * ListView adapter with one item layout whose subclasses bind items in bindView.
 */
public class BaseListAdapter<T> extends CommonAdapter<T> {

    /**
     * Starts with an empty list; rows come from setData or addAll.
     */
    public BaseListAdapter(Context context) {
        super(context);
    }

}
