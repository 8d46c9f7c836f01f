/*
 * Exercises a doctor's profile page in three stages: the avatar button under refused permissions,
 * then under granted ones, then the settings screen and logout. Answers the system or the photo
 * picker would give are fed in by hand: the permission result goes to the PermissionFragment the
 * tap added, and the picker's result goes through receiveResult. The uploaded avatar must appear
 * both in the store's files and in the user record saved under "userbean". Logout must start the
 * role choice with the task cleared and leave that saved record empty.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSMRZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSZActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment4;
import com.nordevex.medical.utils.SPUtils;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.hjq.permissions.PermissionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** S6 for the doctor: a new avatar from the album (once the permissions are given), settings and logout. */
public class ProfileTest extends DoctorTestCase {

    @Test
    public void avatarThenSettingsAndLogout() {
        String phone = "13911110007";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        ZZYSFragment4 me = page(home, ZZYSFragment4.class);

        tap(me, R.id.iv_pic);                               // the permissions refused
        PermissionFragment ask = null;
        // The loop keeps the last PermissionFragment among the home's fragments, which is the one
        // the tap just added.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            ask = f instanceof PermissionFragment ? (PermissionFragment) f : ask;
        }
        String[] wanted = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Answers the pending request as if the user had denied all three permissions.
        ask.onRequestPermissionsResult(1025, wanted, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForToast("请先授予相机应用权限，才能更换头像");
        // After the refusal, no screen may have been started.
        assertEquals(null, nextScreen(home));

        // With all three permissions granted, the same tap is expected to start the album picker
        // right away.
        shadowOf(app()).grantPermissions(wanted);
        tap(me, R.id.iv_pic);
        Intent album = nextScreen(home);
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(home).receiveResult(album, Activity.RESULT_OK, photo("face.png"));
        waitForToast("头像上传成功");
        String image = text(db().get("user", doctor), "userImage");
        assertTrue(image, db().files.containsKey(image.replaceFirst("^http://[^/]+", "")));
        assertTrue(SPUtils.getString("userbean", "").contains(image));

        tap(me, R.id.ll_sz);
        ZZYSSZActivity settings = opened(home, ZZYSSZActivity.class);
        click(settings, R.id.tv_sfrz);
        opened(settings, ZZYSSMRZActivity.class);
        click(settings, R.id.tv_gywm);
        assertEquals("关于我们", opened(settings, WebActivity.class).getIntent().getStringExtra("title"));
        click(settings, R.id.tv_ysxy);
        assertEquals("隐私协议", opened(settings, WebActivity.class).getIntent().getStringExtra("title"));
        click(settings, R.id.tv_exit);
        // The logout dialog's confirm button is found by its common_confirm text and tapped.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.common_confirm)));
        Intent out = nextScreen(settings);
        assertEquals(SelectRoleActivity.class.getName(), out.getComponent().getClassName());
        // The role choice must clear the task, so no screen of the logged-in doctor stays behind
        // it.
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtils.getString("userbean", ""));
    }
}
