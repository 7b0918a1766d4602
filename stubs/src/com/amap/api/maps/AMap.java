// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap), whose map runs on native code that does not load here.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a TextureMapView, without map tiles: it keeps the camera (target and zoom, in Web
 * Mercator with 256-pixel tiles) and the markers, tells which markers are on screen, and reports camera
 * changes, touches and marker taps to its listeners. There is no location source behind it, so
 * getMyLocation is null.
 */
public class AMap implements Marker.Owner {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private final TextureMapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    /** Tian'anmen, the SDK's starting view. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private final List<Marker> markers = new ArrayList<Marker>();
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** There is no location source, so there is no location to show. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** No location is shown, so there is nothing to style. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** The last fix of the map's location source: there is none here. */
    public Location getMyLocation() {
        return null;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.applyTo(cameraPosition));
        cameraChangeFinished();
    }

    /**
     * Adds a marker per option; with moveToCenter the camera then shows them all (centred on them,
     * at the largest zoom at which they fit in the view).
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        for (MarkerOptions option : options) {
            Marker marker = new Marker(this, option);
            markers.add(marker);
            added.add(marker);
        }
        if (moveToCenter && !added.isEmpty()) {
            fitMarkers(added);
            cameraChangeFinished();
        }
        mapView.invalidate();
        return added;
    }

    /** The markers whose position is inside the view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> onScreen = new ArrayList<Marker>();
        for (Marker marker : markers) {
            float[] p = toScreen(marker.getPosition());
            if (p[0] >= 0 && p[0] <= mapView.getWidth() && p[1] >= 0 && p[1] <= mapView.getHeight()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    @Override
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.invalidate();
    }

    @Override
    public void markerChanged(Marker marker) {
        mapView.invalidate();
    }

    List<Marker> markers() {
        return markers;
    }

    void mapLoaded() {
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    void touched(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    /** True when the listener handled the tap. */
    boolean markerClicked(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    /** Moves the camera by a drag of (dx, dy) pixels. */
    void panBy(float dx, float dy) {
        double world = worldSize(cameraPosition.zoom);
        double x = mercatorX(cameraPosition.target.longitude, world) - dx;
        double y = mercatorY(cameraPosition.target.latitude, world) - dy;
        setCamera(new CameraPosition(fromMercator(x, y, world), cameraPosition.zoom));
    }

    void cameraChangeFinished() {
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom);
        mapView.invalidate();
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    private void fitMarkers(List<Marker> list) {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (Marker marker : list) {
            LatLng p = marker.getPosition();
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        float zoom = cameraPosition.zoom;
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        if (width > 0 && height > 0) {
            zoom = MAX_ZOOM;
            while (zoom > MIN_ZOOM) {
                double world = worldSize(zoom);
                double spanX = mercatorX(maxLng, world) - mercatorX(minLng, world);
                double spanY = mercatorY(minLat, world) - mercatorY(maxLat, world);
                if (spanX <= width * 0.8 && spanY <= height * 0.8) {
                    break;
                }
                zoom -= 1f;
            }
        }
        double world = worldSize(zoom);
        double cx = (mercatorX(minLng, world) + mercatorX(maxLng, world)) / 2;
        double cy = (mercatorY(minLat, world) + mercatorY(maxLat, world)) / 2;
        setCamera(new CameraPosition(fromMercator(cx, cy, world), zoom));
    }

    /** Screen pixel of a point, with the camera target in the middle of the view. */
    float[] toScreen(LatLng point) {
        double world = worldSize(cameraPosition.zoom);
        double dx = mercatorX(point.longitude, world) - mercatorX(cameraPosition.target.longitude, world);
        double dy = mercatorY(point.latitude, world) - mercatorY(cameraPosition.target.latitude, world);
        return new float[]{(float) (mapView.getWidth() / 2.0 + dx), (float) (mapView.getHeight() / 2.0 + dy)};
    }

    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude, double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    private static double mercatorY(double latitude, double world) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    private static LatLng fromMercator(double x, double y, double world) {
        double longitude = x / world * 360.0 - 180.0;
        double latitude = 90.0 - 360.0 * Math.atan(Math.exp((y / world - 0.5) * 2 * Math.PI)) / Math.PI;
        return new LatLng(latitude, longitude);
    }
}
