/*
 * Seeds two patients. Each has a family member bound to the doctor and a sheet answered on a
 * shared exam. The test opens each patient's record through openRecord and taps its chat button,
 * waiting for one more "talk" row per tap. The chat list page, refreshed by pull, must show both
 * chats with the newest first. Pinning the second moves it to the top, a cancelled delete leaves
 * the store alone, and a confirmed delete removes the second patient's talk. Tapping the remaining
 * row starts a chat aimed at the first patient. Finally three discussion groups are stored; the
 * title bar's right button opens a list showing only the two that include the doctor. Opening one
 * sets ZZYSFragment3.ltid and shows the group's name in the chat screen.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.LiaoTianActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserDescActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment3;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSLTListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** S5 for the doctor: chats started from patients' records fill the chat list; pin, delete, open; the group chats. */
public class ChatListTest extends DoctorTestCase {

    @Test
    public void chatsFromRecordsThenPinDeleteOpenAndGroups() {
        String phone = "13911110008";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        String first = patientUser("13800110081");
        String second = patientUser("13800110082");
        JsonObject exam = exam("高血压随访表", "高血压", doctor, "最近头晕吗");
        String[] names = {"张三", "李四"};
        String[] patients = {first, second};
        // With i at 0 and 1, the members get idCard suffixes 0 and 1 and sheets at 07:00 and 08:00
        // today.
        for (int i = 0; i < 2; i++) {
            JsonObject m = member(patients[i], names[i], "男", "1960-05-01", "11010119600501001" + i, "高血压");
            bind(doctor, m, null);
            sheet(m, doctor, exam, 1, today(7 + i));
        }
        for (int i = 0; i < 2; i++) {
            // Each record is opened at the first disease and the i-th patient of the warned list.
            ZZYSUserDescActivity record = openRecord(home, 0, i);
            assertEquals(names[i], ((android.widget.TextView) record.findViewById(R.id.tv_name)).getText().toString());
            tap(record.findViewById(R.id.tv_lt));
            // The count is copied into a final local for the lambda; after the first tap the test
            // expects 1 talk, after the second 2.
            int count = i + 1;
            waitUntil(() -> db().count("talk", "ownerId", doctor) == count);
        }

        ZZYSFragment3 chats = page(home, ZZYSFragment3.class);
        RecyclerView list = chats.getView().findViewById(R.id.recycler);
        pull(chats.getView().findViewById(R.id.smartrefresh));
        waitUntil(() -> rows(list) == 2);
        // patientUser names an account after its phone's last four digits, so "13800110082"
        // appears as "用户0082".
        assertTrue(screenText(content(list, 0)).contains("用户0082"));   // the latest first
        // "置顶" is found inside row 1's swipe menu by its text.
        tap(withText(row(list, 1), "置顶"));
        waitForToast("置顶成功");
        // Pinning moves the former second row, the first patient's, to the top.
        waitUntil(() -> screenText(content(list, 0)).contains("用户0081"));
        tap(withText(row(list, 1), "删除"));
        // The cancel button is found in the latest dialog by the app's own cancel string.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.common_cancel)));
        assertEquals(2, db().count("talk", "ownerId", doctor));          // not deleted when cancelled
        tap(withText(row(list, 1), "删除"));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.common_confirm)));
        waitForToast("删除成功");
        waitUntil(() -> rows(list) == 1);
        // Only the talk that refers to the second patient is gone.
        assertEquals(0, db().count("talk", "ownerId", doctor, "refersId", second));
        tap(content(list, 0));
        // The chat is addressed by a "targetId" query parameter of the started intent's data.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(first, chat.getData().getQueryParameter("targetId"));

        // the group chats the doctor is in
        put("discussionGroup", "{discussionName: '高血压患者群', discussionToken: 'g-hbp', userIds: '" + first + "," + doctor + "'}");
        put("discussionGroup", "{discussionName: '糖尿病患者群', discussionToken: 'g-dm', userIds: '" + doctor + "'}");
        put("discussionGroup", "{discussionName: '别的医生的群', discussionToken: 'g-x', userIds: '" + first + "'}");
        right(chats);
        ZZYSLTListActivity groups = opened(home, ZZYSLTListActivity.class);
        RecyclerView names2 = groups.findViewById(R.id.recycler);
        waitUntil(() -> rows(names2) == 2);
        // Row 1 of the group list is expected to be the diabetes group.
        assertEquals("糖尿病患者群", screenText(row(names2, 1)));
        tap(row(names2, 1));
        Intent group = shadowOf(groups).getNextStartedActivity();
        assertEquals("g-dm", group.getData().getQueryParameter("targetId"));
        // The static ltid must hold the store id of the tapped group's row.
        assertEquals(text(db().first("discussionGroup", "discussionToken", "g-dm"), "id"), ZZYSFragment3.ltid);
        // The chat screen is built from the intent the group list fired, so it sees the group's
        // own target.
        LiaoTianActivity groupChat = Robolectric.buildActivity(LiaoTianActivity.class, group).setup().get();
        waitForReplies();                                   // a group's id is asked for no user's info
        assertTrue(screenText(groupChat.getWindow().getDecorView()).contains("糖尿病患者群"));
    }
}
