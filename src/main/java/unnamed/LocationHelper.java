/*
 * Keeps one shared AMap location client and caches the last fix with error code 0 (city, district,
 * address, coordinates) for the getters. start(Context) creates the client once, attaches the
 * listener and starts updates every 10 s. requestLocation then swaps in a callback, resets the
 * failure counter, switches to a 5 s interval and starts again. On each fix with error code 0 the
 * listener writes the cached fields, stops the client or lets it run depending on isSingleShot,
 * and hands the result to the current callback. Fixes with an error code go straight to the
 * callback without touching the cache.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    private String city = "";
    private String district = "";
    private AMapLocationClient locationClient;
    // The first start also ends with its first result
    private boolean isSingleShot = true;
    /**
     * Counts fixes that arrived with a null or empty city; only requestLocation sets it back to 0.
     */
    private int failCount = 0;
    private String address = "";
    private String fullAddress = "";
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Replaced on each requestLocation and null until the first one, so results before that only
     * update the cached fields.
     */
    private LocationCallback locationCallback;

    public interface LocationCallback {
        void onLocated(AMapLocation aMapLocation);
    }

    private LocationHelper() {
    }

    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance()
         * call.
         */
        static LocationHelper instance = new LocationHelper();
    }

    public static LocationHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void start(Context context) {
        // Only the first call builds the client; later calls do nothing, so the first call's
        // context and listener stay in place.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
            AMapLocationListener locationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        if (aMapLocation.getErrorCode() == 0) {
                            // 可在其中解析amapLocation获取相应内容。
                            district = aMapLocation.getDistrict();
                            address = aMapLocation.getAddress();
                            fullAddress = aMapLocation.getCity()
                                    + district
                                    + aMapLocation.getStreet()
                                    + aMapLocation.getStreetNum();
                            city = aMapLocation.getCity();
                            longitude = aMapLocation.getLongitude();
                            latitude = aMapLocation.getLatitude();
                            // A fix with an empty city is held back until the fourth such fix:
                            // starting from failCount 0, the first three return here without a
                            // callback, and the fourth and any later ones reach it. The cached
                            // fields above are updated in both cases.
                            if (city == null || "".equals(city)) {
                                failCount++;
                                if (failCount >= 4) {
                                    // With isSingleShot true, the client is stopped once a result
                                    // is delivered. With false, it keeps running at the set
                                    // interval.
                                    if (isSingleShot) {
                                        locationClient.stopLocation();
                                    }
                                    if (locationCallback != null) {
                                        locationCallback.onLocated(aMapLocation);
                                    }
                                }
                            } else {
                                if (isSingleShot) {
                                    locationClient.stopLocation();
                                }
                                if (locationCallback != null) {
                                    locationCallback.onLocated(aMapLocation);
                                }
                            }
                        } else {
                            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                            System.out.println("amapLocation.getErrorCode()" + aMapLocation.getErrorCode());
                            System.out.println("amapLocation.getErrorInfo()" + aMapLocation.getErrorInfo());
                            // The client is not stopped on an error code, so it keeps running at
                            // the current interval even in single-shot mode.
                            if (locationCallback != null) {
                                locationCallback.onLocated(aMapLocation);
                            }
                        }
                    }
                }
            };
            locationClient.setLocationListener(locationListener);
            applyOptions(10000);
            locationClient.startLocation();
        }
    }

    private void applyOptions(int interval) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // The interval is in milliseconds: 10000 from start() and 5000 from requestLocation().
        option.setInterval(interval);
        option.setNeedAddress(true);
        // The later setLocationMode call sets the mode in effect, Hight_Accuracy.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
    }

    /**
     * start(Context) must have run first, because locationClient is created only there. Resetting
     * failCount gives each request its own four-fix allowance for a missing city.
     */
    public void requestLocation(LocationCallback callback, boolean isSingleShot) {
        failCount = 0;
        this.locationCallback = callback;
        this.isSingleShot = isSingleShot;
        applyOptions(5 * 1000);
        locationClient.startLocation();
    }

    public boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public String getAddress() {
        return address;
    }

    public String getLatLngString() {
        // Longitude comes first, so longitude 116.4 and latitude 39.9 give "116.4,39.9".
        return longitude + "," + latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isLocationMissing() {
        // True when no address is cached or either coordinate is exactly 0, which also holds
        // before the first fix because both start at 0.
        return TextUtils.isEmpty(address) || longitude == 0 || latitude == 0;
    }
}
