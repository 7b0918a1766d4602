// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose map runs on native code that does not load here.
package com.amap.api.maps.model;

/**
 * What a new marker is: its position and image.
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
