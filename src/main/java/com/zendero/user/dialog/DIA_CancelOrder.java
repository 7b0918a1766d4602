/*
 * Builds a titled confirm dialog on the cancel-order layout and offers static helpers that create,
 * fill and show it in one call. The instance setters write text straight into the bound views and
 * store click listeners. The view click handlers call those listeners with the dialog from
 * prepareDialog() and BUTTON_POSITIVE or BUTTON_NEGATIVE. Each helper wraps the caller's listener
 * so the dialog is dismissed first and a null listener is skipped. showNonCancelable also blocks
 * back-press and outside-touch cancel and routes both dismiss and cancel to one dismiss listener.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;

public class DIA_CancelOrder extends BaseDialog implements DialogInterface.OnKeyListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_confim)
    TextView tvConfim;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    private String content;

    private String title;
    private String confirmText;
    /**
     * Read when the click happens, not when it is set, so a later setConfirmButton replaces the
     * action of the handler already on the view.
     */
    private DialogInterface.OnClickListener confirmListener;

    private String cancelText;
    private DialogInterface.OnClickListener cancelListener;
    private int defaultGravity = Gravity.CENTER;

    /**
     * Notified by onKey before the dialog is dismissed on a back press. It may be null.
     */
    private DialogInterface.OnDismissListener dismissListener;
    private String subtitle;

    public DIA_CancelOrder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_order;
    }

    public void setTitle(int title) {
        // getText returns a CharSequence, so the cast to String expects a resource whose text
        // carries no styling.
        this.title = (String) this.context.getText(title);
        this.tvTitle.setText(this.title);
    }

    public void setTitle(String title) {
        this.title = title;
        this.tvTitle.setText(this.title);
    }

    public void setTitleGravity(int gravity) {
        // This sets only the alignment, separately from the text, so it may come before or after
        // setTitle. showWithGravity calls it first.
        this.tvTitle.setGravity(gravity);
    }

    /**
     * The resource-id form always overwrites the button text, unlike the String form. The click
     * handler calls the stored listener without a check, so the listener must be non-null.
     */
    public void setConfirmButton(int confirmText, final DialogInterface.OnClickListener listener) {
        this.confirmText = (String) this.context.getText(confirmText);
        tvConfim.setText(this.confirmText);
        this.confirmListener = listener;
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void setConfirmButton(String confirmText, final DialogInterface.OnClickListener listener) {
        this.confirmText = confirmText;
        // A null or empty text leaves the layout's label on the button. Most helpers pass "" to
        // keep that label.
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfim.setText(confirmText);
        }
        this.confirmListener = listener;
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * cancelText is stored but never shown, so the cancel button keeps its layout label. Clicks
     * pass BUTTON_NEGATIVE to the stored listener, which must be non-null.
     */
    public void setCancelButton(String cancelText, final DialogInterface.OnClickListener listener) {
        this.cancelText = cancelText;
        this.cancelListener = listener;
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onClick(prepareDialog(), DialogInterface.BUTTON_NEGATIVE);
            }
        });
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * On a back press this notifies dismissListener and then dismisses. Holding back produces
     * repeated events; only the first passes the repeat-count check. Returning false leaves the
     * event unconsumed, so further back handling still runs.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
            dialog.dismiss();
        }
        return false;
    }

    /**
     * A null title shows as empty text. The confirm button gets "" and so keeps its layout label.
     * A tap dismisses the dialog first, then calls clickListener, if non-null, with the same
     * dialog and BUTTON_POSITIVE.
     */
    public static void showConfirm(Context context, String title, String confirmText,
                                   final DialogInterface.OnClickListener clickListener) {
        DIA_CancelOrder dialog = new DIA_CancelOrder(context);
        dialog.setTitle(StringUtils.nullToEmpty(title));
        dialog.setConfirmButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(dialog, which);
                }
            }
        });
        dialog.prepareDialog().show();
    }

    /**
     * The confirmText argument becomes the body line, while both buttons get "" and keep their
     * layout labels. Each button dismisses before its own optional callback; cancel reports
     * BUTTON_NEGATIVE.
     */
    public static void showConfirmCancel(Context context, String title, String confirmText,
                                         final DialogInterface.OnClickListener confirmListener, final DialogInterface.OnClickListener cancelListener) {
        DIA_CancelOrder dialog = new DIA_CancelOrder(context);
        dialog.setTitle(StringUtils.nullToEmpty(title));
        dialog.setContent(confirmText);
        dialog.setConfirmButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(dialog, which);
                }
            }
        });
        dialog.setCancelButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, which);
                }
            }
        });
        dialog.prepareDialog().show();
    }

    /**
     * Only showConfirmCancel calls this, so the other helpers leave the layout's body text as it
     * is.
     */
    private void setContent(String confirmText) {
        this.content = confirmText;
        this.tvContent.setText(this.content);
    }
    /**
     * 设置标题内容的位置
     */
    public static void showWithGravity(Context context, String title, int g, String confirmText,
                                       final DialogInterface.OnClickListener listener) {
        // Passes confirmText through to the button, so a non-empty value replaces the layout
        // label. g may be any Gravity value, for example Gravity.LEFT, and applies to the title
        // only.
        DIA_CancelOrder dialog = new DIA_CancelOrder(context);
        dialog.setTitleGravity(g);
        dialog.setTitle(StringUtils.nullToEmpty(title));
        dialog.setConfirmButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        });
        dialog.prepareDialog().show();
    }

    public static void showNonCancelable(Context context, String title, String buttontext,
                                         final DialogInterface.OnClickListener listener,
                                         final DialogInterface.OnDismissListener dismissListener) {
        DIA_CancelOrder dialog = new DIA_CancelOrder(context);
        dialog.setTitle(StringUtils.nullToEmpty(title));
        dialog.setConfirmButton(buttontext, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        });
        // With cancel disabled, neither a back press nor an outside tap closes the dialog, so the
        // button is the way to close it.
        dialog.prepareDialog().setCancelable(false);
        dialog.prepareDialog().setCanceledOnTouchOutside(false); // 返回 一直显示
        dialog.setDismissListener(dismissListener);
        // The caller's dismissListener is wrapped here so a null one is skipped. The cancel
        // listener below forwards to the same callback.
        dialog.prepareDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
        dialog.prepareDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
        dialog.prepareDialog().show();
    }
}
