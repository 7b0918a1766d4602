/*
 * Carries one organization member's id, name, phone and head image as four String fields with
 * plain getters and setters; nothing is validated or derived, so each getter returns exactly what
 * its setter last stored, or null.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A member of an organization.
 */
public class OrgMemberEntity implements Serializable {

    private String id;
    private String user_name;
    private String user_phone;
    private String head_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }
}
