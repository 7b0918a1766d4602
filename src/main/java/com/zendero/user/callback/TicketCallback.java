package com.zendero.user.callback;

/**
 * Loads tickets or applies one ticket to an order.
 */
public interface TicketCallback {
    void loadTickets();

    void useTicket(String ticketId, String orderId);
}
