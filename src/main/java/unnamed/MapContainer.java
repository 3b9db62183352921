/*
 * Adapts an AMap MapView to the calls its handler makes: zoom reads and clamping, scroll and
 * zoom-by updates, a Controller for direct camera moves, and bounds updates queued on the view.
 * Queued updates are counted in MapStateManager, and each one checks that count when it runs, so a
 * reset between queueing and running drops it.
 */
package unnamed;

import android.graphics.Point;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;

/**
 * The map view as MapCameraUpdateHandler drives it: each camera change becomes an AMap camera
 * update on the wrapped MapView.
 */
class MapContainer {

    private final MapView mapView;

    /**
     * Scrolls always move the camera without animation.
     */
    final Scroller scroller = new Scroller();

    MapContainer(MapView mapView) {
        this.mapView = mapView;
    }

    // null until the map exists
    Controller getAMap() {
        // A fresh Controller wraps the current map on each call.
        return mapView.getMap() == null ? null : new Controller(mapView.getMap());
    }

    float getZoomLevel() {
        // Assumes the map exists; getAMap is the null-checked way in.
        return mapView.getMap().getCameraPosition().zoom;
    }

    float clampZoom(float zoomLevel) {
        AMap map = mapView.getMap();
        // With limits 3 and 19, a zoom of 25 becomes 19, 1 becomes 3 and 10 stays 10.
        return Math.max(map.getMinZoomLevel(), Math.min(map.getMaxZoomLevel(), zoomLevel));
    }

    void postInvalidate() {
        mapView.postInvalidate();
    }

    void zoomAt(float deltaZoom, Point focus, boolean animate) {
        // zoomBy keeps the focus screen point fixed while the zoom changes by deltaZoom.
        apply(CameraUpdateFactory.zoomBy(deltaZoom, focus), animate);
    }

    /**
     * Bounds need the laid-out view, so they are applied on the view's next pass.
     */
    void queueUpdate(final CameraUpdateMessage msg, final boolean animate, long delay) {
        // Counted before posting, so the runnable finds a pending entry unless a reset clears it
        // first.
        MapStateManager.getInstance().addPending();
        Runnable update = new Runnable() {
            @Override
            public void run() {
                if (!MapStateManager.getInstance().hasPending()) {
                    // the shared state was reset meanwhile
                    return;
                }
                MapStateManager.getInstance().removePending();
                // The sized form takes explicit width and height; the other fits the bounds to the
                // map view with padding only.
                if (msg.type == CameraUpdateMessage.CameraUpdateType.newLatLngBoundsWithSize) {
                    apply(CameraUpdateFactory.newLatLngBounds(msg.bounds, msg.width, msg.height, msg.padding), animate);
                } else {
                    apply(CameraUpdateFactory.newLatLngBounds(msg.bounds, msg.padding), animate);
                }
                // Set only after applying, so an update dropped by a reset leaves handled false.
                msg.handled = true;
            }
        };
        // A delay of zero or less posts for the next pass instead of waiting.
        if (delay > 0) {
            mapView.postDelayed(update, delay);
        } else {
            mapView.post(update);
        }
    }

    OverlayManager getOverlayManager() {
        return new OverlayManager();
    }

    // the changed camera is drawn on the next frame
    void onCameraChanged() {
        mapView.postInvalidate();
    }

    private void apply(CameraUpdate update, boolean animate) {
        if (animate) {
            // animateCamera moves gradually, while moveCamera jumps at once.
            mapView.getMap().animateCamera(update);
        } else {
            mapView.getMap().moveCamera(update);
        }
    }

    class Scroller {
        void scrollBy(int x, int y) {
            apply(CameraUpdateFactory.scrollBy(x, y), false);
        }
    }

    class OverlayManager {
        // Overlays can be placed once the map has a size.
        boolean isReady() {
            return mapView.getWidth() > 0 && mapView.getHeight() > 0;
        }
    }

    static class Controller {
        private final AMap map;

        Controller(AMap map) {
            this.map = map;
        }

        void zoomIn() {
            // Controller moves are never animated.
            map.moveCamera(CameraUpdateFactory.zoomIn());
        }

        void zoomOut() {
            map.moveCamera(CameraUpdateFactory.zoomOut());
        }

        void setZoom(float zoomLevel) {
            map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }

        void setCenterAndZoom(GeoPoint center, float zoomLevel) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(center.toLatLng(), zoomLevel));
        }

        void setCenter(GeoPoint center) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(center.toLatLng()));
        }
    }
}
