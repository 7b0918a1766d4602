// Stand-in for Bigkoo QuickSideBar (com.bigkoo:quicksidebar), which no registry reachable here serves.
package com.bigkoo.quicksidebar.listener;

/**
 * The letter under the finger (its index and the y of its centre in the bar), and whether the bar is
 * being touched.
 */
public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
