/*
 * Tests a patient's family-member screens, which the home's 添加家人 entry opens. The first test adds
 * a member, checking validation on the way and using the sex screen, the birth-date wheels, a
 * relation and two diseases. It then edits the member down to one disease and deletes it, checking
 * the member, disease and schedule tables after each step. The second test adds the account holder
 * as 本人 with fields filled from the approved authentication, refuses a second add, and loads the
 * list in pages of ten. The third opens six entries from the two tabs and checks that each one,
 * after passing through the member list, starts its screen for the member tapped. addDisease walks
 * the department, disease and follow-up picker screens and passes each result back.
 */
package com.nordevex.medical.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZBLActivity1;
import com.nordevex.medical.ui.activity.ui.HZ.HZCFListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZFZDDActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJKSCActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZZXYSActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYAddActivity;
import com.nordevex.medical.ui.activity.ui.HZ.ModifyXbActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity3;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity4;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** H2: the family members and their diseases, from the home's "添加家人". */
public class FamilyMembersTest extends PatientCase {

    @Test
    public void addEditAndDeleteAMemberWithTwoDiseases() {
        String phone = "13970000001";
        approve(phone, "3", "王小明", "440106198501011237");
        Activity home = login(3, phone);
        NewHomeFragment tab = fragment(home, NewHomeFragment.class);
        // Waits until the home tab has read the authentication, through its smrzInfoBean field,
        // before it opens the member list.
        waitUntil(() -> field(tab, "smrzInfoBean") != null);
        tab.getView().findViewById(R.id.ll_bd).performClick();
        HZJTCYActivity members = opened(home, HZJTCYActivity.class);

        tapRightTitle(members);
        HZJTCYAddActivity add = opened(members, HZJTCYAddActivity.class);
        // Waits for the add screen's own load, seen through its data1 field, before typing
        // anything.
        waitUntil(() -> field(add, "data1") != null);
        // An empty name is the first thing refused.
        click(add, R.id.tv_next);
        waitForToast("姓名不能为空");
        type(add, R.id.et_text1, "王建国");
        // This ID number, ending in X, is refused; the number typed next, ending in 8, is
        // accepted.
        type(add, R.id.et_text2, "44010619550312003X");
        click(add, R.id.tv_next);
        waitForToast("身份证号码错误");
        type(add, R.id.et_text2, "440106195503120038");
        click(add, R.id.ll_linear3);
        ModifyXbActivity sex = opened(add, ModifyXbActivity.class);
        click(sex, R.id.ll_nan);
        click(sex, R.id.tv_next);
        returnResult(add, sex);
        click(add, R.id.ll_linear4);
        // The year wheel is indexed from 1900, so index 55 is 1955. Month index 2 is March and day
        // index 11 is the 12th, which gives the stored "1955-3-12".
        Dialog date = dialog();
        ((WheelView) date.findViewById(R.id.wv_wheel1)).setCurrentItem(1955 - 1900);
        ((WheelView) date.findViewById(R.id.wv_wheel2)).setCurrentItem(2);
        ((WheelView) date.findViewById(R.id.wv_wheel3)).setCurrentItem(11);
        tap(date.getWindow().getDecorView(), "确定");
        type(add, R.id.et_text5, "13800001111");
        click(add, R.id.ll_linear5);
        // Picks 父亲 from the relation choices that the tap opens.
        choose("父亲");
        addDisease(add, "心血管内科", "高血压");
        addDisease(add, "内分泌科", "糖尿病");
        click(add, R.id.tv_next);
        waitForToast("添加成功");
        // The screen closes by itself after a successful add.
        waitUntil(add::isFinishing);

        JsonObject member = db().first("familyMember", "userId", userId(phone));
        assertEquals("王建国|男|1955-3-12|父亲", member.get("realName").getAsString() + "|" + member.get("sex").getAsString()
                + "|" + member.get("birthDate").getAsString() + "|" + member.get("reference").getAsString());
        String memberId = Store.text(member.get("id"));
        assertEquals(2, rows("memberDisease", "memberId", memberId).size());
        // One schedule row per disease is written after the reply, so the test waits for both.
        // Each is named after the member, as in "王建国的复诊".
        waitUntil(() -> rows("schedule", "userId", userId(phone)).size() == 2);
        List<JsonObject> followUps = rows("schedule", "userId", userId(phone));
        assertEquals("王建国的复诊", followUps.get(0).get("scheduleName").getAsString());

        backTo(members);
        // A row reads name(relation • diseases), with the diseases joined by commas.
        waitUntil(() -> shown(members).contains("王建国(父亲 • 高血压,糖尿病)"));
        assertTrue(shown(members).contains("13800001111"));

        // edit: another phone number, one disease less (swiped away)
        members.findViewById(R.id.ll_xiugai).performClick();
        HZJTCYAddActivity edit = opened(members, HZJTCYAddActivity.class);
        assertEquals("440106195503120038", ((android.widget.TextView) edit.findViewById(R.id.et_text2)).getText().toString());
        type(edit, R.id.et_text5, "13800002222");
        // Swipes the 糖尿病 row to its 删除 action and confirms it, leaving 高血压 only.
        tap(rowWith(edit.findViewById(R.id.recycler), "糖尿病"), "删除");
        confirm();
        click(edit, R.id.tv_next);
        waitForToast("修改成功");
        waitUntil(edit::isFinishing);
        // member is the object fetched before the edit, so this check relies on the store updating
        // that same object in place.
        assertEquals("13800002222", member.get("mobile").getAsString());
        assertEquals(1, rows("memberDisease", "memberId", memberId).size());
        assertEquals(2, rows("schedule", "userId", userId(phone)).size());   // 高血压 kept: no second follow-up for it
        backTo(members);
        waitUntil(() -> shown(members).contains("王建国(父亲 • 高血压)"));

        // Deleting the member also removes its disease rows, as the next two checks show.
        tap(members.getWindow().getDecorView(), "删除");
        confirm();
        waitForToast("成员删除成功");
        assertTrue(rows("familyMember", "userId", userId(phone)).isEmpty());
        assertTrue(rows("memberDisease", "memberId", memberId).isEmpty());
    }

    @Test
    public void selfFromTheAuthenticationNoTwiceAndPagesOfTen() {
        String phone = "13970000002";
        approve(phone, "3", "赵六", "440106196001010079");
        // Eleven members, plus the holder added later, make 12 rows: one full page of ten and a
        // second page of two.
        for (int i = 1; i <= 11; i++) {
            member(phone, "成员" + i, "子女");
        }
        Activity home = login(3, phone);
        NewHomeFragment tab = fragment(home, NewHomeFragment.class);
        waitUntil(() -> field(tab, "smrzInfoBean") != null);
        tab.getView().findViewById(R.id.ll_bd).performClick();
        HZJTCYActivity members = opened(home, HZJTCYActivity.class);
        RecyclerView list = members.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // 本人: name, ID number, sex and birth date come from the approved authentication
        tapRightTitle(members);
        HZJTCYAddActivity add = opened(members, HZJTCYAddActivity.class);
        waitUntil(() -> field(add, "data1") != null);
        click(add, R.id.ll_linear5);
        choose("本人");
        // Choosing 本人 fills the form from the authentication; the test waits until the name has
        // arrived.
        waitUntil(() -> "赵六".equals(text(add, R.id.et_text1)));
        // The values fit the ID number: its digits 7 to 14 read 19600101, and its 17th digit, 7,
        // is odd, which marks male.
        assertEquals("440106196001010079|男|1960-01-01|本人", text(add, R.id.et_text2) + "|" + text(add, R.id.et_text3)
                + "|" + text(add, R.id.et_text4) + "|" + text(add, R.id.et_text6));
        type(add, R.id.et_text5, "13800003333");
        click(add, R.id.tv_next);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());                         // no disease: nothing to schedule, the screen closes
        ShadowToast.reset();
        click(add, R.id.tv_next);                              // a second tap before it is gone
        waitForToast("该成员已添加");
        // Twelve means the second tap added no row: 11 seeded members plus 本人.
        assertEquals(12, rows("familyMember", "userId", userId(phone)).size());

        // the list's next page comes when pulled up (the pull is finished here: its listener is called)
        backTo(members);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Lets the first page's request finish so that its reply cannot land after the second
        // page's.
        waitForReplies();
        SmartRefreshLayout pull = members.findViewById(R.id.smartrefresh);
        ((OnLoadMoreListener) field(pull, "mLoadMoreListener")).onLoadMore(pull);
        // 10 rows plus the remaining 2 make 12, and the holder appears among them.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(shown(members).contains("赵六(本人)"));
    }

    @Test
    public void theMemberListOpensEachJobForTheMemberTapped() {
        String phone = "13970000003";
        approve(phone, "3", "钱七", "440106196001010079");
        member(phone, "钱父", "父亲", "高血压");
        String mother = member(phone, "钱母", "母亲", "糖尿病");
        Activity home = login(3, phone);
        View homeTab = fragment(home, NewHomeFragment.class).getView();
        View myTab = fragment(home, MyFragment.class).getView();
        // the home's menu (筛查方案, 随访方案, 咨询医生) and the profile's 体检报告, 就诊卡, 体检档案
        Runnable[] entries = {
            () -> rowView(homeTab.findViewById(R.id.menu_recycler), 0).performClick(),
            () -> rowView(homeTab.findViewById(R.id.menu_recycler), 1).performClick(),
            () -> rowView(homeTab.findViewById(R.id.menu_recycler), 2).performClick(),
            () -> myTab.findViewById(R.id.tv_bl).performClick(),
            () -> myTab.findViewById(R.id.tv_ckfc).performClick(),
            () -> myTab.findViewById(R.id.tv_fzdd).performClick()};
        // opens[i] is the screen that entries[i] must lead to. The first 随访方案 entry and 体检档案 both
        // lead to HZFZDDActivity.
        Class<?>[] opens = {HZJKSCActivity.class, HZFZDDActivity.class, HZZXYSActivity.class, HZBLActivity1.class,
                HZCFListActivity.class, HZFZDDActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].run();
            idle();
            // Each entry opens a new member list, which is then waited on and tapped.
            HZJTCYActivity members = opened(home, HZJTCYActivity.class);
            waitUntil(() -> shown(members).contains("钱母(母亲 • 糖尿病)"));
            rowWith(members.findViewById(R.id.recycler), "钱母").findViewById(R.id.layout_content).performClick();
            Intent next = nextScreen(members);
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            // Screens receive the member in one of three ways: as a serialized member bean under
            // list, as memberid, or as id. The checks try them in that order.
            String member = next.hasExtra("list") ? ((JTCYListBean.FamilyMembersListBean) next.getSerializableExtra("list")).getId()
                    : next.hasExtra("memberid") ? next.getStringExtra("memberid") : next.getStringExtra("id");
            assertEquals(mother, member);
        }
    }

    private static String text(Activity screen, int id) {
        // Reads a TextView's current text as a plain string.
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** The disease pickers: department, then disease, then its follow-up date (today). */
    static void addDisease(Activity add, String department, String disease) {
        // Each picker screen opens the next one. The results are later passed back innermost
        // first: follow-up to diseases, diseases to departments, departments to the add screen.
        click(add, R.id.ll_linear7);
        HospitalListActivity2 departments = opened(add, HospitalListActivity2.class);
        tapRow(departments, R.id.recycler, department);
        HospitalListActivity4 diseases = opened(departments, HospitalListActivity4.class);
        tapRow(diseases, R.id.recycler, disease);
        HospitalListActivity3 followUp = opened(diseases, HospitalListActivity3.class);
        click(followUp, R.id.tv_next);
        // Confirming before a date is chosen is refused first.
        waitForToast("请选择复诊时间");
        click(followUp, R.id.tv_name3);
        // Accepts the dialog's preset date.
        tap(dialog().getWindow().getDecorView(), "确定");
        click(followUp, R.id.tv_next);
        returnResult(diseases, followUp);
        returnResult(departments, diseases);
        returnResult(add, departments);
        // The disease's name on the add screen shows the whole chain of results arrived.
        waitUntil(() -> shown(add).contains(disease));
    }
}
