/*
 * Builds a small modal loading dialog in code. Builder keeps an optional message, and create()
 * puts together a rounded dark panel holding a spinner and, when the message is non-empty, a white
 * text line under it. The dialog cannot be cancelled by back or by a touch outside, so whoever
 * shows it must also dismiss it.
 */
package com.zendero.framework.library.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendero.framework.library.common.util.DisplayUtil;

/**
 * Small modal dialog with a spinner and an optional message, made with {@link Builder}.
 */
public class LoadingProgressDialog extends Dialog {

    public LoadingProgressDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The message is only stored here and read when create() runs, so setting it after
         * create() does not change a dialog that is already built.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingProgressDialog create() {
            LoadingProgressDialog dialog = new LoadingProgressDialog(context);
            // Must come before setContentView below, because the framework refuses window features
            // once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            int padding = DisplayUtil.dp2px(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // ARGB 0xCC000000 is black at alpha 204 of 255, so the screen behind shows faintly
            // through the rounded panel.
            background.setColor(0xCC000000);
            background.setCornerRadius(DisplayUtil.dp2px(context, 8));
            layout.setBackgroundDrawable(background);

            ProgressBar progressBar = new ProgressBar(context);
            int size = DisplayUtil.dp2px(context, 40);
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

            TextView messageView = new TextView(context);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = DisplayUtil.dp2px(context, 8);
            // A null or empty message makes the text view GONE, so it takes no space, its top
            // margin included, and the spinner sits alone in the panel.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setText(message);
            }
            layout.addView(messageView, textParams);

            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the window's default frame so only the rounded panel shows; getWindow()
                // may return null, hence the check.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Neither back nor an outside touch closes the dialog; it stays until dismiss() is
            // called.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

    }
}
