/*
 * Seeds two question banks and three quotes of them, then opens the message centre first as a
 * patient and then as the doctor who owns one bank. The patient owns no bank, so the list must
 * stay empty. 王医生 must see one row for each colleague who quoted his bank, newest first, and
 * nothing for his own quote of 李医生's bank. exam() and quote() write their rows straight into the
 * store, linked by examId.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.MessageActivity;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSNewFragment1;

import org.junit.Test;


/** H20: the message centre lists who quoted the user's question banks (none for a patient). */
public class MessageCentreTest extends ConsultTestCase {

    @Test
    public void messagesTellWhoQuotedTheBanks() {
        String wang = doctor("13910000711", 2, "王医生", "市第一人民医院", "心内科", "高血压");
        String li = doctor("13910000712", 2, "李医生", "省人民医院", "心内科", "高血压");
        String zhou = doctor("13910000713", 2, "周医生", "省人民医院", "内分泌科", "糖尿病");
        // 李医生 and 周医生 quote 王医生's bank, and 王医生 quotes 李医生's bank, which must appear in 李医生's
        // messages rather than his own.
        String own = exam("9101", wang, "王医生的高血压随访表");
        quote(li, own, "2024-06-01 09:00:00");
        quote(zhou, own, "2024-06-02 10:00:00");
        quote(wang, exam("9102", li, "李医生的筛查表"), "2024-06-03 11:00:00");

        // a patient owns no banks: the centre stays empty
        FragmentActivity patientHome = (FragmentActivity) login(3, "13910000701");
        // The patient reaches the centre through iv_xx on the patient home fragment, and the
        // doctor below through iv_xx on the doctor home fragment.
        tap(fragment(patientHome, NewHomeFragment.class).getView().findViewById(R.id.iv_xx));
        MessageActivity none = opened(patientHome, MessageActivity.class);
        settle();
        assertEquals(0, count(none.findViewById(R.id.recycler)));

        // the doctor whose bank two colleagues quoted, latest first
        FragmentActivity doctorHome = (FragmentActivity) login(2, "13910000711");
        tap(fragment(doctorHome, ZZYSNewFragment1.class).getView().findViewById(R.id.iv_xx));
        MessageActivity messages = opened(doctorHome, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler);
        waitUntil(() -> count(list) == 2);
        // Each row shows the quote's createTime above the quoter's authenName and the fixed
        // phrase; 06-02 must come before 06-01.
        assertEquals("2024-06-02 10:00:00\n周医生引用了你的题库", screenText(row(list, 0)));
        assertEquals("2024-06-01 09:00:00\n李医生引用了你的题库", screenText(row(list, 1)));
    }

    /** A bank as the doctor's bank screens store it (PlanApi's "exam"). */
    private static String exam(String examId, String doctor, String name) {
        JsonObject row = new JsonObject();
        // examId is stored as a number here but as text in quote(), and the test expects the
        // centre to match the quotes to this bank anyway.
        row.addProperty("examId", Long.parseLong(examId));
        row.addProperty("examName", name);
        row.addProperty("doctorId", doctor);
        row.addProperty("isShow", 1);
        db().add("exam", row);
        return examId;
    }

    /** A quote as doctorLinksOthers stores it (PlanApi's "examQuote"). */
    private static void quote(String doctor, String examId, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", doctor);
        row.addProperty("examId", examId);
        row.addProperty("createTime", time);
        db().add("examQuote", row);
    }
}
