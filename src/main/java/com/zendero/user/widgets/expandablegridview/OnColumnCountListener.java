/*
 * Callback that receives the grid's new column count when it changes.
 */
package com.zendero.user.widgets.expandablegridview;

public interface OnColumnCountListener {
    void onColumnsChanged(int columns);
}
