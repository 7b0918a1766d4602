/*
 * Pairs a share title with a share_channel value, both Strings that start null and are stored and
 * returned unchanged through their setters and getters.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A share text the server supplies.
 */
public class ShareInformationEntity implements Serializable {

    private String title;
    private String share_channel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShare_channel() {
        return share_channel;
    }

    public void setShare_channel(String share_channel) {
        this.share_channel = share_channel;
    }
}
