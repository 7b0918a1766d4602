/*
 * Describes one menu dish with id, price, name, type id, icon, remark, a list of specifications, a
 * chosen spec id and a quantity. Prices are stored raw and passed through StringUtils.formatPrice
 * only when read through getPrice or getShowPrice, so the field and the getter can differ.
 * selectFormat and showPrice carry fastjson's serialize=false, which keeps them out of JSON
 * produced from this object.
 */
package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuEntity implements Serializable {
    

    private String id;
    private String price;
    private String name;
    private String menu_type_id;
    private String icon;
    private String remark;
    /**
     * Null until set; the getter hands back the same ArrayList, so edits through it change this
     * dish.
     */
    private ArrayList<DishFormatEntity> specification;
    @JSONField(serialize = false)
    private String selectFormat;//选中的规格
    @JSONField(serialize = false)
    private String showPrice;

    private String dish_spec_id;

    /**
     * Quantity as a plain int, so it reads 0 until setNum runs and accepts negative values
     * unchecked.
     */
    private int num;


    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Formats on every read instead of at assignment, so setPrice keeps the original text intact.
     */
    public String getPrice() {
        return StringUtils.formatPrice(price);
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelectFormat() {
        return selectFormat;
    }

    public void setSelectFormat(String selectFormat) {
        this.selectFormat = selectFormat;
    }

    public ArrayList<DishFormatEntity> getSpecification() {
        return specification;
    }

    public void setSpecification(ArrayList<DishFormatEntity> specification) {
        this.specification = specification;
    }

    public String getDish_spec_id() {
        return dish_spec_id;
    }

    public void setDish_spec_id(String dish_spec_id) {
        this.dish_spec_id = dish_spec_id;
    }

    public String getMenu_type_id() {
        return menu_type_id;
    }

    public void setMenu_type_id(String menu_type_id) {
        this.menu_type_id = menu_type_id;
    }

    /**
     * Same on-read formatting as getPrice, applied to the separate showPrice field.
     */
    public String getShowPrice() {
        return StringUtils.formatPrice(showPrice);
    }

    public void setShowPrice(String showPrice) {
        // Assigns from the argument.
        this.showPrice = showPrice;
    }

    /**
     * Prints the raw price field, not the formatted getter result, and omits showPrice; null
     * fields appear as the text null.
     */
    @Override
    public String toString() {
        return "MenuEntity{" +
                "id='" + id + '\'' +
                ", price='" + price + '\'' +
                ", name='" + name + '\'' +
                ", menu_type_id='" + menu_type_id + '\'' +
                ", icon='" + icon + '\'' +
                ", remark='" + remark + '\'' +
                ", specification=" + specification +
                ", selectFormat='" + selectFormat + '\'' +
                ", dish_spec_id='" + dish_spec_id + '\'' +
                ", num=" + num +
                '}';
    }
}
