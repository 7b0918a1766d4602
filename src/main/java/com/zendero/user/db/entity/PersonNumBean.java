/*
 * Pairs a long index with a name for one choice, as plain mutable fields filled through the
 * constructor or the setters.
 */
package com.zendero.user.db.entity;

/**
 * One choice of the party size list.
 */
public class PersonNumBean {

    private long index;
    private String name;

    public PersonNumBean() {
    }

    public PersonNumBean(long index, String name) {
        this.index = index;
        this.name = name;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
