/*
 * Fills in a pharmacy's authentication form step by step. Each press of submit while an input is
 * missing must show that input's message, in the form's order. The region is chosen on three
 * wheels, and a logo and a licence picture are picked and uploaded. After the submit, the stored
 * record is compared field by field and the uploaded bytes are compared with the picked files. The
 * form is then reopened for a pending review and for a refused one.
 */
package com.nordevex.medical.pharmacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.family.AreaTestCase;
import com.nordevex.medical.ui.activity.ui.YD.YDMainActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDSMRZActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;

/** S4 for the pharmacy: the shop's authentication with its region, logo and licence, then its review status. */
public class PharmacyAuthTest extends AreaTestCase {

    @Test
    public void pharmacyAuthenticatesItsShopAndSeesTheReview() throws Exception {
        YDMainActivity home = (YDMainActivity) login(4, "13914000041");
        tap(home, R.id.tv_yd_smrz);
        YDSMRZActivity form = opened(home, YDSMRZActivity.class);

        // each missing input is refused, in the form's order
        refused(form, "商家名称不能为空");
        type(form, R.id.et_name1, "康宁大药房");
        refused(form, "营业执照编号不能为空");
        type(form, R.id.et_name4, "91440101MA59XXXX1K");
        refused(form, "药店区域不能为空");
        tap(form, R.id.et_name2);
        Dialog regions = ShadowDialog.getLatestDialog();
        spin(regions.findViewById(R.id.wv_wheel1), 2);
        spin(regions.findViewById(R.id.wv_wheel2), 0);
        // Each wheel is spun to an index; the third then holds five entries, and the confirmed
        // choice is written as the three names joined by spaces.
        spin(regions.findViewById(R.id.wv_wheel3), 3);
        assertEquals(5, ((WheelView) regions.findViewById(R.id.wv_wheel3)).getItemsCount());
        dialogTap(R.id.tv_wheel_confirm);
        assertEquals("广东省 广州市 天河区", ((TextView) form.findViewById(R.id.et_name2)).getText().toString());
        refused(form, "详细地址不能为空");
        type(form, R.id.et_xxdz, "体育西路1号");
        type(form, R.id.et_name3, "天河区体育西路1号首层");
        refused(form, "商家logo图片不能为空");
        File logo = png("logo.png", square(Color.GREEN));
        tap(form, R.id.iv_logo);
        pick(form, logo);
        waitForToast("上传成功");
        refused(form, "营业执照照片不能为空");
        File licence = png("licence.png", square(Color.BLUE));
        tap(form, R.id.iv_pic);
        pick(form, licence);
        waitForToast("上传成功");

        tap(form, R.id.tv_next);
        waitForToast("实名认证成功");
        assertTrue(form.isFinishing());
        JsonObject auth = db().first("authentication", "userId", userId("13914000041"));
        // The shop address is the region, a space, then the detail address; result 0 means pending
        // review.
        assertEquals("4|康宁大药房|广东省 广州市 天河区 体育西路1号|91440101MA59XXXX1K|天河区体育西路1号首层|0",
                String.join("|", text(auth, "authRole"), text(auth, "authenName"), text(auth, "shopAddress"), text(auth, "authenNumber"),
                        text(auth, "authenAddress"), text(auth, "authenResult")));
        // The server must hold exactly the picked file's bytes at the path of the stored URL.
        assertArrayEquals(Files.readAllBytes(logo.toPath()), db().files.get(URI.create(text(auth, "shopLogo")).getPath()));
        assertArrayEquals(Files.readAllBytes(licence.toPath()), db().files.get(URI.create(text(auth, "authenPicture")).getPath()));

        // under review: the record is shown and locked
        form = reopen(home);
        assertFalse(form.findViewById(R.id.et_name1).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.tv_shsb).getVisibility());

        // refused by the server's reviewers: the refusal shows
        auth.addProperty("authenResult", 2);
        form = reopen(home);
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_shsb).getVisibility());
    }

    private static void refused(YDSMRZActivity form, String message) {
        tap(form, R.id.tv_next);
        // The toast is read at once, with no wait, so each check must fail in the form before any
        // request goes out.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static YDSMRZActivity reopen(YDMainActivity home) {
        tap(home, R.id.tv_yd_smrz);
        YDSMRZActivity form = opened(home, YDSMRZActivity.class);
        // Waiting for the address shows the stored record has reached the form before the name is
        // compared.
        waitForText(form, "广东省 广州市 天河区 体育西路1号");
        assertEquals("康宁大药房", ((TextView) form.findViewById(R.id.et_name1)).getText().toString());
        return form;
    }

    private static Bitmap square(int color) {
        // A 64 by 64 picture of a single colour; the different colours keep the logo and licence
        // files apart.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }
}
