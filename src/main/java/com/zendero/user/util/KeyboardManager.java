package com.zendero.user.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Process-wide holder of the input method service; the most recent context passed to getInstance is
 * kept for every later caller.
 */
public class KeyboardManager {
    public static KeyboardManager instance;
    private Context context;
    private InputMethodManager inputMethodManager;

    private KeyboardManager(Context context) {
        this.context = context;
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * A call with a different context replaces the existing instance.
     */
    public static KeyboardManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new KeyboardManager(context);
        }
        return instance;
    }

    public void toggleKeyboard() {
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void showKeyboardIfHidden() {
        if (!inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideKeyboard(EditText editText) {
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void hideKeyboardFromWindow() {
        // Only works if the last context given to getInstance was an Activity; any other context
        // throws ClassCastException here.
        Activity activity = (Activity) context;

        // peekDecorView returns null before the window has a decor view, in which case nothing is
        // hidden.
        View v = activity.getWindow().peekDecorView();
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
