/*
 * Checks the two ways a member's earlier answered sheets are read back. It seeds a doctor, one
 * screening exam of four five-point questions with a score-advice plan and two follow-up exams,
 * then stores three answered sheets through the server's save endpoint with answer. From the home
 * menu it checks the follow-up list and its chart and pages through one sheet. From the Me tab it
 * checks the screening records, one result with its advice, and the toggle back to follow-up
 * records. checkedChoice reads which choice a page shows as ticked.
 */
package com.nordevex.medical.screening;

import static com.nordevex.medical.screening.HealthScreeningTest.text;
import static com.nordevex.medical.screening.VitalSignsTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZDTXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZFZDDActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBDTWCActivity1;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

import server.Store;

/**
 * H8: the member's answered sheets — home → 随访方案 → member: follow-up records and their chart,
 * one sheet opened; Me → 体检档案 → member: screening records, one opened with its score advice,
 * and the toggle back to follow-up records.
 */
public class FollowUpRecordsTest extends ScreeningSteps {

    @Test
    public void recordsFromTheHomeMenuAndTheMeTab() throws IOException {
        String phone = "13800080031";
        patient(phone);
        String memberId = member(phone, "孙丽华", "女", "1962-07-15", "高血压", "糖尿病");
        String doctor = doctor("13800080094", "吴医生", "市第一人民医院");
        String risk = exam("糖尿病风险自评", "examination_type_1", "糖尿病", doctor, "吴医生", "");
        for (String q : new String[] {"口渴、喝水多", "小便次数多", "近期体重下降", "容易疲乏"}) {
            question(risk, q, 5, "轻度", "重度");
        }
        screenPlan(doctor, risk, "", "", "吸烟,", "血糖,", "健康:0-6:保持良好生活习惯", "观察:7-12:三个月后复查血糖");
        String pressure = exam("血压随访表", "examination_type_2", "高血压", doctor, "吴医生", "30");
        question(pressure, "最近一周血压控制得怎么样？", 1, "良好", "一般", "较差");
        question(pressure, "是否按时服药？", 1, "按时服药", "偶尔漏服", "经常漏服");
        question(pressure, "有没有头晕、头痛？", 1, "没有", "偶尔", "经常");
        String sugar = exam("糖尿病随访问卷", "examination_type_2", "糖尿病", doctor, "吴医生", "60");
        question(sugar, "空腹血糖多少？", 1, "7以下", "7到10", "10以上");
        // the sheets the member answered before (H7, H3): 1-based choice per question
        answer(memberId, pressure, 2, 1, 1);
        answer(memberId, sugar, 3);
        // The screening sheet sends the choice numbers themselves, so its score is 2+3+1+4 = 10.
        answer(memberId, risk, 2, 3, 1, 4);

        Activity home = login(3, phone);
        tapRow(home.findViewById(R.id.menu_recycler), 1, 0);
        HZFZDDActivity followUps = opened(openMember(home, "孙丽华"), HZFZDDActivity.class);
        RecyclerView list = followUps.findViewById(R.id.recycler);
        // Waits for both follow-up rows and for the chart data before reading either.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && data(followUps, R.id.web2) != null);
        String shown = screenText(list);
        // The sheet saved last is listed first; a score of 2 shows as 异常 and a score of 1 as 正常.
        assertTrue(shown, shown.startsWith("糖尿病随访问卷\n得分：2\n异常\n复诊时间：") && shown.contains("血压随访表\n得分：1\n正常"));
        // The chart's first series holds the two scores oldest first, and its second series is
        // expected as 0,1.
        assertEquals("1,2", data(followUps, R.id.web2).getData());
        assertEquals("0,1", data(followUps, R.id.web2).getData1());

        // Row 1 is the blood-pressure sheet, whose three pages are checked against the saved
        // choices.
        tapRow(list, 1, 0);
        HZDTXQActivity sheet = opened(followUps, HZDTXQActivity.class);
        waitUntil(() -> text(sheet, R.id.tv_title).equals("最近一周血压控制得怎么样？"));
        assertEquals("1/3", text(sheet, R.id.tv_number));
        assertEquals(2, checkedChoice(sheet.findViewById(R.id.recycler)));
        click(sheet, R.id.tv_next);
        assertEquals("是否按时服药？", text(sheet, R.id.tv_title));
        assertEquals(1, checkedChoice(sheet.findViewById(R.id.recycler)));
        click(sheet, R.id.tv_next);
        // Two taps from page 2 reach page 3, where the next button is hidden because there is no
        // further page.
        click(sheet, R.id.tv_next);
        assertEquals("3/3", text(sheet, R.id.tv_number));
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.tv_next).getVisibility());
        // tv_top steps back one page.
        click(sheet, R.id.tv_top);
        assertEquals("是否按时服药？", text(sheet, R.id.tv_title));

        // Me tab → 体检档案: screening records first, then the toggle to follow-up records
        click(home, R.id.home_me);
        click(home, R.id.tv_fzdd);
        HZFZDDActivity records = opened(openMember(home, "孙丽华"), HZFZDDActivity.class);
        RecyclerView recordList = records.findViewById(R.id.recycler);
        // The screening record shows the summed score 10.
        waitUntil(() -> screenText(recordList).startsWith("糖尿病风险自评\n得分：10\n异常"));
        tapRow(recordList, 0, 0);
        HZSCBDTWCActivity1 screening = opened(records, HZSCBDTWCActivity1.class);
        RecyclerView answers = screening.findViewById(R.id.recycler);
        // A score of 10 falls in the 7-12 band, so the advice shown is that band's label and text.
        waitUntil(() -> text(screening, R.id.tv_fzcs1).equals("观察") && answers.getAdapter().getItemCount() == 4);
        assertEquals("三个月后复查血糖", text(screening, R.id.tv_fzcs2));
        // The second question was answered 3, so its third box is ticked and disabled because the
        // sheet is read-only.
        CheckBox third = row(answers, 1).findViewById(R.id.cb_check3);
        assertTrue(third.isChecked());
        assertFalse(third.isEnabled());
        assertTrue(screenText(row(answers, 0)).contains("题目：口渴、喝水多") && screenText(row(answers, 0)).contains("重度"));

        // tv_xianxia switches this screen to the follow-up records, the same two shown from the
        // home menu.
        click(records, R.id.tv_xianxia);
        waitUntil(() -> recordList.getAdapter().getItemCount() == 2 && screenText(recordList).startsWith("糖尿病随访问卷"));
    }

    /** Saves an answered sheet as the app sends it: the n-th choice (1-based) of each question. */
    static void answer(String memberId, String examId, int... choices) throws IOException {
        // Screening exams send the choice number as "answer". Follow-up exams send the
        // examChooseId of choice n-1 in store order. choices must cover every question of the
        // exam.
        boolean screening = Store.text(db().get("exam", examId).get("examType")).equals("examination_type_1");
        List<JsonObject> questions = db().find("examTitle", "examId", examId);
        JsonArray list = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            String id = Store.text(questions.get(i).get("id"));
            JsonObject a = row("questionId", id);
            if (screening) {
                a.addProperty("answer", String.valueOf(choices[i]));
            } else {
                a.add("answerId", db().find("examChoose", "titleId", id).get(choices[i] - 1).get("examChooseId"));
            }
            list.add(a);
        }
        JsonObject param = row("memberId", memberId, "examId", examId, "doctorId", "0");
        param.add("questionAndAnswerList", list);
        // Status 0 means the server saved the sheet; any refusal fails the setup.
        assertEquals(0, post("/app/common/savePatientAnswerRecord", param).get("status").getAsInt());
    }

    /** The 1-based choice ticked on the page shown. */
    static int checkedChoice(RecyclerView choices) {
        // Returns the last ticked row plus one, or 0 when no box is ticked.
        int checked = 0;
        for (int i = 0; i < choices.getAdapter().getItemCount(); i++) {
            if (((CheckBox) row(choices, i).findViewById(R.id.cb_choose)).isChecked()) {
                checked = i + 1;
            }
        }
        return checked;
    }
}
