/*
 * Walks a doctor through writing a prescription for a bound patient. The test logs in as role 2
 * and puts a follow-up sheet, a two-drug template and one basic drug straight into the store
 * before opening the prescription screen. Drugs arrive by two routes, the template picker and the
 * basic-drug picker reached through the add-drug screen, and each child screen's result is handed
 * back with returnResult before the parent's list is checked. Two refused submissions come before
 * the accepted one, whose stored row is checked field by field. A second prescription screen then
 * opens the history.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZCFJLListActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJCYYActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKCFActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKCFNewActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSZDCFActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserDescActivity;

import org.junit.Test;

/** D10: a prescription for a warned patient from a template and a basic drug, then its history. */
public class PrescriptionTest extends DoctorTestCase {

    @Test
    public void prescriptionFromTemplateAndBasicDrug() {
        String phone = "13911110004";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        approved(doctor, "王医生", "心血管内科", "高血压");
        String patient = patientUser("13800110004");
        JsonObject zhang = member(patient, "张三", "男", "1960-05-01", "110101196005010011", "高血压");
        bind(doctor, zhang, null);
        // The sheet's answerTime is kept so the stored prescription's answerRecordTime can be
        // compared with it later.
        JsonObject sheet = sheet(zhang, doctor, exam("高血压随访表", "高血压", doctor, "最近头晕吗"), 1, today(7));
        // The template belongs to this doctor and names the patient's disease, and the picker is
        // expected to list it as its only row.
        JsonObject template = put("autoPrescription", "{createBy: " + doctor + ", diseaseName: '高血压', autoComplicationList: '[]', createTime: '2026-01-01 08:00:00.000'}");
        // Both template drugs point at the template's stored id, so picking the template is
        // expected to add exactly these two rows, in this order.
        put("autoDrug", "{autoPrescription: " + text(template, "id") + ", drugName: '硝苯地平', drugFunction: '降压', drugNum: 2, drugTime: '1天2次', drugCycle: '7'}");
        put("autoDrug", "{autoPrescription: " + text(template, "id") + ", drugName: '氢氯噻嗪', drugFunction: '利尿', drugNum: 1, drugTime: '1天1次', drugCycle: '7'}");
        put("basicDrug", "{createBy: " + doctor + ", drugName: '阿司匹林', drugFunction: '抗血小板', drugNum: 3, drugTime: '1天1次', drugCycle: '30', createTime: '2026-01-01 08:00:00.000'}");

        ZZYSUserDescActivity record = openRecord(home, 0, 0);
        tap(record.findViewById(R.id.tv_xkcf));
        ZZYSKCFActivity kcf = opened(record, ZZYSKCFActivity.class);
        waitForText(kcf, "心血管内科");
        assertTrue(shown(kcf).contains("张三\n男"));
        type(kcf, R.id.et_desc, "高血压2级");
        // With the drug list still empty, the submission is refused by a toast before any
        // diagnosis check is reached.
        click(kcf, R.id.tv_next);                         // no drugs yet
        waitForToast("请选择药品");

        tap(kcf.findViewById(R.id.ll_xzcf));              // a template of the disease
        ZZYSZDCFActivity templates = opened(kcf, ZZYSZDCFActivity.class);
        RecyclerView list = templates.findViewById(R.id.recycler);
        // The picker's list fills after a server reply, so the test polls for the single row
        // instead of reading it at once.
        waitUntil(() -> rows(list) == 1);
        tap(content(list, 0));
        // Robolectric does not deliver activity results, so the finished picker's result is passed
        // to the prescription screen by hand.
        returnResult(kcf, templates);
        RecyclerView drugs = kcf.findViewById(R.id.recycler);
        waitUntil(() -> rows(drugs) == 2);

        tap(kcf.findViewById(R.id.ll_yyqk));              // and one of the basic drugs
        ZZYSKCFNewActivity added = opened(kcf, ZZYSKCFNewActivity.class);
        RecyclerView rows = added.findViewById(R.id.recycler);
        tap(content(rows, 0).findViewById(R.id.tv_tv1));
        ZZYSJCYYActivity basic = opened(added, ZZYSJCYYActivity.class);
        RecyclerView basics = basic.findViewById(R.id.recycler);
        waitUntil(() -> rows(basics) == 1);
        tap(content(basics, 0));
        // The results travel in a chain: the basic-drug picker answers the add-drug screen, whose
        // next button finishes it so it can answer the prescription screen.
        returnResult(added, basic);
        click(added, R.id.tv_next);
        returnResult(kcf, added);
        // Two template drugs plus one basic drug make three, and the basic drug is appended last,
        // at index 2.
        assertEquals(3, rows(drugs));
        assertTrue(screenText(content(drugs, 2)).contains("阿司匹林"));

        // The diagnosis is cleared once drugs are present, so only the missing diagnosis can cause
        // this refusal.
        type(kcf, R.id.et_desc, "");
        click(kcf, R.id.tv_next);                         // the diagnosis left out
        waitForToast("请填写诊断");
        type(kcf, R.id.et_desc, "高血压2级");
        click(kcf, R.id.tv_next);
        waitForToast("处方已开");
        JsonObject stored = db().first("prescription", "memberId", text(zhang, "id"));
        assertEquals(doctor, text(stored, "doctorId"));
        assertEquals("高血压2级", text(stored, "zhenduan"));
        assertEquals(text(sheet, "answerTime"), text(stored, "answerRecordTime"));
        JsonArray sent = stored.getAsJsonArray("prescriptionInfoList");
        assertEquals(3, sent.size());                        // once each, though sent again after the refusal
        assertEquals("硝苯地平", text(sent.get(0).getAsJsonObject(), "drugName"));
        // The first template drug had drugNum 2, and the stored entry keeps it as the text "2".
        assertEquals("2", text(sent.get(0).getAsJsonObject(), "num"));
        assertEquals("阿司匹林", text(sent.get(2).getAsJsonObject(), "drugName"));

        // the history, from a new prescription of the same patient
        tap(record.findViewById(R.id.tv_xkcf));
        ZZYSKCFActivity again = opened(record, ZZYSKCFActivity.class);
        // The new screen's right-hand action leads to the history list opened next.
        right(again);
        HZCFJLListActivity history = opened(again, HZCFJLListActivity.class);
        RecyclerView past = history.findViewById(R.id.recycler);
        waitUntil(() -> rows(past) == 1);
        String shown = screenText(row(past, 0));
        // The row's text is the assertion message, so a failure shows what was displayed.
        assertTrue(shown, shown.contains("诊断：高血压2级") && shown.contains("医师：王医生"));
    }
}
