/*
 * Identical in shape to FreeSheetOrderCallback, yet a separate, non-interchangeable type.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.FreeSheetOrderEntity;

public interface FreeSheetOrderCallbackB {
    void onFreeSheetOrder(FreeSheetOrderEntity freeSheetOrderEntity);
}
