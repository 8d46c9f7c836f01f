/*
 * Four members are seeded across two doctors, with whole and per-disease bindings and several
 * sheets. The test checks the per-disease list of all patients, the search by ID number, the
 * warned list with its pie chart, and the handled state. Putting a prescription tied to the latest
 * warned sheet moves the warning from unhandled to handled.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUserBJListActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUserBJListActivity2;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUsersActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSNewFragment1;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * D9 rules: whose patients a doctor sees (bound ones, per disease when bound per disease), which of
 * them are warned (an abnormal sheet about that disease, the latest only), the search by ID number,
 * and a warning handled once a prescription is written for it.
 */
public class PatientRulesTest extends DoctorTestCase {

    /**
     * The bindings decide every count here: of this doctor's members, two are bound for all
     * diseases and one is bound for hypertension only.
     */
    @Test
    public void boundPatientsWarningsSearchAndHandled() {
        String phone = "13911110010";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        String patient = patientUser("13800110010");
        JsonObject zhang = member(patient, "张三", "男", "1960-05-01", "110101196005010011", "高血压", "糖尿病");
        JsonObject li = member(patient, "李四", "女", "1990-02-03", "110101199002030022", "高血压", "糖尿病");
        JsonObject wang = member(patient, "王五", "男", "1970-07-07", "110101197007070033", "高血压");
        JsonObject zhao = member(patient, "赵六", "女", "1950-01-01", "110101195001010044", "高血压");
        bind(doctor, zhang, null);
        bind(doctor, li, "高血压");                                 // bound for one disease only
        bind(doctor, wang, null);
        bind("999999", zhao, null);
        JsonObject hbp = exam("高血压随访表", "高血压", doctor, "最近头晕吗");
        JsonObject dm = exam("糖尿病随访表", "糖尿病", doctor, "最近口渴吗");
        sheet(zhang, doctor, hbp, 1, today(6));
        // Two flagged sheets exist for the same member, but only the latest counts, so the warned
        // list shows one row dated today(7).
        JsonObject latest = sheet(zhang, doctor, hbp, 1, today(7));
        sheet(li, doctor, dm, 1, today(7));                          // about a disease she is not bound for
        sheet(wang, doctor, hbp, 0, today(7));                        // normal
        sheet(zhao, "999999", hbp, 1, today(7));

        ZZYSNewFragment1 first = page(home, ZZYSNewFragment1.class);
        tap(first, R.id.iv_wdyh);                                    // all my patients
        ZZYSUsersActivity all = opened(home, ZZYSUsersActivity.class);
        RecyclerView diseases = all.findViewById(R.id.recycler);
        waitUntil(() -> rows(diseases) == 2);
        // Hypertension counts three bound members. Diabetes counts one, since the member with both
        // diseases who is bound only for hypertension is left out. The total is 3 + 1 = 4.
        assertEquals("高血压\n3", screenText(row(diseases, 0)));
        assertEquals("糖尿病\n1", screenText(row(diseases, 1)));
        assertEquals("4", ((TextView) all.findViewById(R.id.tv_num)).getText().toString());
        tap(row(diseases, 0));
        ZZYSUserBJListActivity2 people = opened(all, ZZYSUserBJListActivity2.class);
        RecyclerView list = people.findViewById(R.id.recycler);
        waitUntil(() -> rows(list) == 3);
        waitForReplies();
        // "0033" is the tail of one member's ID number, so the search keeps a single row.
        type(people, R.id.tv_search_txt, "0033");
        waitUntil(() -> rows(list) == 1);
        assertTrue(screenText(row(list, 0)).startsWith("王五\n" + today(7) + "\n高血压随访表"));

        tap(first, R.id.iv_byq);                                     // the warned ones
        ZZYSUsersActivity warned = opened(home, ZZYSUsersActivity.class);
        RecyclerView byDisease = warned.findViewById(R.id.recycler);
        waitUntil(() -> rows(byDisease) == 2);
        // Only one member is warned. The other flagged sheets are either about a disease that
        // member is not bound for, or belong to doctor 999999.
        assertEquals("高血压\n1", screenText(row(byDisease, 0)));
        assertEquals("糖尿病\n0", screenText(row(byDisease, 1)));
        tap(row(byDisease, 0));
        ZZYSUserBJListActivity open = opened(warned, ZZYSUserBJListActivity.class);
        RecyclerView openList = open.findViewById(R.id.recycler);
        waitUntil(() -> rows(openList) == 1);
        assertTrue(screenText(row(openList, 0)).startsWith("张三\n" + today(7)));
        WebView pie = open.findViewById(R.id.web);
        // The pie chart is drawn by a page from the app's assets.
        assertEquals("file:///android_asset/zzys_home6.html", shadowOf(pie).getLastLoadedUrl());
        assertTrue(chart(pie), chart(pie).contains("未处理：1人") && chart(pie).contains("已处理：0人"));

        // the doctor writes a prescription for that sheet: the warning is handled
        put("prescription", "{id: 'YY1', memberId: " + text(zhang, "id") + ", doctorId: " + doctor + ", zhenduan: '高血压2级', answerRecordTime: '"
                + text(latest, "answerTime") + "', isRead: '0', createTime: '" + today(8) + "', prescriptionInfoList: [{drugName: '硝苯地平', num: 1}]}");
        // answerRecordTime equals the latest sheet's answerTime, which ties the prescription to
        // that sheet. Going back to the list makes it load again.
        backTo(open);
        // The handled warning leaves the list, the count reads 0, and the pie moves one member
        // from unhandled to handled.
        waitUntil(() -> rows(openList) == 0);
        assertEquals("0", ((TextView) open.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(chart(pie), chart(pie).contains("未处理：0人") && chart(pie).contains("已处理：1人"));
    }
}
