// Stand-in for hongyang AndroidAutoLayout (com.zhy:autolayout), which no registry reachable here serves.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A plain RelativeLayout. The design size is taken to be the screen size, so nothing is scaled and no
 * manifest meta-data is needed. Its LayoutParams are the inherited RelativeLayout.LayoutParams.
 */
public class AutoRelativeLayout extends RelativeLayout {

    /**
     * Unlike AndroidAutoLayout's, whose children's px sizes are scaled by the screen-to-design
     * ratio.
     */
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
