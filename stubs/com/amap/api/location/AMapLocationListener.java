/* Stand-in for the AMap location library (not served by any registry): only the members this app calls, written from its callers. */
package com.amap.api.location;

/**
 * Receives the result of {@link AMapLocationClient#startLocation()} on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
