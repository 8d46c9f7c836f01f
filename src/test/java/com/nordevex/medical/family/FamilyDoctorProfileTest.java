/*
 * Logs in a family doctor (role 6) and fills the authentication form. An institution comes from a
 * hospital list that must refuse confirming with none chosen, services come from a second list,
 * and a licence picture is answered to the picker. The stored authentication row is compared field
 * by field, and the uploaded bytes are compared with the store's file. The test then changes
 * authenResult on the stored row and reselects the tabs so the profile reloads: the form is locked
 * while the value is 0, shows as approved at 1, and opens again at 2. The avatar upload, settings
 * and logout close the test.
 */
package com.nordevex.medical.family;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSHomeActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSSMRZActivity;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity5;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSZActivity;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment4;
import com.nordevex.medical.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

/** S4 and S6 for the family doctor: authentication with its pickers and photo, the review status, the avatar, settings and logout. */
public class FamilyDoctorProfileTest extends AreaTestCase {

    @Test
    public void familyDoctorAuthenticatesChangesTheAvatarAndLogsOut() throws Exception {
        // login returns a plain Activity, and role 6 is expected to land on the family doctor's
        // home.
        JTYSHomeActivity home = (JTYSHomeActivity) login(6, "13916000031");
        String me = userId("13916000031");
        JTYSFragment4 mine = page(home, JTYSFragment4.class);
        tap(mine.getView().findViewById(R.id.tv_ysrz));
        JTYSSMRZActivity form = opened(home, JTYSSMRZActivity.class);
        type(form, R.id.et_name1, "赵敏");
        type(form, R.id.et_name2, "440101199001011234");

        // the institution: community hospitals and nursing homes only; confirming without one is refused
        tap(form, R.id.ll_name3);
        HospitalListActivity hospitals = opened(form, HospitalListActivity.class);
        RecyclerView places = hospitals.findViewById(R.id.recycler);
        // Four entries are expected, and the one hospital checked next must not be among them.
        waitUntil(() -> count(places) == 4);
        assertFalse(screenText(places).contains("市第一人民医院"));
        tap(hospitals, R.id.tv_next);
        assertEquals("至少选择一所医院", ShadowToast.getTextOfLatestToast());
        // The third row is chosen, and its name and address are expected to be copied into the
        // form's third and fourth fields.
        tap(row(places, 2));
        returnResult(form, hospitals);
        assertEquals("东山社区卫生服务中心", ((TextView) form.findViewById(R.id.et_name3)).getText().toString());
        assertEquals("广东省广州市越秀区东山路8号", ((TextView) form.findViewById(R.id.et_name4)).getText().toString());

        // the services: two nursing needs picked
        tap(form, R.id.et_name5);
        HospitalListActivity5 needs = opened(form, HospitalListActivity5.class);
        RecyclerView needList = needs.findViewById(R.id.recycler);
        waitUntil(() -> count(needList) == 3);
        // Rows 0 and 2 are picked, and the form joins them with a comma in list order.
        tap(row(needList, 0));
        tap(row(needList, 2));
        tap(needs, R.id.tv_next);
        returnResult(form, needs);
        assertEquals("上门换药,康复护理", ((TextView) form.findViewById(R.id.et_name5)).getText().toString());

        // A 64-pixel red square written as a PNG to the cache dir, where the picker would keep its
        // copy.
        File licence = png("licence6.png", square(Color.RED));
        tap(form, R.id.iv_pic);
        pick(form, licence);
        // The picture uploads as soon as it is picked, before the form is submitted.
        waitForToast("上传成功");
        tap(form, R.id.tv_next);
        waitForToast("实名认证成功");
        assertTrue(form.isFinishing());
        JsonObject auth = db().first("authentication", "userId", me);
        // The seven fields are joined with "|" so a single assertion shows them all; the trailing
        // 0 is the pending review result.
        assertEquals("6|赵敏|440101199001011234|上门换药,康复护理|东山社区卫生服务中心|广东省广州市越秀区东山路8号|0",
                String.join("|", text(auth, "authRole"), text(auth, "authenName"), text(auth, "authenNumber"), text(auth, "major"),
                        text(auth, "authenHospital"), text(auth, "authenAddress"), text(auth, "authenResult")));
        // The path of the stored picture URL keys the store's files map, and the bytes there must
        // match the file on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(licence.toPath()), db().files.get(URI.create(text(auth, "authenPicture")).getPath()));

        // under review: the profile shows it, the form is locked; approved by the server: 已认证
        BottomNavigationView tabs = home.findViewById(R.id.bv_home_navigation);
        // Switching to another tab and back makes the profile page load again, so it shows the new
        // authentication.
        tabs.setSelectedItemId(R.id.menu_home);
        tabs.setSelectedItemId(R.id.home_me);
        waitForText(home, "广东省广州市越秀区东山路8号");
        assertTrue(shown(home).contains("赵敏"));
        tap(mine.getView().findViewById(R.id.tv_ysrz));
        JTYSSMRZActivity locked = opened(home, JTYSSMRZActivity.class);
        // The lock is applied after a server reply, so the test polls until the name field is
        // disabled.
        waitUntil(() -> !locked.findViewById(R.id.et_name1).isEnabled());
        assertEquals(View.GONE, locked.findViewById(R.id.tv_next).getVisibility());
        // The row the store returned is changed in place, and the next profile load is expected to
        // see the change.
        auth.addProperty("authenResult", 1);
        tabs.setSelectedItemId(R.id.menu_home);
        tabs.setSelectedItemId(R.id.home_me);
        waitUntil(() -> "已认证 >".contentEquals(((TextView) mine.getView().findViewById(R.id.tv_ysrz)).getText()));

        // refused: the form is open again for a new submission
        auth.addProperty("authenResult", 2);
        tap(mine.getView().findViewById(R.id.tv_ysrz));
        JTYSSMRZActivity again = opened(home, JTYSSMRZActivity.class);
        // This check does not poll, so the test first waits for the presenter's pending requests
        // to finish.
        settle();
        assertTrue(again.findViewById(R.id.et_name1).isEnabled());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_next).getVisibility());

        // the avatar: picked once the camera and storage are permitted, uploaded and kept
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(mine.getView().findViewById(R.id.iv_pic));
        pick(home, png("face.png", square(Color.YELLOW)));
        waitForToast("头像上传成功");
        String image = text(db().get("user", me), "userImage");
        // The avatar must be a full server URL that also appears in the saved user record.
        assertTrue(image, image.startsWith(com.nordevex.medical.network.ServerUrl.HTTP) && SPUtils.getString("userbean", "").contains(image));

        // settings: 身份认证 opens the family doctor's form; logout goes back to the role choice
        tap(mine.getView().findViewById(R.id.ll_sz));
        ZZYSSZActivity settings = opened(home, ZZYSSZActivity.class);
        tap(settings, R.id.tv_sfrz);
        // The settings screen is shared with the other doctor role, but for this role identity
        // authentication must start the family doctor's form.
        assertEquals(JTYSSMRZActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
        tap(settings, R.id.tv_exit);
        dialogTap(R.id.tv_message_confirm);
        Intent roles = nextScreen(settings);
        assertEquals(SelectRoleActivity.class.getName(), roles.getComponent().getClassName());
        assertTrue((roles.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtils.getString("userbean", ""));
    }

    /**
     * Returns a 64 by 64 bitmap filled with one colour, so every picture in the test has known
     * content.
     */
    private static Bitmap square(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
