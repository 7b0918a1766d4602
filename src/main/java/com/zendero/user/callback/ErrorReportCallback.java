/*
 * Declares reportError, taking one ErrorReportRequestEntity as its whole argument.
 */
package com.zendero.user.callback;

import com.zendero.user.bean.ErrorReportRequestEntity;

public interface ErrorReportCallback {
    void reportError(ErrorReportRequestEntity errorReportRequestEntity);
}
