// Stand-in for the AMap location SDK (com.amap.api:location), which is not served: one location
// fix with its address parts, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    // error codes of this stand-in: 0 is a fix
    static final int ERROR_NO_FIX = 4;
    static final int ERROR_NO_PERMISSION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String address = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddressParts(String city, String district, String street, String streetNum, String address) {
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }
}
