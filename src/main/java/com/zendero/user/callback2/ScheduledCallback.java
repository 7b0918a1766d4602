/*
 * Callback contract handing one ScheduledEntity to its implementer through onScheduled.
 */
package com.zendero.user.callback2;

import com.zendero.user.bean.ScheduledEntity;

public interface ScheduledCallback {
    void onScheduled(ScheduledEntity scheduledEntity);
}
