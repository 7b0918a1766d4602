/*
 * Serializable wrapper holding one ShareDataEntity, null until setData stores it.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class InviteFriendShareEntity implements Serializable {
    private ShareDataEntity data;

    public ShareDataEntity getData() {
        return data;
    }

    public void setData(ShareDataEntity data) {
        this.data = data;
    }
}
