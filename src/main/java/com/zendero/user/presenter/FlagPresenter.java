package com.zendero.user.presenter;

import com.zendero.user.callback2.TextCallbackB;

/**
 * Flag request (StickyHeaderPresenter): onTextReceived(value).
 */
public interface FlagPresenter extends TextCallbackB {
}
