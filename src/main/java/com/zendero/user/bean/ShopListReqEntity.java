/*
 * Wraps one page of shop records as a list of the nested RecordsBean, each giving a shop's logo,
 * name, stall count, brief, label and department id. The class only stores and returns what is set
 * and has no paging fields of its own.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of shops (canteens).
 */
public class ShopListReqEntity implements Serializable {

    /**
     * The list is null until set. An empty list and an unset one differ, so readers check for null
     * before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One shop of the shop list.
     */
    public static class RecordsBean implements Serializable {

        private String logo;
        private String name;
        /**
         * This is the only primitive field of a record, so a record without it reports 0 stalls.
         */
        private int stallNum;
        private String shopBrief;
        private String shopLabel;
        private String sysDeptId;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStallNum() {
            return stallNum;
        }

        public void setStallNum(int stallNum) {
            this.stallNum = stallNum;
        }

        public String getShopBrief() {
            return shopBrief;
        }

        public void setShopBrief(String shopBrief) {
            this.shopBrief = shopBrief;
        }

        public String getShopLabel() {
            return shopLabel;
        }

        public void setShopLabel(String shopLabel) {
            this.shopLabel = shopLabel;
        }

        public String getSysDeptId() {
            return sysDeptId;
        }

        public void setSysDeptId(String sysDeptId) {
            this.sysDeptId = sysDeptId;
        }
    }
}
