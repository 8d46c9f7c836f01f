/*
 * Checks the patient's pharmacy tab and purchase list under Robolectric, with users, pharmacies,
 * prescriptions and buy records seeded straight into the server's store before login. The first
 * test covers the drug shares, both pharmacy tabs, and navigation through a registered map-app
 * package. It then confirms a waiting purchase and checks the store and the row update. The second
 * test covers another patient's purchase and the toast when no map app is installed. It also
 * covers a confirmation the server refuses because the record changed underneath. The third checks
 * that an empty offline tab shows no rows, both on the order tab and on its own screen.
 */
package com.nordevex.medical.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZGYDDActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYDSCActivity;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;
import com.nordevex.medical.ui.fragment.userFragment.OrderFragment;

import org.junit.Test;

import org.robolectric.shadows.ShadowToast;

import server.Store;

/** H15: pharmacies (online, offline with navigation) and the patient's drug purchases. */
public class PharmacyTest extends ReportCase {

    @Test
    public void findsAPharmacyAndConfirmsAPurchase() {
        String phone = "13910150001";
        patient(phone);
        String member = member(phone, "王芳", "女", "1960-05-01");
        String doctor = user("13920150001", 2, "李医生", "市第一人民医院");
        // Role 4 makes this user a pharmacy; its id is what the pharmacy record and the buy
        // records refer to.
        String shop = user("13940150001", 4, "仁心药房", "");
        // Type 1 puts the pharmacy under the offline tab, which the third test empties by deleting
        // every record of that type.
        pharmacy(shop, "仁心药房", 1, "113.30,23.12");
        prescription("YY2015001", member, doctor, "高血压", "2024-03-01 09:00:00", "硝苯地平缓释片", 2, "阿司匹林肠溶片", 1);
        prescription("YY2015002", member, doctor, "高血压", "2024-04-01 09:00:00", "硝苯地平缓释片", 1);
        purchase("YY2015001", shop, "56.5", "complete");
        // The returned id is kept so the record's status can be read back from the store after
        // confirming.
        String waiting = purchase("YY2015002", shop, "23.0", "waitting_confirm");
        // Registering the package makes the app find a map app installed, so tapping a pharmacy
        // offers the map menu instead of the no-map toast.
        shadowOf(app().getPackageManager()).installPackage(installed("com.autonavi.minimap"));

        Activity home = login(3, phone);
        View order = fragment(home, OrderFragment.class).getView();
        // the drugs bought, each as its share of all (3 of 4 and 1 of 4), and the online pharmacies
        row(order.findViewById(R.id.recycler), "硝苯地平缓释片");
        // Nifedipine counts 2 units from YY2015001 plus 1 from YY2015002; aspirin counts the
        // single unit from YY2015001.
        assertTrue(screenText(order).contains("硝苯地平缓释片\n75%"));
        assertTrue(screenText(order).contains("阿司匹林肠溶片\n25%"));
        // The online pharmacy is not seeded here, so it is expected from the store's own data.
        row(order.findViewById(R.id.order_recycler), "健康网上药店");

        tap(order.findViewById(R.id.tv_xianxia));
        RecyclerView shops = order.findViewById(R.id.order_recycler);
        View renxin = row(shops, "仁心药房");
        assertTrue(screenText(renxin).contains("地址:越秀区东风路9号"));
        // The test expects 2, the number of buy records seeded against this shop.
        assertEquals("2", ((android.widget.TextView) renxin.findViewById(R.id.tv_name4)).getText().toString());
        tap(renxin);
        pickMenu("高德地图");
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The route URI is the map app's own scheme, launched with a view intent.
        assertTrue(map.getDataString(), map.getDataString().startsWith("androidamap://route?"));
        // The stored coordinate is longitude first, so "113.30,23.12" becomes dlat=23.12 and
        // dlon=113.30.
        assertTrue(map.getDataString(), map.getDataString().contains("dlat=23.12&dlon=113.30"));

        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.tv_gydd));
        HZGYDDActivity purchases = opened(home, HZGYDDActivity.class);
        RecyclerView list = purchases.findViewById(R.id.recycler);
        View open = row(list, "消费金额：23.0");
        assertTrue(screenText(open).contains("药店名称：仁心药房\n购药人：王芳"));
        assertTrue(screenText(open).contains("等待用户确认"));
        assertTrue(screenText(row(list, "消费金额：56.5")).contains("完成"));
        // tv_qr is the confirm button of a waiting purchase.
        tap(open.findViewById(R.id.tv_qr));
        waitForToast("药品确认成功");
        assertEquals("complete", Store.text(db().get("buyRecord", waiting).get("status")));
        // The row's status text only changes after the list reloads, so it is polled.
        waitUntil(() -> !screenText(row(list, "消费金额：23.0")).contains("等待用户确认"));
    }

    @Test
    public void navigationNeedsAMapAppAndAPurchaseIsConfirmedOnce() {
        String phone = "13910150002";
        patient(phone);
        String member = member(phone, "赵强", "男", "1955-01-01");
        String doctor = user("13920150002", 2, "周医生", "市中医院");
        String shop = user("13940150002", 4, "福寿堂药房", "");
        pharmacy(shop, "福寿堂药房", 1, "113.25,23.10");
        prescription("YY2015003", member, doctor, "糖尿病", "2024-05-01 09:00:00", "二甲双胍片", 3);
        String waiting = purchase("YY2015003", shop, "18.0", "waitting_confirm");
        // someone else's purchase at the same pharmacy counts for its sales, not for this patient
        patient("13910150003");
        // A second patient's member, with a prescription for a drug this patient never bought.
        String other = member("13910150003", "钱某", "男", "1950-01-01");
        prescription("YY2015004", other, doctor, "冠心病", "2024-05-02 09:00:00", "阿司匹林肠溶片", 5);
        purchase("YY2015004", shop, "30.0", "waitting_confirm");

        Activity home = login(3, phone);
        View order = fragment(home, OrderFragment.class).getView();
        row(order.findViewById(R.id.recycler), "二甲双胍片");
        // Only this patient's own purchase counts, so its single drug makes up the whole share.
        assertTrue(screenText(order).contains("二甲双胍片\n100%"));
        assertTrue(!screenText(order).contains("阿司匹林肠溶片"));
        for (int i = 0; i < 10; i++) {
            // Ten offline pharmacies with no owning user and coordinates "113.20,23.10" to
            // "113.29,23.19" make eleven in all, more than one page.
            pharmacy("", "社区药房" + i, 1, "113.2" + i + ",23.1" + i);
        }
        tap(order.findViewById(R.id.tv_xianxia));
        RecyclerView shops = order.findViewById(R.id.order_recycler);
        // No map package is registered in this test, so tapping a pharmacy only shows the toast.
        tap(row(shops, "福寿堂药房"));
        waitForToast("您的手机未安装第三方地图工具，无法导航");
        // ten to a page, those with sales first
        assertEquals(10, rows(shops));

        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.tv_gydd));
        HZGYDDActivity purchases = opened(home, HZGYDDActivity.class);
        RecyclerView list = purchases.findViewById(R.id.recycler);
        View open = row(list, "消费金额：18.0");
        // The other patient's purchase at the same shop is not listed here.
        assertEquals(1, rows(list));
        // confirmed meanwhile (on another phone): the server refuses a second confirmation
        db().get("buyRecord", waiting).addProperty("status", "complete");
        tap(open.findViewById(R.id.tv_qr));
        waitForToast("该购药记录已确认");
        // Clears the toasts Robolectric recorded during the test.
        ShadowToast.reset();
    }

    @Test
    public void aTabWithNoPharmaciesShowsNoRows() {
        String phone = "13910150004";
        patient(phone);
        db().delete("medical", "type", "1");                  // no offline pharmacy at all
        Activity home = login(3, phone);
        View order = fragment(home, OrderFragment.class).getView();
        RecyclerView shops = order.findViewById(R.id.order_recycler);
        row(shops, "健康网上药店");
        waitForReplies();                                      // the online tab's loads land before the tap's
        tap(order.findViewById(R.id.tv_xianxia));
        waitForReplies();
        assertEquals(0, rows(shops));                          // the online rows are gone: a tap would look up an offline one

        tap(order.findViewById(R.id.ll_xsgy));                 // 线上购药: the same tabs on their own screen
        // The standalone screen has the same tabs and must empty its grid in the same way.
        HZYDSCActivity all = opened(home, HZYDSCActivity.class);
        RecyclerView grid = all.findViewById(R.id.order_recycler);
        row(grid, "健康网上药店");
        waitForReplies();
        tap(all.findViewById(R.id.tv_xianxia));
        waitForReplies();
        assertEquals(0, rows(grid));
    }

    static void pharmacy(String userId, String name, int type, String coordinate) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("userName", name);
        // Every pharmacy gets this area, which the first test expects in the offline row.
        m.addProperty("area", "越秀区东风路9号");
        m.addProperty("userImage", "");
        m.addProperty("medicalCoordinate", coordinate);
        m.addProperty("addressUrl", "");
        m.addProperty("type", type);
        db().add("medical", m);
    }

    /** A sale the pharmacy recorded against a prescription. */
    static String purchase(String prescriptionId, String pharmacyId, String money, String status) {
        JsonObject b = new JsonObject();
        b.addProperty("prescriptionId", prescriptionId);
        b.addProperty("medicalId", pharmacyId);
        b.addProperty("money", money);
        b.addProperty("buyTime", "2024-06-01 10:00:00");
        b.addProperty("status", status);
        // The store assigns the record's id, which is returned for later lookups with `db().get`.
        return Store.text(db().add("buyRecord", b).get("id"));
    }

    static PackageInfo installed(String packageName) {
        // `installPackage` only needs the package name for the app to find the package.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        return info;
    }
}
