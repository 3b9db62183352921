/*
 * Applies camera update messages to a map container by dispatching on the message type. Scrolls
 * move the container's scroller, zoom and centre changes go to the map object, and bounds updates
 * are queued back on the container. After the branch it may tell the container the camera changed.
 * Any exception inside is logged and swallowed, so callers see no failure from the body.
 */
package unnamed;

import android.graphics.Point;
import android.os.RemoteException;

import com.amap.api.maps2d.model.CameraPosition;

/**
 * 处理地图镜头更新
 */
class MapCameraUpdateHandler {
    private int lastZoomLevel;
    private MapContainer mapView;

    public MapCameraUpdateHandler(MapContainer mapView) {
        this.mapView = mapView;
    }

    /**
     * 处理地图状态变化相关的消息
     */
    protected void runCameraUpdate(CameraUpdateMessage msg)
            throws RemoteException {
        try {

            // A missing container or map makes the update a no-op and leaves the message
            // untouched.
            if (mapView == null || mapView.getAMap() == null) {
                return;
            }
            // Zoom is read before any change, so the zoomBy branch and the final comparison both
            // use the pre-update level.
            float lastZoomLevel = mapView.getZoomLevel();
            if (msg.type == CameraUpdateMessage.CameraUpdateType.scrollBy) {
                // Offsets are truncated to whole pixels, so 12.7 becomes 12; postInvalidate
                // requests a redraw and may be called off the UI thread.
                mapView.scroller.scrollBy((int) msg.x, (int) msg.y);
                mapView.postInvalidate();
            } else {
                if (msg.type == CameraUpdateMessage.CameraUpdateType.zoomIn) {
                    mapView.getAMap().zoomIn();
                } else if (msg.type == CameraUpdateMessage.CameraUpdateType.zoomOut) {
                    mapView.getAMap().zoomOut();
                } else if (msg.type == CameraUpdateMessage.CameraUpdateType.zoomTo) {
                    float zoomLevel = msg.zoomLevel;
                    mapView.getAMap().setZoom(zoomLevel);
                } else if (msg.type == CameraUpdateMessage.CameraUpdateType.zoomBy) {
                    float startValue = lastZoomLevel;
                    // Example: at zoom 10 with delta 2.5 the target is 12.5; clampZoom may then
                    // cap it, and the step actually taken is recomputed from the clamped value.
                    float endValue = msg.zoomDelta + startValue;

                    endValue = mapView.clampZoom(endValue);

                    Point centerPoint = msg.point;

                    float deltaZoom = endValue - startValue;
                    // With a focus point the container zooms around it by the delta; without one
                    // the map is set straight to the absolute level.
                    if (centerPoint != null) {
                        mapView.zoomAt(deltaZoom, centerPoint, false);
                    } else {
                        mapView.getAMap().setZoom(endValue);
                    }
                } else if (msg.type == CameraUpdateMessage.CameraUpdateType.newCameraPosition) {
                    CameraPosition position = msg.cameraPosition;
                    // Degrees become integer micro-degrees, truncated toward zero: 31.5 becomes
                    // 31500000 and -0.5 becomes -500000.
                    int latitude = (int) (position.target.latitude * 1e6);
                    int longitude = (int) (position.target.longitude * 1e6);
                    mapView.getAMap().setCenterAndZoom(new GeoPoint(latitude, longitude), position.zoom);
                } else if (msg.type == CameraUpdateMessage.CameraUpdateType.changeCenter) {
                    CameraPosition position = msg.cameraPosition;
                    int latitude = (int) (position.target.latitude * 1e6);
                    int longitude = (int) (position.target.longitude * 1e6);
                    mapView.getAMap().setCenter(new GeoPoint(latitude, longitude));
                    // Only the centre change resets the shared map state manager.
                    MapStateManager.getInstance().reset();

                } else if (msg.type == CameraUpdateMessage.CameraUpdateType.newLatLngBounds ||
                        msg.type == CameraUpdateMessage.CameraUpdateType.newLatLngBoundsWithSize) {
                    // Both bounds variants are deferred to the container's queue instead of being
                    // applied here.
                    mapView.queueUpdate(msg, false, -1L);
                } else {
                    // Unrecognised types are only flagged as handled.
                    msg.handled = true;
                }
            }
            // Fires the change callback when the zoom read at entry differs from the stored
            // lastZoomLevel field and the overlay manager reports ready.
            if (lastZoomLevel != this.lastZoomLevel && mapView.getOverlayManager().isReady()) {
                mapView.onCameraChanged();
            }
        } catch (Exception e) {
            MapLogger.logException(e, "AMapCallback", "runCameraUpdate");
        }
    }
}
