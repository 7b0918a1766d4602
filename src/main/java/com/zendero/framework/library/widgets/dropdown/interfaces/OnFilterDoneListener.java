package com.zendero.framework.library.widgets.dropdown.interfaces;

import com.zendero.framework.library.widgets.dropdown.util.FilterParams;

/**
 * Told when the user has finished choosing in a drop-down filter panel.
 */
public interface OnFilterDoneListener {

    /**
     * Called with params.position -1 when no tab title should change.
     */
    void onFilterDone(FilterParams params);
}
