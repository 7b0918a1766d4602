/*
 * Callback returning an ErrorReportRequestEntity paired with a primitive boolean flag.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.ErrorReportRequestEntity;

public interface ErrorReportCallback {
    void onErrorReported(ErrorReportRequestEntity requestEntity, boolean flag);
}
