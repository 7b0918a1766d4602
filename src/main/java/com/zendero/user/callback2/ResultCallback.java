/*
 * Generic contract delivering one T through onResult; CardRechargePresenter implements it for
 * CardRechargeBean, apart from callback3.ResultCallback.
 */
package com.zendero.user.callback2;

public interface ResultCallback<T> {
    void onResult(T t);
}
