/*
 * Two doctors, four members with bindings, sheets, prescriptions and readings are seeded, then the
 * first doctor logs in. The test checks the home fragment's counters, the data handed to its
 * WebView charts and the research screen's charts. chart() is compared as three parts joined by
 * "|", and each check waits until the chart is no longer null. Rows of the other doctor, and rows
 * outside the current period, are the ones each count must leave out.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKYSJActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSNewFragment1;

import org.junit.Test;

/** D1: the home's counts and charts, and the research page, counted from the doctor's patients and records. */
public class HomeStatisticsTest extends DoctorTestCase {

    @Test
    public void homeAndResearchChartsFromStoredRecords() {
        String phone = "13911110005";
        // Both doctors are stored directly, and login comes only after all rows are seeded, so the
        // first load of the home already sees them.
        String doctor = account(phone);
        String other = account("13911110015");
        String patient = patientUser("13800110005");
        JsonObject zhang = member(patient, "张三", "男", "1960-05-01", "110101196005010011", "高血压", "糖尿病");
        JsonObject li = member(patient, "李四", "女", "1990-02-03", "110101199002030022", "高血压");
        JsonObject wang = member(patient, "王五", "男", "1970-07-07", "110101197007070033", "糖尿病");
        JsonObject zhao = member(patient, "赵六", "女", "1950-01-01", "110101195001010044", "高血压");
        // A null disease binds the member for all of its diseases, and a name binds it for that
        // one only. That gives hypertension 2 and diabetes 2 for this doctor.
        bind(doctor, zhang, null);
        bind(doctor, li, "高血压");
        bind(doctor, wang, "糖尿病");
        bind(other, zhao, null);                                   // another doctor's patient
        JsonObject exam = exam("高血压随访表", "高血压", doctor, "最近头晕吗");
        sheet(zhang, doctor, exam, 1, today(7));                   // a warning
        sheet(li, doctor, exam, 0, today(8));
        // This sheet lies in last month, so the follow-up chart has 1 there and 2 today; the other
        // doctor's sheet is left out.
        sheet(wang, doctor, exam, 0, lastMonth());
        sheet(zhao, other, exam, 1, today(9));
        prescription(doctor, zhang, today(7), "硝苯地平", 2, "阿司匹林", 1);
        prescription(doctor, li, today(8), "硝苯地平", 1);
        prescription(doctor, li, "2020-01-01 08:00:00", "阿司匹林", 9);   // not this month
        prescription(other, zhao, today(9), "二甲双胍", 5);
        reading(zhang, "血压", "150/95", today(8));
        reading(li, "血压", "120/80", today(8));
        reading(wang, "血压", "160/100", lastMonth());
        String thisMonth = today(0).substring(0, 7);
        String lastMonth = lastMonth().substring(0, 7);

        Activity home = login(2, phone);
        ZZYSNewFragment1 first = page(home, ZZYSNewFragment1.class);
        TextView patients = first.getView().findViewById(R.id.tv_yhsl1);
        waitUntil(() -> "4".equals(patients.getText().toString()));   // 高血压 2 + 糖尿病 2
        // Only one flagged sheet belongs to this doctor; the other flagged sheet is the other
        // doctor's.
        assertEquals("1", ((TextView) first.getView().findViewById(R.id.tv_yhsl2)).getText().toString());
        WebView sexes = first.getView().findViewById(R.id.web1);
        waitUntil(() -> chart(sexes) != null);
        // The bound members are 2 men and 1 woman; the other doctor's patient does not count.
        assertEquals("[{\"value\":2,\"name\":\"男：2人\"},{\"value\":1,\"name\":\"女：1人\"}]|null|null", chart(sexes));
        assertEquals("1,1,1,0|null|null", chart(first.getView().findViewById(R.id.web2)));     // 36, 56 and 66 years old
        WebView drugs = first.getView().findViewById(R.id.web3);
        waitUntil(() -> chart(drugs) != null);
        // The first drug sums 2 + 1 = 3 this month and the second sums 1. The old prescription's 9
        // and the other doctor's 5 are left out. The shares are 3/4 = 75 and 1/4 = 25.
        assertEquals("硝苯地平,阿司匹林|75,25|3,1", chart(drugs));
        WebView followUps = first.getView().findViewById(R.id.web4);
        waitUntil(() -> chart(followUps) != null);
        // The day labels are the first ten characters of the dates, with counts 1 for last month
        // and 2 for today.
        assertEquals(lastMonth().substring(0, 10) + "," + today(0).substring(0, 10) + "|1,2|null", chart(followUps));
        tap(first, R.id.cb_fzhyd2);                                // per month
        // Month labels are the yyyy-MM prefixes, computed as thisMonth and lastMonth above.
        waitUntil(() -> chart(followUps).equals(lastMonth + "," + thisMonth + "|1,2|null"));
        WebView pressure = first.getView().findViewById(R.id.web5);
        waitUntil(() -> chart(pressure) != null);
        assertEquals(lastMonth + "," + thisMonth + "|1,1|null", chart(pressure));
        tap(first, R.id.cb_yjcs2);                                 // per year
        // When last month is in the same year, the year view has one label with 2. In January it
        // has two years with 1 each.
        String years = lastMonth.startsWith(thisMonth.substring(0, 4)) ? thisMonth.substring(0, 4) + "|2|null"
                : lastMonth.substring(0, 4) + "," + thisMonth.substring(0, 4) + "|1,1|null";
        waitUntil(() -> chart(pressure).equals(years));

        RecyclerView menu = first.getView().findViewById(R.id.menu_recycler);
        tap(row(menu, 0));                                        // 科研数据
        ZZYSKYSJActivity research = opened(home, ZZYSKYSJActivity.class);
        WebView byDisease = research.findViewById(R.id.web3);
        waitUntil(() -> chart(byDisease) != null);
        // The second part counts bound members per disease (2 and 2). The third part is 1 only for
        // the disease whose exam the flagged sheet answered.
        assertEquals("高血压,糖尿病|2,2|1,0", chart(byDisease));
        WebView ages = research.findViewById(R.id.web2);
        waitUntil(() -> chart(ages) != null);
        // The research page shows the same age buckets as the home.
        assertEquals("1,1,1,0|null|null", chart(ages));
    }

    /** A doctor's account as registered; returns the user id. */
    private static String account(String phone) {
        // substring(7) of an eleven-digit phone keeps its last four digits for the user name; the
        // token is "t" followed by the phone.
        put("user", "{userPhone: '" + phone + "', userName: '用户" + phone.substring(7) + "', userRole: 2, userImage: '', token: 't" + phone + "'}");
        return userId(phone);
    }

    /** A prescription as addPrescription stores it: drug names with their quantities. */
    private static void prescription(String doctor, JsonObject member, String time, Object... drugs) {
        // The drugs come as name-and-quantity pairs, so ("A", 2, "B", 1) gives two entries. With
        // an odd count, drugs[i + 1] would be read past the end of the array.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < drugs.length; i += 2) {
            list.append(i == 0 ? "" : ",").append("{drugName: '").append(drugs[i]).append("', drugFunction: '', num: ").append(drugs[i + 1])
                    .append(", drugCycle: '7', drugTime: '1天1次'}");
        }
        // The id joins the time's digits with the doctor and member ids, so the two prescriptions
        // for one member at different times get different ids.
        put("prescription", "{id: 'YY" + time.replaceAll("\\D", "") + doctor + text(member, "id") + "', memberId: " + text(member, "id")
                + ", doctorId: " + doctor + ", zhenduan: '复诊', answerRecordTime: '', isRead: '0', createTime: '" + time
                + "', prescriptionInfoList: [" + list + "]}");
    }
}
