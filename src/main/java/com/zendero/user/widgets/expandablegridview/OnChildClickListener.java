/*
 * Callback for a click on one grid cell, with its group and position.
 */
package com.zendero.user.widgets.expandablegridview;

import android.view.View;

public interface OnChildClickListener {
	public void onChildClick(View view, int groupIndex, int childIndex);
}
