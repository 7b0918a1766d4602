/*
 * Holds three order counts as plain ints with matching getters and setters; unlike the other beans
 * here it does not implement Serializable, and unset counts default to zero.
 */
package com.zendero.user.bean;

public class OrderCountBean {
    //待就餐
    private int waitingMeal;
    //待支付
    private int toBePaid;
    //待评价
    private int waitingEvaluate;

    public int getWaitingMeal() {
        return waitingMeal;
    }

    public void setWaitingMeal(int waitingMeal) {
        this.waitingMeal = waitingMeal;
    }

    public int getToBePaid() {
        return toBePaid;
    }

    public void setToBePaid(int toBePaid) {
        this.toBePaid = toBePaid;
    }

    public int getWaitingEvaluate() {
        return waitingEvaluate;
    }

    public void setWaitingEvaluate(int waitingEvaluate) {
        this.waitingEvaluate = waitingEvaluate;
    }
}
