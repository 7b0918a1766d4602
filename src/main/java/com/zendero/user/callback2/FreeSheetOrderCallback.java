/*
 * Callback contract handing one FreeSheetOrderEntity to its implementer.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.FreeSheetOrderEntity;

public interface FreeSheetOrderCallback {
    void onFreeSheetOrder(FreeSheetOrderEntity freeSheetOrderEntity);
}
