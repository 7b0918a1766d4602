/*
 * Pairs a drawable resource id with its label text, set in the constructor but still writable
 * through the public fields.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class HomeMoreEntity implements Serializable {
    public int drawableId;
    public String txt;

    public HomeMoreEntity(int drawableId, String txt) {
        this.drawableId = drawableId;
        this.txt = txt;
    }
}
