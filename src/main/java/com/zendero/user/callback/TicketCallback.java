package com.zendero.user.callback;

/**
 * Loads the list of people counts, or a shop's appointment times.
 */
public interface TicketCallback {
    void loadPersonNums();

    void loadAppointmentTimes(String shopId, String token);
}
