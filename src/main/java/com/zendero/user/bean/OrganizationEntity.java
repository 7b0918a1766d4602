/*
 * Wraps a list of organization names in one Serializable object, where each entry is a nested
 * static bean holding a single name.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Organizations whose name matches a search.
 */
public class OrganizationEntity implements Serializable {

    /**
     * The getter hands back this same list reference, not a copy, so changes a caller makes to it
     * show up in the bean.
     */
    private List<OrganizationNameEntity> list;

    public List<OrganizationNameEntity> getList() {
        return list;
    }

    public void setList(List<OrganizationNameEntity> list) {
        this.list = list;
    }

    /**
     * One organization name.
     */
    public static class OrganizationNameEntity implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
