/*
 * Finds the launcher activity through the package manager's launch intent and opens it. It checks
 * that three role labels appear in the screen text, then clicks each of the four tiles in turn and
 * checks that the login screen each one opens carries that tile's role string.
 */
package com.nordevex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.nordevex.medical.ui.activity.ui.LoginActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): the manifest's launcher screen opens and shows the four roles; each tile
 * opens the login screen for its role.
 */
public class StartAppTest extends AppTestCase {

    @Test
    public void launcherShowsTheRolesAndEachOpensItsLogin() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity roles = Robolectric.buildActivity(launcher, launch).setup().get();
        String shown = AppTestCase.screenText(roles.getWindow().getDecorView());
        System.out.println("== " + launcher.getSimpleName() + " shows:\n" + shown);
        // Only three labels are asserted, although four tiles are clicked below.
        assertTrue(shown.contains("患者") && shown.contains("主治医生") && shown.contains("家庭医生"));

        int[] tiles = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4};
        // Parallel to tiles: tile i must open the login with roleOf[i]. For example, ll2 expects
        // role "2".
        String[] roleOf = {"3", "2", "6", "4"};
        for (int i = 0; i < tiles.length; i++) {
            click(roles, tiles[i]);
            LoginActivity2 login = opened(roles, LoginActivity2.class);
            assertEquals(roleOf[i], login.getIntent().getStringExtra("role"));
        }
    }
}
