/*
 * Keeps a push-service alias in step with the logged-in user. updateAlias builds the alias from
 * the encoded user id and hands it to JPushInterface. The result comes back to the callback, which
 * cancels pending retries on success and otherwise schedules updateAlias again in 60 seconds.
 * retryHandler is the shared state: scheduleRetry clears it before posting, so only one retry
 * waits at a time. clearAndStopPush clears notifications, sends an empty alias and stops the push
 * service.
 */
package com.zendero.user.util;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.util.DateUtil;
import com.zendero.framework.library.common.util.EncodeUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusHelper;
import com.zendero.user.MyApplication;
import com.zendero.user.db.entity.NewUserEntity;
import com.zendero.user.newui.login.ACT_Login;

import java.util.Set;

public class JPushAliasManager {

    private static JPushAliasManager instance;
    private String tag = getClass().getName();
    private static final int MSG_SET_ALIAS = 1001;
    private long lastSetTime = 0;
    private int retryDelayMs = 2000;

    private JPushAliasManager() {
    }

    /**
     * Lazily creates one shared instance. Construction also creates retryHandler, and a
     * no-argument Handler binds to the calling thread's Looper, so the first call must come from a
     * thread that has one.
     */
    public static JPushAliasManager getInstance() {
        if (instance == null) {
            synchronized ((JPushAliasManager.class)) {
                instance = new JPushAliasManager();
            }
        }
        return instance;
    }


    private final TagAliasCallback AliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            Logger.e(tag, "Failed with errorCode = " + code);
            // Code 0 is success. Codes 6002 and 6012 get their own logs, and 6012 first resumes a
            // stopped push service. Every non-zero code ends in a retry.
            switch (code) {
                case 0:
                    Logger.e(tag, "Set tag and alias success");
                    retryHandler.removeCallbacksAndMessages(null);
                    break;
                case 6002: {
                    Logger.e(tag, "Failed to set alias and tags due to timeout. Try again after 60s." + DateUtil.format(System.currentTimeMillis(), "MM/dd HH:mm:ss"));
                    scheduleRetry();
                }
                break;
                case 6012:
                    if (JPushInterface.isPushStopped(MyApplication.getContext())) {
                        Logger.e("JPushInterface.isPushStopped");
                        JPushInterface.resumePush(MyApplication.getContext());
                    }
                    scheduleRetry();
                    break;
                default:
                    String log = "Failed with errorCode = " + code;
                    Logger.e(tag, log);
                    scheduleRetry();
                    break;
            }
        }
    };

    private void setAlias(String alias) {
        if (null != alias) {
            // Push is resumed before every alias request; a null alias sends nothing.
            JPushInterface.resumePush(MyApplication.getInstance());
            JPushInterface.setAliasAndTags(MyApplication.getInstance(), alias, null, AliasCallback);
        }
    }

    public synchronized void updateAlias() {
        // With no network, a retry is queued. When the device is connected but the user is logged
        // out or has no stored user, nothing is sent and no retry is queued.
        if (NetStatusHelper.isNetworkConnected(MyApplication.getContext())) {
            if (MyApplication.isLogin) {
                NewUserEntity entity = ACT_Login.getLocalUserEntity();
                if (entity != null) {
                    String mi = EncodeUtil.encode(StringUtils.valueOf(entity.getUser_id()));
                    Logger.e("jpush alias:", mi);
                    setAlias(mi);
                }
            }
        } else {
            scheduleRetry();
        }
    }

    private void scheduleRetry() {
        // Any pending retry is replaced, so at most one updateAlias run is queued at a time.
        retryHandler.removeCallbacksAndMessages(null);
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateAlias();
            }
        }, 60 * 1000);
    }


    private final Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Any message, known or not, only logs and queues a retry; the Runnables posted by
            // scheduleRetry run directly and do not reach this method.
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.e(tag, "Set alias in handler." + (String) msg.obj);
                    scheduleRetry();
                    break;
                default:
                    Logger.e(tag, "Unhandled msg - " + msg.what);
                    scheduleRetry();
                    break;
            }
        }
    };

    public void clearAndStopPush() {
        // Notifications are cleared and the alias request is sent while push is still running;
        // stopPush comes last.
        JPushInterface.clearAllNotifications(MyApplication.getInstance());
        setAlias("");
        JPushInterface.stopPush(MyApplication.getInstance());
    }
}
