package com.zendero.user.callback;

/**
 * Submits a report with a name and id.
 */
public interface ReportCallback {
    void submitReport(String name, String id);
}
