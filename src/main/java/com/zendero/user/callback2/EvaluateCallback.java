/*
 * Callback with a success form carrying two strings and a CreateEvaluateEntity, plus a separate
 * message-only error form.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.CreateEvaluateEntity;

public interface EvaluateCallback {
    void onEvaluateCreated(String first, String second, CreateEvaluateEntity createEvaluateEntity);

    void onEvaluateError(String message);
}
