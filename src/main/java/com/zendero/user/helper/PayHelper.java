package com.zendero.user.helper;

import android.content.Context;

import com.zendero.framework.library.view.BaseView;
import com.zendero.user.pay.WxPayPresenter;

/**
 * WeChat payment of an order by its serial; request errors go to the ResultListener.
 */
public class PayHelper extends WxPayPresenter {

    /**
     * Adds nothing to PayListener; it gives callers a name tied to this helper.
     */
    public interface ResultListener extends PayListener {
    }

    public PayHelper(Context context, BaseView view) {
        super(context, view);
    }

    public void setResultListener(ResultListener listener) {
        // Stored as the presenter's PayListener.
        setListener(listener);
    }
}
