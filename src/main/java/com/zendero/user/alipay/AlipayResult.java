package com.zendero.user.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map that the Alipay SDK's payV2 returns: "resultStatus" ("9000" paid, "6001"
 * cancelled by the user, ...) and "result" (the signed answer of the pay order).
 */
public class AlipayResult {
    /**
     * Stays "" when the map is null or has no resultStatus key, so callers can compare it without
     * a null check.
     */
    private String resultStatus = "";
    private String result;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Any key other than resultStatus and result is ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
