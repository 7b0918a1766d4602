/*
 * Adds a booking submit that takes the whole ScheduledEntity rather than separate fields.
 */
package com.zendero.user.presenter;

import com.zendero.user.bean.ScheduledEntity;
import com.zendero.user.callback2.ScheduledCallbackB;

/**
 * Submits a booking (ScheduledResultPresenter).
 */
public interface IScheduledPresenter extends ScheduledCallbackB {
    void submitScheduled(ScheduledEntity scheduled);
}
