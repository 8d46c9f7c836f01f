/*
 * Drives the patient's profile page end to end under Robolectric. It logs in as role 3 and taps
 * the avatar, then answers the album request twice: once cancelled, and once with a real PNG
 * written to the cache folder. Each answer is checked against the server's store (the user row's
 * userImage and the uploaded bytes) and against the cached "userbean" preference. It then opens
 * settings and the about page, and logs out twice: the first time the dialog is cancelled, the
 * second time it is confirmed. The confirmed logout is checked by its restart intent and the
 * emptied preference.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSZActivity;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;
import com.nordevex.medical.utils.SPUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import server.MedicalServer;
import server.Store;

/** S6 and S7 for the patient: a new avatar, the settings' pages, and logging out. */
public class ProfileTest extends ConsultTestCase {

    @Test
    public void patientChangesTheAvatarAndLogsOut() throws IOException {
        // The permissions are granted on the shadow application before login, so permission checks
        // made during the avatar flow see them as held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same phone is later used to find the user row in the store, so it must match the
        // account logged in here.
        FragmentActivity home = (FragmentActivity) login(3, "13910000801");
        MyFragment my = fragment(home, MyFragment.class);
        assertTrue(screenText(my.getView()).contains("13910000801"));

        // the album opens; a cancelled pick changes nothing, a picked photo is uploaded and kept
        tap(my.getView().findViewById(R.id.iv_pic));
        // This pops the intent the home started for a result; receiveResult needs that same intent
        // to route the answer back to the requester.
        Intent album = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(album, Activity.RESULT_CANCELED, null);
        settle();
        // A cancelled pick must leave userImage as the empty text it started with.
        assertEquals("", Store.text(db().first("user", "userPhone", "13910000801").get("userImage")));

        // A 4x4 PNG is written to disk so the upload has real bytes whose length can be compared
        // with the stored copy.
        File photo = new File(app().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo("face.png", null, photo.getPath()));
        tap(my.getView().findViewById(R.id.iv_pic));
        album = shadowOf(home).getNextStartedActivityForResult().intent;
        // The result carries the picked photos under the album library's result key, as the album
        // itself would return them.
        shadowOf(home).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        waitForToast("头像上传成功");
        String image = Store.text(db().first("user", "userPhone", "13910000801").get("userImage"));
        assertTrue(image, image.endsWith(".png"));
        // The stored value is an address containing "/files/", and the part from there on is the
        // key of the server's file map. For example, a value ending in "/files/7.png" is looked up
        // as "/files/7.png" and must hold as many bytes as the local file.
        assertEquals(photo.length(), MedicalServer.store().files.get(image.substring(image.indexOf("/files/"))).length);
        assertTrue(SPUtils.getString("userbean", "").contains(image));

        // settings: the about page, then log out (cancelled once)
        while (nextScreen(home) != null) {
            // the album screens started above
        }
        tap(my.getView().findViewById(R.id.tv_sz));
        HZSZActivity settings = opened(home, HZSZActivity.class);
        tap(settings.findViewById(R.id.tv_gywm));
        WebActivity about = opened(settings, WebActivity.class);
        assertEquals("关于我们", title(about));
        tap(settings.findViewById(R.id.tv_exit));
        dialogTap(R.id.tv_message_cancel);
        // A cancelled logout starts no screen.
        assertNull(nextScreen(settings));
        tap(settings.findViewById(R.id.tv_exit));
        dialogTap(R.id.tv_message_confirm);
        Intent start = nextScreen(settings);
        assertEquals(SelectRoleActivity.class.getName(), start.getComponent().getClassName());
        // The flags are compared with equals, so any extra flag on the restart intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags());
        // A confirmed logout empties the cached user.
        assertEquals("", SPUtils.getString("userbean", ""));
    }
}
