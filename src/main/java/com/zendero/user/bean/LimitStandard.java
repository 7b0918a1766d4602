/*
 * Holds two integer limits that read 0 until their setters run; there is no range check, so
 * negative values are stored as given.
 */
package com.zendero.user.bean;

public class LimitStandard {
    private int billes;//账单标准
    private int copies;//人数标准

    public int getBilles() {
        return billes;
    }

    public void setBilles(int billes) {
        this.billes = billes;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }
}
