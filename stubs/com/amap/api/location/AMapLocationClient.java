/* Stand-in for the AMap location library (not served by any registry): only the members this app calls, written from its callers.
 * The AMap location service can't be had here: a request is answered from Android's own
 * LocationManager (last known fix) and android.location.Geocoder. */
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
import android.os.Process;

import java.util.List;
import java.util.Locale;

/**
 * A location client. As with the service it stands in for, the user's privacy consent must be
 * recorded with {@link #updatePrivacyShow} and {@link #updatePrivacyAgree} (for this process)
 * before a client can be made; otherwise the constructor throws.
 *
 * <p>{@link #startLocation()} looks up the newest last-known fix of the GPS, network and passive
 * providers on a worker thread and hands one {@link AMapLocation} to the listener on the main
 * thread: error code 0 with the coordinates, or {@link #ERROR_NO_PERMISSION} when the app holds
 * no location permission, or {@link #ERROR_NO_LOCATION} when no provider has a fix.
 */
public class AMapLocationClient {
    static final int ERROR_NO_LOCATION = 4;
    static final int ERROR_NO_PERMISSION = 12;

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    /** Counts start/stop calls so a result of an older request is dropped. */
    private volatile int request;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("location privacy consent not given: call updatePrivacyShow and updatePrivacyAgree first");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        final int id = ++request;
        final boolean needAddress = option.needAddress;
        final boolean mockEnable = option.mockEnable;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate(needAddress, mockEnable);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AMapLocationListener l = listener;
                        if (id == request && l != null) {
                            l.onLocationChanged(result);
                        }
                    }
                });
            }
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        request++;
    }

    public void onDestroy() {
        request++;
        listener = null;
    }

    private AMapLocation locate(boolean needAddress, boolean mockEnable) {
        AMapLocation result = new AMapLocation();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            result.errorCode = ERROR_NO_PERMISSION;
            result.errorInfo = "no location permission";
            return result;
        }
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER};
            for (String provider : providers) {
                Location l;
                try {
                    l = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    continue;
                }
                if (l == null || (!mockEnable && l.isFromMockProvider())) {
                    continue;
                }
                if (best == null || l.getTime() > best.getTime()) {
                    best = l;
                }
            }
        }
        if (best == null) {
            result.errorCode = ERROR_NO_LOCATION;
            result.errorInfo = "no location available";
            return result;
        }
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(result.latitude, result.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.city = text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
                    result.province = text(a.getAdminArea());
                    result.district = text(a.getSubLocality());
                    result.address = text(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
                }
            } catch (Exception e) {
                // No name for the place: city and address stay empty.
            }
        }
        return result;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
