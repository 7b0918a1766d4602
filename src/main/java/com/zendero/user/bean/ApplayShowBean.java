/*
 * Response holding two booleans, exposed through plain accessors: whether a temporary card was hit
 * and whether activation is needed. Both default to false.
 */
package com.zendero.user.bean;

/**
 * 申诉权校验响应实体类
 */

public class ApplayShowBean {
    private boolean temporaryCard;//是否命中临时卡
    private boolean activeCard;//是否需要激活

    public boolean isTemporaryCard() {
        return temporaryCard;
    }

    public void setTemporaryCard(boolean temporaryCard) {
        this.temporaryCard = temporaryCard;
    }

    public boolean isActiveCard() {
        return activeCard;
    }

    public void setActiveCard(boolean activeCard) {
        this.activeCard = activeCard;
    }
}
