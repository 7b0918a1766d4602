/*
 * Stores the line limit from the layout once, in the constructor, and swaps between it and
 * Integer.MAX_VALUE, with expanded recording which limit is applied.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows its collapsed number of lines (the maxLines of the layout, 5 if none) until
 * expanded.
 */
public class ExpandableTextView extends TextView {
    private static final int DEFAULT_COLLAPSED_LINES = 5;
    private final int collapsedLines;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLines = getMaxLines();
        // Only a limit between 1 and Integer.MAX_VALUE - 1 is kept: maxLines="3" keeps 3, while a
        // non-positive value or Integer.MAX_VALUE falls back to 5.
        collapsedLines = maxLines > 0 && maxLines < Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
        setMaxLines(collapsedLines);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        // Integer.MAX_VALUE lifts the line limit so the whole text shows.
        setMaxLines(Integer.MAX_VALUE);
    }

    public void collapse() {
        expanded = false;
        setMaxLines(collapsedLines);
    }
}
