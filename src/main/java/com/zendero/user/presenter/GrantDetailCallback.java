package com.zendero.user.presenter;

import com.zendero.user.callback2.FiveTextFlagCallback;

/**
 * Grant details of a department card (GrantDetailPresenter): onFiveTextsFlag(...).
 */
public interface GrantDetailCallback extends FiveTextFlagCallback {
}
