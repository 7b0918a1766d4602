/*
 * Callback that either signals an empty result or delivers a RedEnvelopeEntity.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.RedEnvelopeEntity;

public interface RedEnvelopeCallback {
    void onRedEnvelopeEmpty();

    void onRedEnvelope(RedEnvelopeEntity redEnvelopeEntity);
}
