/*
 * Callback delivering a ScheduledEntity through onScheduledUpdate rather than onScheduled.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.ScheduledEntity;

public interface ScheduledCallbackB {
    void onScheduledUpdate(ScheduledEntity scheduledEntity);
}
