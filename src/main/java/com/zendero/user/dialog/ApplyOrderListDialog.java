/*
 * Builds a single-choice dialog with one line per apply order showing its date, head count and
 * amount. The row the user picks is kept in checkedIndex, which is reset to 0 on every showList
 * call. setActionListener and show are other names for setListener and showList.
 */
package com.zendero.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zendero.user.bean.ApplyOrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the user's application forms (one chosen, the first by default) with a "use" and a
 * "do not use" button; each button hands the chosen form to the listener.
 */
public class ApplyOrderListDialog {
    private final Context context;
    private final String useText;
    private final String notUseText;
    private ApplyOrderActionListener listener;
    /**
     * Belongs to the instance, not to one dialog, so a second showList resets the choice that an
     * earlier open dialog's buttons would read.
     */
    private int checkedIndex;

    public ApplyOrderListDialog(Context context, String useText, String notUseText) {
        this.context = context;
        this.useText = useText;
        this.notUseText = notUseText;
    }

    public ApplyOrderListDialog setListener(ApplyOrderActionListener listener) {
        this.listener = listener;
        return this;
    }

    public ApplyOrderListDialog setActionListener(ApplyOrderActionListener listener) {
        return setListener(listener);
    }

    public AlertDialog showList(final List<ApplyOrderEntity> applyOrders) {
        String[] items = new String[applyOrders.size()];
        // new Date reads entertain_date as milliseconds since the epoch, and the text is formatted
        // in the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (int i = 0; i < items.length; i++) {
            ApplyOrderEntity entity = applyOrders.get(i);
            items[i] = format.format(new Date(entity.entertain_date)) + "  " + entity.entertain_num
                    + "人  ¥" + entity.getAmount();
        }
        // Matches the preselected row, so pressing a button without touching the list passes the
        // first order; for an empty list, get(0) throws IndexOutOfBoundsException.
        checkedIndex = 0;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checkedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only records the choice; the dialog stays open until a button is
                        // pressed.
                        checkedIndex = which;
                    }
                })
                .setPositiveButton(useText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, the buttons still close the dialog but report
                        // nothing.
                        if (listener != null) {
                            listener.onUse(applyOrders.get(checkedIndex), dialog, which);
                        }
                    }
                })
                .setNegativeButton(notUseText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNotUse(applyOrders.get(checkedIndex), dialog, which);
                        }
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public AlertDialog show(List<ApplyOrderEntity> applyOrders) {
        return showList(applyOrders);
    }

    /** Implement onUse/onNotUse, or their other names onUseApply/onSkipApply. */
    public interface ApplyOrderActionListener {
        /**
         * An implementer may override onUse directly, or leave it and override onUseApply, which
         * onUse calls; overriding neither does nothing.
         */
        default void onUse(ApplyOrderEntity apply, DialogInterface dialog, int which) {
            onUseApply(apply, dialog, which);
        }

        default void onNotUse(ApplyOrderEntity apply, DialogInterface dialog, int which) {
            onSkipApply(apply, dialog, which);
        }

        default void onUseApply(ApplyOrderEntity apply, DialogInterface dialog, int which) {
        }

        default void onSkipApply(ApplyOrderEntity apply, DialogInterface dialog, int which) {
        }
    }
}
