/*
 * Static helpers that show dialogs for phone calls, incoming order notifications, payment
 * reminders and bill authorization choices. The call helpers check the number, build a yes/no
 * dialog and dial only on confirmation. The order authorization dialog and the pay reminder are
 * kept in shared state, the first in the static confirmDialog fields and the second on the
 * MyApplication instance, so repeat calls reuse a dialog instead of stacking new ones. Each method
 * must run on the UI thread with a Context able to show dialogs.
 */
package com.zendero.user.device;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.zendero.framework.library.manager.ActivityStack;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.request.OrderPayRequest;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.dialog.ConfirmDialog;
import com.zendero.user.dialog.DIA_CommonList;
import com.zendero.user.dialog.DIA_Confirm;
import com.zendero.user.dialog.DIA_ReceiveOrder;
import com.zendero.user.dialog.PayReminderDialog;
import com.zendero.user.util.ActivityNavigator;
import com.zendero.user.util.PermissionHelper2;
import com.zendero.user.util.RapidClickChecker;
import com.zendero.user.util.UserPrivilege;

import java.util.ArrayList;

/**
 * 作用： 打电话等方法
 */

public class ActionDialogs {
    /**
     * Dialog reused across showReceiveOrder calls; its dismiss listener clears it so the next call
     * builds a fresh one.
     */
    public static DIA_Confirm confirmDialog;

    /**
     * Context the shared dialog was built with; checked so a dialog tied to a destroyed screen is
     * never reused.
     */
    private static Context confirmDialogContext;

    /**
     * 打电话
     * @param context
     * @param phone
     */
    public static void callRestaurant(final Context context, final String phone) {

        // A missing number shows a toast instead of a dialog.
        if (phone == null || TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.no_exists_phone_number), false);
            return;
        }

        // A local dialog per call, unlike the shared static one used for order notifications.
        final DIA_Confirm confirmDialog = new DIA_Confirm(context);

        confirmDialog.setTitle(context.getResources().getString(R.string.call_restaurant_phone) + " " + phone + "？");
        confirmDialog.setRightButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The number is passed to ToastUtil.dial only once the user confirms.
                ToastUtil.dial(context, phone);
            }
        });
        confirmDialog.setLeftButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        confirmDialog.prepareDialog().show();
    }

    public static void callHht(final Context context, final String phone) {

        if (phone == null || TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.no_exists_phone_number), false);
            return;
        }

        final DIA_Confirm confirmDialog = new DIA_Confirm(context);

        // Same flow as callRestaurant, differing only in the title resource.
        confirmDialog.setTitle(context.getResources().getString(R.string.call_hht_phone) + " " + phone + "？");
        confirmDialog.setRightButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ToastUtil.dial(context, phone);
            }
        });
        confirmDialog.setLeftButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        confirmDialog.prepareDialog().show();
    }

    public static void callService(final Context context, final String phone) {

        if (phone == null || TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.no_exists_phone_number), false);
            return;
        }

        ConfirmDialog.ConfirmBuilder confirmBuilder = new ConfirmDialog.ConfirmBuilder(context);
        // The title does not include the number, unlike the other call helpers.
        confirmBuilder.setTitle(context.getResources().getString(R.string.call_service_phone));
        confirmBuilder.setPositiveButton(context.getString(R.string.confim), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Goes through dialPhone, which checks the call permission, instead of
                // ToastUtil.dial.
                dialPhone(context, phone);

            }
        });
        confirmBuilder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ConfirmDialog confirmDialog = confirmBuilder.create();
        confirmDialog.show();
    }

    /**
     * Like callService's dialog but with a caller-supplied title and ToastUtil.dial on confirm.
     */
    public static void showCallConfirm(final Context context, String title, final String phone) {
        if (phone == null || TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, context.getResources().getString(R.string.no_exists_phone_number), false);
            return;
        }

        ConfirmDialog.ConfirmBuilder confirmBuilder = new ConfirmDialog.ConfirmBuilder(context);
        confirmBuilder.setTitle(title);
        confirmBuilder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ToastUtil.dial(context, phone);
            }
        });
        confirmBuilder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        ConfirmDialog confirmDialog = confirmBuilder.create();
        confirmDialog.show();

    }

    public static void showNotification(Context context, NotifyEntity notifyEntity) {

        // Nothing is shown when ActivityStack reports the context destroyed, since a dialog cannot
        // attach to a finished screen.
        if (ActivityStack.isDestroyed(context)) {
            return;
        }

        if (notifyEntity == null) {
            return;
        }

        int category = notifyEntity.getCategory();

        // Only category 7 produces a dialog; any other category is silently ignored.
        switch (category) {
            case 7:
                DIA_ReceiveOrder dia_receiveOrder = new DIA_ReceiveOrder(context);
                if (notifyEntity != null) {
                    dia_receiveOrder.setNotifyEntity(notifyEntity);
                    dia_receiveOrder.setContent(StringUtils.format(notifyEntity.getContent()));
                }
                dia_receiveOrder.prepareDialog().show();
                break;
            default:
                break;
        }
    }
    /**
     * Keeps one PayReminderDialog on the MyApplication instance; later calls update its status and
     * message and show it only if hidden, so reminders never stack.
     */
    public static void showReminder(Context context, int status,String msg) {
        MyApplication systemReminderApp = MyApplication.getInstance();
        PayReminderDialog payReminderDialog;

        // The dialog is created with the context of the first call only; later contexts are
        // ignored while the stored dialog exists.
        if (systemReminderApp.getDiaReminderOrderFinish() == null) {
            payReminderDialog = new PayReminderDialog(context);
            systemReminderApp.setDiaReminderOrderFinish(payReminderDialog);
        } else {
            payReminderDialog = systemReminderApp.getDiaReminderOrderFinish();
        }
        // Both branches update status and message; only a hidden dialog is shown again.
        if (payReminderDialog.isShowing()) {
            payReminderDialog.showPayReminder(status);
            payReminderDialog.setMessage(msg);
        } else {
            payReminderDialog.showPayReminder(status);
            payReminderDialog.setMessage(msg);
            payReminderDialog.show();
        }
    }

    /**
     * Shows an authorization prompt for an order notification, reusing the shared confirmDialog
     * while its screen is alive.
     */
    public static void showReceiveOrder(final Context context, final NotifyEntity notifyEntity) {

        if (ActivityStack.isDestroyed(context)) {
            return;
        }


        if (notifyEntity == null) {
            return;
        }

        // Rebuilt when none exists or its context is destroyed; otherwise the open dialog is
        // reused and its title and buttons are replaced below for this notification.
        if (confirmDialog == null || ActivityStack.isDestroyed(confirmDialogContext)) {
            confirmDialog = new DIA_Confirm(context);
            confirmDialogContext = context;
        }

        // Per-call bean and request captured by the right button, so a press sends the order id of
        // the latest notification.
        final CommonRequestBean commonRequestBean = new CommonRequestBean();

        // Only success gives feedback, a fixed toast; message, failure and error results are
        // ignored.
        final OrderPayRequest request = new OrderPayRequest(new ResultCallback<String>() {
            @Override
            public void onSuccess(int resultCode,String s) {
                ToastUtil.showToast(context,"授权成功",false);
            }

            @Override
            public void onSuccessMessage(String message) {

            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onError(ApiError apiError) {

            }
        });


        confirmDialog.setTitle(notifyEntity.getContent());

        confirmDialog.setLeftButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        confirmDialog.setRightButton("允许餐厅收款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // RapidClickChecker filters repeated taps so one press sends one request; a
                // filtered tap leaves the dialog open.
                if(!RapidClickChecker.isRapidClick()) {
                    commonRequestBean.setId(notifyEntity.getOrderId());
                    // The order id comes from the notification; the status value is fixed.
                    commonRequestBean.setStatus("1");
                    ToastUtil.showToast(context,"正在加载中...,请稍后",false);
                    // The request is sent before dismissing; its result arrives later through the
                    // callback above.
                    request.onRequest(commonRequestBean);
                    dialog.dismiss();
                }
            }
        });


        // Clearing both static fields on dismiss means any close, by either button or otherwise,
        // makes the next notification build a new dialog.
        confirmDialog.prepareDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                confirmDialog = null;
                confirmDialogContext = null;
            }
        });

        // show is skipped while already visible, so a second notification only retitles the open
        // dialog.
        if (!confirmDialog.prepareDialog().isShowing()) {

            confirmDialog.prepareDialog().show();
        }
    }
    /**
     * 按用户角色展示授权选择
     * @param context
     */
    public static void showAuthorizationChoice(final Context context){

        // Role 2 chooses between two options; every other role goes straight to the editor with
        // position 1.
        switch (UserPrivilege.getUserRole()){

            case 2:
                final ArrayList<String> strings = new ArrayList<>();
                strings.add(context.getString(R.string.bill_add_company));
                strings.add(context.getString(R.string.bill_add_persion));
                DIA_CommonList dia_commonList = new DIA_CommonList(context,strings);
                dia_commonList.setItemClickListener(new DIA_CommonList.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int position, String string) {
                        // The list position is passed as is: picking the second item gives 1, the
                        // same value other roles get.
                        ActivityNavigator.openBillAddOrEdit(context, position);
                    }
                });
                dia_commonList.prepareDialog().show();
                break;

            default:
                ActivityNavigator.openBillAddOrEdit(context, 1);
                break;
        }
    }

     /**
      * Starts the call directly when CALL_PHONE is granted; otherwise hands off to
      * PermissionHelper2 to request it, and this call starts no call.
      */
     public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(intent);
        } else {

            // context must be an Activity here, or the cast throws ClassCastException.
            new PermissionHelper2((Activity) context).requestPermission((Activity) context);
        }

    }
}
