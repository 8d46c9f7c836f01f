/*
 * Reports which of three fixed map app package names are installed on the device.
 */
package com.nordevex.medical.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 手机上安装的地图应用
 */
public final class MapUtils {

    private static final List<String> MAP_PACKAGES = Arrays.asList(
            "com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map");

    private MapUtils() {}

    /** 已安装的地图应用包名 */
    public static List<String> hasMap(Context context) {
        List<String> installed = new ArrayList<>();
        // Scans every installed package; the result keeps the package manager's order and is empty
        // when none match.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (MAP_PACKAGES.contains(info.packageName)) {
                installed.add(info.packageName);
            }
        }
        return installed;
    }
}
