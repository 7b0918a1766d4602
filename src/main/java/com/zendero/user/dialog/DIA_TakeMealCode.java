/*
 * Shows a modal dialog with a title, an optional remark, a QR code image built from a content
 * string, and one confirm button. Each setter stores its value and writes it straight into a bound
 * view, so the views must be bound once the constructor returns, and setters can run in any order
 * before the dialog is shown. The static show helpers build a dialog and fill it. They wrap the
 * caller's listener so the dialog is dismissed before that listener runs, then show the dialog
 * through prepareDialog. On a BACK press, onKey notifies a separately stored dismiss listener
 * before closing the dialog.
 */
package com.zendero.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.user.R;
import com.zendero.user.util.QrCodeUtil;

public class DIA_TakeMealCode extends BaseDialog implements DialogInterface.OnKeyListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_confim)
    TextView tvConfim;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrcode;
    private String title;
    private String remark;
    private String qrContent;
    private String confirmText;
    private DialogInterface.OnClickListener confirmListener;

    public DIA_TakeMealCode(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_take_meal_code;
    }

    /**
     * Resolves the string resource through the dialog's context, keeps it in title and shows it
     * right away.
     */
    public void setTitle(int titleRes) {
        title = (String) context.getText(titleRes);
        tvTitle.setText(title);
    }

    /**
     * Builds a new QR bitmap through QrCodeUtil on every call and replaces the image. When the
     * show helpers get null content, they pass an empty string here instead.
     */
    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
        ivQrcode.setImageBitmap(QrCodeUtil.createQrCode(this.qrContent));
    }

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    public void setRemark(String remark) {
        this.remark = remark;
        tvRemark.setText(this.remark);
    }

    private int gravity = Gravity.CENTER;

    /**
     * Writes straight to the title view, so it takes effect whether it is called before or after
     * setTitle.
     */
    public void setTitleGravity(int gravity) {
        tvTitle.setGravity(gravity);
    }

    /**
     * Stores the resolved label in confirmText and stores the listener. A click hands the listener
     * the Dialog from prepareDialog, with BUTTON_POSITIVE as the which value.
     */
    public void setConfirmButton(int confirmTextRes, DialogInterface.OnClickListener listener) {
        this.confirmText = (String) context.getText(confirmTextRes);
        this.confirmListener = listener;
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads confirmListener when the click happens, so a later setConfirmButton call
                // replaces the handler that an earlier click listener reaches.
                confirmListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Like the resource overload, but this one also puts confirmText on the confirm view. An empty
     * string leaves the view with no text.
     */
    public void setConfirmButton(String confirmText, DialogInterface.OnClickListener listener) {
        this.confirmText = confirmText;
        this.confirmListener = listener;
        tvConfim.setText(this.confirmText);
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(prepareDialog(), DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Acts only on the first BACK press (repeat count 0): it notifies the stored dismiss listener,
     * then dismisses. Returning false leaves the event unconsumed for the dialog's default key
     * handling.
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
     * Set only through setOnDismissListener4 and read by onKey when BACK is pressed.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public void setOnDismissListener4(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Shows the title and QR code with an empty confirm label. Null title or content become empty
     * strings. The wrapper dismisses first, then forwards (dialog, which) to the caller's listener
     * if one was given.
     */
    public static void show2(final Context context, String title, String qrContent, final DialogInterface.OnClickListener listener) {
        final DIA_TakeMealCode dia = new DIA_TakeMealCode(context);
        dia.setTitle(StringUtils.nullToEmpty(title));
        dia.setQrContent(StringUtils.nullToEmpty(qrContent));
        dia.setConfirmButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null)
                    listener.onClick(dialog, which);
            }
        });
        dia.prepareDialog().show();
    }


    /**
     * Follows the same flow as show2, plus a remark line. Order among the setters does not matter
     * because each one touches a different view.
     */
    public static void showWithRemark(final Context context, String title, String remark, String qrContent, final DialogInterface.OnClickListener listener) {
        final DIA_TakeMealCode dia = new DIA_TakeMealCode(context);
        dia.setTitle(StringUtils.nullToEmpty(title));
        dia.setRemark(StringUtils.nullToEmpty(remark));
        dia.setQrContent(StringUtils.nullToEmpty(qrContent));
        dia.setConfirmButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null)
                    listener.onClick(dialog, which);
            }
        });
        dia.prepareDialog().show();
    }


    /**
     * Shows a title with caller-chosen gravity and a labelled confirm button but no QR content.
     * setQrContent is never called, so the image view keeps whatever its layout gives it.
     */
    public static void showWithGravity(final Context context, String title, int gravity, String confirmText, final DialogInterface.OnClickListener listener) {
        final DIA_TakeMealCode dia = new DIA_TakeMealCode(context);
        dia.setTitleGravity(gravity);
        dia.setTitle(StringUtils.nullToEmpty(title));
        dia.setConfirmButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null)
                    listener.onClick(dialog, which);
            }
        });
        dia.prepareDialog().show();
    }

    /**
     * Not cancelable by touching outside; dismiss and cancel both reach the dismiss listener.
     */
    public static void showNotCancelable(final Context context, String title, String confirmText, final DialogInterface.OnClickListener listener, final DialogInterface.OnDismissListener dismissListener) {
        // Because the dialog is not cancelable, the back key and outside touches do not close it,
        // so it closes through the confirm button or through code calling dismiss. The same
        // dismiss listener is stored for onKey and is also attached to the Dialog.
        final DIA_TakeMealCode dia = new DIA_TakeMealCode(context);
        dia.setTitle(StringUtils.nullToEmpty(title));
        dia.setConfirmButton(confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener != null)
                    listener.onClick(dialog, which);
            }
        });
        // prepareDialog is called for each setting, so every call must return the same Dialog
        // instance for these settings to apply to the dialog that is finally shown.
        dia.prepareDialog().setCancelable(false);
        dia.prepareDialog().setCanceledOnTouchOutside(false);
        dia.setOnDismissListener4(dismissListener);
        dia.prepareDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null)
                    dismissListener.onDismiss(dialog);
            }
        });
        dia.prepareDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dismissListener != null)
                    dismissListener.onDismiss(dialog);
            }
        });
        dia.prepareDialog().show();
    }
}
