package com.zendero.user.callback;

import com.zendero.user.bean.RedEnvelopeEntity;

/**
 * Loads red envelopes or shows a single one.
 */
public interface RedEnvelopeCallback {
    void loadRedEnvelopes();

    void showRedEnvelope(RedEnvelopeEntity redEnvelopeEntity);
}
