package com.zendero.framework.library.widgets.dropdown.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Content of a DropDownMenu: one tab per menu, each with a title and a panel view.
 */
public interface MenuAdapter {

    /**
     * Number of tabs.
     */
    int getMenuCount();

    /**
     * Title of the tab at the position.
     */
    String getMenuTitle(int position);

    /**
     * Space in pixels left below the panel of the tab at the position.
     */
    int getBottomMargin(int position);

    /**
     * Panel shown under the tab at the position.
     */
    View getView(int position, FrameLayout parentContainer);
}
