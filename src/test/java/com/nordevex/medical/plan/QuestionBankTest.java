/*
 * Three Robolectric tests of a doctor's question banks, each with its own doctor phone, driving
 * the screens and checking the MedicalServer store. The first creates a screening bank through the
 * form, adds, edits and deletes screening questions, then opens a patient's screening screen on
 * that bank. The second writes another doctor's banks straight into the store, quotes one from the
 * quoting list and finds it among the follow-up tables of a plan. The third gives a follow-up bank
 * scored questions through seek bars and option rows, edits them, shows them on a patient's
 * questionnaire, then renames and deletes the bank. bank() seeds exam rows, and chooses() flattens
 * a question's stored options for one comparison.
 */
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
import com.nordevex.medical.ui.activity.ui.HZ.HZDTActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBDTActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity1;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity4;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJGNActivity;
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
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTKXZActivity;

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
        // Approved (result 1) before login, so the bank screens open without the authentication
        // dialog; major 糖尿病 is the only disease.
        authentication(phone, 1, "糖尿病");
        Activity home = login(2, phone);
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);
        // On the message tab this button starts the bank list; start() checks the started class
        // and keeps the controller for later resumes.
        click(home, R.id.tv_zjfa);
        ActivityController<ZZYSTKActivity2> banksScreen = start(home, ZZYSTKActivity2.class);
        ZZYSTKActivity2 banks = banksScreen.get();

        click(banks, R.id.tv_cjtk);
        ZZYSCJTKListActivity form = opened(banks, ZZYSCJTKListActivity.class);
        click(form, R.id.tv_next);
        // The form checks its fields in order: the title first, then the type.
        waitForToast("试题标题不能为空！");
        type(form, R.id.et_text1, "糖尿病风险自评");
        click(form, R.id.tv_next);
        waitForToast("试题类型不能为空！");
        click(form, R.id.ll_jblx);
        HospitalListActivity1 diseases = opened(form, HospitalListActivity1.class);
        RecyclerView diseaseRows = list(diseases, R.id.recycler);
        waitForRows(diseaseRows, 3);
        // Row 1 of the three disease rows is stored below as diseaseName 糖尿病.
        tapRow(diseaseRows, 1);
        click(diseases, R.id.tv_next);
        back(form, diseases);
        click(form, R.id.tv_stlx);
        // Choosing 筛查表 is what gives the stored examType examination_type_1.
        chooseMenu("筛查表");
        click(form, R.id.iv_pic);
        // pickPhoto writes a small file into the cache and hands it back as the album's result;
        // the upload toast must show before saving.
        pickPhoto(form);
        waitForToast("上传成功");
        ((SwitchButton) form.findViewById(R.id.sb_test_switch)).performClick();
        click(form, R.id.tv_next);
        // The switch was tapped just before saving, which is why isShow is stored as "1" below.
        waitForToast("题库创建成功");

        // This doctor has only the bank just made, so the first row for his id is it.
        JsonObject bank = MedicalServer.store().first("exam", "doctorId", userId(phone));
        assertEquals("糖尿病风险自评", Store.text(bank.get("examName")));
        assertEquals("examination_type_1", Store.text(bank.get("examType")));
        assertEquals("糖尿病", Store.text(bank.get("diseaseName")));
        // The hospital is not entered on the form; it matches authenHospital from the
        // authentication row.
        assertEquals("市第一人民医院", Store.text(bank.get("hospital")));
        assertEquals("1", Store.text(bank.get("isShow")));
        // examImage holds a full URL; stripping the http scheme and host leaves the path under
        // which the store's files map keeps the upload.
        assertTrue(MedicalServer.store().files.containsKey(Store.text(bank.get("examImage")).replaceFirst("^http://[^/]+", "")));

        resume(banksScreen);
        RecyclerView bankRows = list(banks, R.id.recycler1);
        waitForRows(bankRows, 1);
        // The creator is authenName, 王医生 plus the last two digits of 13912000003, giving 王医生03.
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
        // The title alone is not enough: the mild and severe answer texts are checked next, in
        // that order.
        waitForToast("筛查项重度内容不能为空！");
        type(editor, R.id.et_title3, "每天口渴多饮");
        click(editor, R.id.ll_cjtk);
        waitForToast("题库创建成功");
        // Resuming the list before the second question lets it reload between the two creations.
        resume(questionsScreen);
        click(questions, R.id.ll_cjtk);
        editor = opened(questions, ZZYSCJSCTKActivity1.class);
        type(editor, R.id.et_title, "是否容易疲劳？");
        type(editor, R.id.et_title2, "偶尔");
        type(editor, R.id.et_title3, "经常");
        // Clears the first creation's identical toast so that waitForToast only matches a new one.
        ShadowToast.reset();
        click(editor, R.id.ll_cjtk);
        waitForToast("题库创建成功");

        resume(questionsScreen);
        RecyclerView questionRows = list(questions, R.id.recycler);
        waitForRows(questionRows, 2);
        // After the edit and delete labels are stripped, a row reads title, mild answer, the scale
        // 1 to 5, then the severe answer.
        assertEquals("题目：是否经常口渴？\n偶尔口渴\n1\n2\n3\n4\n5\n每天口渴多饮", rowText(questionRows, 0).replaceAll("\n(编辑|删除)", ""));
        // item_click opens the editor filled with the question, as the severe text checked next
        // shows.
        tapInRow(questionRows, 0, R.id.item_click);
        editor = opened(questions, ZZYSCJSCTKActivity1.class);
        assertEquals("每天口渴多饮", text(editor, R.id.et_title3));
        type(editor, R.id.et_title, "近一个月是否经常口渴？");
        click(editor, R.id.ll_cjtk);
        waitForToast("题库修改成功");
        // item_rome on row 1 asks for confirmation first, unlike the plan row's delete.
        tapInRow(questionRows, 1, R.id.item_rome);
        confirm();
        waitForToast("题目删除成功");
        String bankId = Store.text(bank.get("examId"));
        List<JsonObject> titles = MedicalServer.store().find("examTitle", "examId", bankId);
        assertEquals(1, titles.size());
        assertEquals("近一个月是否经常口渴？", Store.text(titles.get(0).get("examTitle")));
        // The remaining question keeps two options, its mild and severe answers.
        assertEquals(2, MedicalServer.store().count("examChoose", "titleId", Store.text(titles.get(0).get("id"))));

        // a patient's screening with this bank (as the patient's table list opens it) shows the question
        Intent screening = new Intent(app(), HZSCBDTActivity.class).putExtra("STid", bankId).putExtra("memberId", "1")
                .putExtra("memberName", "糖尿病风险自评").putExtra("doctorId", userId(phone));
        // STid carries the bank id and doctorId the owner, as the patient's table list would pass
        // them.
        Activity patient = Robolectric.buildActivity(HZSCBDTActivity.class, screening).setup().get();
        waitUntil(() -> shown(patient).contains("近一个月是否经常口渴？"));
    }

    /** Quotes another doctor's shown bank from 引用方案 (filtered by disease); the quoted bank is then his to use in plans. */
    @Test
    public void doctorQuotesAnotherDoctorsBank() {
        // The other doctor logs in first; his banks are then written straight into the store.
        String other = "13912000019";
        login(2, other);
        JsonObject quoted = bank(other, "冠心病随访问卷", "examination_type_2", "冠心病", 1);
        bank(other, "高血压家庭随访", "examination_type_2", "高血压", 1);
        // Same disease as the quoted bank but isShow 0, so it must stay out of the quoting list.
        bank(other, "未公开的问卷", "examination_type_2", "冠心病", 0);
        // A question for the quoted bank, so the read-only screen later has something to show.
        JsonObject question = new JsonObject();
        question.add("examId", quoted.get("examId"));
        question.addProperty("examTitle", "近一周胸闷发作几次？");
        question.addProperty("referenceStart", 0);
        question.addProperty("referenceEnd", 3);
        question.addProperty("isImportant", 1);
        MedicalServer.store().add("examTitle", question);

        String phone = "13912000004";
        // The authentication's major holds two diseases, 高血压 and 冠心病.
        authentication(phone, 1, "高血压,冠心病");
        Activity home = login(2, phone);
        // 插件功能 → 题库 → 基础方案: the platform's banks, read-only
        RecyclerView homeMenu = list(home, R.id.menu_recycler);
        waitForRows(homeMenu, 4);
        // Row 3 of the home menu opens the plugin screen, and from there the platform's base
        // banks.
        tapRow(homeMenu, 3);
        ZZYSCJGNActivity plugins = opened(home, ZZYSCJGNActivity.class);
        click(plugins, R.id.ll_tv1);
        ZZYSTKXZActivity kinds = opened(plugins, ZZYSTKXZActivity.class);
        click(kinds, R.id.tv_jcfa);
        ZZYSTKActivity1 basic = opened(kinds, ZZYSTKActivity1.class);
        // The platform's bank row names 平台题库 as its creator.
        tapRowWith(list(basic, R.id.recycler), "高血压随访问卷\n高血压(随访表)\n创建者：平台题库");
        // Tapping it starts a screen with type "qt", the read-only view, which is not opened here.
        assertEquals("qt", nextScreen(basic).getStringExtra("type"));
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);

        click(home, R.id.tv_yyfa);
        ZZYSTKActivity3 others = opened(home, ZZYSTKActivity3.class);
        RecyclerView rows = list(others, R.id.recycler2);
        // other doctors' shown banks (the other tests' doctors' too), not the hidden one
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            all.append(rowText(rows, i)).append('\n');
        }
        // doctorName from bank() is 李医生 plus the last two digits of 13912000019, so rows read
        // 李医生19 before the bank name.
        assertTrue(all.toString(), all.toString().contains("李医生19||冠心病随访问卷") && all.toString().contains("李医生19||高血压家庭随访"));
        assertFalse(all.toString().contains("未公开的问卷"));
        click(others, R.id.tv_name3);
        HospitalListActivity4 diseases = opened(others, HospitalListActivity4.class);
        RecyclerView diseaseRows = list(diseases, R.id.recycler);
        waitForRows(diseaseRows, 3);
        // Row 2 of the disease filter leaves only the 冠心病 bank listed.
        tapRow(diseaseRows, 2);
        back(others, diseases);
        waitForRows(rows, 1);
        assertEquals("李医生19||冠心病随访问卷\n市第一人民医院\n立即引用", rowText(rows, 0));
        tapInRow(rows, 0, R.id.tv_next);
        waitForToast("试题引用成功");
        // The row's button label turns to 已引用 once the quote is stored.
        waitUntil(() -> rowText(rows, 0).endsWith("已引用"));
        tapInRow(rows, 0, R.id.tv_next);
        // A second tap is refused with its own toast, and the store still holds one quote row for
        // him.
        waitForToast("已引用该题库");
        assertEquals(1, MedicalServer.store().count("examQuote", "userId", userId(phone)));

        // the quoted bank opens read-only with its questions
        tapRow(rows, 0);
        ZZYSCJTKActivity read = opened(others, ZZYSCJTKActivity.class);
        waitUntil(() -> shown(read).contains("题目：近一周胸闷发作几次？"));
        // The question list opens without its add button, since the bank is not his.
        assertFalse(read.findViewById(R.id.ll_cjtk).isShown());

        // and is offered among the follow-up tables of his plans (with the platform's, not the screening ones)
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.menu_home);
        // Lets the home tab's requests answer before its menu row is tapped.
        waitForReplies();
        // Row 2 is the follow-up plan entry; this doctor is approved, so it opens directly.
        tapRow(homeMenu, 2);
        ZZYSFZFAActivity plans = opened(home, ZZYSFZFAActivity.class);
        click(plans, R.id.tv_next);
        ZZYSFZFAADDActivity form = opened(plans, ZZYSFZFAADDActivity.class);
        click(form, R.id.tv_name2);
        ZZYSFZFAXZActivity1 tables = opened(form, ZZYSFZFAXZActivity1.class);
        // Exactly two tables: the platform's 高血压随访问卷 and the quoted bank; neither screening banks
        // nor his other quotes are offered.
        waitForRows(list(tables, R.id.recycler), 2);
        assertTrue(shown(tables).contains("高血压随访问卷") && shown(tables).contains("冠心病随访问卷"));
    }

    /** Questions with scored options in his own follow-up bank: add, edit (an option removed, one added); then the bank is renamed and deleted. */
    @Test
    public void doctorWritesScoredQuestionsAndEditsHisBank() {
        String phone = "13912000005";
        authentication(phone, 1, "高血压");
        Activity home = login(2, phone);
        // his follow-up bank (the type menu's 随访表 entry reads his fee list, getPayFee of the fee screens)
        JsonObject bank = bank(phone, "高血压随访评估", "examination_type_2", "高血压", 1);
        String bankId = Store.text(bank.get("examId"));
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_message);
        click(home, R.id.tv_zjfa);
        ActivityController<ZZYSTKActivity2> banksScreen = start(home, ZZYSTKActivity2.class);
        ZZYSTKActivity2 banks = banksScreen.get();
        RecyclerView bankRows = list(banks, R.id.recycler1);
        waitForRows(bankRows, 1);
        tapRow(bankRows, 0);
        // A follow-up bank's row starts the scored question list, ZZYSCJTKActivity.
        ActivityController<ZZYSCJTKActivity> questionsScreen = start(banks, ZZYSCJTKActivity.class);
        ZZYSCJTKActivity questions = questionsScreen.get();

        click(questions, R.id.ll_cjtk);
        ZZYSCJTKActivity1 editor = opened(questions, ZZYSCJTKActivity1.class);
        click(editor, R.id.ll_cjtk);
        waitForToast("问题标题不能为空！");
        type(editor, R.id.et_title, "每周测量血压几次？");
        // drag() maps a value v to x = r + (width - 2r) * v / 10; with width 1000 and r of 8 at
        // density 1, value 3 sits at x 303.2. The two drags end at 1 and 8, stored as
        // referenceStart and referenceEnd.
        drag(editor.findViewById(R.id.sb_range_6), 3, 1);
        drag(editor.findViewById(R.id.sb_range_6), 7, 8);
        String[] options = {"每天都测", "两三次", "很少测量"};
        int[] scores = {0, 3, 6};
        RecyclerView optionRows = list(editor, R.id.recycler);
        // Each tap adds one empty option row; the list is fetched again after each tap.
        for (int i = 0; i < options.length; i++) {
            click(editor, R.id.tv_cjtk);
            optionRows = list(editor, R.id.recycler);
        }
        for (int i = 0; i < options.length; i++) {
            ((android.widget.EditText) row(optionRows, i).findViewById(R.id.et_text1)).setText(options[i]);
            // Each score is dragged from 0 to its value on its row's own 0..10 bar.
            drag(row(optionRows, i).findViewById(R.id.listener), 0, scores[i]);
        }
        // The switch sets isImportant, stored as 1.
        editor.findViewById(R.id.sb_test_switch).performClick();
        click(editor, R.id.ll_cjtk);
        waitForToast("题库创建成功");
        JsonObject question = MedicalServer.store().first("examTitle", "examId", bankId);
        assertEquals("每周测量血压几次？", Store.text(question.get("examTitle")));
        // Start, end and importance joined with dashes: 1 from the first drag, 8 from the second,
        // 1 from the switch.
        assertEquals("1-8-1", Store.text(question.get("referenceStart")) + "-" + Store.text(question.get("referenceEnd")) + "-" + Store.text(question.get("isImportant")));
        String questionId = Store.text(question.get("id"));
        // Options and scores come back joined without separators, in the order they were added.
        assertEquals("每天都测0两三次3很少测量6", chooses(questionId));

        // edit: the second option removed, a new one added
        resume(questionsScreen);
        RecyclerView questionRows = list(questions, R.id.recycler);
        waitForRows(questionRows, 1);
        // The row lists each option with its score before the title.
        assertTrue(rowText(questionRows, 0), rowText(questionRows, 0).contains("选项：两三次\n分数：3\n选项：很少测量\n分数：6\n题目：每周测量血压几次？"));
        tapInRow(questionRows, 0, R.id.item_click);
        editor = opened(questions, ZZYSCJTKActivity1.class);
        assertEquals("每周测量血压几次？", text(editor, R.id.et_title));
        RecyclerView editRows = list(editor, R.id.recycler);
        waitForRows(editRows, 3);
        // Removes 两三次; the row added next lands at index 2 behind the two left.
        tapInRow(editRows, 1, R.id.tv_delete);
        click(editor, R.id.tv_cjtk);
        editRows = list(editor, R.id.recycler);
        ((android.widget.EditText) row(editRows, 2).findViewById(R.id.et_text1)).setText("从不测量");
        // The new option's score goes from 0 to 9.
        drag(row(editRows, 2).findViewById(R.id.listener), 0, 9);
        type(editor, R.id.et_title, "近一周测量血压几次？");
        click(editor, R.id.ll_cjtk);
        waitForToast("题库修改成功");
        assertEquals("近一周测量血压几次？", Store.text(MedicalServer.store().get("examTitle", questionId).get("examTitle")));
        // The stored options now match the edited list, so the removed option's row is gone too.
        assertEquals("每天都测0很少测量6从不测量9", chooses(questionId));

        // a patient's follow-up questionnaire with this bank (as the patient's table list opens it) asks it
        Intent followUp = new Intent(app(), HZDTActivity.class).putExtra("STid", bankId).putExtra("memberId", "1")
                .putExtra("memberName", "高血压随访评估").putExtra("doctorId", userId(phone)).putExtra("time", "30");
        // time "30" is passed along with the bank id, as the patient's table list does for
        // follow-up tables.
        Activity patient = Robolectric.buildActivity(HZDTActivity.class, followUp).setup().get();
        waitUntil(() -> shown(patient).contains("近一周测量血压几次？"));
        assertTrue(shown(patient), shown(patient).contains("从不测量"));

        // the bank: renamed (type, picture kept), then deleted with its questions
        resume(banksScreen);
        // tv_name4 on a bank row opens the bank form to edit it; its type field reads 随访表 from the
        // stored examType.
        tapInRow(bankRows, 0, R.id.tv_name4);
        ZZYSCJTKListActivity form = opened(banks, ZZYSCJTKListActivity.class);
        assertEquals("随访表", text(form, R.id.tv_stlx));
        type(form, R.id.et_text1, "高血压季度随访");
        // 题库修改成功 was already shown by the question edit, so the toast is cleared first.
        ShadowToast.reset();
        click(form, R.id.tv_next);
        waitForToast("题库修改成功");
        // Read from the object bank() got back from the store, with the type left at
        // examination_type_2.
        assertEquals("高血压季度随访", Store.text(bank.get("examName")));
        assertEquals("examination_type_2", Store.text(bank.get("examType")));
        resume(banksScreen);
        waitUntil(() -> rowText(bankRows, 0).contains("高血压季度随访"));
        tapInRow(bankRows, 0, R.id.tv_name4);
        form = opened(banks, ZZYSCJTKListActivity.class);
        // The title bar's right button deletes the bank, after the confirmation dialog.
        tapRightTitle(form);
        confirm();
        waitForToast("试题删除成功");
        assertEquals(0, MedicalServer.store().count("exam", "examId", bankId));
        assertEquals(0, MedicalServer.store().count("examTitle", "examId", bankId));
        // The deleted question's options are gone as well, so chooses() returns the empty string.
        assertEquals("", chooses(questionId));
        resume(banksScreen);
        waitForRows(bankRows, 0);
    }

    private static String chooses(String questionId) {
        StringBuilder out = new StringBuilder();
        // Joins each option's text and score with no separator, e.g. 每天都测0两三次3很少测量6; with no rows
        // it returns "".
        for (JsonObject c : MedicalServer.store().find("examChoose", "titleId", questionId)) {
            out.append(Store.text(c.get("examChoose"))).append(Store.text(c.get("score")));
        }
        return out.toString();
    }

    /** A bank of this doctor as the server holds it, with the doctor's authentication. */
    private static JsonObject bank(String phone, String name, String type, String disease, int shown) {
        JsonObject exam = new JsonObject();
        exam.addProperty("examName", name);
        exam.addProperty("examImage", "");
        exam.addProperty("examType", type);
        // The name follows the type's last character: examination_type_1 gives 筛查表 and any other
        // type gives 随访表.
        exam.addProperty("examTypeName", type.endsWith("1") ? "筛查表" : "随访表");
        exam.addProperty("diseaseName", disease);
        exam.addProperty("doctorId", userId(phone));
        // 李医生 plus the last two digits of the phone, as the quoting list shows it.
        exam.addProperty("doctorName", "李医生" + phone.substring(phone.length() - 2));
        exam.addProperty("hospital", "市第一人民医院");
        exam.addProperty("department", "心血管内科");
        // 1 lists the bank for other doctors to quote, 0 keeps it out of that list, as the second
        // test checks.
        exam.addProperty("isShow", shown);
        return MedicalServer.store().add("exam", exam);
    }
}
