/*
 * Groups a category's id, name, num and dish list with a check flag; the flag and num are plain
 * state that the setters overwrite and that nothing in the class recomputes.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dish category of the old ordering page, with its dishes.
 */
public class ProductTypeEntity implements Serializable {

    private int num;
    private String name;
    /**
     * Defaults to false, so a new category reads as unchecked until setCheck(true).
     */
    private boolean check;
    /**
     * Stored by reference and null until set; num is not derived from this list's size.
     */
    private List<MenuEntity> menuList;
    private String id;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<MenuEntity> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuEntity> menuList) {
        this.menuList = menuList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
