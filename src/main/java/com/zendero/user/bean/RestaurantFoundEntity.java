/*
 * Groups three chosen filter values, for date, time and people, each a FilterDataEntity, into one
 * Serializable holder; each stays null until its setter runs.
 */
package com.zendero.user.bean;

import java.io.Serializable;

/**
 * Java serialization of this holder succeeds only if the FilterDataEntity values it holds are
 * serializable too.
 */
public class RestaurantFoundEntity implements Serializable {
    private FilterDataEntity dateEntity;
    private FilterDataEntity timeEntity;
    private FilterDataEntity peopleEntity;

    public FilterDataEntity getDateEntity() {
        return dateEntity;
    }

    public void setDateEntity(FilterDataEntity dateEntity) {
        this.dateEntity = dateEntity;
    }

    public FilterDataEntity getTimeEntity() {
        return timeEntity;
    }

    public void setTimeEntity(FilterDataEntity timeEntity) {
        this.timeEntity = timeEntity;
    }

    public FilterDataEntity getPeopleEntity() {
        return peopleEntity;
    }

    public void setPeopleEntity(FilterDataEntity peopleEntity) {
        this.peopleEntity = peopleEntity;
    }
}
