/*
 * Estimates how far a ListView has scrolled in pixels, even when rows differ in height, and
 * reports it to onScrolledTo on each scroll event that has a visible row. Each first-visible row's
 * height is recorded once, and rows never seen count as the average of those recorded.
 */
package com.zendero.user.callback3;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

public abstract class ListScrollTracker implements AbsListView.OnScrollListener {

    private Map<Integer, Integer> scrollHeights = new HashMap<>();

    private ListView listView;

    public ListScrollTracker(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int arg2, int arg3) {
        if (listView == null || listView.getAdapter() == null) {
            return;
        }

        View view = listView.getChildAt(0);
        if (view == null) {
            return;
        }

        if (!scrollHeights.containsKey(firstVisibleItem)) {
            scrollHeights.put(firstVisibleItem, view.getHeight());
        }

        onScrolledTo(computeOffset(firstVisibleItem, view));
    }

    private int computeOffset(int firstVisibleItem, View view) {
        int height = 0;
        int count = 0;
        for (int i = 0; i <= firstVisibleItem; i++) {
            Integer itemHeight = scrollHeights.get(i);
            if (itemHeight != null) {
                height += itemHeight;
                count++;
            }
        }

        // Sums the known heights, adds the average for each unknown row up to firstVisibleItem,
        // then subtracts the first child's bottom; e.g. heights 100 (row 0) and 120 (row 2) with
        // bottom 80 give 220 + 110 - 80 = 250.
        return count == 0 ? 0 : (height / count) * (firstVisibleItem + 1 - count) + height - view.getBottom();
    }

    protected abstract void onScrolledTo(int offset);
}
