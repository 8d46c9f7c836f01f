/*
 * Checks the patient's schedule calendar. Four rows are written straight into the store's
 * "schedule" table, and only the two dated today that belong to this user must be listed. The test
 * then walks the add form's validation toasts in their order (content, start time, end time) and
 * fills both times with the time picker. Next it edits an entry's name only and checks that the
 * stored date and times are unchanged. Finally it deletes that entry through the row's swipe menu
 * after confirming. The calendar is built through an ActivityController kept in `screen`, so it
 * can be paused and resumed to show the edit.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZRCActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZRCAddActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZRCBJActivity;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import server.Store;

/** H18: the schedule calendar: today's entries, the add form's checks, edit and delete. */
public class ScheduleTest extends ConsultTestCase {

    @Test
    public void patientKeepsTheSchedule() {
        FragmentActivity home = (FragmentActivity) login(3, "13910000401");
        String me = userId("13910000401");
        Calendar now = Calendar.getInstance();
        // The padded date uses the "yyyy-MM-dd" pattern, for example 2024-03-05, unlike the
        // unpadded form written on the next line.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // as the booking screen stores it: the date unpadded
        entry(me, "上门换药护理", now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE), "14:00:00", "23:59:59");
        String pill = entry(me, "吃药", today, "08:00:00", "08:30:00");
        // This entry has a past date, so the calendar must not list it.
        entry(me, "复诊", "2001-01-01", "09:00:00", "10:00:00");
        // Appending "0" gives another user's id; the entry has the same day and must still be left
        // out, which keeps the expected count at 2.
        entry(me + "0", "别人的日程", today, "07:00:00", "07:30:00");

        tap(fragment(home, NewHomeFragment.class).getView().findViewById(R.id.tv_rl));
        // The calendar is started from the intent the home fired and run through setup, and the
        // controller is kept for the pause and resume further down.
        ActivityController<HZRCActivity> screen = Robolectric.buildActivity(HZRCActivity.class, nextScreen(home)).setup();
        HZRCActivity calendar = screen.get();
        RecyclerView list = calendar.findViewById(R.id.list);
        // The list fills only when the server's reply lands, so the test waits for the count
        // instead of reading it at once.
        waitUntil(() -> count(list) == 2);
        // Child 0 of a row holds the visible content, with name and time range on two lines. The
        // 08:00 entry is listed before the 14:00 one.
        assertEquals("吃药\n08:00:00-08:30:00", screenText(((ViewGroup) row(list, 0)).getChildAt(0)));
        assertEquals("上门换药护理\n14:00:00-23:59:59", screenText(((ViewGroup) row(list, 1)).getChildAt(0)));
        tap(calendar.findViewById(R.id.theme_switch));          // 切换主题: the days drawn the other way, the list kept
        assertEquals(2, count(list));

        // add: the form's checks, in order
        tap(calendar.findViewById(R.id.tv_add_rc));
        HZRCAddActivity add = opened(calendar, HZRCAddActivity.class);
        // Nothing is typed yet, so the first check to fail is the empty content.
        tap(add.findViewById(R.id.tv_next));
        waitForToast("内容不能为空！");
        // Tapping a preset type copies its label into the content field, as the next assertion
        // checks.
        tap(add.findViewById(R.id.tv_type1));
        assertEquals(((TextView) add.findViewById(R.id.tv_type1)).getText().toString(),
                ((TextView) add.findViewById(R.id.et_text)).getText().toString());
        type(add, R.id.et_text, "量血压");
        tap(add.findViewById(R.id.tv_next));
        waitForToast("请选择开始时间");
        tap(add.findViewById(R.id.ll_ksrq));
        // The wheels are set to hour 18 and minute 0, which the start label shows as "18:00".
        pick(add, 18, 0);
        tap(add.findViewById(R.id.tv_next));
        waitForToast("请选择结束时间");
        tap(add.findViewById(R.id.ll_jsrq));
        pick(add, 18, 15);
        assertEquals("18:00", ((TextView) add.findViewById(R.id.tv_ksrq)).getText().toString());
        assertEquals("18:15", ((TextView) add.findViewById(R.id.tv_jsrq)).getText().toString());

        // edit 吃药 without touching the times, only the name
        tap(((ViewGroup) row(list, 0)).getChildAt(0));
        HZRCBJActivity edit = opened(calendar, HZRCBJActivity.class);
        type(edit, R.id.et_text, "吃降压药");
        tap(edit.findViewById(R.id.tv_next));
        // The edit screen closes itself once the save is done; the store is read only after that.
        waitUntil(edit::isFinishing);
        JsonObject stored = db().get("schedule", pill);
        // The four stored fields are joined with "|" so a single assertion shows any field that
        // changed; only the name may differ.
        assertEquals("吃降压药|" + today + "|08:00:00|08:30:00", Store.text(stored.get("scheduleName")) + "|"
                + Store.text(stored.get("scheduleDate")) + "|" + Store.text(stored.get("startTime")) + "|" + Store.text(stored.get("endTime")));

        // delete it after confirming
        screen.pause().resume();
        waitUntil(() -> screenText(row(list, 0)).contains("吃降压药"));
        // Pending replies are let land before the menu tap, so none redraws the list under it.
        waitForReplies();
        tap(menuButton(row(list, 0), "删除"));
        dialogTap(R.id.tv_message_confirm);
        waitUntil(() -> count(list) == 1);
        // With 吃药 deleted, the remaining row is the one stored with an unpadded date, which still
        // counts as today.
        assertNull(db().get("schedule", pill));
        assertTrue(screenText(row(list, 0)).contains("上门换药护理"));
    }

    /**
     * Builds a row with the five schedule fields, adds it to the store's "schedule" table, and
     * returns the id the store assigned, as text.
     */
    private static String entry(String userId, String name, String date, String start, String end) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("scheduleName", name);
        row.addProperty("scheduleDate", date);
        row.addProperty("startTime", start);
        row.addProperty("endTime", end);
        return Store.text(db().add("schedule", row).get("id"));
    }

    /** Turns the open time picker's wheels and confirms. */
    private static void pick(FragmentActivity screen, int hour, int minute) {
        // The loop keeps the last WheelPicker fragment it finds on the screen.
        WheelPicker picker = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WheelPicker) {
                picker = (WheelPicker) f;
            }
        }
        ViewGroup root = (ViewGroup) picker.getView();
        // Child 1 of the picker's root holds the hour wheel and the minute wheel, in that order;
        // their values are set directly.
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(hour);
        ((NumberPicker) wheels.getChildAt(1)).setValue(minute);
        // The third child of the root's first child is the button tapped to confirm the picked
        // time.
        tap(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }
}
