package com.zendero.user.callback;

/**
 * Saves a bank card with beneficiary, branch, account and SMS code.
 */
public interface CardSaveCallback {
    void saveCard(String beneficiary, String bank, String bank_branch, String bank_account, String sms_code, String grant);
}
