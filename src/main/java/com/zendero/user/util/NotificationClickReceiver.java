/*
 * Handles a tapped push notification for a logged-in user. An entity with a message id is marked
 * read on the server, and any entity is then opened. A missing entity opens the home screen. While
 * logged out, the tap does nothing.
 */
package com.zendero.user.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zendero.framework.library.error.ApiError;
import com.zendero.user.MyApplication;
import com.zendero.user.bean.NotifyEntity;
import com.zendero.user.callback3.ResultCallback;
import com.zendero.user.request.MarkMessagesReadRequest;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifyEntity dataBean = (NotifyEntity) intent.getSerializableExtra("DataBean");
        if (MyApplication.isLogin){
            if(dataBean != null){
                if(!TextUtils.isEmpty(dataBean.getMessageId())){
                    markMessageRead(dataBean.getMessageId());
                }
                ActivityNavigator.openNotification(context, dataBean,true);
            }else{
                ActivityNavigator.openHome(context);
            }
        }
    }

    /**
     * Sends the read request and ignores every outcome, so a failure leaves the message unread
     * with no retry. The first argument "1" is passed through unchanged.
     */
    public void markMessageRead(String messageid) {
        MarkMessagesReadRequest request = new MarkMessagesReadRequest(new ResultCallback<String>() {

            @Override
            public void onSuccess(int code, String msg) {

            }

            @Override
            public void onSuccessMessage(String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(ApiError apiError) {

            }
        });
        request.markMessagesRead("1",messageid);
    }
}
