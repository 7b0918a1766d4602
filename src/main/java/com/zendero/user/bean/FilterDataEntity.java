/*
 * Holds one option's text, a data string, a check flag and an int type, and can copy itself
 * through clone. The copy is taken field by field, so a cloned option can be checked or unchecked
 * without touching the original.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * One option of the old restaurant filter (date, time, party size ...).
 */
public class FilterDataEntity implements Serializable, Cloneable {

    private String txt;
    private String data;
    private boolean check;
    private int type;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * super.clone copies all four fields as they are. The two Strings are shared between the
     * copies, but since Strings are immutable, changing a field on one copy never affects the
     * other.
     */
    @Override
    public FilterDataEntity clone() {
        try {
            return (FilterDataEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached because the class implements Cloneable. Wrapping the exception in
            // an AssertionError keeps the checked exception out of the clone signature.
            throw new AssertionError(e);
        }
    }
}
