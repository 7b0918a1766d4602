/*
 * Holds one location as plain String fields plus a boxed id, filled through the constructor or
 * setters, with no parsing or checking of the values.
 */
package com.zendero.user.db.entity;

/**
 * A stored location: the located or chosen city and its coordinates.
 */
public class Position {

    /**
     * Boxed, so it stays null until a value is assigned.
     */
    private Long id;
    private String name;
    /**
     * Coordinates are kept as text, so callers must parse them before any arithmetic, and a
     * malformed value only shows up at that point.
     */
    private String lng;
    private String lat;
    private String cityName;
    private String cityId;

    public Position() {
    }

    /**
     * Positional Strings: lng comes before lat and cityName before cityId, so swapping either pair
     * still compiles.
     */
    public Position(Long id, String name, String lng, String lat, String cityName, String cityId) {
        this.id = id;
        this.name = name;
        this.lng = lng;
        this.lat = lat;
        this.cityName = cityName;
        this.cityId = cityId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
