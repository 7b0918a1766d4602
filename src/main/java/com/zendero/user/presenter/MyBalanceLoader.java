package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackAA;

/**
 * My balance (MyBalancePresenter): onTextRejected(request).
 */
public interface MyBalanceLoader extends TextCallbackAA {
}
