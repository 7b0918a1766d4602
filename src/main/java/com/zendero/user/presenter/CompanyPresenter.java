package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackQ;

/**
 * Company pay types by company id (IdListPresenter): onTextCopied(companyId).
 */
public interface CompanyPresenter extends TextCallbackQ {
}
