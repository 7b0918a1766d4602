/*
 * Holds one reimbursement record: shop, seating, appointee, reason, status and two money amounts,
 * read through getters and written through setters. The two amount getters do not hand back the
 * stored strings as they are; each passes its field through StringUtils.formatAmount, so what a
 * caller reads can differ from what it set. Implementing Serializable lets the record be passed
 * whole with Java serialization, and every field is a String or an int.
 */
package com.zendero.user.bean;

import com.zendero.framework.library.common.util.StringUtils;

import java.io.Serializable;

public class ReimbursementEntity implements Serializable {
        /**
         * Stored as a plain int with no unit conversion here; it reads 0 when never set.
         */
        private int time;
        private String seat_name;
        private String shop_remark;
        private String img_url;
        private String for_meal;
        private String reason;
        private String appointment;
        private String appointee_name;
        private String shop_name;
        private String order_type;
        private String amount;
        private String reimburse_amount;
        private String reimburse_id;
        private int appointee_num;
        private int status;

        public int getTime() {
                return time;
        }

        public void setTime(int time) {
                this.time = time;
        }
        /**
         * The string form includes only time and leaves every other field out, so two different
         * records can print the same text.
         */
        @Override
        public String toString() {
                return "ScheduledResultEntity{" +
                    "time='" + time + '\'' +
                    '}';
        }
        public String getSeat_name() {
                return seat_name;
        }

        public void setSeat_name(String seat_name) {
                this.seat_name = seat_name;
        }

        public String getShop_remark() {
                return shop_remark;
        }

        public void setShop_remark(String shop_remark) {
                this.shop_remark = shop_remark;
        }

        public String getImg_url() {
                return img_url;
        }

        public void setImg_url(String img_url) {
                this.img_url = img_url;
        }

        public String getAppointee_name() {
                return appointee_name;
        }

        public void setAppointee_name(String appointee_name) {
                this.appointee_name = appointee_name;
        }

        public String getAppointment() {
                return appointment;
        }

        public void setAppointment(String appointment) {
                this.appointment = appointment;
        }

        public int getAppointee_num() {
                return appointee_num;
        }

        public void setAppointee_num(int appointee_num) {
                this.appointee_num = appointee_num;
        }

        public String getReason() {
                return reason;
        }

        public void setReason(String reason) {
                this.reason = reason;
        }

        public String getShop_name() {
                return shop_name;
        }

        public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
        }

        public String getOrder_type() {
                return order_type;
        }

        public void setOrder_type(String order_type) {
                this.order_type = order_type;
        }

        public String getReimburse_id() {
                return reimburse_id;
        }

        public void setReimburse_id(String reimburse_id) {
                this.reimburse_id = reimburse_id;
        }

        /**
         * Returns amount after StringUtils.formatAmount rather than the raw field, so setAmount(x)
         * followed by getAmount() need not give back x.
         */
        public String getAmount() {
                return StringUtils.formatAmount(amount);
        }

        public void setAmount(String amount) {
                this.amount = amount;
        }

        /**
         * Formats reimburse_amount the same way getAmount formats amount, so both money values
         * come out through one formatting path.
         */
        public String getReimburse_amount() {
                return StringUtils.formatAmount(reimburse_amount);
        }

        public void setReimburse_amount(String reimburse_amount) {
                this.reimburse_amount = reimburse_amount;
        }

        public String getFor_meal() {
                return for_meal;
        }

        public void setFor_meal(String for_meal) {
                this.for_meal = for_meal;
        }

        /**
         * status stays 0 until a setter or deserializer assigns it.
         */
        public int getStatus() {
                return status;
        }

        public void setStatus(int status) {
                this.status = status;
        }
}
