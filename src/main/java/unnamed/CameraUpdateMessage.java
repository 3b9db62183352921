/*
 * A mutable holder for one map camera change. type says which kind it is, and only the fields that
 * kind uses are set; the rest keep their defaults of 0, null or false. It starts as none.
 */
package unnamed;

import android.graphics.Point;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLngBounds;

/**
 * One map camera change for MapCameraUpdateHandler: its type and the values that type uses.
 */
class CameraUpdateMessage {

    enum CameraUpdateType {
        none, zoomIn, zoomOut, zoomTo, zoomBy, scrollBy, changeCenter, newCameraPosition, newLatLngBounds,
        newLatLngBoundsWithSize
    }

    CameraUpdateType type = CameraUpdateType.none;
    // scrollBy: pixels
    float x;
    float y;
    // zoomTo: the level; zoomBy: the change and an optional focus point
    float zoomLevel;
    float zoomDelta;
    Point point;
    // newCameraPosition and changeCenter
    CameraPosition cameraPosition;
    // newLatLngBounds(WithSize): the area, its padding and an optional size
    LatLngBounds bounds;
    int padding;
    int width;
    int height;
    boolean handled;
}
