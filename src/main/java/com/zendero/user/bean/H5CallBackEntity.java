/*
 * Holds a title, an image string and a list of share entries, plus a showShare flag that starts at
 * 1. The fields are public, so they can be changed without going through the setters.
 */
package com.zendero.user.bean;

import java.util.List;

public class H5CallBackEntity {
    public String title;
    public int showShare = 1;
    public List<ShareInformationEntity> data;
    public String img;


    public String getTitle() {
        return title;
    }

    public int getShowShare() {
        return showShare;
    }

    public void setShowShare(int showShare) {
        this.showShare = showShare;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ShareInformationEntity> getData() {
        return data;
    }

    public void setData(List<ShareInformationEntity> data) {
        this.data = data;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public String toString() {
        // Calls data.toString() directly, so data must be non-null here or a NullPointerException
        // results; showShare and img are not printed.
        return "H5CallBackEntity{" +
                "title='" + title + '\'' +
                ", data=" + data.toString() +
                '}';
    }
}
