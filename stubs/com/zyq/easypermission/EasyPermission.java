/* Stand-in for the runtime-permission helper library (not served by any registry): only the members this app calls, written from its callers. */
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@code EasyPermission.build().mRequestCode(..).mPerms(..).mAlertInfo(..).mResult(..).requestPermission()}.
 * The request runs on the activity in front, so {@link #init(Application)} must be called once from
 * the Application. Missing permissions are first explained with the alert info (if any), then asked
 * from the system.
 */
public final class EasyPermission {

    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);
    private static Application sApplication;

    private int mRequestCode;
    private final List<String> mPerms = new ArrayList<>();
    private PermissionAlertInfo mAlertInfo;
    private EasyPermissionResult mResult;

    private EasyPermission() {}

    /** Starts following which activity is in front; call once in Application.onCreate (again for a new one). */
    public static void init(Application application) {
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity.get() == activity) {
                    sTopActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /** Adds permissions to the request (may be called more than once). */
    public EasyPermission mPerms(String... perms) {
        mPerms.addAll(Arrays.asList(perms));
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        mAlertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        mResult = result;
        return this;
    }

    public void requestPermission() {
        final List<String> missing = new ArrayList<>();
        for (String perm : mPerms) {
            if (!isGranted(sApplication, perm) && !missing.contains(perm)) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            if (mResult != null) {
                mResult.onPermissionsAccess(mRequestCode);
            }
            return;
        }
        final FragmentActivity activity = (FragmentActivity) sTopActivity.get();
        if (mAlertInfo == null) {
            ask(activity, missing);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(mAlertInfo.getTitle())
                .setMessage(mAlertInfo.getMessage())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ask(activity, missing);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mResult != null) {
                            mResult.onPermissionsDismiss(mRequestCode, missing);
                        }
                    }
                })
                .show();
    }

    private void ask(FragmentActivity activity, List<String> perms) {
        EasyPermissionFragment.request(activity, mRequestCode, perms.toArray(new String[0]), mResult);
    }

    static boolean isGranted(Context context, String perm) {
        return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
    }
}
