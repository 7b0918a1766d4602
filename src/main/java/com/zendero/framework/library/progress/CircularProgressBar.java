/*
 * Circular progress bar that is always indeterminate: whichever constructor is used, indeterminate
 * mode is set right after super(), so it spins without a progress value.
 */
package com.zendero.framework.library.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate circular progress indicator (used in the load-more footers).
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This constructor is used when inflating from XML, so a layout attribute turning
        // indeterminate off is overridden here.
        setIndeterminate(true);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndeterminate(true);
    }
}
