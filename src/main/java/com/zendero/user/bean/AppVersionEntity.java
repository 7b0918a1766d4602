/*
 * Holds the server's latest-version record as plain fields. build and version are strings, and
 * this class does no comparison with the installed app.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * The latest app version the server offers (build number, text, download url, forced or not).
 */
public class AppVersionEntity implements Serializable {

    private String build;
    /**
     * Stored as an int rather than a boolean, so readers test its value instead of reading true or
     * false.
     */
    private int coerce;
    private String content_cn;
    private String url;
    private String version;

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public int getCoerce() {
        return coerce;
    }

    public void setCoerce(int coerce) {
        this.coerce = coerce;
    }

    public String getContent_cn() {
        return content_cn;
    }

    public void setContent_cn(String content_cn) {
        this.content_cn = content_cn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
