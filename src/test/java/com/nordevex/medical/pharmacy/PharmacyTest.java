/*
 * Exercises the pharmacy side against records the tests write straight into the store: users,
 * family members, doctors and prescriptions. A prescription id becomes a QR picture, which is
 * handed to the scanner through the picker. The sale screen it opens shows the prescription and
 * records a sale with an amount. The pharmacy's and the patient's purchase lists then read those
 * sales back, newest first and ten at a time. Native graphics mode gives the bitmaps real pixels,
 * which QR encoding and reading need. Other tests cover the home tiles, back-to-exit, logout, and
 * refusals for a bad picture, an unknown or already sold prescription, or a bad amount.
 */
package com.nordevex.medical.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.family.AreaTestCase;
import com.nordevex.medical.ui.activity.HomeActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZGYDDActivity;
import com.nordevex.medical.ui.activity.ui.SaomayanzhengActivity;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDGYDDActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDMainActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDSMRZActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDSYActivity;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;
import com.nordevex.medical.utils.SPUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/** Y1 the pharmacy's home, Y3 a prescription's QR code scanned and sold, Y2 the sales it recorded. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PharmacyTest extends AreaTestCase {

    @Test
    public void pharmacyHomeOpensItsTilesLogsOutAndExitsOnASecondBack() {
        YDMainActivity home = (YDMainActivity) login(4, "13914000001");
        tap(home, R.id.tv_yd_smrz);
        assertEquals(YDSMRZActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        tap(home, R.id.tv_yd_gyjl);
        assertEquals(YDGYDDActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        // Camera permission is granted before the scan tile is tapped, so the tap opens the
        // scanner screen directly.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(home, R.id.tv_yd_sys);
        assertEquals(SaomayanzhengActivity.class.getName(), nextScreen(home).getComponent().getClassName());

        home.onBackPressed();
        // The first back press only shows the exit hint and keeps the home open.
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // After the second press, the main looper runs for 300 ms before the home is checked as
        // finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(home.isFinishing());

        home = (YDMainActivity) login(4, "13914000001");
        tap(rightTitle(home.getWindow().getDecorView()));
        dialogTap(R.id.tv_message_confirm);
        Intent roles = nextScreen(home);
        assertEquals(SelectRoleActivity.class.getName(), roles.getComponent().getClassName());
        // The role screen starts with the clear-task flag, and the saved user is emptied.
        assertTrue((roles.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtils.getString("userbean", ""));
    }

    @Test
    public void aScannedPrescriptionIsSoldAndShowsInThePharmacysAndThePatientsRecords() {
        String patient = patient("13914000011", "张三", "男");
        String doctor = doctor("13914000012", "王医生");
        JsonObject zhang = db().first("familyMember", "userId", patient);
        // Two prescriptions for the same member, a day apart, give the records list a clear
        // newest-first order.
        prescription("YY20261201090000", zhang, doctor, "高血压", "2026-12-01 09:00:00",
                "{drugName: '硝苯地平缓释片', drugFunction: '降压', num: 2, drugCycle: '7天', drugTime: '每天2次'}",
                "{drugName: '阿司匹林肠溶片', drugFunction: '抗血小板', num: 1, drugCycle: '30天', drugTime: '每天1次'}");
        prescription("YY20261202090000", zhang, doctor, "糖尿病", "2026-12-02 09:00:00",
                "{drugName: '二甲双胍片', drugFunction: '降糖', num: 3, drugCycle: '14天', drugTime: '每天3次'}");

        YDMainActivity home = (YDMainActivity) login(4, "13914000013");
        String pharmacy = userId("13914000013");
        // The pharmacy's approved authentication supplies the shop name that the patient's
        // purchase list shows later.
        put("authentication", "{userId: " + pharmacy + ", authRole: '4', authenName: '康宁大药房', authenResult: 1}");
        YDSYActivity sale = scan(home, qr("YY20261201090000"));
        RecyclerView drugs = sale.findViewById(R.id.recycle);
        waitForText(sale, "患者姓名:张三");
        assertEquals(2, count(drugs));
        String shown = shown(sale);
        assertTrue(shown, shown.contains("所患疾病:高血压\n处方编号:YY20261201090000\n开药时间:2026-12-01 09:00:00"));
        // A drug row shows, one per line, the name, then dosing and cycle, then function, then
        // quantity.
        assertEquals("硝苯地平缓释片\n每天2次    7天\n降压\n2", screenText(row(drugs, 0)));
        assertTrue(screenText(row(drugs, 1)).startsWith("阿司匹林肠溶片"));
        type(sale, R.id.et_money, "36.50");
        tap(sale, R.id.tv_next);
        waitForToast("药品出售成功");
        assertTrue(sale.isFinishing());
        JsonObject sold = db().first("buyRecord", "prescriptionId", "YY20261201090000");
        // The seller is this pharmacy, the amount is stored as typed, and the sale waits for the
        // patient's confirmation.
        assertEquals(pharmacy + "|36.50|waitting_confirm", text(sold, "medicalId") + "|" + text(sold, "money") + "|" + text(sold, "status"));

        sale = scan(home, qr("YY20261202090000"));
        waitForText(sale, "处方编号:YY20261202090000");
        type(sale, R.id.et_money, "12");
        tap(sale, R.id.tv_next);
        waitForToast("药品出售成功");

        // Y2: the pharmacy's sales, newest first
        tap(home, R.id.tv_yd_gyjl);
        YDGYDDActivity records = opened(home, YDGYDDActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        waitUntil(() -> count(list) == 2);
        // Row 0 is the second sale, made last. Its purchase time is read back from the store
        // because the test never sets it.
        assertEquals("处方编号：YY20261202090000\n处方来源：王医生\n购药人：张三\n药品金额：\n12\n购药时间：" + text(db().first("buyRecord",
                "prescriptionId", "YY20261202090000"), "buyTime"), screenText(row(list, 0)));
        assertTrue(screenText(row(list, 1)).contains("YY20261201090000") && screenText(row(list, 1)).contains("36.50"));

        // H15: the patient's purchases
        HomeActivity patientHome = (HomeActivity) login(3, "13914000011");
        // The patient's profile tab opens the purchases, and row 1 holds the first, older sale.
        tap(page(patientHome, MyFragment.class).getView().findViewById(R.id.tv_gydd));
        HZGYDDActivity purchases = opened(patientHome, HZGYDDActivity.class);
        RecyclerView bought = purchases.findViewById(R.id.recycler);
        waitUntil(() -> count(bought) == 2);
        // The confirm button's text is cut out, leaving shop, buyer, time, amount and status to
        // compare.
        assertEquals("药店名称：康宁大药房\n购药人：张三\n购药时间：" + text(sold, "buyTime") + "\n消费金额：36.50\n等待用户确认",
                screenText(row(bought, 1)).replace("\n确认", ""));
    }

    @Test
    public void aSaleNeedsAKnownUnsoldPrescriptionAndAnAmountAndTheScanAPictureWithACode() {
        String patient = patient("13914000021", "李四", "女");
        String doctor = doctor("13914000022", "赵医生");
        prescription("YY20261203090000", db().first("familyMember", "userId", patient), doctor, "冠心病", "2026-12-03 09:00:00",
                "{drugName: '单硝酸异山梨酯片', drugFunction: '扩血管', num: 1, drugCycle: '7天', drugTime: '每天2次'}");
        YDMainActivity home = (YDMainActivity) login(4, "13914000023");

        // a picture without a QR code: nothing opens
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(home, R.id.tv_yd_sys);
        SaomayanzhengActivity scanner = opened(home, SaomayanzhengActivity.class);
        // A plain white 200 by 200 picture holds no code, so the scanner shows its message and
        // starts nothing.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(scanner, png("blank.png", blank));
        waitForToast("未识别到二维码");
        assertNull(nextScreen(scanner));

        // the code of a prescription the server does not know
        YDSYActivity unknown = scan(home, qr("YY19990101000000"));
        waitForToast("根据处方号查询处方详情失败!");
        assertEquals(0, count(unknown.findViewById(R.id.recycle)));

        YDSYActivity sale = scan(home, qr("YY20261203090000"));
        waitForText(sale, "患者姓名:李四");
        tap(sale, R.id.tv_next);
        // An empty amount is refused at once, without a request.
        assertEquals("药品金额不能为空", ShadowToast.getTextOfLatestToast());
        // Non-numeric text and zero are both refused as a bad format, and nothing is stored for
        // either.
        for (String money : new String[]{"abc", "0"}) {
            type(sale, R.id.et_money, money);
            tap(sale, R.id.tv_next);
            waitForToast("药品金额格式不正确");
        }
        assertTrue(db().find("buyRecord", "prescriptionId", "YY20261203090000").isEmpty());
        type(sale, R.id.et_money, "8.8");
        tap(sale, R.id.tv_next);
        waitForToast("药品出售成功");

        // the same prescription once more
        sale = scan(home, qr("YY20261203090000"));
        waitForText(sale, "患者姓名:李四");
        type(sale, R.id.et_money, "8.8");
        tap(sale, R.id.tv_next);
        // Selling the same prescription twice is refused: the screen stays open and the store
        // still holds one record.
        waitForToast("该处方已售药");
        assertFalse(sale.isFinishing());
        assertEquals(1, db().find("buyRecord", "prescriptionId", "YY20261203090000").size());
    }

    @Test
    public void purchaseRecordsComeInPagesOfTen() {
        String patient = patient("13914000031", "王五", "男");
        String doctor = doctor("13914000032", "钱医生");
        YDMainActivity home = (YDMainActivity) login(4, "13914000033");
        String pharmacy = userId("13914000033");
        JsonObject member = db().first("familyMember", "userId", patient);
        // Twelve sales by this pharmacy, with i giving both the id's last two digits and the
        // seconds; for i = 7 the id ends in 07 and the time in 10:00:07.
        for (int i = 1; i <= 12; i++) {
            String id = String.format("YY202612040900%02d", i);
            prescription(id, member, doctor, "高血压", "2026-12-04 09:00:00", "{drugName: '氨氯地平片', drugFunction: '降压', num: 1, drugCycle: '7天', drugTime: '每天1次'}");
            put("buyRecord", "{prescriptionId: '" + id + "', medicalId: " + pharmacy + ", money: '" + i + "', buyTime: '2026-12-04 10:00:"
                    + String.format("%02d", i) + "', status: 'waitting_confirm'}");
        }
        // A sale by another pharmacy for the first prescription. The counts below hold only if the
        // list leaves it out; with it there would be 13.
        put("buyRecord", "{prescriptionId: 'YY20261204090001', medicalId: 999999, money: '5', buyTime: '2026-12-04 11:00:00', status: 'complete'}");

        tap(home, R.id.tv_yd_gyjl);
        YDGYDDActivity records = opened(home, YDGYDDActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler);
        // The first page holds ten rows, and row 0 is the latest sale, i = 12.
        waitUntil(() -> count(list) == 10);
        assertTrue(screenText(row(list, 0)).contains("YY20261204090012"));
        // Loading more brings the remaining two, so the oldest, i = 1, ends the list at row 11.
        more(records.findViewById(R.id.smartrefresh));
        waitUntil(() -> count(list) == 12);
        assertTrue(screenText(row(list, 11)).contains("YY20261204090001"));
    }

    // ---- what the other areas keep: users, family members, prescriptions ----

    private static String patient(String phone, String name, String sex) {
        // substring(7) keeps the last four digits of an eleven-digit phone for the default user
        // name.
        put("user", "{userPhone: '" + phone + "', userName: '用户" + phone.substring(7) + "', userRole: 3, userImage: ''}");
        put("familyMember", "{userId: " + userId(phone) + ", realName: '" + name + "', sex: '" + sex + "', reference: '本人'}");
        return userId(phone);
    }

    private static String doctor(String phone, String name) {
        put("user", "{userPhone: '" + phone + "', userName: '用户" + phone.substring(7) + "', userRole: 2, userImage: ''}");
        // An approved authentication whose name the records list shows as the prescription's
        // source.
        put("authentication", "{userId: " + userId(phone) + ", authRole: '2', authenName: '" + name + "', authenResult: 1}");
        return userId(phone);
    }

    /** A prescription as the doctor's /app/common/addPrescription stores it. */
    private static void prescription(String id, JsonObject member, String doctorId, String diagnosis, String time, String... drugs) {
        // memberId is the member's store id, the drug objects form the prescription's drug list,
        // and the prescription starts unread.
        put("prescription", "{id: '" + id + "', memberId: " + text(member, "id") + ", doctorId: " + doctorId + ", zhenduan: '" + diagnosis
                + "', prescriptionInfoList: [" + String.join(",", drugs) + "], createTime: '" + time + "', isRead: '0'}");
    }

    /** The QR code the patient's prescription screen shows (HZCKCFActivity: the id, in black), as a picture. */
    private static File qr(String prescriptionId) {
        // A 300-pixel QR picture of the id, drawn in black, saved as a PNG file.
        return png(prescriptionId + ".png", QRCodeEncoder.syncEncodeQRCode(prescriptionId, 300, Color.BLACK));
    }

    /** 扫一扫 from the home, the picture handed to the scanner, and the sale screen it opens. */
    private static YDSYActivity scan(Activity home, File picture) {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        tap(home, R.id.tv_yd_sys);
        SaomayanzhengActivity scanner = opened(home, SaomayanzhengActivity.class);
        pick(scanner, picture);
        // The sale screen can start after the pick returns, so the test waits for it; the scanner
        // must then be closing.
        waitUntil(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        YDSYActivity sale = opened(scanner, YDSYActivity.class);
        assertTrue(scanner.isFinishing());
        return sale;
    }
}
