package com.zendero.user.presenter;

import com.zendero.user.callback2.FiveTextFlagCallbackB;

/**
 * Deal details (DealDetailPresenter2).
 */
public interface IDealDetailPresenter extends FiveTextFlagCallbackB {
}
