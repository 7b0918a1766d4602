/*
 * Wraps a list of RecordsBean rows. Each row holds a userId, an id, a user name, two boolean flags
 * and an int isAdmin value. The outer class only stores and returns the list reference, and the
 * row fields are read and written one by one with no checks.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of department card members.
 */
public class DeptMemberEntity implements Serializable {

    /**
     * The getter hands back this same list, not a copy. It is null until setRecords is called.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One member of a department card.
     */
    public static class RecordsBean implements Serializable {

        private String userId;
        private String id;
        private String userName;
        /**
         * Both flags start false, and only setCheck and setHeader change them.
         */
        private boolean check;
        private boolean header;
        /**
         * An int rather than a boolean, so it defaults to 0 and accepts any int value.
         */
        private int isAdmin;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }
    }
}
