/*
 * Declares saveSchedule, taking one ScheduledEntity as its whole argument.
 */
package com.zendero.user.callback;

import com.zendero.user.bean.ScheduledEntity;

public interface ScheduleCallback {
    void saveSchedule(ScheduledEntity scheduledEntity);
}
