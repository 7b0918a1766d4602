// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose map runs on native code that does not load here.
package com.amap.api.maps.model;

/**
 * A marker on the map (drawn with its image's bottom centre on its position), with an object the
 * caller attaches to it.
 */
public final class Marker {

    /** The map a marker is on (the stand-in's link between Marker and AMap). */
    public interface Owner {
        void removeMarker(Marker marker);

        void markerChanged(Marker marker);
    }

    private final Owner owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private boolean removed;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.markerChanged(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.removeMarker(this);
        }
    }
}
