/*
 * Holds the content of one row: display name, icon resource, optional target class, count text,
 * id, URLs and a type. Constructors given an int name resolve it at once through getString on
 * MyApplication.getInstance(), so the stored name is text, not a resource id. getIcon swaps any
 * icon of 0 or below for a default drawable and writes it back into the field. Only the (String,
 * int, int, int) constructor sets type; elsewhere it reads 0 unless setType runs.
 */
package com.zendero.user.bean;

import com.zendero.user.MyApplication;
import com.zendero.user.R;

public class MineItemDataBean {
    public static final int DEAULT_0 = 0;
    public static final int DEAULT_1 = 1;
    public static final int DEAULT_2 = 2;
    public static final int DEAULT_3 = 3;
    public static final int DEAULT_4 = 4;
    public static final int DEAULT_5 = 5;
    public static final int INTENT_TO_COMMON = 6;

    private String name;
    private int icon;

    private Class intentClass;
    private String count;
    private int id;
    private String openURL;
    private String iconURL;
    private int type;


    public MineItemDataBean() {
    }

    public MineItemDataBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    /**
     * Resolved at construction, so getName returns the looked-up text, not the id.
     */
    public MineItemDataBean(int name, int icon) {
        this.name = MyApplication.getInstance().getString(name);
        this.icon = icon;
    }

    public MineItemDataBean(int name, int icon, int id) {
        this.name = MyApplication.getInstance().getString(name);
        this.icon = icon;
        this.id = id;
    }

    public MineItemDataBean(int name, int icon, String openURL, int id) {
        this.name = MyApplication.getInstance().getString(name);
        this.icon = icon;
        this.openURL = openURL;
        this.id = id;
    }

    public MineItemDataBean(String name, int icon, Class intentClass) {
        this.name = name;
        this.icon = icon;
        this.intentClass = intentClass;
    }

    public MineItemDataBean(int name, int icon, Class intentClass) {
        this.name = MyApplication.getInstance().getString(name);
        this.icon = icon;
        this.intentClass = intentClass;
    }

    /**
     * Differs from the next constructor only in taking iconURL instead of an int icon, so the
     * argument's type picks the overload; icon stays 0 here.
     */
    public MineItemDataBean(String name,  String iconURL, String openURL, int id) {
        this.name = name;
        this.iconURL = iconURL;
        this.openURL = openURL;
        this.id = id;
    }

    public MineItemDataBean(String name, int icon, String openURL, int id) {
        this.name = name;
        this.icon = icon;
        this.openURL = openURL;
        this.id = id;
    }
    /**
     * Parameter order is id then type; swapping the two ints still compiles and silently swaps the
     * values.
     */
    public MineItemDataBean(String name, int icon, int id, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.id = id;
    }

    public MineItemDataBean(String name, String openURL, int id) {
        this.name = name;
        this.openURL = openURL;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        // For example, a bean from MineItemDataBean(name, openURL, id) has icon 0, so its first
        // getIcon stores and returns ic_mine_about, and later calls return that stored value.
        if (icon <= 0) {
            icon = R.drawable.ic_mine_about;
        }
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Class getIntentClass() {
        return intentClass;
    }

    public void setIntentClass(Class intentClass) {
        this.intentClass = intentClass;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpenURL() {
        return openURL;
    }

    public void setOpenURL(String openURL) {
        this.openURL = openURL;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
