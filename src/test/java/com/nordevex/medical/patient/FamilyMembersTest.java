package com.nordevex.medical.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYAddActivity;
import com.nordevex.medical.ui.activity.ui.HZ.ModifyXbActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity3;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity4;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;

import org.junit.Test;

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
        waitUntil(() -> field(tab, "smrzInfoBean") != null);
        tab.getView().findViewById(R.id.ll_bd).performClick();
        HZJTCYActivity members = opened(home, HZJTCYActivity.class);

        tapRightTitle(members);
        HZJTCYAddActivity add = opened(members, HZJTCYAddActivity.class);
        waitUntil(() -> field(add, "data1") != null);
        click(add, R.id.tv_next);
        waitForToast("姓名不能为空");
        type(add, R.id.et_text1, "王建国");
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
        Dialog date = dialog();
        ((WheelView) date.findViewById(R.id.wv_wheel1)).setCurrentItem(1955 - 1900);
        ((WheelView) date.findViewById(R.id.wv_wheel2)).setCurrentItem(2);
        ((WheelView) date.findViewById(R.id.wv_wheel3)).setCurrentItem(11);
        tap(date.getWindow().getDecorView(), "确定");
        type(add, R.id.et_text5, "13800001111");
        click(add, R.id.ll_linear5);
        choose("父亲");
        addDisease(add, "心血管内科", "高血压");
        addDisease(add, "内分泌科", "糖尿病");
        click(add, R.id.tv_next);
        waitForToast("添加成功");
        waitUntil(add::isFinishing);

        JsonObject member = db().first("familyMember", "userId", userId(phone));
        assertEquals("王建国|男|1955-3-12|父亲", member.get("realName").getAsString() + "|" + member.get("sex").getAsString()
                + "|" + member.get("birthDate").getAsString() + "|" + member.get("reference").getAsString());
        String memberId = Store.text(member.get("id"));
        assertEquals(2, rows("memberDisease", "memberId", memberId).size());
        List<JsonObject> followUps = rows("schedule", "userId", userId(phone));
        assertEquals(2, followUps.size());
        assertEquals("王建国的复诊", followUps.get(0).get("scheduleName").getAsString());

        backTo(members);
        waitUntil(() -> shown(members).contains("王建国(父亲 • 高血压,糖尿病)"));
        assertTrue(shown(members).contains("13800001111"));

        // edit: another phone number, one disease less (swiped away)
        members.findViewById(R.id.ll_xiugai).performClick();
        HZJTCYAddActivity edit = opened(members, HZJTCYAddActivity.class);
        assertEquals("440106195503120038", ((android.widget.TextView) edit.findViewById(R.id.et_text2)).getText().toString());
        type(edit, R.id.et_text5, "13800002222");
        tap(rowWith(edit.findViewById(R.id.recycler), "糖尿病"), "删除");
        confirm();
        click(edit, R.id.tv_next);
        waitForToast("修改成功");
        waitUntil(edit::isFinishing);
        assertEquals("13800002222", member.get("mobile").getAsString());
        assertEquals(1, rows("memberDisease", "memberId", memberId).size());
        backTo(members);
        waitUntil(() -> shown(members).contains("王建国(父亲 • 高血压)"));

        tap(members.getWindow().getDecorView(), "删除");
        confirm();
        waitForToast("成员删除成功");
        assertTrue(rows("familyMember", "userId", userId(phone)).isEmpty());
        assertTrue(rows("memberDisease", "memberId", memberId).isEmpty());
    }

    /** The disease pickers: department, then disease, then its follow-up date (today). */
    static void addDisease(Activity add, String department, String disease) {
        click(add, R.id.ll_linear7);
        HospitalListActivity2 departments = opened(add, HospitalListActivity2.class);
        tapRow(departments, R.id.recycler, department);
        HospitalListActivity4 diseases = opened(departments, HospitalListActivity4.class);
        tapRow(diseases, R.id.recycler, disease);
        HospitalListActivity3 followUp = opened(diseases, HospitalListActivity3.class);
        click(followUp, R.id.tv_next);
        waitForToast("请选择复诊时间");
        click(followUp, R.id.tv_name3);
        tap(dialog().getWindow().getDecorView(), "确定");
        click(followUp, R.id.tv_next);
        returnResult(diseases, followUp);
        returnResult(departments, diseases);
        returnResult(add, departments);
        waitUntil(() -> shown(add).contains(disease));
    }
}
