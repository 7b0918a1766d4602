// Stand-in for Umeng Share (com.umeng.umsdk:share-core), which no registry reachable here serves.
package com.umeng.socialize.bean;

/**
 * The share targets, each with the package of the app that does the sharing.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    /**
     * Only two targets here; Umeng's enum also has SINA, QZONE and more.
     */
    WEIXIN("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** Package of the target's app. */
    public String getAppPackage() {
        return appPackage;
    }
}
