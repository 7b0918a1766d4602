package com.zendero.user.widgets;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection that keeps emoji and other symbols outside the Basic Multilingual Plane out of
 * the field: they are dropped from what the keyboard commits.
 */
public class LimitInputConnection extends InputConnectionWrapper {

    public LimitInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // A null text is passed on unchanged.
        if (text == null) {
            return super.commitText(text, newCursorPosition);
        }
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            // Both halves of every surrogate pair are dropped, so no code point above U+FFFF gets
            // through; OTHER_SYMBOL also removes BMP symbols such as ♥.
            if (!Character.isSurrogate(c) && type != Character.OTHER_SYMBOL) {
                kept.append(c);
            }
        }
        return super.commitText(kept, newCursorPosition);
    }
}
