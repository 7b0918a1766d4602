/*
 * Callback contract delivering two strings together with a BillInfoEntity to its implementer.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.BillInfoEntity;

public interface BillInfoCallback {

    void onBillInfo(String first, String second, BillInfoEntity billInfoEntity);
}
