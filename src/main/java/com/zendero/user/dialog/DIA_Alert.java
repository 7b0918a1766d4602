/*
 * Shows a non-cancelable alert with one button. Every public entry point ends in the five-argument
 * show, which builds the dialog, shows it, and only then resizes the message text. It returns the
 * shown dialog, or null when there is no context.
 */
package com.zendero.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One-button alert: a message and a button that runs the listener (or only closes the alert when
 * the listener is null).
 */
public class DIA_Alert {

    public static AlertDialog show(Context context, String message, String button,
                                   DialogInterface.OnClickListener listener) {
        // Passes 0 as the text size, so the theme's message size is kept.
        return show(context, message, 0, button, listener);
    }

    /** textSize in sp; 0 keeps the theme's size. */
    public static AlertDialog show(Context context, String message, int textSize, String button,
                                   DialogInterface.OnClickListener listener) {
        // No dialog can be built without a context, so callers get null and must check for it.
        if (context == null) {
            return null;
        }
        // With setCancelable(false), back presses and outside taps don't close the alert, which
        // leaves the button as the only way out. A null listener is therefore replaced by one that
        // just dismisses.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(button, listener != null ? listener : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        // The message TextView exists only after show() has inflated the layout, so the size is
        // applied afterwards. For example, 18 sets 18sp, and 0 or a negative value leaves the
        // theme size.
        if (textSize > 0) {
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
        }
        return dialog;
    }

    public static AlertDialog showAlert(Context context, String message, String button,
                                        DialogInterface.OnClickListener listener) {
        return show(context, message, button, listener);
    }

    public static AlertDialog showDialog(Context context, String message, String button,
                                         DialogInterface.OnClickListener listener) {
        return show(context, message, button, listener);
    }
}
