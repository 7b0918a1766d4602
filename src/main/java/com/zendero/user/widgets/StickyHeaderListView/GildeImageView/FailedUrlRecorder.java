/*
 * Process-wide singleton that counts load failures per URL in a static map, so loaders can skip
 * URLs that already failed. With MAX_FAILURES at 1, a single recorded failure marks a URL as
 * failed, and counts are never removed.
 */
package com.zendero.user.widgets.StickyHeaderListView.GildeImageView;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：加载失败的记录器，理论上这也是一个缓存集合
 */
public class FailedUrlRecorder {
    private static final int MAX_FAILURES = 1;
    private static Map<String,Integer> failureCounts = new HashMap<>();
    private static FailedUrlRecorder _recorder = new FailedUrlRecorder();

    private FailedUrlRecorder(){

    }

    public static FailedUrlRecorder getInstance(){
        return _recorder;
    }



    public boolean isFailed(String url){
        // Null or empty URLs count as failed, so callers fall back to the placeholder at once.
        if (TextUtils.isEmpty(url))
            return true;
        else {
            boolean isFailed = false;
            if (failureCounts.containsKey(url)&&failureCounts.get(url)>=MAX_FAILURES){
                isFailed = true;
            }
            return isFailed;
        }
    }


    /***
     * 记录加载失败的url
     */
    public void recordFailure(String url){
        if (!TextUtils.isEmpty(url)){
            // The first failure stores 1, and each later failure adds 1 to the stored count.
            int currentCount = 1;
            if (failureCounts.containsKey(url)){
                currentCount = failureCounts.get(url);
                currentCount += 1;
            }
            failureCounts.put(url,currentCount);
        }
    }

}
