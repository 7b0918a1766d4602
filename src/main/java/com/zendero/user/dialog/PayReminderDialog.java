package com.zendero.user.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Reminder about an order's payment state, kept by MyApplication and updated in place: the title
 * follows the pay status, the message names the order.
 */
public class PayReminderDialog extends AlertDialog {

    public PayReminderDialog(Context context) {
        super(context);
        // The back key closes the reminder.
        setCancelable(true);
        setButton(BUTTON_POSITIVE, "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /** 1: the order still waits for payment; 2: the order is paid; 3: the order is finished. */
    public void showPayReminder(int status) {
        switch (status) {
            case 1:
                setTitle("订单尚未支付");
                break;
            case 2:
                setTitle("订单已支付");
                break;
            case 3:
                setTitle("订单已完成");
                break;
            // Any status other than 1, 2 or 3 gets the generic title.
            default:
                setTitle("订单状态已更新");
                break;
        }
    }

    /**
     * Calls passing a String bind to this overload and get the order-number label; other
     * CharSequence types use AlertDialog's own setMessage.
     */
    public void setMessage(String orderId) {
        super.setMessage("订单号：" + orderId);
    }
}
