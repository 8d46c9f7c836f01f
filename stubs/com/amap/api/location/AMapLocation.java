/* Stand-in for the AMap location library (not served by any registry): only the members this app calls, written from its callers. */
package com.amap.api.location;

/**
 * One location result. Error code 0 means a fix; any other code means none (see
 * {@link AMapLocationClient}). City, address, province and district are empty when the
 * platform Geocoder could not name the place.
 */
public class AMapLocation {
    int errorCode;
    String errorInfo = "";
    double latitude;
    double longitude;
    String city = "";
    String address = "";
    String province = "";
    String district = "";

    AMapLocation() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }
}
