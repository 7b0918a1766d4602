/*
 * Describes one filter choice by id, name, icon, classify_id and city_id, plus a selection flag;
 * three constructors give an empty bean, a name-only entry and a fully filled one.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A cuisine / dinner type choice of the restaurant filter (cached in the database per city).
 */
public class RepastListEntity implements Serializable {

    private String id;
    private String name;
    private String icon;
    private String classify_id;
    private String city_id;
    private boolean isSelected;

    public RepastListEntity() {
    }

    /**
     * Sets only name; id, icon, classify_id and city_id stay null and isSelected stays false.
     */
    public RepastListEntity(String name) {
        this.name = name;
    }

    /**
     * Assigns all six arguments in order; the five Strings can be swapped without a compile error,
     * so argument order must match the field list.
     */
    public RepastListEntity(String id, String name, String icon, String classify_id, String city_id, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.classify_id = classify_id;
        this.city_id = city_id;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    /**
     * The accessors are named getIsSelected and setIsSelected, so callers must use these names
     * rather than isSelected().
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
