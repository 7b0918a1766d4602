package com.zendero.user.callback;

/**
 * Adds a bank card for a beneficiary at a bank branch.
 */
public interface AddCardCallback {
    void addCard(String beneficiary, String bank, String bank_branch);
}
