/*
 * Holds a city for the city list: its name, the letter it is indexed under and its id.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * A city of the city list, with its index letter.
 */
public class ChooseCityEntity implements Serializable {

    private String name;
    /**
     * A string, not a char, so it can hold more than one character; no rule here limits its
     * length.
     */
    private String sortLetters;
    private String city_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
