/*
 * Tests the patient's doctor binding against doctors and users seeded directly in the test
 * database. The first test opens the bound-doctor list from the profile tab and picks doctors for
 * a member. It narrows the attending list by hospital, binds an attending doctor and a family
 * doctor, checks both tabs of the bound list, and unbinds the attending doctor. The second test
 * uses the consult screen's doctor finder: a doctor whose authentication is unapproved stays
 * hidden, a department narrows the list, and a 解绑 on a binding already deleted gets the server's
 * refusal. bindOrUnbind resets toasts before it acts, so each waitForToast matches only the toast
 * that action produced.
 */
package com.nordevex.medical.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZBDYSActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZBDYSActivity1;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYBDListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** H6: find, bind and unbind doctors, from "绑定医生" of the profile tab. */
public class DoctorsTest extends PatientCase {

    @Test
    public void bindAnAttendingAndAFamilyDoctorThenUnbind() {
        String phone = "13970000011";
        approve(phone, "3", "李华", "440106199002154561");
        String memberId = member(phone, "李父", "父亲", "高血压");
        // Three doctors have role 2 and one has role 6. The role 6 doctor is expected only under
        // the 家庭医生 tab; of the three role 2 doctors, 张 and 赵 are expected on the picker and 钱 is
        // not.
        String zhang = doctor("13970000012", 2, "张医生", "市第一人民医院", "心血管内科", "高血压");
        doctor("13970000013", 2, "赵医生", "省人民医院", "心血管内科", "心律失常");
        doctor("13970000014", 2, "钱医生", "市第一人民医院", "内分泌科", "糖尿病");
        String sun = doctor("13970000015", 6, "孙医生", "东山社区卫生服务中心", "全科", "高血压随访");
        Activity home = login(3, phone);
        fragment(home, MyFragment.class).getView().findViewById(R.id.tv_bdys).performClick();
        HZYBDListActivity bound = opened(home, HZYBDListActivity.class);

        HZBDYSActivity pick = pickDoctorsFor(bound, "李父");
        waitUntil(() -> shown(pick).contains("赵医生"));
        assertTrue(shown(pick).contains("张医生"));
        assertFalse(shown(pick).contains("钱医生"));
        ((View) field(pick, "tvName1")).performClick();
        HospitalListActivity hospitals = opened(pick, HospitalListActivity.class);
        tapRow(hospitals, R.id.recycler, "市第一人民医院");
        returnResult(pick, hospitals);
        waitUntil(() -> !shown(pick).contains("赵医生"));
        bindOrUnbind(pick, "张医生");
        waitForToast("医生绑定成功");
        JsonObject binding = db().first("binding", "memberId", memberId, "doctorId", zhang);
        // The binding records the logged-in user as patientId, with role "2".
        assertEquals(userId(phone) + "|2", binding.get("patientId").getAsString() + "|" + binding.get("role").getAsString());

        HZBDYSActivity pick2 = pickDoctorsFor(bound, "李父");
        tapTab(pick2, "家庭医生");
        waitUntil(() -> shown(pick2).contains("孙医生"));
        assertFalse(shown(pick2).contains("张医生"));
        bindOrUnbind(pick2, "孙医生");
        waitForToast("医生绑定成功");
        // Exactly one row proves the bind did not write a duplicate.
        assertEquals(1, rows("binding", "memberId", memberId, "doctorId", sun).size());

        backTo(bound);
        waitUntil(() -> shown(bound).contains("张医生"));
        assertTrue(shown(bound).contains("李父/父亲"));
        // The family doctor is left out of the attending tab that the list opens on.
        assertFalse(shown(bound).contains("孙医生"));
        tapTab(bound, "家庭医生");
        waitUntil(() -> shown(bound).contains("孙医生"));
        tapTab(bound, "主治医生");
        waitUntil(() -> shown(bound).contains("张医生"));
        bindOrUnbind(bound, "张医生");
        waitForToast("医生解绑成功");
        waitUntil(() -> !shown(bound).contains("张医生"));
        // Unbinding deletes the binding row instead of marking it.
        assertTrue(rows("binding", "memberId", memberId, "doctorId", zhang).isEmpty());
    }

    @Test
    public void filtersAndRefusals() {
        String phone = "13970000021";
        approve(phone, "3", "周敏", "440106198501011237");
        String memberId = member(phone, "周母", "母亲", "糖尿病");
        String wu = doctor("13970000022", 2, "吴医生", "市中医院", "内分泌科", "甲状腺");
        doctor("13970000023", 2, "郑医生", "市中医院", "心血管内科", "高血压");
        // This authentication row has authenResult 0, so 待审医生 counts as under review.
        JsonObject pending = new JsonObject();
        pending.addProperty("userId", "999");
        pending.addProperty("authRole", "2");
        pending.addProperty("authenName", "待审医生");
        pending.addProperty("department", "内分泌科");
        pending.addProperty("authenResult", 0);
        db().add("authentication", pending);
        Activity home = login(3, phone);

        // the consult screen's doctor finder: the department picked narrows the list
        Intent consult = new Intent(app(), HZBDYSActivity1.class).putExtra("id", memberId)
                .putExtra("memberRecordId", diseaseRow(memberId, "糖尿病"));
        // The finder is built directly from an intent rather than reached through the UI; the same
        // intent builds a second finder below.
        HZBDYSActivity1 finder = Robolectric.buildActivity(HZBDYSActivity1.class, consult).setup().get();
        waitUntil(() -> shown(finder).contains("郑医生") && shown(finder).contains("吴医生"));
        assertFalse("a doctor under review is not listed", shown(finder).contains("待审医生"));
        ((View) field(finder, "tvName2")).performClick();
        HospitalListActivity2 departments = opened(finder, HospitalListActivity2.class);
        tapRow(departments, R.id.recycler, "内分泌科");
        returnResult(finder, departments);
        // Picking 内分泌科 must drop 郑医生, who is in 心血管内科.
        waitUntil(() -> !shown(finder).contains("郑医生"));
        assertTrue(shown(finder).contains("吴医生"));

        // bound on this screen; then unbound elsewhere; the stale 解绑 gets the server's refusal
        bindOrUnbind(finder, "吴医生");
        waitForToast("医生绑定成功");
        // A fresh finder reloads the binding state, so its row for 吴医生 now offers 解绑.
        HZBDYSActivity1 again = Robolectric.buildActivity(HZBDYSActivity1.class, consult).setup().get();
        waitUntil(() -> shown(again).contains("解绑"));
        // Deleting the row behind the screen's back leaves the open finder's button stale.
        db().delete("binding", "doctorId", wu);
        bindOrUnbind(again, "吴医生");
        waitForToast("绑定关系不存在");
    }

    /** From the bound-doctor list: 绑定医生, then the member's row. */
    private static HZBDYSActivity pickDoctorsFor(HZYBDListActivity bound, String member) {
        click(bound, R.id.tv_next);
        HZJTCYActivity members = opened(bound, HZJTCYActivity.class);
        waitUntil(() -> shown(members).contains(member));
        // The tap goes to the row's layout_content view, not to the row itself.
        rowWith(members.findViewById(R.id.recycler), member).findViewById(R.id.layout_content).performClick();
        return opened(members, HZBDYSActivity.class);
    }

    /** The row's 绑定/解绑 button asks at the first tap; then confirm. */
    private static void bindOrUnbind(Activity screen, String doctor) {
        // Clears earlier toasts so that a leftover success toast cannot satisfy the caller's wait.
        ShadowToast.reset();
        waitUntil(() -> shown(screen).contains(doctor));
        // A screen can hold several lists, for example one per tab, so each list is searched. If
        // no list has the doctor, the method fails with an AssertionError.
        for (RecyclerView r : lists(screen)) {
            View row = rowWith(r, doctor);
            if (row != null) {
                row.findViewById(R.id.tv_next).performClick();
                idle();
                confirm();
                return;
            }
        }
        throw new AssertionError("no row " + doctor);
    }
}
