// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose map runs on native code that does not load here.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A change of the camera: a new target and/or a zoom step.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoomBy;

    CameraUpdate(LatLng target, float zoomBy) {
        this.target = target;
        this.zoomBy = zoomBy;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target != null ? target : position.target, position.zoom + zoomBy);
    }
}
