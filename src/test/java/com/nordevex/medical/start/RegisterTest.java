/*
 * Registers a new doctor from the doctor's login screen. It checks the refusal messages, the sms
 * row's type and the stored user's role. It then checks that a second registration of the same
 * phone is refused and that logging in as the new doctor yields his user id. Codes are taken from
 * the store through LoginTest.sendCode.
 */
package com.nordevex.medical.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.activity.ui.LoginActivity2;
import com.nordevex.medical.ui.activity.ui.RegisterActivity2;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSHomeActivity;

import org.junit.Test;

import server.MedicalServer;

public class RegisterTest extends AppTestCase {

    /** From the doctor's login: register with a code, then log in as the new doctor. */
    @Test
    public void registerThenLogIn() {
        LoginActivity2 login = LoginTest.screen(LoginActivity2.class, "2");
        click(login, R.id.btn_register);
        RegisterActivity2 register = opened(login, RegisterActivity2.class);
        // Opened from the role-2 login, the register screen shows the doctor's registration
        // heading.
        assertTrue(screenText(register.getWindow().getDecorView()).contains("主治医生注册"));

        type(register, R.id.et_login_number, "13900000021");
        click(register, R.id.btn_register);
        waitForToast("请输入验证码");
        type(register, R.id.et_number_YZM, "123456");
        click(register, R.id.btn_register);
        waitForToast("请先同意用户协议及隐私政策");
        ((CheckBox) register.findViewById(R.id.cb_yes)).setChecked(true);
        String code = LoginTest.sendCode(register, "13900000021");
        // The code was requested for registration, so its sms row is marked "register".
        assertEquals("register", MedicalServer.store().first("sms", "userPhone", "13900000021").get("authType").getAsString());
        type(register, R.id.et_number_YZM, code.equals("111111") ? "222222" : "111111");
        click(register, R.id.btn_register);
        waitForToast("验证码错误");
        type(register, R.id.et_number_YZM, code);
        click(register, R.id.btn_register);
        waitForToast("注册成功，请登录");
        // A successful registration closes the register screen.
        assertTrue(register.isFinishing());
        JsonObject user = MedicalServer.store().first("user", "userPhone", "13900000021");
        // The stored role comes from the "2" passed in from the login screen.
        assertEquals(2, user.get("userRole").getAsInt());

        RegisterActivity2 again = LoginTest.screen(RegisterActivity2.class, "2");
        type(again, R.id.et_login_number, "13900000021");
        ((CheckBox) again.findViewById(R.id.cb_yes)).setChecked(true);
        // A fresh code is sent for the second attempt, so only the duplicate phone can cause the
        // refusal.
        type(again, R.id.et_number_YZM, LoginTest.sendCode(again, "13900000021"));
        click(again, R.id.btn_register);
        waitForToast("该手机号已注册，请直接登录");
        // After this refusal the screen stays open, unlike after a successful registration.
        assertFalse(again.isFinishing());

        MyActivity home = (MyActivity) login(2, "13900000021");
        assertTrue(home instanceof ZZYSHomeActivity);
        // The logged-in session's user id must equal the id stored at registration.
        assertEquals(user.get("userId").getAsString(), String.valueOf(home.userBean().getUserId()));
    }
}
