package com.zendero.user.callback;

import com.zendero.user.bean.BillInfoEntity;

/**
 * Applies for a company account: posts the token and company name, with the invoice details of the
 * bill info when it is given.
 */
public interface BillCallback {
    void createCompany(String token, String companyName, BillInfoEntity billInfoEntity);
}
