package com.zendero.user.callback;

import com.zendero.user.bean.RedEnvelopeEntity;

/**
 * Loads the user's red envelope count, or sends a red envelope request (read the coupon, or send
 * its rebate amount) by the entity's request type.
 */
public interface RedEnvelopeCallback {
    void loadRedEnvelopeCount();

    void requestRedEnvelope(RedEnvelopeEntity redEnvelopeEntity);
}
