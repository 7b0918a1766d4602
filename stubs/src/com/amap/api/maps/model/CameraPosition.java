// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose map runs on native code that does not load here.
package com.amap.api.maps.model;

/**
 * Where the camera looks (target) and its zoom level.
 */
public final class CameraPosition {
    /**
     * There is no tilt or bearing here, unlike the SDK's CameraPosition.
     */
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target:" + target + " zoom:" + zoom;
    }
}
