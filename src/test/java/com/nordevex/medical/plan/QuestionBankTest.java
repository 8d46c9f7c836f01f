package com.nordevex.medical.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.hjq.widget.view.SwitchButton;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBDTActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity1;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity4;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJSCTKActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJSCTKActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJTKActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJTKActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJTKListActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAADDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTKActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTKActivity2;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTKActivity3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.MedicalServer;
import server.Store;

/** D4: questionnaire banks and their questions; quoting another doctor's bank. */
public class QuestionBankTest extends PlanTestCase {

    /** Creates a screening bank from tab 2, gives it questions, edits and deletes one; a patient's screening shows them. */
    @Test
    public void doctorCreatesAScreeningBankWithQuestions() throws Exception {
        String phone = "13912000003";
        Activity home = login(2, phone);
        authentication(phone, 1, "糖尿病");
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);
        click(home, R.id.tv_zjfa);
        ActivityController<ZZYSTKActivity2> banksScreen = start(home, ZZYSTKActivity2.class);
        ZZYSTKActivity2 banks = banksScreen.get();

        click(banks, R.id.tv_cjtk);
        ZZYSCJTKListActivity form = opened(banks, ZZYSCJTKListActivity.class);
        click(form, R.id.tv_next);
        waitForToast("试题标题不能为空！");
        type(form, R.id.et_text1, "糖尿病风险自评");
        click(form, R.id.tv_next);
        waitForToast("试题类型不能为空！");
        click(form, R.id.ll_jblx);
        HospitalListActivity1 diseases = opened(form, HospitalListActivity1.class);
        RecyclerView diseaseRows = list(diseases, R.id.recycler);
        waitForRows(diseaseRows, 3);
        tapRow(diseaseRows, 1);
        click(diseases, R.id.tv_next);
        back(form, diseases);
        click(form, R.id.tv_stlx);
        chooseMenu("筛查表");
        click(form, R.id.iv_pic);
        pickPhoto(form);
        waitForToast("上传成功");
        ((SwitchButton) form.findViewById(R.id.sb_test_switch)).performClick();
        click(form, R.id.tv_next);
        waitForToast("题库创建成功");

        JsonObject bank = MedicalServer.store().first("exam", "doctorId", userId(phone));
        assertEquals("糖尿病风险自评", Store.text(bank.get("examName")));
        assertEquals("examination_type_1", Store.text(bank.get("examType")));
        assertEquals("糖尿病", Store.text(bank.get("diseaseName")));
        assertEquals("市第一人民医院", Store.text(bank.get("hospital")));
        assertEquals("1", Store.text(bank.get("isShow")));
        assertTrue(MedicalServer.store().files.containsKey(Store.text(bank.get("examImage")).replaceFirst("^http://[^/]+", "")));

        resume(banksScreen);
        RecyclerView bankRows = list(banks, R.id.recycler1);
        waitForRows(bankRows, 1);
        assertTrue(rowText(bankRows, 0), rowText(bankRows, 0).contains("糖尿病风险自评\n糖尿病(筛查表)\n创建者：王医生03"));

        // two screening questions (mild / severe answer), one edited, one deleted
        tapRow(bankRows, 0);
        ActivityController<ZZYSCJSCTKActivity> questionsScreen = start(banks, ZZYSCJSCTKActivity.class);
        ZZYSCJSCTKActivity questions = questionsScreen.get();
        click(questions, R.id.ll_cjtk);
        ZZYSCJSCTKActivity1 editor = opened(questions, ZZYSCJSCTKActivity1.class);
        click(editor, R.id.ll_cjtk);
        waitForToast("问题标题不能为空！");
        type(editor, R.id.et_title, "是否经常口渴？");
        type(editor, R.id.et_title2, "偶尔口渴");
        click(editor, R.id.ll_cjtk);
        waitForToast("筛查项重度内容不能为空！");
        type(editor, R.id.et_title3, "每天口渴多饮");
        click(editor, R.id.ll_cjtk);
        waitForToast("题库创建成功");
        resume(questionsScreen);
        click(questions, R.id.ll_cjtk);
        editor = opened(questions, ZZYSCJSCTKActivity1.class);
        type(editor, R.id.et_title, "是否容易疲劳？");
        type(editor, R.id.et_title2, "偶尔");
        type(editor, R.id.et_title3, "经常");
        ShadowToast.reset();
        click(editor, R.id.ll_cjtk);
        waitForToast("题库创建成功");

        resume(questionsScreen);
        RecyclerView questionRows = list(questions, R.id.recycler);
        waitForRows(questionRows, 2);
        assertEquals("题目：是否经常口渴？\n每天口渴多饮\n偶尔口渴", rowText(questionRows, 0).replaceAll("\n(编辑|删除)", ""));
        tapInRow(questionRows, 0, R.id.item_click);
        editor = opened(questions, ZZYSCJSCTKActivity1.class);
        assertEquals("每天口渴多饮", text(editor, R.id.et_title3));
        type(editor, R.id.et_title, "近一个月是否经常口渴？");
        click(editor, R.id.ll_cjtk);
        waitForToast("题库修改成功");
        tapInRow(questionRows, 1, R.id.item_rome);
        confirm();
        waitForToast("题目删除成功");
        String bankId = Store.text(bank.get("examId"));
        List<JsonObject> titles = MedicalServer.store().find("examTitle", "examId", bankId);
        assertEquals(1, titles.size());
        assertEquals("近一个月是否经常口渴？", Store.text(titles.get(0).get("examTitle")));
        assertEquals(2, MedicalServer.store().count("examChoose", "titleId", Store.text(titles.get(0).get("id"))));

        // a patient's screening with this bank (as the patient's table list opens it) shows the question
        Intent screening = new Intent(app(), HZSCBDTActivity.class).putExtra("STid", bankId).putExtra("memberId", "1")
                .putExtra("memberName", "糖尿病风险自评").putExtra("doctorId", userId(phone));
        Activity patient = Robolectric.buildActivity(HZSCBDTActivity.class, screening).setup().get();
        waitUntil(() -> shown(patient).contains("近一个月是否经常口渴？"));
    }
}
