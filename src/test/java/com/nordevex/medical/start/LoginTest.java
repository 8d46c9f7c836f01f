/*
 * Tests the login screen: each role number opens its own home, invalid or missing input gets its
 * own refusal message, and the agreement and privacy links open their asset pages. sendCode,
 * screen and assertPage are static so that RegisterTest can reuse them. sendCode reads the real
 * code from the server's sms row, so the test never has to guess it.
 */
package com.nordevex.medical.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.HomeActivity;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSHomeActivity;
import com.nordevex.medical.ui.activity.ui.LoginActivity2;
import com.nordevex.medical.ui.activity.ui.YD.YDMainActivity;
import com.nordevex.medical.ui.activity.ui.YSXYActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import server.MedicalServer;
import server.Store;

public class LoginTest extends AppTestCase {

    @Test
    public void eachRoleLogsInToItsHome() {
        // Role 2 opens ZZYSHomeActivity, 3 opens HomeActivity, 6 opens JTYSHomeActivity and 4
        // opens YDMainActivity.
        assertTrue(login(2, "13900000002") instanceof ZZYSHomeActivity);
        assertTrue(login(3, "13900000003") instanceof HomeActivity);
        assertTrue(login(6, "13900000006") instanceof JTYSHomeActivity);
        assertTrue(login(4, "13900000004") instanceof YDMainActivity);
    }

    /** The code the server sends is shown; each missing or wrong input is refused with its message. */
    @Test
    public void codeIsShownAndWrongInputIsRefused() {
        LoginActivity2 login = screen(LoginActivity2.class, "3");
        // Ten digits are refused as a phone number before any code is asked for.
        type(login, R.id.et_login_number, "1390000001");
        click(login, R.id.tv_get_YZM);
        waitForToast("请输入正确的手机号");
        type(login, R.id.et_login_number, "13900000011");
        click(login, R.id.tv_get_YZM);
        // With a valid phone, a code request is still refused until the agreement box is ticked.
        waitForToast("请先同意用户协议及隐私政策");

        // On login, a missing code is reported first. After a code is typed, the unticked
        // agreement is reported. After the phone is cleared, the missing phone is reported.
        click(login, R.id.btn_login);
        waitForToast("请输入验证码");
        type(login, R.id.et_number_YZM, "123456");
        click(login, R.id.btn_login);
        waitForToast("登录需勾选用户服务协议");
        type(login, R.id.et_login_number, "");
        click(login, R.id.btn_login);
        waitForToast("请输入手机号");

        type(login, R.id.et_login_number, "13900000011");
        click(login, R.id.cb_yes);
        String code = sendCode(login, "13900000011");
        // Picks a code that surely differs from the one the server sent.
        type(login, R.id.et_number_YZM, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        type(login, R.id.et_number_YZM, code);
        click(login, R.id.btn_login);
        // The right code for a phone with no user is refused, and no next screen is started.
        waitForToast("用户不存在，请先注册");
        assertNull(nextScreen(login));
    }

    @Test
    public void agreementAndPrivacyPagesOpen() throws Exception {
        LoginActivity2 login = screen(LoginActivity2.class, "3");
        click(login, R.id.tv_yhxy);
        WebActivity web = opened(login, WebActivity.class);
        assertTrue(screenText(web.getWindow().getDecorView()).contains("用户服务协议"));
        assertPage(web.findViewById(R.id.wv_web_view), "jkduserxy.html", "用户服务协议");

        click(login, R.id.tv_yhxy2);
        YSXYActivity privacy = opened(login, YSXYActivity.class);
        assertPage(privacy.findViewById(R.id.wv_web_view), "ysxy.html", "隐私政策");
    }

    /** Asks for a code; the toast shows the code the server stored for this phone. */
    static String sendCode(android.app.Activity screen, String phone) {
        // Resets the toast record first, so that a toast from an earlier request cannot satisfy
        // the wait below.
        ShadowToast.reset();
        click(screen, R.id.tv_get_YZM);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码发送成功"));
        // The toast must show exactly the code that the server stored in this phone's sms row.
        String code = Store.text(MedicalServer.store().first("sms", "userPhone", phone).get("code"));
        assertEquals("验证码发送成功" + code, ShadowToast.getTextOfLatestToast());
        return code;
    }

    static <T extends android.app.Activity> T screen(Class<T> cls, String role) {
        // The role is passed to the screen as the string extra "role".
        return Robolectric.buildActivity(cls, new Intent(app(), cls).putExtra("role", role)).setup().get();
    }

    /** The web view loaded this asset page, and the page holds the text. */
    static void assertPage(WebView view, String asset, String text) throws Exception {
        assertEquals("file:///android_asset/" + asset, shadowOf(view).getLastLoadedUrl());
        try (InputStream in = app().getAssets().open(asset)) {
            // A Scanner using the \A delimiter reads the whole asset as one token, so contains
            // searches the full page.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(text));
        }
    }
}
