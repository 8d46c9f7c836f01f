package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZZXYSActivity;
import com.nordevex.medical.ui.activity.ui.LiaoTianActivity;

import org.junit.Test;

import io.rong.imkit.RongIM;
import server.Store;

/** H9: the patient's bound doctors, filtered, and a chat opened with one of them. */
public class ConsultDoctorTest extends ConsultTestCase {

    @Test
    public void patientConsultsABoundDoctor() {
        // Role 3 is the patient role in these tests; the same phone is looked up again because the
        // bindings need the patient's user id.
        Activity home = login(3, "13910000001");
        String me = userId("13910000001");
        String wang = doctor("13910000011", 2, "王医生", "市第一人民医院", "心内科", "高血压,冠心病");
        String li = doctor("13910000012", 2, "李医生", "省人民医院", "内分泌科", "糖尿病");
        String zhao = doctor("13910000013", 6, "赵医生", "东山社区卫生服务中心", "全科", "上门换药");
        // This doctor has the same hospital and department as 王医生 but is bound to nobody, so the
        // count of 2 below shows that the list comes from bindings.
        doctor("13910000014", 2, "未绑定医生", "市第一人民医院", "心内科", "高血压");
        String mother = member(me, "张母", "女", "母亲");
        bind(me, wang, mother);
        bind(me, li, mother);
        bind(me, zhao, mother);
        // 李医生 is also bound to the patient's own member, but the Intent names 张母, so he must still
        // appear only once.
        bind(me, li, member(me, "张三", "男", "本人"));

        // the member's row in HZJTCYActivity (type "7") opens the consult screen with its id
        HZZXYSActivity consult = start(HZZXYSActivity.class, new Intent(home, HZZXYSActivity.class).putExtra("id", mother));
        RecyclerView doctors = consult.findViewById(R.id.recycler2);
        // bind copies each doctor's authRole, so 张母 has two role-2 doctors (王医生, 李医生) and one
        // role-6 doctor (赵医生); the default tab expects the two role-2 doctors.
        waitUntil(() -> count(doctors) == 2);
        String shown = shown(doctors);
        assertTrue(shown, shown.contains("王医生") && shown.contains("市第一人民医院|心内科") && shown.contains("李医生")
                && shown.contains("母亲"));

        // the family-doctor tab asks for role 6
        CommonTabLayout tabs = consult.findViewById(R.id.tab_layout1);
        // The tab layout's first child holds the tab views: child 1 is the family-doctor tab,
        // which must list 赵医生 alone, and child 0 goes back to the two role-2 doctors.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitUntil(() -> count(doctors) == 1 && shown(doctors).contains("赵医生"));
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        waitUntil(() -> count(doctors) == 2);

        // a department no bound doctor has leaves the list empty; another one finds its doctor
        tap(outsideLists(consult.getWindow().getDecorView(), R.id.tv_name2));
        shadowOf(consult).receiveResult(nextScreen(consult), Activity.RESULT_OK, new Intent().putExtra("ks", "眼科"));
        // 眼科 is neither 心内科 nor 内分泌科, so no role-2 doctor matches; 内分泌科 leaves only 李医生.
        waitUntil(() -> count(doctors) == 0);
        tap(outsideLists(consult.getWindow().getDecorView(), R.id.tv_name2));
        shadowOf(consult).receiveResult(nextScreen(consult), Activity.RESULT_OK, new Intent().putExtra("ks", "内分泌科"));
        waitUntil(() -> count(doctors) == 1 && shown(doctors).contains("李医生"));

        // After the filter the only row is 李医生's, so the Intent's targetId must be li.
        tap(row(doctors, 0).findViewById(R.id.tv_next));
        Intent chat = shadowOf(consult).getNextStartedActivity();
        assertEquals("rong", chat.getData().getScheme());
        assertEquals(li, chat.getData().getQueryParameter("targetId"));
        waitUntil(() -> db().first("talk", "ownerId", me, "refersId", li) != null);

        LiaoTianActivity conversation = start(LiaoTianActivity.class, chat);
        assertTrue(screenText(conversation.getWindow().getDecorView()).contains("李医生"));
        waitUntil(() -> RongIM.getInstance().getUserInfo(li) != null);
        // The chat name must equal the stored userName, which doctor() sets to 用户 plus the last
        // four phone digits (用户0012 here), not the 李医生 text found on screen.
        assertEquals(Store.text(db().get("user", li).get("userName")), RongIM.getInstance().getUserInfo(li).getName());

        // two messages typed and sent are both listed
        ViewGroup talk = conversation.findViewById(R.id.conversation);
        // The third child of the conversation view is the input bar; the loop uses its first child
        // as the text field and its second as the send button.
        ViewGroup input = (ViewGroup) talk.getChildAt(2);
        for (String message : new String[] {"您好，我母亲血压偏高", "需要加药吗"}) {
            ((EditText) input.getChildAt(0)).setText(message);
            tap(input.getChildAt(1));
        }
        String messages = screenText(talk);
        assertTrue(messages, messages.contains("您好，我母亲血压偏高") && messages.contains("需要加药吗"));
    }
}
