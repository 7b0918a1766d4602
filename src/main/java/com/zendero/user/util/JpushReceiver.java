/*
 * Reacts to a broadcast by logging network and JPush connection state. It then runs the
 * login-gated reconnect check, and refreshes the push alias only when a network is available.
 */
package com.zendero.user.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.netstatus.NetStatusHelper;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = NetStatusHelper.isNetworkAvailable(context);
        boolean connectionState = JPushInterface.getConnectionState(context);
        boolean pushStopped1 = JPushInterface.isPushStopped(context);
        Logger.e(getClass().getSimpleName()+"onReceive   isNetworkAvailable"+available+" JPushInterface.getConnectionState"+connectionState+" isPushStopped "+pushStopped1);
        // This is a plain object that is never started as a service. Only the context passed in is
        // used by the check.
        new JpushService().checkLoginState(context);
        if(available){
            JPushAliasManager.getInstance().updateAlias();
        }
    }
}
