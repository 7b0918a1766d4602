package com.zendero.user.callback;

import com.zendero.user.bean.BillInfoEntity;

/**
 * Submits a bill with a choice, number and bill info.
 */
public interface BillCallback {
    void submitBill(String choice, String num, BillInfoEntity billInfoEntity);
}
