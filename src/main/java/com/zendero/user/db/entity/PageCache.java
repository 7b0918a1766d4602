/*
 * Holds a page name paired with its JSON text as two plain strings. Neither field is checked, and
 * the no-argument constructor leaves both null until the setters fill them.
 */
package com.zendero.user.db.entity;

/**
 * @Description 页面JSON缓存数据库对象
 */
public class PageCache {

    private String pageName;// 页面名称
    private String jsonData;// 页面JSON数据

    public PageCache(String pageName, String jsonData) {
        this.pageName = pageName;
        this.jsonData = jsonData;
    }

    public PageCache() {
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

}
