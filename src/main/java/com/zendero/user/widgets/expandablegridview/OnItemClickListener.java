/*
 * Callback for an item click, identified by group index and child index.
 */
package com.zendero.user.widgets.expandablegridview;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view, int groupIndex, int childIndex);
}
