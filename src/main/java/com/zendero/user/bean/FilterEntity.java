/*
 * One option with a checked flag, a text and a data value. equals and hashCode treat two options
 * as the same when their text and data match, so a collection finds an option whatever its checked
 * state.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * One option of a check filter.
 */
public class FilterEntity implements Serializable {

    private boolean checked;
    private String txt;
    private String data;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTxt() {
        return txt;
    }

    public String getData() {
        return data;
    }

    /**
     * Two filter options are the same option when their text and value are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and it is false for null, so equals(null) returns
        // false.
        if (!(o instanceof FilterEntity)) {
            return false;
        }
        FilterEntity other = (FilterEntity) o;
        // checked is left out of the comparison, and a null txt or data only matches a null on the
        // other side.
        return (txt == null ? other.txt == null : txt.equals(other.txt))
                && (data == null ? other.data == null : data.equals(other.data));
    }

    @Override
    public int hashCode() {
        // A null part counts as 0. For example, txt "A" (hash 65) and data null give 65 * 31 + 0 =
        // 2015. Any int overflow simply wraps.
        return (txt == null ? 0 : txt.hashCode()) * 31 + (data == null ? 0 : data.hashCode());
    }
}
