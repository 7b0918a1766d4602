/*
 * Holds a home-page banner's image and target url as two strings, with getters and setters and no
 * logic.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A banner of the new home page.
 */
public class AppBannerBean implements Serializable {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
