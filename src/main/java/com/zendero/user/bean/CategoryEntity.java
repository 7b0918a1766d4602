/*
 * Groups a list of ClassificationEntity items under one entry of the category page, with a check
 * flag for its selected state.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the category page.
 */
public class CategoryEntity implements Serializable {

    private List<ClassificationEntity> categoryList;
    /**
     * False until set. Setting it on one entry does not clear it on the others.
     */
    private boolean check;

    public List<ClassificationEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ClassificationEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
