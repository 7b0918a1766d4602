/*
 * Holds a single String address with a getter and setter; it is null until setAddress is called.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * Settings the server supplies (service address).
 */
public class SettingParamsEntity implements Serializable {

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
