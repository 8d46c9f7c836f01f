/*
 * Runs the screening journey from the home menu. It seeds two doctors at different hospitals,
 * keyword weights for one of them and two screening plans. It then enters four readings through
 * dialogs, including a refused blood sugar with a part left out, and picks two habit keywords.
 * Next it narrows the suggested questionnaires by hospital, answers the four questions, and checks
 * the score advice and the stored answer record. text is a small view reader that the other
 * screening tests import.
 */
package com.nordevex.medical.screening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZJKSCActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBDTActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBDTWCActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;

import org.junit.Test;

import server.Store;

/** H3: home → 筛查方案 → member → readings, habits, hospital → a suggested questionnaire → score. */
public class HealthScreeningTest extends ScreeningSteps {

    @Test
    public void screeningFromTheHomeMenu() {
        String phone = "13800080001";
        patient(phone);
        String memberId = member(phone, "王建国", "男", "1960-05-01", "糖尿病");
        String docA = doctor("13800080091", "李医生", "市第一人民医院");
        String docB = doctor("13800080092", "赵医生", "省人民医院");
        // The two keyword weights, 3 and 2, make the suggestion score 5 once both habits are
        // picked.
        db().add("keyWordsSet", row("createBy", docA, "keywordsName", "吸烟", "setValue", "3"));
        db().add("keyWordsSet", row("createBy", docA, "keywordsName", "饮酒", "setValue", "2"));
        String risk = exam("糖尿病风险筛查", "examination_type_1", "糖尿病", docA, "李医生", "");
        for (String q : new String[] {"口渴、喝水多", "小便次数多", "近期体重下降", "容易疲乏"}) {
            question(risk, q, 5, "轻度", "重度");
        }
        // Any sex, ages 40-80, two habits and blood sugar, and three score bands; the member, born
        // in 1960, fits the age ranges of both plans.
        screenPlan(docA, risk, "", "40-80", "吸烟,饮酒,", "血糖,",
                "健康:0-6:保持良好生活习惯", "观察:7-12:三个月后复查血糖", "就医:13-20:尽快到内分泌科就诊");
        // The second doctor's plan is for men only and weighs no habits, so its suggestion scores
        // 0.
        screenPlan(docB, exam("高血压筛查问卷", "examination_type_1", "高血压", docB, "赵医生", ""), "男", "50-90", "", "血压,");

        Activity home = login(3, phone);
        tapRow(home.findViewById(R.id.menu_recycler), 0, 0);
        HZJKSCActivity jksc = opened(openMember(home, "王建国"), HZJKSCActivity.class);
        RecyclerView habits = jksc.findViewById(R.id.recycler);
        waitUntil(() -> habits.getAdapter().getItemCount() == 1);

        // readings, typed into the dialogs; the blood sugar with one part left out is refused
        click(jksc, R.id.ll_xinlv);
        answerDialog("72");
        waitUntil(() -> text(jksc, R.id.tv_text4).equals("72次/分钟"));
        click(jksc, R.id.ll_xueya);
        answerDialog("135", "85");
        waitUntil(() -> text(jksc, R.id.tv_text5).equals("135/85/mmHg"));
        click(jksc, R.id.ll_xuetang);
        // A blood sugar with its second part empty is refused, so only four readings are stored:
        // heart rate, pressure, the complete sugar and oxygen.
        answerDialog("5.6", "");
        waitForToast("请输入完整的血糖值");
        click(jksc, R.id.ll_xuetang);
        answerDialog("6.8", "9.1");
        click(jksc, R.id.ll_xueyang);
        answerDialog("97");
        waitUntil(() -> text(jksc, R.id.tv_text7).equals("6.8/9.1/dl") && text(jksc, R.id.tv_text6).equals("97%"));
        // The 135/85 pressure is shown in red.
        assertEquals(jksc.getResources().getColor(R.color.red), ((TextView) jksc.findViewById(R.id.tv_text5)).getCurrentTextColor());
        assertEquals(4, db().count("familyTestRecord", "memberId", memberId));

        // habits: open the keyword pool (新增), take two keywords, close it
        settle();
        tapRow(habits, 0, 0);
        RecyclerView pool = jksc.findViewById(R.id.recycler3);
        assertEquals(View.VISIBLE, pool.getVisibility());
        tapRow(pool, 0, 0);
        tapRow(pool, 1, 0);
        settle();
        tapRow(habits, 2, 0);
        RecyclerView exams = jksc.findViewById(R.id.recycler2);
        // Both exams are suggested, and the one scoring 5 (3+2) is listed above the one scoring 0.
        assertTrue(rowOf(exams, "糖尿病风险筛查\n5") < rowOf(exams, "高血压筛查问卷\n0"));

        // the hospital picker narrows the list to the doctor working there, and the member keeps it
        click(jksc, R.id.iv_xzyy);
        HospitalListActivity picker = opened(jksc, HospitalListActivity.class);
        RecyclerView hospitals = picker.findViewById(R.id.recycler);
        tapRow(hospitals, rowOf(hospitals, "市第一人民医院"), 0);
        // The picker's result has to be handed back to the screening screen by hand before the
        // list refreshes.
        deliverResult(jksc, picker);
        // Only the doctor at the chosen hospital keeps his exam, and the hospital is saved on the
        // member row.
        waitUntil(() -> !screenText(exams).contains("高血压筛查问卷") && screenText(exams).contains("糖尿病风险筛查\n5"));
        waitUntil(() -> "市第一人民医院".equals(Store.text(db().get("familyMember", memberId).get("hospital"))));

        // the questionnaire: all four questions must be scored before it is sent
        tapRow(exams, rowOf(exams, "糖尿病风险筛查\n5"), 0);
        HZSCBDTActivity answer = opened(jksc, HZSCBDTActivity.class);
        RecyclerView questions = answer.findViewById(R.id.recycler);
        waitUntil(() -> questions.getAdapter().getItemCount() == 4);
        // One box per question gives 2+3+1+4 = 10, which lands in the 7-12 band (观察).
        int[] boxes = {R.id.cb_check2, R.id.cb_check3, R.id.cb_check1, R.id.cb_check4};
        // Only three questions are answered first, so sending is refused until the fourth is
        // scored.
        for (int i = 0; i < 3; i++) {
            tapRow(questions, i, boxes[i]);
        }
        click(answer, R.id.tv_tjdt);
        waitForToast("请查看所有问题是否答完？");
        tapRow(questions, 3, boxes[3]);
        click(answer, R.id.tv_tjdt);
        waitForToast("答题成功");

        HZSCBDTWCActivity result = opened(answer, HZSCBDTWCActivity.class);
        waitUntil(() -> text(result, R.id.tv_fzcs1).equals("观察"));
        assertEquals("三个月后复查血糖", text(result, R.id.tv_fzcs2));
        JsonObject record = db().first("answerRecord", "memberId", memberId);
        // Screening records are saved with type "1" and carry the plan's doctor.
        assertEquals("1", Store.text(record.get("type")));
        assertEquals(10, record.get("score").getAsInt());
        assertEquals(1, record.get("status").getAsInt());
        assertEquals(docA, Store.text(record.get("doctorId")));
        assertFalse(screenText(result.findViewById(R.id.recycler)).isEmpty());
        // The result list shows the first question with its second box ticked, as it was answered.
        assertTrue(((android.widget.CheckBox) ((RecyclerView) result.findViewById(R.id.recycler))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_check2)).isChecked());
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
