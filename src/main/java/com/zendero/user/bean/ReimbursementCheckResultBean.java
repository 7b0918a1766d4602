/*
 * Holds the outcome of a reimbursement check as two integer flags and a message string, each with
 * a plain getter and setter.
 */
package com.zendero.user.bean;

public class ReimbursementCheckResultBean {
    /**
     * Both int fields read 0 when never set, so an absent value cannot be told apart from an
     * explicit 0.
     */
    private int is_reimbursement;
        private int cost_control;
        private String message;

        public int getIs_reimbursement() {
                return is_reimbursement;
        }

        public void setIs_reimbursement(int is_reimbursement) {
                this.is_reimbursement = is_reimbursement;
        }

        public String getMessage() {
                return message;
        }

        public void setMessage(String message) {
                this.message = message;
        }

        public int getCost_control() {
                return cost_control;
        }

        public void setCost_control(int cost_control) {
                this.cost_control = cost_control;
        }
}
