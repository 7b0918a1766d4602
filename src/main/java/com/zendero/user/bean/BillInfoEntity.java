/*
 * Carries one invoice title and its delivery details. Eight fields are public and can be written
 * directly, bypassing their setters. img_url, whether_default, beforeDefault and type are private
 * and reached only through accessors. There is no validation, so any field may be null or zero.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * An invoice title of the user or the company (title, taxpayer id, receiver and address).
 */
public class BillInfoEntity implements Serializable {

    public String title;
    public String taxpayer_id;
    private String img_url;
    public String id;
    /**
     * Stored as an int, not a boolean. beforeDefault beside it is a separate int with its own
     * accessors, and nothing here keeps the two in step.
     */
    private int whether_default;
    private int beforeDefault;
    public String receive_name;
    public String receive_phone;
    public String address;
    public String email;
    private int type;
    /**
     * Public, like most of the string fields, so it can be read or changed without going through
     * its accessors.
     */
    public String company_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxpayer_id() {
        return taxpayer_id;
    }

    public void setTaxpayer_id(String taxpayer_id) {
        this.taxpayer_id = taxpayer_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWhether_default() {
        return whether_default;
    }

    public void setWhether_default(int whether_default) {
        this.whether_default = whether_default;
    }

    public int getBeforeDefault() {
        return beforeDefault;
    }

    public void setBeforeDefault(int beforeDefault) {
        this.beforeDefault = beforeDefault;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getReceive_phone() {
        return receive_phone;
    }

    public void setReceive_phone(String receive_phone) {
        this.receive_phone = receive_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
