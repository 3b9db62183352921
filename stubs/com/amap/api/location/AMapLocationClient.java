// Stand-in for the AMap location SDK (com.amap.api:location), which is not served. It takes its
// fixes from the device: the newest last-known location of Android's LocationManager, with the
// address parts from Android's Geocoder. While started it reports one fix per interval on the
// main thread, as the SDK does.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        // a new start reports at once, then at the set interval
        handler.removeCallbacks(locateTask);
        started = true;
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    /**
     * Only reads the newest last-known location of Android's providers and never requests a new
     * position; the AMap SDK runs its own positioning to get fresh fixes.
     */
    private AMapLocation locate() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_NO_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location last;
            try {
                last = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                last = null;
            }
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
        }
        if (newest == null) {
            return new AMapLocation(AMapLocation.ERROR_NO_FIX, "定位失败，暂无位置信息");
        }
        AMapLocation location = new AMapLocation(newest);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    location.setAddressParts(text(address.getLocality()), text(address.getSubLocality()),
                            text(address.getThoroughfare()), text(address.getSubThoroughfare()),
                            address.getMaxAddressLineIndex() >= 0 ? text(address.getAddressLine(0)) : "");
                }
            } catch (IOException e) {
                // no address for this fix: the coordinates are still reported
            }
        }
        return location;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
