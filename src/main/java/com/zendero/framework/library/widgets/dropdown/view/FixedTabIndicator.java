/*
 * Builds a row of equal-width text tabs and tracks which one is open. setTitles rebuilds every tab
 * from the titles, and each tab's click goes to switchTab. switchTab flips openPosition, recolors
 * all tabs through updateColors and then tells the listener. openPosition is the one shared state:
 * -1 means no tab is open, and both setTitles and resetCurrentPos put it back to -1.
 */
package com.zendero.framework.library.widgets.dropdown.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equal-width tabs with titles. Clicking a tab opens it (and closes the one that was
 * open); clicking the open tab closes it. The listener is told which tab and whether it is now
 * open.
 */
public class FixedTabIndicator extends LinearLayout {

    /**
     * Told when a tab is clicked.
     */
    public interface OnItemClickListener {
        /**
         * open is true when the click opened this tab, and false when it closed the tab that was
         * already open.
         */
        void onItemClick(View v, int position, boolean open);
    }

    /**
     * Text colors: COLOR_NORMAL for closed tabs, COLOR_SELECTED for the single open tab.
     */
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFFE8706;

    private OnItemClickListener onItemClickListener;
    /**
     * Child index of the open tab, or -1 when none is open; at most one tab is open at a time.
     */
    private int openPosition = -1;

    public FixedTabIndicator(Context context) {
        this(context, null);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        // Cleared along with the old tabs, so the first click on any new tab opens it instead of
        // closing a stale index.
        openPosition = -1;
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            // Width 0 with weight 1 gives each tab an equal share of the row; with three titles,
            // each tab takes a third.
            addView(newTab(titles[i], i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
    }

    public void setTitles(java.util.List<String> titles) {
        // A null list becomes a null array, which leaves the row empty.
        setTitles(titles == null ? null : titles.toArray(new String[titles.size()]));
    }

    private TextView newTab(String title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(COLOR_NORMAL);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the tab is made, and it equals the child index because
                // tabs are added in order.
                switchTab(position);
            }
        });
        return tab;
    }

    private void switchTab(int position) {
        View tab = getChildAt(position);
        boolean open;
        // Example: with tab 1 open, clicking tab 1 gives openPosition -1 and open false; clicking
        // tab 2 instead gives openPosition 2 and open true, and tab 1 goes back to the normal
        // color.
        if (openPosition == position) {
            openPosition = -1;
            open = false;
        } else {
            openPosition = position;
            open = true;
        }
        // Colors are updated before the listener runs, so the listener already sees the new state
        // on screen.
        updateColors();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(tab, position, open);
        }
    }

    private void updateColors() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only TextView children are recolored; any other child is skipped.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == openPosition ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    /**
     * Changes the title of the tab at the position.
     */
    public void setCurrentText(int position, String text) {
        // getChildAt returns null for an index outside the children, and instanceof is false for
        // null, so such a position changes nothing.
        View child = getChildAt(position);
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
    }

    /**
     * Closes the open tab, without telling the listener.
     */
    public void resetCurrentPos() {
        // The listener is not called here, so a caller that closes its panel this way must update
        // its own state itself.
        openPosition = -1;
        updateColors();
    }

}
