/*
 * Seeds a patient, three doctors and one talk row per doctor in the server store, then drives the
 * patient's message fragment. It pins one chat, deletes another after confirming, and gets the
 * server's refusal for a chat removed under it. It then taps a row and checks the chat Intent's
 * targetId and title. The second half adds groups, opens the group list and one group chat, and
 * from its members list reports one member and blocks another. Each report or block finishes the
 * screens involved, so the members list is reopened from its own Intent before blocking.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.LiaoTianActivity;
import com.nordevex.medical.ui.activity.ui.UserListActivity;
import com.nordevex.medical.ui.fragment.userFragment.MessageFragment;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSLTListActivity;

import org.junit.Test;

import server.Store;

/** S5: the patient's chat list (pin, delete, open a chat) and a group chat's members (report, block). */
public class ChatListTest extends ConsultTestCase {

    @Test
    public void patientKeepsTheChatListAndReportsInAGroup() {
        // Granted up front, so any screen that checks these permissions finds them granted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Stored straight into the server store as a role-3 user; Store.text reads back the
        // generated userId.
        String me = Store.text(db().add("user", user("13910000101", "患者甲")).get("userId"));
        String wang = doctor("13910000111", 2, "王医生", "市第一人民医院", "心内科", "高血压");
        String li = doctor("13910000112", 2, "李医生", "省人民医院", "内分泌科", "糖尿病");
        String zhao = doctor("13910000113", 6, "赵医生", "康乐养老院", "全科", "康复护理");
        // Talks are dated a day apart, and the list shows them latest first: 赵, 李, 王.
        String wangTalk = talk(me, wang, "2024-05-01 10:00:00");
        talk(me, li, "2024-05-02 10:00:00");
        String zhaoTalk = talk(me, zhao, "2024-05-03 10:00:00");

        FragmentActivity home = (FragmentActivity) login(3, "13910000101");
        MessageFragment chats = fragment(home, MessageFragment.class);
        RecyclerView list = chats.getView().findViewById(R.id.recycler);
        waitUntil(() -> count(list) == 3);
        // Strips the swipe menu's two button labels, so only the row's visible content is
        // compared.
        assertEquals("赵医生\n2024-05-03 10:00:00\n举报", screenText(row(list, 0)).replace("\n置顶\n删除", ""));
        assertTrue(screenText(row(list, 2)).startsWith("王医生"));

        // pin 李医生: it comes first
        tap(menuButton(row(list, 1), "置顶"));
        waitForToast("置顶成功");
        // Once pinned, 李 moves to the top and the previous first row, 赵, drops to second.
        waitUntil(() -> screenText(row(list, 0)).startsWith("李医生") && screenText(row(list, 1)).startsWith("赵医生"));

        // delete 王医生 after confirming
        tap(menuButton(row(list, 2), "删除"));
        // Deletion waits for the confirm button in the dialog.
        dialogTap(R.id.tv_message_confirm);
        waitForToast("删除成功");
        waitUntil(() -> count(list) == 2);
        // The talk row must be gone from the server store, not only from the list.
        assertNull(db().get("talk", wangTalk));

        // a chat already deleted on another phone: the server's refusal is shown
        tap(menuButton(row(list, 1), "删除"));
        // After 王's deletion the list is 李, 赵, so row 1 is 赵. Its talk is removed after the menu
        // tap but before confirming, so the delete request names a missing talk.
        db().delete("talk", "id", zhaoTalk);
        dialogTap(R.id.tv_message_confirm);
        waitForToast("会话不存在");

        // tapping a row opens the chat with that doctor
        tap(((android.view.ViewGroup) row(list, 0)).getChildAt(0));
        // Row 0 is the pinned 李, so the chat Uri must carry li's id and 李医生 as its title.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(li, chat.getData().getQueryParameter("targetId"));
        assertEquals("李医生", chat.getData().getQueryParameter("title"));

        // groups: the title's right button lists the user's groups; a group chat offers its members
        db().add("discussionGroup", group("高血压随访群", "g-1", me + "," + wang + "," + li));
        db().add("discussionGroup", group("糖尿病互助群", "g-2", me + "," + li));
        db().add("discussionGroup", group("别人的群", "g-3", wang));
        tap(rightTitle(chats.getView()));
        ZZYSLTListActivity groups = opened(home, ZZYSLTListActivity.class);
        RecyclerView groupList = groups.findViewById(R.id.recycler);
        waitUntil(() -> count(groupList) == 2);
        assertTrue(shown(groupList).contains("高血压随访群") && shown(groupList).contains("糖尿病互助群"));
        tap(row(groupList, 0));
        Intent groupChat = shadowOf(groups).getNextStartedActivity();
        // The first group row opens the chat with g-1 as its targetId.
        assertEquals("g-1", groupChat.getData().getQueryParameter("targetId"));

        // Starts the chat straight from the group Intent captured above.
        LiaoTianActivity conversation = start(LiaoTianActivity.class, groupChat);
        View report = rightTitle(conversation.getWindow().getDecorView());
        assertEquals("举报医生", ((android.widget.TextView) report).getText().toString());
        tap(report);
        UserListActivity members = opened(conversation, UserListActivity.class);
        RecyclerView memberList = members.findViewById(R.id.recycler);
        // The three members are the ids in g-1's userIds: the patient, 王 and 李.
        waitUntil(() -> count(memberList) == 3);
        assertTrue(shown(memberList).contains("患者甲") && shown(memberList).contains("用户0111"));

        // Reports row 1's member, with the reason typed into the input dialog.
        tap(row(memberList, 1).findViewById(R.id.item_jb));
        type(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "冒充医生");
        dialogTap(R.id.tv_input_confirm);
        waitForToast("举报成功");
        // A successful report closes both the members list and the chat.
        assertTrue(members.isFinishing() && conversation.isFinishing());

        // The same Intent reopens the members list for the block step.
        UserListActivity again = start(UserListActivity.class, members.getIntent());
        RecyclerView memberList2 = again.findViewById(R.id.recycler);
        waitUntil(() -> count(memberList2) == 3);
        tap(row(memberList2, 2).findViewById(R.id.item_lh));
        dialogTap(R.id.tv_message_confirm);
        waitForToast("该用户已拉黑");
        // Blocking also finishes the members screen.
        assertTrue(again.isFinishing());
    }

    /**
     * A patient record, userRole 3, with an empty image.
     */
    private static JsonObject user(String phone, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("userPhone", phone);
        user.addProperty("userName", name);
        user.addProperty("userRole", 3);
        user.addProperty("userImage", "");
        return user;
    }

    /**
     * Returns the id the store assigns, as text, for the later lookups and deletes.
     */
    private static String talk(String owner, String other, String time) {
        JsonObject talk = new JsonObject();
        talk.addProperty("ownerId", owner);
        talk.addProperty("refersId", other);
        talk.addProperty("addTime", time);
        return Store.text(db().add("talk", talk).get("id"));
    }

    /**
     * userIds holds member ids joined by commas.
     */
    private static JsonObject group(String name, String token, String userIds) {
        JsonObject group = new JsonObject();
        group.addProperty("discussionName", name);
        group.addProperty("discussionToken", token);
        group.addProperty("userIds", userIds);
        return group;
    }

    /**
     * Sets the dialog's input field directly, without key events.
     */
    private static void type(android.app.Dialog dialog, String text) {
        ((android.widget.EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
    }
}
