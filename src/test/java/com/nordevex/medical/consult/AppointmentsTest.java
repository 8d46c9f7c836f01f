/*
 * Seeds reservation rows for the logged-in patient, plus one row for another user, and opens the
 * list from the profile fragment. It checks that only the patient's three rows appear, ordered by
 * service time with the latest first. It then taps navigation twice: first with no map app
 * installed, expecting a toast, then after installing one, choosing it from the dialog and
 * checking the route URI it starts.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZYYJLActivity;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** H21: my appointments, latest service time first, with navigation to the place. */
public class AppointmentsTest extends ConsultTestCase {

    @Test
    public void patientSeesTheAppointmentsAndNavigatesToOne() {
        FragmentActivity home = (FragmentActivity) login(3, "13910000301");
        String me = userId("13910000301");
        reservation(me, "上门换药", "2030-03-01 09:00:00", 0);
        reservation(me, "康复护理", "2030-05-01 15:30:00", 1);
        reservation(me, "血糖监测", "2030-04-01 08:00:00", 2);
        // Appending "0" makes a different user id, so this row must stay out of the count of 3.
        reservation(me + "0", "别人的预约", "2030-06-01 08:00:00", 0);

        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.tv_yyjl));
        HZYYJLActivity mine = opened(home, HZYYJLActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler);
        waitUntil(() -> count(list) == 3);
        // The May row was added second but comes first: order follows serviceTime, May, then
        // April, then March, not insertion order.
        assertEquals("预约医生：赵医生\n医院名称：东山社区卫生服务中心\n医院地址：广东省广州市越秀区东山路8号\n预约项目：康复护理\n"
                + "预约时间：2030-05-01 15:30:00\n导航", screenText(row(list, 0)));
        assertTrue(screenText(row(list, 1)).contains("预约项目：血糖监测") && screenText(row(list, 2)).contains("预约项目：上门换药"));

        // navigation needs a map app: none installed, then one
        tap(row(list, 0).findViewById(R.id.ll_dh));
        waitForToast("您的手机未安装第三方地图工具，无法导航");
        // Registering a package under a map app's name is enough for the chooser to list it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app().getPackageManager()).installPackage(amap);
        tap(row(list, 0).findViewById(R.id.ll_dh));
        ListView maps = ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
        assertEquals("高德地图", maps.getAdapter().getItem(0));
        shadowOf(maps).performItemClick(0);
        Intent route = shadowOf(mine).getNextStartedActivity();
        // The stored location is "113.2970,23.1260", longitude then latitude. The route URI must
        // carry them swapped into dlat=23.1260 and dlon=113.2970.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?")
                && route.getDataString().contains("dlat=23.1260&dlon=113.2970"));
    }

    /**
     * Doctor, hospital, address and location are the same in every row; only owner, service, time
     * and status vary. Statuses 0, 1 and 2 all appear in the list.
     */
    private static void reservation(String userId, String service, String time, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("doctorName", "赵医生");
        row.addProperty("hospital", "东山社区卫生服务中心");
        row.addProperty("hospitalAddress", "广东省广州市越秀区东山路8号");
        row.addProperty("hospitalLocation", "113.2970,23.1260");
        row.addProperty("serviceName", service);
        row.addProperty("serviceTime", time);
        row.addProperty("serviceStatus", status);
        db().add("reservation", row);
    }
}
