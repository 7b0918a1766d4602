/*
 * Describes one second-level business area under a first-level area id, plus a local id and a
 * selection flag. id and isSelected are marked for fastjson to skip on output, while the full
 * constructor and the setters fill all five fields. Instances can also travel through Java
 * serialization.
 */
package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class SecondClassAreaBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 3495870474283525796L;

    @JSONField(serialize = false)
    private Long id;

    private String area_id_first;
    /**
     * business_area_id and business_area_name are public and also have accessors, so they can be
     * changed either way.
     */
    public String business_area_id;
    public String business_area_name;
    @JSONField(serialize = false)
    private boolean isSelected;

    public SecondClassAreaBean(Long id, String area_id_first,
            String business_area_id, String business_area_name,
            boolean isSelected) {
        this.id = id;
        this.area_id_first = area_id_first;
        this.business_area_id = business_area_id;
        this.business_area_name = business_area_name;
        this.isSelected = isSelected;
    }

    public SecondClassAreaBean() {
    }

    public String getArea_id_first() {
        return area_id_first;
    }

    public void setArea_id_first(String area_id_first) {
        this.area_id_first = area_id_first;
    }

    public String getBusiness_area_id() {
        return business_area_id;
    }

    public void setBusiness_area_id(String business_area_id) {
        this.business_area_id = business_area_id;
    }

    public String getBusiness_area_name() {
        return business_area_name;
    }

    public void setBusiness_area_name(String business_area_name) {
        this.business_area_name = business_area_name;
    }

    /**
     * Named getIsSelected rather than isSelected; it returns the primitive flag, which is false by
     * default.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Prints all five fields, including the two that are excluded from fastjson output.
     */
    @Override
    public String toString() {
        return "SecondClassAreaBean{" +
            "id=" + id +
            ", area_id_first='" + area_id_first + '\'' +
            ", business_area_id='" + business_area_id + '\'' +
            ", business_area_name='" + business_area_name + '\'' +
            ", isSelected=" + isSelected +
            '}';
    }
}
