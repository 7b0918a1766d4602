/*
 * Keeps a cached list of payment QR codes up to date in the background. Each handled intent reads
 * the list saved under "paymentCodeList" through PreferenceHelper. If there is no usable first
 * code, loadPaymentCodes fetches new codes. Otherwise checkPaymentStatus asks about that first
 * code and refetches when the reply reports it paid. loadPaymentCodes writes a non-null result
 * back under the same key, so the next run reads it. Nothing happens while the network is
 * unavailable, and request failures are dropped.
 */
package com.zendero.user.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.user.bean.PaymentQRCodeEntity;
import com.zendero.user.bean.PaymentResultEntity;
import com.zendero.user.request.PaymentRequest;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.newui.login.ACT_Login;
import com.zendero.user.util.UserPrivilege;

import java.util.List;

/**
 * An IntentService handles its intents one at a time on a worker thread and stops itself once the
 * queue is empty.
 */
public class QrCodeService extends IntentService {
    /**
     * Assigned only in onHandleIntent. The success callback in loadPaymentCodes writes through it,
     * so that method must run after this field is set, as every call path here does.
     */
    private PreferenceHelper dataCache;
    private List<PaymentQRCodeEntity> paymentCodes;

    public QrCodeService() {
        // The name given to super is used only to name the worker thread.
        super(QrCodeService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8 on, a started background service must go to the foreground soon after
        // starting. The "qr_code" channel must exist before the notification that uses it is
        // posted. Creating a channel that already exists has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null){
                notificationManager.createNotificationChannel(new NotificationChannel("qr_code", QrCodeService.class.getSimpleName(), NotificationManager.IMPORTANCE_DEFAULT));
            }
            startForeground(1, new NotificationCompat.Builder(this, "qr_code").build());
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The intent's contents are never read. The whole run is skipped when no network is
        // available.
        if (NetStatusHelper.isNetworkAvailable(getApplicationContext())) {
            dataCache = new PreferenceHelper(getApplicationContext());
            paymentCodes = dataCache.getList("paymentCodeList", PaymentQRCodeEntity.class);
            // Only the first cached entry is checked. A null or empty list, or a first entry
            // without a code number, leads to a fresh fetch below.
            if (paymentCodes != null && paymentCodes.size() != 0 && !TextUtils.isEmpty(paymentCodes.get(0).getCodeNo())) {
                if (UserPrivilege.hasDeptQrcode() && TextUtils.isEmpty(paymentCodes.get(0).getCodeNo())) {
                    loadPaymentCodes();
                } else {
                    checkPaymentStatus(paymentCodes.get(0).getCodeNo());
                    if (UserPrivilege.hasDeptQrcode()) {
                        checkPaymentStatus(paymentCodes.get(0).getCodeNo());
                    }
                }
            } else {
                loadPaymentCodes();
            }
        }
    }


    private void checkPaymentStatus(String codeNo) {
        // The status callback goes in the third constructor slot. loadPaymentCodes puts its list
        // callback in the first slot, and the unused slots are null.
        PaymentRequest checkStatusRequest = new PaymentRequest(null, null, new ResultCallback<PaymentResultEntity>() {

            @Override
            public void onSuccess(int type, PaymentResultEntity resultEntity) {
                if (resultEntity != null) {
                    String isPay = resultEntity.getIs_pay();
                    // the cached code has been paid with, so fetch fresh codes
                    if (!TextUtils.isEmpty(isPay) && (isPay.equals("1") || isPay.equals("2"))) {
                        loadPaymentCodes();
                    }
                }
            }

            @Override
            public void onSuccessMessage(String message) {
                // A reply that carries only a message is handled like a paid code and triggers a
                // refetch.
                loadPaymentCodes();
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError(ApiError error) {

            }
        });
        checkStatusRequest.loadPayStatus(codeNo);
    }

    private void loadPaymentCodes() {
        PaymentRequest paymentCodeRequest = new PaymentRequest(new ResultCallback<List<PaymentQRCodeEntity>>() {
            @Override
            public void onSuccess(int type, List<PaymentQRCodeEntity> paymentQRCodeEntities) {
                // A null result leaves the cache as it is. An empty list overwrites it, so the
                // next run finds size 0 and fetches again.
                if (paymentQRCodeEntities != null) {
                    dataCache.saveList("paymentCodeList", paymentQRCodeEntities);
                }
            }

            @Override
            public void onSuccessMessage(String message) {

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onError(ApiError error) {

            }
        }, null, null);
        // If no logged-in user is stored locally, no request is sent and the cache stays
        // unchanged.
        NewUserEntity entity = ACT_Login.getLocalUserEntity();
        if (entity != null) {
            String scope = entity.getScope();
            int userId = entity.getUser_id();
            int deptId = entity.getDept_id();
            // The 0 and 2 arguments are passed to loadPayCode as they are.
            paymentCodeRequest.loadPayCode(StringUtils.valueOf(userId), scope, 0, 2, StringUtils.valueOf(deptId));
        }
    }
}
