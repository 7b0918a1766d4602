/*
 * Wraps AlertDialog.Builder so a confirm dialog can be put together by chained calls, each
 * returning the same ConfirmBuilder.
 */
package com.zendero.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Common dialogs; ConfirmBuilder makes a title with a positive and a negative button.
 */
public class CommonDialog {

    public static class ConfirmBuilder {
        private final AlertDialog.Builder builder;

        public ConfirmBuilder(Context context) {
            // Not cancelable, so the back key or a tap outside does not close it and the user must
            // press a button.
            builder = new AlertDialog.Builder(context).setCancelable(false);
        }

        public ConfirmBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public ConfirmBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public ConfirmBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Returns the dialog without showing it, so the caller must call show.
         */
        public AlertDialog create() {
            return builder.create();
        }
    }
}
