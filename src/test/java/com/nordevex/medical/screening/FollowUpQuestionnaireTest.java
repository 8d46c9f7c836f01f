package com.nordevex.medical.screening;

import static com.nordevex.medical.screening.HealthScreeningTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZDTActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZDTFFActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZFZDDActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZTKActivity;
import com.nordevex.medical.utils.SPUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import server.Store;

/**
 * H7: home → 随访方案 → member → 立即复诊 → the follow-up tables of the member's diseases; an unpaid
 * table goes to the pay screen, whose WeChat payment cannot start here; once the store holds the
 * payment the table opens, is answered page by page and the next follow-up and report upload are
 * put in the schedule.
 */
public class FollowUpQuestionnaireTest extends ScreeningSteps {

    @Test
    public void followUpTableBehindThePayGate() {
        String phone = "13800080021";
        patient(phone);
        String memberId = member(phone, "陈国平", "男", "1958-11-20", "高血压", "糖尿病");
        String doctor = doctor("13800080093", "周医生", "市第一人民医院");
        db().add("doctorFee", row("userId", doctor, "feeType", "month", "fee", "30"));
        String examId = exam("二型糖尿病随访表", "examination_type_2", "糖尿病", doctor, "周医生", "");
        boundWithPlan(phone, memberId, "糖尿病", doctor, examId, "60");
        question(examId, "空腹血糖多少？", 1, "7以下", "7到10", "10以上");
        question(examId, "是否按时用药？", 1, "按时", "偶尔忘记", "经常忘记");

        Activity home = login(3, phone);
        // what the home stores when the member's disease row is tapped: the plan's report groups
        SPUtils.putString("testnfo", "[{\"testType\":\"全血\",\"testPeriod\":\"7\"}]");
        tapRow(home.findViewById(R.id.menu_recycler), 1, 0);
        HZFZDDActivity records = opened(openMember(home, "陈国平"), HZFZDDActivity.class);
        tapRightTitle(records);
        HZTKActivity tables = opened(records, HZTKActivity.class);
        RecyclerView list = tables.findViewById(R.id.recycler);
        rowOf(list, "高血压随访问卷");
        int row = rowOf(list, "二型糖尿病随访表");

        // not paid: the pay screen shows the doctor's monthly fee; WeChat is not there to pay
        tapRow(list, row, R.id.tv_next);
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && screenText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该题库需要收费"));
        answerDialog();
        HZDTFFActivity pay = opened(tables, HZDTFFActivity.class);
        waitUntil(() -> text(pay, R.id.tv_name1).contains("费用：30.0 元/月"));
        assertTrue(text(pay, R.id.tv_name1).contains("医生：周医生"));
        click(pay, R.id.tv_next);
        waitForToast("未安装微信，无法支付");
        assertEquals(0, db().count("payOrder", "userId", userId(phone)) + db().count("patientPayRecord", "userId", userId(phone)));

        // paid (as only the payment could record it): the table opens
        db().add("patientPayRecord", row("userId", userId(phone), "doctorId", doctor, "feeId", "1"));
        tapRow(list, row, R.id.tv_next);
        HZDTActivity answer = waitForScreen(tables, HZDTActivity.class);
        waitUntil(() -> text(answer, R.id.tv_title).equals("空腹血糖多少？"));
        assertEquals("1/2", text(answer, R.id.tv_number));
        tapRow(answer.findViewById(R.id.recycler), 2, 0);
        click(answer, R.id.tv_next);
        assertEquals("是否按时用药？", text(answer, R.id.tv_title));
        click(answer, R.id.tv_tjdt);
        waitForToast("请查看所有问题是否答完？");
        tapRow(answer.findViewById(R.id.recycler), 0, 0);
        click(answer, R.id.tv_tjdt);
        waitForToast("答题成功");
        waitUntil(() -> answer.isFinishing());

        JsonObject record = db().first("answerRecord", "memberId", memberId);
        assertEquals("2", Store.text(record.get("type")));
        assertEquals(2, record.get("score").getAsInt());
        assertEquals(1, record.get("status").getAsInt());
        assertEquals(doctor, Store.text(record.get("doctorId")));
        JsonObject next = db().first("schedule", "scheduleName", "二型糖尿病随访表随访答题", "memberId", memberId);
        assertNotNull(next);
        assertEquals(inDays(60), Store.text(next.get("scheduleDate")));
        assertEquals(memberId, Store.text(next.get("memberId")));
        assertEquals(inDays(7), Store.text(db().first("schedule", "scheduleName", "全血报告上传", "memberId", memberId).get("scheduleDate")));
    }

    /** Waits for the screen started on a server's reply (other apps' intents, e.g. permission requests, skipped). */
    static <T extends Activity> T waitForScreen(Activity from, Class<T> screen) {
        waitUntil(() -> {
            android.content.Intent next = shadowOf(from).peekNextStartedActivity();
            while (next != null && !app().getPackageName().equals(next.getComponent() == null ? null : next.getComponent().getPackageName())) {
                shadowOf(from).getNextStartedActivity();
                next = shadowOf(from).peekNextStartedActivity();
            }
            return next != null;
        });
        return opened(from, screen);
    }

    static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
