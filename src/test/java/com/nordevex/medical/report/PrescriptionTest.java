/*
 * Checks, under Robolectric, the prescription screens a patient reaches for a family member, with
 * prescriptions seeded straight into the server's store. The first test opens a member's
 * prescription list from the order tab and checks the list's newest-first order. It opens one
 * prescription and decodes its QR code back to the prescription number. It then opens the disease
 * page, follows the unread mark into the prescription records, and waits for the store to record
 * them as read once that screen is left. The second test checks that each member's list holds only
 * that member's prescriptions, including a member with none.
 */
package com.nordevex.medical.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZCFJLListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZCFListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZCKCFActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZNewJBXQActivity;
import com.nordevex.medical.ui.fragment.userFragment.OrderFragment;

import org.junit.Test;

import server.Store;

/** H14: a member's prescriptions, the QR code the pharmacy scans, and the record marked read. */
public class PrescriptionTest extends ReportCase {

    @Test
    public void showsPrescriptionsWithTheirQrCodeAndMarksThemRead() {
        String phone = "13910140001";
        patient(phone);
        String member = member(phone, "王芳", "女", "1960-05-01");
        disease(member, "高血压");
        String doctor = user("13920140001", 2, "李医生", "市第一人民医院");
        prescription("YY2014001", member, doctor, "高血压1级", "2024-03-01 09:00:00", "硝苯地平缓释片", 2, "阿司匹林肠溶片", 1);
        // The second prescription is a month later, so it is expected at the top of the list.
        prescription("YY2014002", member, doctor, "高血压2级", "2024-04-01 09:00:00", "硝苯地平缓释片", 3);

        Activity home = login(3, phone);
        tap(fragment(home, OrderFragment.class).getView().findViewById(R.id.ll_xxgy));
        HZJTCYActivity members = opened(home, HZJTCYActivity.class);
        // The tap goes to the row's content layout, which opens that member's prescription list.
        tap(row(members.findViewById(R.id.recycler), "王芳").findViewById(R.id.layout_content));
        HZCFListActivity list = opened(members, HZCFListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler);
        row(rows, "处方号：YY2014001");
        assertTrue(shown(list).contains("王芳的处方列表"));
        // The newest prescription's diagnosis and time come first, followed by the older one's.
        assertTrue(shown(list), shown(list).contains("诊断：高血压2级\n处方时间：2024-04-01 09:00:00\n处方号：YY2014002\n诊断：高血压1级"));

        tap(row(rows, "处方号：YY2014002"));
        HZCKCFActivity qr = opened(list, HZCKCFActivity.class);
        assertTrue(shown(qr).contains("高血压2级\n2024-04-01 09:00:00"));
        ImageView code = qr.findViewById(R.id.iv_ewm);
        // The QR image is set some time after the screen opens, so it is polled.
        waitUntil(() -> code.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The code must decode back to the prescription number, which is what the pharmacy scans.
        assertEquals("YY2014002", QRCodeDecoder.syncDecodeQRCode(bitmap));
        // Samples one pixel a tenth of the way in from the top-left corner and expects black.
        assertEquals(Color.BLACK, bitmap.getPixel(bitmap.getWidth() / 10, bitmap.getHeight() / 10));

        // the member's disease page (opened from the home's disease list) shows the unread mark
        HZNewJBXQActivity page = diseasePage(home, HZNewJBXQActivity.class, member, "王芳", "高血压");
        View dot = page.findViewById(R.id.tv_hongdian);
        // Both prescriptions are seeded with `isRead` "0", so the unread dot is expected once the
        // page loads.
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        tap(page.findViewById(R.id.tv_grid2));
        HZCFJLListActivity records = opened(page, HZCFJLListActivity.class);
        View latest = row(records.findViewById(R.id.recycler), "诊断：高血压2级");
        assertTrue(screenText(latest), screenText(latest).contains("姓名：王芳\n性别：女"));
        assertTrue(screenText(latest).contains("医师：李医生\n市第一人民医院"));
        // The spec, quantity, doses per day and cycle come from the values `prescription` writes
        // for every drug.
        assertTrue(screenText(latest).contains("药品名称：硝苯地平缓释片\n药品规格：每片10mg\n开药数量：3  每天2次  7天"));
        // The newest record carries the new-prescription icon.
        assertEquals(View.VISIBLE, latest.findViewById(R.id.tv_xkcf_icon).getVisibility());
        records.onBackPressed();
        // Leaving the records screen marks both prescriptions read in the store; the write lands
        // later, so it is polled.
        waitUntil(() -> "1".equals(Store.text(db().get("prescription", "YY2014001").get("isRead")))
                && "1".equals(Store.text(db().get("prescription", "YY2014002").get("isRead"))));
    }

    @Test
    public void eachMemberSeesOnlyTheirOwnPrescriptions() {
        String phone = "13910140002";
        patient(phone);
        String with = member(phone, "赵强", "男", "1955-01-01");
        // A second member of the same patient with no prescription, checked at the end.
        member(phone, "赵小明", "男", "2010-01-01");
        String doctor = user("13920140002", 2, "周医生", "市中医院");
        prescription("YY2014003", with, doctor, "糖尿病", "2024-05-01 09:00:00", "二甲双胍片", 3);
        patient("13910140003");
        String other = member("13910140003", "钱某", "男", "1950-01-01");
        // Another patient's prescription by the same doctor, which must not appear in this
        // patient's lists.
        prescription("YY2014004", other, doctor, "冠心病", "2024-05-02 09:00:00", "阿司匹林肠溶片", 1);

        Activity home = login(3, phone);
        tap(fragment(home, OrderFragment.class).getView().findViewById(R.id.ll_xxgy));
        HZJTCYActivity members = opened(home, HZJTCYActivity.class);
        tap(row(members.findViewById(R.id.recycler), "赵强").findViewById(R.id.layout_content));
        HZCFListActivity list = opened(members, HZCFListActivity.class);
        row(list.findViewById(R.id.recycler), "处方号：YY2014003");
        assertEquals(1, rows(list.findViewById(R.id.recycler)));

        tap(row(members.findViewById(R.id.recycler), "赵小明").findViewById(R.id.layout_content));
        HZCFListActivity none = opened(members, HZCFListActivity.class);
        // An empty list has no row to wait for, so the test waits for the screen's private reply
        // field before counting rows.
        waitUntil(() -> field(none, "hzcfListBean") != null);
        assertTrue(shown(none).contains("赵小明的处方列表"));
        assertEquals(0, rows(none.findViewById(R.id.recycler)));
    }
}
