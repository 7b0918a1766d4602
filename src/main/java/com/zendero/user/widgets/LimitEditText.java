/*
 * An EditText whose input connection is wrapped in LimitInputConnection.
 */
package com.zendero.user.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class LimitEditText extends EditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Each connection the input method opens is wrapped, with false as the second argument, so
        // input from the input method passes through the wrapper.
        return new LimitInputConnection(super.onCreateInputConnection(outAttrs), false);
    }
}
