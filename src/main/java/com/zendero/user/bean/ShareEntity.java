/*
 * Holds the content of one share action: text, an image given as a Bitmap or as a URL, and a web
 * link, with two flags that choose between these.
 */
package com.zendero.user.bean;

import android.graphics.Bitmap;

public class ShareEntity {


    public String title;
    public String description;
    public String shareDescription;
    public Bitmap imageBitmap;
    public String imageUrl;
    public String webUrl;
    public boolean isLocalImage;
    public boolean isShareWebUrl;

    /**
     * Starts every text field as an empty string and isShareWebUrl as true, so a new entity shares
     * a link by default; imageBitmap stays null.
     */
    public ShareEntity() {
        title = "";
        description = "";
        shareDescription = "";
        isLocalImage = false;
        imageUrl = "";
        webUrl = "";
        isShareWebUrl = true;
    }

    @Override
    public String toString() {
        return "ShareEntity{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", shareDescription='" + shareDescription + '\'' +
                ", imageBitmap=" + imageBitmap +
                ", imageUrl='" + imageUrl + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", isLocalImage=" + isLocalImage +
                ", isShareWebUrl=" + isShareWebUrl +
                '}';
    }
}
