/*
 * Wraps a list of card flow records, each holding only a creation time and an amount, both as
 * Strings.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of department card flows.
 */
public class NewDealDetailEntity implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One flow of a department card.
     */
    public static class RecordsBean implements Serializable {

        private String createTime;
        /**
         * Text, not a number, so summing amounts needs parsing first; for example "12.50" and "3"
         * parse to a total of 15.5.
         */
        private String amount;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
