/*
 * Drives the patient's medication-plan screens under Robolectric against the store behind the test
 * server. The first test seeds a plan and one taken dose, then checks how both lists on the plan
 * screen render them. It then fills in the add form and checks the saved record. The second test
 * walks the form's validation toasts, then fills the form from a prescription. Records are seeded
 * before login because the screens read them from the store. `pickWheel` acts on the last fragment
 * added, so it must follow the tap that opens a picker.
 */
package com.nordevex.medical.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZCFJLListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJCYYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZNewJBXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYYSCActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import server.Store;

/** H13: a member's medication plans, how they are kept, and a new plan typed in. */
public class MedicationPlanTest extends ReportCase {

    @Test
    public void addsAPlanAndShowsHowThePlansAreKept() {
        String phone = "13910130001";
        patient(phone);
        String member = member(phone, "王芳", "女", "1960-05-01");
        String disease = disease(member, "糖尿病");
        // a plan begun two days ago; of those two days, a dose was marked taken on the first only
        plan(disease, "阿司匹林肠溶片", 5, -2, "08:00,");
        // The one dose sits on the first of the two past days, while the plan runs from day(-2);
        // the row below is expected to show 服用异常 rather than the 按时服用 that the dose-free plan
        // added later gets.
        dose(member, "糖尿病", "08:00", day(-2));

        // Role 3 is the patient role, matching the `userRole` that `patient` writes.
        Activity home = login(3, phone);
        // diseasePage also seeds the binding, follow-up plan and answer sheet a disease needs
        // before its page opens.
        HZNewJBXQActivity page = diseasePage(home, HZNewJBXQActivity.class, member, "王芳", "糖尿病");
        tap(page.findViewById(R.id.tv_grid3));
        HZYYSCActivity plans = opened(page, HZYYSCActivity.class);
        // `row` polls until the list has loaded a row containing the name, since the plan list
        // fills in after a server reply.
        View kept = row(plans.findViewById(R.id.recycler2), "阿司匹林肠溶片");
        assertEquals("阿司匹林肠溶片\n08:00\n服用异常\n3天\n1天", screenText(kept));
        assertEquals("阿司匹林肠溶片\n40%", screenText(row(plans.findViewById(R.id.recycler1), "阿司匹林肠溶片")));

        tap(plans.findViewById(R.id.tv_addyp));
        HZJCYYActivity add = opened(plans, HZJCYYActivity.class);
        // Tapping next on the empty form must stop at the first missing field, the drug name,
        // before anything is saved.
        tap(add.findViewById(R.id.tv_next));
        waitForToast("请输入药品名称");
        type(add, R.id.et_ypmc, "二甲双胍片");
        tap(add.findViewById(R.id.tv_cycs));
        pickWheel(add, "2");
        tap(add.findViewById(R.id.tv_cyzq));
        pickWheel(add, "7");
        tap(add.findViewById(R.id.ll_xzrq));
        // Confirming the date dialog without moving it keeps today as the start, so the end shown
        // below is seven days later, matching the seven-day cycle picked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cyrl_confirm));
        assertTrue(shown(add), shown(add).contains("2次 >\n7天"));
        assertTrue(shown(add), shown(add).contains(day(0) + "\n" + day(7)));
        RecyclerView times = add.findViewById(R.id.recycler);
        // Two rows appear because two doses a day were picked; the second gets the default time
        // 13:00.
        assertEquals(2, rows(times));
        assertEquals("第二次\n13:00", screenText(row(times, "第二次")));
        tap(add.findViewById(R.id.tv_next));
        waitForToast("添加成功");
        JsonObject saved = db().first("medicinePlan", "medicineName", "二甲双胍片");
        assertEquals(disease, Store.text(saved.get("memerDiseaseId")));
        assertEquals("7", Store.text(saved.get("eatDays")));
        assertEquals("2", Store.text(saved.get("eatTimes")));
        // The saved times keep the trailing comma, the same shape `plan` writes for seeded plans.
        assertEquals("07:00,13:00,", Store.text(saved.get("eatTimsInfo")));
        assertEquals(day(0), Store.text(saved.get("startDate")));

        // Robolectric does not bring the earlier screen back by itself, so `backTo` replays the
        // lifecycle a return would run.
        backTo(plans);
        View added = row(plans.findViewById(R.id.recycler2), "二甲双胍片");
        assertEquals("二甲双胍片\n07:00,13:00\n按时服用\n1天\n0天", screenText(added));
        // The second list only gains the new plan after its own reload, so it is polled rather
        // than read once.
        waitUntil(() -> rows(plans.findViewById(R.id.recycler1)) == 2);
    }

    @Test
    public void theFormNeedsItsChoicesOrTakesThemFromAPrescription() {
        String phone = "13910130002";
        patient(phone);
        String member = member(phone, "赵强", "男", "1955-01-01");
        String disease = disease(member, "高血压");
        String doctor = user("13920130002", 2, "周医生", "市中医院");
        // Seeds a prescription with two drugs; the chooser below offers the second one.
        prescription("YY2013001", member, doctor, "高血压", "2024-05-01 09:00:00", "硝苯地平缓释片", 2, "阿司匹林肠溶片", 1);
        Activity home = login(3, phone);
        HZNewJBXQActivity page = diseasePage(home, HZNewJBXQActivity.class, member, "赵强", "高血压");
        tap(page.findViewById(R.id.tv_grid3));
        HZYYSCActivity plans = opened(page, HZYYSCActivity.class);
        tap(plans.findViewById(R.id.tv_addyp));
        HZJCYYActivity add = opened(plans, HZJCYYActivity.class);
        type(add, R.id.et_ypmc, "硝苯地平缓释片");
        // The form checks fields in order: with the name typed, the first failure is the number of
        // doses per day.
        tap(add.findViewById(R.id.tv_next));
        waitForToast("请选择服用次数");
        tap(add.findViewById(R.id.tv_cycs));
        pickWheel(add, "3");
        // Tapping the start date before a cycle is picked is refused with its own toast.
        tap(add.findViewById(R.id.ll_xzrq));
        waitForToast("请选择吃药周期");
        tap(add.findViewById(R.id.tv_next));
        waitForToast("请选择服用周期");
        // No failed attempt may have written a plan for this disease.
        assertEquals(0, db().count("medicinePlan", "memerDiseaseId", disease));

        // or the drug is taken from one of the member's prescriptions
        tap(add.findViewById(R.id.ll_xzcf));
        HZCFJLListActivity chooser = opened(add, HZCFJLListActivity.class);
        View drugs = row(chooser.findViewById(R.id.recycler), "阿司匹林肠溶片");
        // Each prescription row holds a nested list of drugs, so the tap goes to the drug's row
        // inside it.
        tap(row(drugs.findViewById(R.id.recycler), "阿司匹林肠溶片"));
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass results between activities, so the chooser's result is handed
        // to the form by hand.
        shadowOf(add).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        idle();
        // 每天2次 and 7天 come from the `drugTime` and `drugCycle` that `prescription` writes for
        // every drug, and the start defaults to today.
        assertTrue(shown(add), shown(add).contains("每天2次\n7天\n选择开始日期\n" + day(0) + "\n" + day(7)));
        assertEquals("阿司匹林肠溶片", ((TextView) add.findViewById(R.id.et_ypmc)).getText().toString());
        tap(add.findViewById(R.id.tv_next));
        waitForToast("添加成功");
        JsonObject saved = db().first("medicinePlan", "memerDiseaseId", disease);
        assertEquals("阿司匹林肠溶片", Store.text(saved.get("medicineName")));
        assertEquals("2", Store.text(saved.get("eatTimes")));
        assertEquals("07:00,13:00,", Store.text(saved.get("eatTimsInfo")));
        // The end date is start plus the seven-day cycle, e.g. today plus 7.
        assertEquals(day(7), Store.text(saved.get("endDate")));
    }

    /** Turns the wheel of the picker on screen to the value and confirms. */
    static void pickWheel(Activity screen, String value) {
        // The picker is shown as a fragment, so the most recently added fragment is the one just
        // opened.
        List<Fragment> shown = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments();
        WheelPicker picker = (WheelPicker) shown.get(shown.size() - 1);
        NumberPicker wheel = find(picker.getView(), NumberPicker.class);
        String[] labels = wheel.getDisplayedValues();
        for (int i = 0; i < labels.length; i++) {
            // A label matches when it starts with the value and the next character is not a digit.
            // For value "2", "20次" fails because its next character is '0', "12次" fails the prefix
            // test, and "2次" matches.
            if (labels[i].startsWith(value) && !Character.isDigit(labels[i].charAt(value.length()))) {
                wheel.setValue(i);
            }
        }
        // Confirms through the button showing the platform's OK text.
        tap(picker.getView(), screen.getString(android.R.string.ok));
    }

    /** A plan as the plan screen stores it (PatientApi keeps the form's fields). */
    static void plan(String diseaseId, String name, int days, int start, String times) {
        JsonObject p = new JsonObject();
        p.addProperty("memerDiseaseId", diseaseId);
        p.addProperty("medicineName", name);
        p.addProperty("eatDays", days);
        p.addProperty("startDate", day(start));
        // The end date is counted from the start, e.g. start -2 and 5 days end at day(3).
        p.addProperty("endDate", day(start + days));
        // `String.split` drops the trailing empty entry, so "08:00," counts 1 dose and
        // "07:00,13:00," counts 2.
        p.addProperty("eatTimes", String.valueOf(times.split(",").length));
        p.addProperty("eatTimsInfo", times);
        db().add("medicinePlan", p);
    }

    /** A dose marked taken on the home screen (PatientApi). */
    static void dose(String memberId, String disease, String time, String date) {
        JsonObject d = new JsonObject();
        d.addProperty("memberId", memberId);
        d.addProperty("disease", disease);
        d.addProperty("medicineTime", time);
        d.addProperty("date", date);
        db().add("medicineRecord", d);
    }

    /** Today plus some days, as yyyy-MM-dd. */
    static String day(int plus) {
        Calendar c = Calendar.getInstance();
        // Adding days rolls the month and year over, e.g. day(-2) on the first of a month falls in
        // the previous month.
        c.add(Calendar.DAY_OF_MONTH, plus);
        // A fixed locale keeps the format's digits the same whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }
}
