package com.zendero.user.presenter;

import com.zendero.user.callback2.TripleTextCallbackG;

/**
 * Handles an expense application (TriStringPresenter): onTripleTexts(...).
 */
public interface IExpenseApplyHandlePresenter extends TripleTextCallbackG {
}
