package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The url of an uploaded avatar.
 */
public class NewUserLogoEntity implements Serializable {

    /**
     * Null until set. Nothing here checks the form of the url.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
