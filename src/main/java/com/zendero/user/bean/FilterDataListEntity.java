/*
 * Serializable wrapper around a single list of FilterDataEntity items, which stays null until
 * setDataList stores the caller's list by reference.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

public class FilterDataListEntity implements Serializable {
    private List<FilterDataEntity> dataList;

    public List<FilterDataEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<FilterDataEntity> dataList) {
        this.dataList = dataList;
    }
}
