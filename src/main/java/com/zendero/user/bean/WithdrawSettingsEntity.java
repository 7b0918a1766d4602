/*
 * Stores one withdrawal account as five text fields, conf_type, account_on, account_name,
 * account_bank and id, each with a plain getter and setter and no validation.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * An account the user withdraws to.
 */
public class WithdrawSettingsEntity implements Serializable {

    private String conf_type;
    private String account_on;
    private String account_name;
    private String account_bank;
    /**
     * The id is what tells two saved accounts apart. This class has no equals override, so two
     * beans with the same id are still different objects.
     */
    private String id;

    public String getConf_type() {
        return conf_type;
    }

    public void setConf_type(String conf_type) {
        this.conf_type = conf_type;
    }

    public String getAccount_on() {
        return account_on;
    }

    public void setAccount_on(String account_on) {
        this.account_on = account_on;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
