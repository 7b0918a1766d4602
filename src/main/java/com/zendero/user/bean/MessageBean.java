/*
 * Wraps a list of message records; each RecordsBean keeps every field as a String, including read
 * state, send time and type code, and nothing here parses them.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of messages.
 */
public class MessageBean implements Serializable {

    /**
     * Null until set rather than empty, so callers should check before iterating; the setter keeps
     * the caller's list by reference.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One message.
     */
    public static class RecordsBean implements Serializable {

        /**
         * Held as text, not a boolean, so callers compare its string value, and null means it was
         * never set.
         */
        private String isRead;
        private String id;
        private String content;
        private String title;
        /**
         * Kept as the raw string received; any date ordering or formatting is left to the reader.
         */
        private String sendTime;
        private String msgtypeCode;

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getMsgtypeCode() {
            return msgtypeCode;
        }

        public void setMsgtypeCode(String msgtypeCode) {
            this.msgtypeCode = msgtypeCode;
        }
    }
}
