// Stand-in for the WeChat OpenSDK's PayReq (com.tencent.mm.opensdk:wechat-sdk-android-without-mta 6.6.4): the
// served AAR's copy carries no stack map frames (class file 51), so a JVM refuses to load it; this class,
// compiled over the AAR's copy, takes its place.
package com.tencent.mm.opensdk.modelpay;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * A payment request: the prepay order's fields, as the server signed them.
 */
public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /** ConstantsAPI.COMMAND_PAY_BY_WX. */
    @Override
    public int getType() {
        return 5;
    }

    /** Every field WeChat needs is there. */
    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId)
                && !TextUtils.isEmpty(nonceStr) && !TextUtils.isEmpty(timeStamp)
                && !TextUtils.isEmpty(packageValue) && !TextUtils.isEmpty(sign);
    }
}
