// Stand-in for the AMap location SDK (com.amap.api:location), which is not served: the options of
// a location client.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving,
        Hight_Accuracy
    }

    // milliseconds between two fixes
    private long interval = 2000;
    private boolean needAddress = true;

    // the stand-in locates the same way in every mode
    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    long getInterval() {
        return interval;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
