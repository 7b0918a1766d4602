package com.zendero.user.view;

import com.zendero.framework.library.view.BaseView;

/**
 * The user's account balances (a UserAccountInfoEntity).
 */
public interface WalletView extends BaseView {

    /**
     * Declared as Object, so the cast to UserAccountInfoEntity is left to the implementer.
     */
    void onAccountInfo(Object accountInfo);
}
