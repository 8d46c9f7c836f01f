package com.nordevex.medical.start;

import static org.junit.Assert.assertTrue;

import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.ui.activity.HomeActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSHomeActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDMainActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSHomeActivity;

import org.junit.Test;

public class LoginTest extends AppTestCase {

    @Test
    public void eachRoleLogsInToItsHome() {
        assertTrue(login(2, "13900000002") instanceof ZZYSHomeActivity);
        assertTrue(login(3, "13900000003") instanceof HomeActivity);
        assertTrue(login(6, "13900000006") instanceof JTYSHomeActivity);
        assertTrue(login(4, "13900000004") instanceof YDMainActivity);
    }
}
