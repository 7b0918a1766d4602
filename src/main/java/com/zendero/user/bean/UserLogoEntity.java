/*
 * Carries the user logo images as strings in three public fields that also have getters and
 * setters.
 */
package com.zendero.user.bean;

public class UserLogoEntity {

    public String headImg; //缩列图

    public String showImg; //原图

    /**
     * Shares the original-image comment with showImg but is a separate field with its own
     * accessors.
     */
    public String img_base; //原图

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getImg_base() {
        return img_base;
    }

    public void setImg_base(String img_base) {
        this.img_base = img_base;
    }

    /**
     * Prints only headImg and showImg; img_base is left out of the output.
     */
    @Override
    public String toString() {
        return "UserLogoEntity{" +
                "headImg='" + headImg + '\'' +
                ", showImg='" + showImg + '\'' +
                '}';
    }
}
