package com.zendero.framework.library.base;

import android.content.Context;

/**
 * ListView adapter over a list (dataList), filled with setData; subclasses write getView.
 */
public abstract class BaseListViewAdapter<T> extends BaseListAdapter<T> {

    public BaseListViewAdapter(Context context) {
        super(context);
    }
}
