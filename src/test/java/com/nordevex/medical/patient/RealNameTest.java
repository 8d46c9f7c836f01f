/*
 * Walks a new patient through real-name authentication. The home's add-family button first brings
 * a prompt, and the form then rejects each missing or wrong input in turn. Two ID photos are then
 * picked through a faked album and uploaded, and the stored record is checked. The form is
 * reopened from the profile tab for each review result (0 pending, 2 refused, 1 approved), with
 * the stored record changed between openings. Last, the home is resumed, and its reloaded status
 * lets the button open the members screen.
 */
package com.nordevex.medical.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSMRZActivity;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;
import com.nordevex.medical.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** S4 for the patient: real-name authentication with two ID photos, and its status read back. */
public class RealNameTest extends PatientCase {

    @Test
    public void authenticateWithTwoIdPhotosThenSeeTheReview() throws IOException {
        String phone = "13970000031";
        Activity home = login(3, phone);
        NewHomeFragment tab = fragment(home, NewHomeFragment.class);
        // The home keeps the authentication reply in a private field without showing it; tapping
        // before it lands would not bring up the prompt.
        waitUntil(() -> field(tab, "smrzInfoBean") != null);
        tab.getView().findViewById(R.id.ll_bd).performClick();
        assertTrue(screenText(dialog().getWindow().getDecorView()).contains("您还未进行实名认证"));
        confirm();
        HZSMRZActivity form = opened(home, HZSMRZActivity.class);

        click(form, R.id.tv_next);
        waitForToast("姓名不能为空");
        type(form, R.id.et_text1, "陈晓");
        // This number differs from the accepted one below only in its last character, and the form
        // refuses it.
        type(form, R.id.et_text2, "440106199002154562");
        click(form, R.id.tv_next);
        waitForToast("身份证号码错误");
        type(form, R.id.et_text2, "440106199002154561");
        click(form, R.id.tv_next);
        waitForToast("身份证正面照片不能为空");

        // The permissions are granted before the photo areas are tapped, so each tap goes straight
        // to the album.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickPhoto(form, R.id.ll_sfz1, "front.jpg");
        pickPhoto(form, R.id.ll_sfz2, "back.jpg");
        click(form, R.id.tv_next);
        waitForToast("实名认证成功");
        assertTrue(form.isFinishing());

        JsonObject auth = db().first("authentication", "userId", userId(phone));
        // The four values are joined into one string, so a failure shows them all; result 0 means
        // the submission waits for review.
        assertEquals("陈晓|440106199002154561|3|0", auth.get("authenName").getAsString() + "|" + auth.get("authenNumber").getAsString()
                + "|" + auth.get("authRole").getAsString() + "|" + auth.get("authenResult").getAsString());
        for (String photo : new String[] {"idCardNormal", "idCardBack"}) {
            String url = auth.get(photo).getAsString();
            // Each photo field holds a URL whose path must be a key among the files the server
            // received.
            assertTrue(url, db().files.containsKey(Uri.parse(url).getPath()));
        }
        // The entered name is also written into the user saved on the device.
        assertEquals("陈晓", user().get("userName").getAsString());

        // under review: the form opens as it was, to be filled again
        HZSMRZActivity again = openFromProfile(home);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_shsb).getVisibility());
        // refused by the reviewers: the prompt to authenticate again
        auth.addProperty("authenResult", 2);
        HZSMRZActivity refused = openFromProfile(home);
        waitUntil(() -> refused.findViewById(R.id.tv_shsb).getVisibility() == View.VISIBLE);
        assertEquals("审核未通过", ((android.widget.TextView) refused.findViewById(R.id.tv_shsb)).getText().toString());
        // approved: the stored data, locked, and the stored user refreshed from the server
        auth.addProperty("authenResult", 1);
        // The saved user now holds only its id, so the later wait for a token proves the approved
        // form fetched the user again.
        SPUtils.putString("userbean", "{\"userId\":\"" + userId(phone) + "\"}");
        HZSMRZActivity approved = openFromProfile(home);
        waitUntil(() -> approved.findViewById(R.id.tv_next).getVisibility() == View.GONE);
        assertEquals("陈晓", ((android.widget.TextView) approved.findViewById(R.id.et_text1)).getText().toString());
        assertTrue(!approved.findViewById(R.id.et_text2).isEnabled());
        waitUntil(() -> user().has("token"));
        assertEquals(phone, user().get("userPhone").getAsString());

        // and the home's 添加家人 now opens the members
        backTo(home);
        // backTo takes the home from pause through resume, so its fragment asks for the status
        // again; the wait ends once that reply says approved.
        waitUntil(() -> db().first("authentication", "userId", userId(phone)) != null && authResult(tab) == 1);
        tab.getView().findViewById(R.id.ll_bd).performClick();
        assertEquals(HZJTCYActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    /** The profile tab's 实名认证. */
    private static HZSMRZActivity openFromProfile(Activity home) {
        fragment(home, MyFragment.class).getView().findViewById(R.id.ll_smrz).performClick();
        HZSMRZActivity form = opened(home, HZSMRZActivity.class);
        // idle lets the form's first request be answered before the caller checks the form.
        idle();
        return form;
    }

    /** The album is asked for a picture; the device hands back one file. */
    private static void pickPhoto(Activity form, int area, String name) throws IOException {
        // Clearing the toasts means the upload toast awaited at the end comes from this pick.
        ShadowToast.reset();
        form.findViewById(area).performClick();
        idle();
        Intent album = nextScreen(form);
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A tiny real JPEG of 8 by 5 pixels gives the upload a readable file.
            Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(name, Uri.fromFile(file), file.getPath()));
        // The album intent goes back as the answered request, with the photo list under the
        // library's result key, as the album screen would return it.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        waitForToast("上传成功");
    }

    private static JsonObject user() {
        // A missing user reads as an empty object, so callers test keys instead of meeting null.
        return JsonParser.parseString(SPUtils.getString("userbean", "{}")).getAsJsonObject();
    }

    private static int authResult(NewHomeFragment tab) {
        Object bean = field(tab, "smrzInfoBean");
        com.nordevex.medical.bean.SmrzInfoBean smrz = (com.nordevex.medical.bean.SmrzInfoBean) bean;
        // Gives -1 when the reply carries no authentication, and otherwise the review result.
        return smrz.getAuthentication() == null ? -1 : smrz.getAuthentication().getAuthenResult();
    }
}
