package com.zendero.user.callback;

/**
 * Loads a member card by id or by number.
 */
public interface MemberCardCallback {
    void loadCard(String cardId);

    void loadCardByNo(String cardNo, String beneficiary_id);
}
