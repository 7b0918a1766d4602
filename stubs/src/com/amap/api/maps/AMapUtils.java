// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose map runs on native code that does not load here.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * The distance between two points.
 */
public class AMapUtils {

    private static final double EARTH_RADIUS_METERS = 6371008.8D;

    private AMapUtils() {
    }

    /** Great-circle distance in metres (haversine formula on a sphere of the Earth's mean radius). */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1D, Math.sqrt(h))));
    }
}
