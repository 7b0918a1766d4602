/*
 * Base for list headers: callers go through bindData, and subclasses supply onBindHeader to build
 * and attach their view. The constructor's context must be an Activity, since it is cast to one.
 */
package com.zendero.user.widgets.StickyHeaderListView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

/**
 * 描述：列表Header的基类，数据为空或空列表时不添加Header
 */

public abstract class BaseHeaderView<T> {
    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected T data;


    public BaseHeaderView(Context context) {
        activity = (Activity) context;
        this.context = context;
        inflater = LayoutInflater.from(activity);
    }

    protected abstract void onBindHeader(T data, ListView listView);

    /**
     * Returns false without storing data or calling onBindHeader for null or an empty List; any
     * other value, including a non-List object, is stored and bound.
     */
    public boolean bindData(T data, ListView listView) {
        boolean have = true;
        if (data == null)
            have = false;
        else {
            if (data instanceof List) {
                if (((List) data).size() == 0)
                    have = false;
            }
        }
        if (have) {
            this.data = data;
            onBindHeader(data, listView);
        }
        return have;
    }
}
