/*
 * Stores a coordinate as integer microdegrees and converts it to an AMap LatLng.
 */
package unnamed;

import com.amap.api.maps2d.model.LatLng;

/**
 * A map point in whole microdegrees.
 */
class GeoPoint {

    final int latitudeE6;
    final int longitudeE6;

    GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    LatLng toLatLng() {
        // Dividing by 1e6 gives degrees as a double: 39904200 becomes 39.9042.
        return new LatLng(latitudeE6 / 1e6, longitudeE6 / 1e6);
    }
}
