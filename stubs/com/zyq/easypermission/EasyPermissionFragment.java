/* Stand-in for the runtime-permission helper library (not served by any registry): only the members this app calls, written from its callers. */
package com.zyq.easypermission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Headless fragment that asks the system for permissions and reports to an {@link EasyPermissionResult}. */
public final class EasyPermissionFragment extends Fragment {

    private int mRequestCode;
    private String[] mPerms;
    private EasyPermissionResult mResult;

    static void request(FragmentActivity activity, int requestCode, String[] perms, EasyPermissionResult result) {
        EasyPermissionFragment fragment = new EasyPermissionFragment();
        fragment.mRequestCode = requestCode;
        fragment.mPerms = perms;
        fragment.mResult = result;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPerms == null) {
            // Recreated by the system without a caller waiting for it.
            detach();
            return;
        }
        requestPermissions(mPerms, mRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != mRequestCode || mPerms == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String perm : mPerms) {
            if (!EasyPermission.isGranted(requireContext(), perm)) {
                denied.add(perm);
            }
        }
        mPerms = null;
        detach();
        if (mResult == null) {
            return;
        }
        if (denied.isEmpty()) {
            mResult.onPermissionsAccess(requestCode);
        } else {
            mResult.onPermissionsDismiss(requestCode, denied);
        }
    }

    private void detach() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
