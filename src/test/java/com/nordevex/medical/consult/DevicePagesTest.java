/*
 * Logs in as a patient, opens the device screen from the profile fragment, and checks that each of
 * the eight tiles sends an Intent whose title and url extras belong to that tile. It then starts
 * one of those pages and checks that the web screen shows the title and loads the url.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSTXXSJActivity;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;

import org.junit.Test;

/** H19 and S7: the smart-device pages open in the web screen, each with its dictionary address. */
public class DevicePagesTest extends ConsultTestCase {

    @Test
    public void patientOpensTheDevicePages() {
        FragmentActivity home = (FragmentActivity) login(3, "13910000601");
        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.tv_jkjc));
        HZSTXXSJActivity devices = opened(home, HZSTXXSJActivity.class);
        settle();

        int[] tiles = {R.id.ll_ydjl, R.id.ll_tzcl, R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5, R.id.iv_pic6};
        String[] titles = {"运动轨迹", "体重测量", "睡眠", "压力", "心率", "血氧饱和度", "血压", "血糖"};
        String[] pages = {"track", "weight", "sleep", "stress", "heart-rate", "spo2", "blood-pressure", "blood-sugar"};
        // tiles, titles and pages line up by index, so tile i must send titles[i] and the address
        // ending in pages[i].
        for (int i = 0; i < tiles.length; i++) {
            tap(devices.findViewById(tiles[i]));
            Intent page = nextScreen(devices);
            assertEquals(titles[i], page.getStringExtra("title"));
            assertEquals("http://device.example/" + pages[i], page.getStringExtra("url"));
        }

        // iv_pic5 is the seventh tile, 血压, so the web screen it starts must show that title and
        // load the blood-pressure address.
        tap(devices.findViewById(R.id.iv_pic5));
        WebActivity web = opened(devices, WebActivity.class);
        assertEquals("血压", title(web));
        assertEquals("http://device.example/blood-pressure", shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }
}
