/* Stand-in for the runtime-permission helper library (not served by any registry): only the members this app calls, written from its callers. */
package com.zyq.easypermission;

import androidx.annotation.NonNull;

import java.util.List;

/** Outcome of {@link EasyPermission#requestPermission()}; override what is needed. */
public abstract class EasyPermissionResult {

    /** Every requested permission is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some were refused (or the explanation was cancelled); {@code permissions} lists the missing ones. */
    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
    }
}
