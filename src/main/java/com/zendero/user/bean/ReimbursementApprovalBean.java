/*
 * Carries one reimbursement approval record: an id, a money string, a reason and an integer
 * status, set through constructors or setters.
 */
package com.zendero.user.bean;

public class ReimbursementApprovalBean {
    private String reimburse_money;
        private String reason;
        private String reimburse_id;
        private int status;

        /**
         * Sets only status; reimburse_id, reimburse_money and reason stay null.
         */
        public ReimbursementApprovalBean(int status) {
                this.status = status;
        }

        /**
         * Sets id and status; money and reason stay null until their setters run.
         */
        public ReimbursementApprovalBean(String reimburse_id, int status) {
                this.reimburse_id = reimburse_id;
                this.status = status;
        }

        /**
         * The no-argument form leaves status at 0 and every string null.
         */
        public ReimbursementApprovalBean() {
        }

        public String getReimburse_money() {
                return reimburse_money;
        }

        public void setReimburse_money(String reimburse_money) {
                this.reimburse_money = reimburse_money;
        }

        public String getReason() {
                return reason;
        }

        public void setReason(String reason) {
                this.reason = reason;
        }

        public String getReimburse_id() {
                return reimburse_id;
        }

        public void setReimburse_id(String reimburse_id) {
                this.reimburse_id = reimburse_id;
        }

        public int getStatus() {
                return status;
        }

        public void setStatus(int status) {
                this.status = status;
        }
}
