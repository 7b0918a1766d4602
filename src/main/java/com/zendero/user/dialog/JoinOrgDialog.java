/*
 * Shows a single-button dialog that displays an organisation name, using the dialog_join_org
 * layout. JoinOrgBuilder collects the name, the button text and a DialogInterface listener. create
 * inflates the layout, fills in the name and wires the button to call the listener with
 * BUTTON_POSITIVE. It also applies a fade window animation. showJoinOrgDialog wraps this builder
 * and dismisses the dialog before forwarding the click to the caller.
 */
package com.zendero.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

/**
 * 我的机构加入弹框
 */
public class JoinOrgDialog extends Dialog {
    public JoinOrgDialog(Context context) {
        super(context);
    }

    public JoinOrgDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * positiveText labels the only button. listener may be null, in which case a tap only
     * dismisses.
     */
    public static void showJoinOrgDialog(Context context, String orgName,
                                         String positiveText, DialogInterface.OnClickListener listener) {
        JoinOrgDialog.JoinOrgBuilder builder = new JoinOrgDialog.JoinOrgBuilder(context);
        builder.setOrgName(StringUtils.format(orgName));
        builder.setConfirmButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // which is BUTTON_POSITIVE here, passed through from the handler that
                            // create attaches.
                            listener.onClick(dialog, which);
                        }
                    }
                });
        builder.create().show();

    }

    /**
     * Setters overwrite fields and return this; no view is touched until create.
     */
    public static class JoinOrgBuilder {
        private Context context;
        private String orgName;
        private String confirmText;

        private DialogInterface.OnClickListener confirmListener;

        public JoinOrgBuilder(Context context) {
            this.context = context;
        }

        public JoinOrgBuilder setOrgName(int title) {
            // The cast expects the resource to be unstyled text, since getText returns a
            // CharSequence.
            this.orgName = (String) context.getText(title);
            return this;
        }

        public JoinOrgBuilder setOrgName(String title) {
            this.orgName = title;
            return this;
        }


        public JoinOrgBuilder setConfirmButton(int positiveButtonText,
                                                OnClickListener listener) {
            this.confirmText = (String) context.getText(positiveButtonText);
            this.confirmListener = listener;
            return this;
        }

        public JoinOrgBuilder setConfirmButton(
                String positiveButtonText, OnClickListener listener) {
            this.confirmText = positiveButtonText;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public JoinOrgDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final JoinOrgDialog dialog = new JoinOrgDialog(context,
                    R.style.style_custom_dialog);
            // Inflated without a parent, so its root layout params come from the addContentView
            // call below.
            View layout = inflater.inflate(R.layout.dialog_join_org, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ((TextView) layout.findViewById(R.id.org_name))
                    .setText(orgName);
            // set the confirm button
            if (confirmText != null) {
                ((TextView) layout.findViewById(R.id.btn_join_successful))
                        .setText(confirmText);
                // With no confirmText, the button keeps the layout's text and gets no listener,
                // leaving nothing in this code to dismiss the dialog on a tap.
                if (confirmListener != null) {
                    ((TextView) layout.findViewById(R.id.btn_join_successful))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }
            dialog.setContentView(layout);
            // Replaces the window's show and hide animation with the fade style, while the
            // style_custom_dialog theme governs the rest.
            dialog.getWindow().setWindowAnimations(R.style.style_custom_dialog_fade);
            return dialog;
        }

    }

}
