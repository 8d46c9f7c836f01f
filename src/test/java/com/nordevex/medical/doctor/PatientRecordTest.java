/*
 * The test walks a doctor from the warned-patients entry into one member's record. It checks the
 * answers, the age, the heart-rate chart and the warning count for the current month, then for a
 * month picked in the date picker. It then checks the lab report values and the chat button. The
 * record screen is built twice from the same intent with Robolectric. The first copy is only
 * created, to show that chat opens nothing before the member's data arrives; the second is fully
 * set up and used for the rest. Screens started by taps are read through opened() or through the
 * shadow's next started activity.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSUserDescBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGActivity1;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGBJActivity2;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUserBJListActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUsersActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserDescActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSNewFragment1;
import com.nordevex.medical.utils.RLActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.Period;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** D9: the warned patients of a disease, one patient's record over a chosen month, the lab reports, and a chat with the patient. */
public class PatientRecordTest extends DoctorTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void warnedPatientRecordOverAMonthAndChat() {
        String phone = "13911110003";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        String patient = patientUser("13800110003");
        JsonObject zhang = member(patient, "张三", "男", "1960-05-01", "110101196005010011", "高血压", "糖尿病");
        JsonObject li = member(patient, "李四", "女", "1990-02-03", "110101199002030022", "高血压");
        bind(doctor, zhang, null);
        bind(doctor, li, "高血压");
        JsonObject exam = exam("高血压随访表", "高血压", doctor, "最近头晕吗");
        // Both sheets answer the same exam, but only the flag-1 sheet is warned, which gives
        // hypertension 1 and diabetes 0 in the list below.
        sheet(zhang, doctor, exam, 1, today(7));
        sheet(li, doctor, exam, 0, today(7));
        // Two heart-rate readings fall in this month (58 and 72) and one in last month (80), so
        // the chart changes once the picker moves to last month.
        reading(zhang, "心率", "58", today(8));
        reading(zhang, "心率", "72", today(10));
        reading(zhang, "心率", "80", lastMonth());
        reading(zhang, "血压", "150/95", today(8));
        // a lab report the patient uploaded, of a seeded type (report-seed.json)
        JsonObject report = put("inspectionReport", "{memberId: " + text(zhang, "id") + ", inspectionType: '202101250000002', uploadTime: '" + today(9) + "'}");
        // Four items are seeded: one above its range, one within it, one negative value below a
        // range that itself starts below zero, and one text result.
        put("inspection", "{reportId: " + text(report, "id") + ", itemName: '总胆固醇', value: '6.2', referenceRanges: '0-5.2', itemUnit: 'mmol/L'}");
        put("inspection", "{reportId: " + text(report, "id") + ", itemName: '甘油三酯', value: '1.1', referenceRanges: '0-1.7', itemUnit: 'mmol/L'}");
        put("inspection", "{reportId: " + text(report, "id") + ", itemName: '碱剩余', value: '-4.2', referenceRanges: '-3-3', itemUnit: 'mmol/L'}");
        put("inspection", "{reportId: " + text(report, "id") + ", itemName: '乳糜试验', value: '阴性', referenceRanges: '阴性', itemUnit: ''}");

        tap(page(home, ZZYSNewFragment1.class), R.id.iv_byq);
        ZZYSUsersActivity diseases = opened(home, ZZYSUsersActivity.class);
        RecyclerView list = diseases.findViewById(R.id.recycler);
        waitUntil(() -> rows(list) == 2);
        assertEquals("高血压\n1", screenText(row(list, 0)));   // warned patients per disease
        assertEquals("糖尿病\n0", screenText(row(list, 1)));
        tap(row(list, 0));
        ZZYSUserBJListActivity warned = opened(diseases, ZZYSUserBJListActivity.class);
        RecyclerView people = warned.findViewById(R.id.recycler);
        waitUntil(() -> rows(people) == 1);
        assertTrue(screenText(row(people, 0)).contains("张三"));
        assertTrue(screenText(row(people, 0)).contains("高血压随访表"));

        tap(row(people, 0));
        Intent open = nextScreen(warned);
        // 聊天 tapped before the patient's info has come back (the looper not run since): nothing opens yet
        ZZYSUserDescActivity early = Robolectric.buildActivity(ZZYSUserDescActivity.class, open).create().get();
        shadowOf(early).clearNextStartedActivities();           // its permission requests
        early.findViewById(R.id.tv_lt).performClick();
        assertNull(shadowOf(early).getNextStartedActivity());
        // setup() runs the full lifecycle, so this copy loads the member's data and fills its
        // lists.
        ZZYSUserDescActivity record = Robolectric.buildActivity(ZZYSUserDescActivity.class, open).setup().get();
        RecyclerView answers = record.findViewById(R.id.recycler1);
        waitUntil(() -> rows(answers) == 1);
        assertEquals("题1\n最近头晕吗：经常", screenText(row(answers, 0)));
        String shown = shown(record);
        // The expected age is counted in whole years from the birth date to today, so the check
        // holds on any day the test runs.
        int age = Period.between(LocalDate.of(1960, 5, 1), LocalDate.now()).getYears();
        assertTrue(shown, shown.contains("张三\n男\n" + age));
        WebView heart = record.findViewById(R.id.web1);
        waitUntil(() -> chart(heart) != null);
        assertTrue(chart(heart), chart(heart).startsWith("58,72|"));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_hongkuang1).getVisibility());   // 58 is too slow
        waitForText(record, "3");              // warnings: the readings 58 and 150/95, and the sheet
        // The circle is read directly, because waitForText only proves that some view shows "3".
        assertEquals("3", ((android.widget.TextView) record.findViewById(R.id.circle_txt1)).getText().toString());

        // last month, from the date picker
        tap(record.findViewById(R.id.ll_time1));
        RLActivity2 picker = opened(record, RLActivity2.class);
        picker.findViewById(R.id.cb_monthorday).performClick();     // by day, with no end day picked
        right(picker);
        waitForToast("请选择结束时间");
        picker.findViewById(R.id.cb_monthorday).performClick();     // by month
        // The month wheel is zero-based, so last month's value minus 1 selects it. In January last
        // month falls in the year before, so the year wheel also moves, to index year − 1 − 2004.
        spin(picker.findViewById(R.id.loopview2), LocalDate.now().minusMonths(1).getMonthValue() - 1);
        if (LocalDate.now().getMonthValue() == 1) {
            spin(picker.findViewById(R.id.loopview1), LocalDate.now().getYear() - 1 - 2004);
        }
        right(picker);
        // The picker's result goes back to the record screen, which reloads for the chosen month.
        returnResult(record, picker);
        waitUntil(() -> chart(heart).startsWith("80|"));
        // With only 80 in range, no reading is too slow and the red frame is hidden.
        assertEquals(View.GONE, record.findViewById(R.id.ll_hongkuang1).getVisibility());

        // the lab reports, by type
        tap(record.findViewById(R.id.ll_jcbgxq));
        HZSCBGActivity1 reports = opened(record, HZSCBGActivity1.class);
        tapRow(reports, R.id.recycler, "血清(生化)");
        Intent valuesScreen = nextScreen(reports);
        List<ZZYSUserDescBean.MembersInspectionInfoListBean.MemberDisea> values =
                (List<ZZYSUserDescBean.MembersInspectionInfoListBean.MemberDisea>) valuesScreen.getSerializableExtra("list");
        // Only the first two items are checked here, in stored order, with value and unit.
        assertEquals("总胆固醇 6.2 mmol/L, 甘油三酯 1.1 mmol/L", values.get(0).getItemName() + " " + values.get(0).getValueStr() + " "
                + values.get(0).getItemUnit() + ", " + values.get(1).getItemName() + " " + values.get(1).getValueStr() + " " + values.get(1).getItemUnit());
        // the values' screen lists a text result too, and judges a negative value with its sign
        RecyclerView items = Robolectric.buildActivity(HZSCBGBJActivity2.class, valuesScreen).setup().get().findViewById(R.id.recycler);
        // Row 3 is the text result, shown as it was stored.
        assertEquals("阴性", ((TextView) row(items, 3).findViewById(R.id.tv_name1)).getText().toString());
        TextView negative = row(items, 2).findViewById(R.id.tv_name1);
        // −4.2 lies below the range starting at −3, so it is drawn in the red resource colour; the
        // sign is kept in the comparison.
        assertEquals("-4.2|" + record.getResources().getColor(R.color.red), negative.getText() + "|" + negative.getCurrentTextColor());

        // chat with the patient: the conversation opens and goes into the doctor's chat list
        tap(record.findViewById(R.id.tv_lt));
        Intent chat = shadowOf(record).getNextStartedActivity();
        // The chat intent's data carries the patient's user id as targetId.
        assertEquals(patient, chat.getData().getQueryParameter("targetId"));
        // Opening the chat stores a talk row that the doctor owns and that refers to the patient.
        waitUntil(() -> db().first("talk", "ownerId", doctor, "refersId", patient) != null);
    }
}
