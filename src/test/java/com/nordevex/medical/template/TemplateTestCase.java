package com.nordevex.medical.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJGNActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.MedicalServer;
import server.Store;

/** Ways of the doctor's plug-in screens: rows of lists, swipe menus, dialogs, wheel pickers, results. */
abstract class TemplateTestCase extends AppTestCase {

    static Store db() {
        return MedicalServer.store();
    }

    /**
     * Logs in as an attending doctor whose authentication names these diseases (what the disease
     * pickers offer) and opens 插件功能 from the menu of the first tab.
     */
    static ZZYSCJGNActivity plugins(String phone, String diseases) {
        Activity home = login(2, phone);
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", userId(phone));
        auth.addProperty("authenResult", 1);
        auth.addProperty("major", diseases);
        db().add("authentication", auth);
        row(home.findViewById(R.id.menu_recycler), 3).performClick();
        return opened(home, ZZYSCJGNActivity.class);
    }

    /** A doctor's account as the server holds it (someone else's data); returns the user id. */
    static String doctor(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("userPhone", phone);
        user.addProperty("userName", "医生" + phone.substring(phone.length() - 4));
        user.addProperty("userRole", 2);
        return Store.text(db().add("user", user).get("userId"));
    }

    /** The view of the row at this position once the list holds it (rows of swipe lists include their menu). */
    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        waitUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps the right title of the screen's title bar. */
    static void tapRightTitle(Activity screen) {
        titleBar(screen.getWindow().getDecorView()).getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TitleBar titleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TitleBar bar = titleBar(((ViewGroup) view).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }

    /** Taps a row of a swipe-menu list (its content, not the menu). */
    static void tapRow(View list, int position) {
        ((ViewGroup) row(list, position)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 删除 in the swipe menu of a row, then 确定 in the dialog that asks. */
    static void swipeDelete(View list, int position) {
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(list, position)).getChildAt(1);
        menu.getChildAt(0).performClick();
        confirm();
    }

    static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses an entry of the menu dialog now showing. */
    static void choose(String entry) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_menu_list);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                at = i;
            }
        }
        assertTrue(entry + " not offered", at >= 0);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the picker now showing to these labels (as shown, e.g. "3天") and confirms. */
    static void pick(FragmentActivity activity, String... labels) {
        shadowOf(Looper.getMainLooper()).idle();
        WheelPicker picker = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WheelPicker) {
                picker = (WheelPicker) f;
            }
        }
        assertNotNull("no picker showing", picker);
        ViewGroup root = (ViewGroup) picker.getView();
        List<NumberPicker> wheels = new ArrayList<>();
        ViewGroup wheelRow = (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < wheelRow.getChildCount(); i++) {
            if (wheelRow.getChildAt(i) instanceof NumberPicker) {
                wheels.add((NumberPicker) wheelRow.getChildAt(i));
            }
        }
        for (int i = 0; i < labels.length; i++) {
            int at = Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(labels[i]);
            assertTrue(labels[i] + " not on the wheel", at >= 0);
            wheels.get(i).setValue(at);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a screen that finished to the screen that started it for a result. */
    static void returnResult(Activity from, Activity screen) {
        assertTrue(screen.getClass().getSimpleName() + " did not finish", screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen shows again after the one above it closed (it reloads in onResume). */
    static void backTo(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's texts contain all of these. */
    static void waitForText(Activity screen, String... texts) {
        waitUntil(() -> {
            String shown = screenText(screen.getWindow().getDecorView());
            for (String t : texts) {
                if (!shown.contains(t)) {
                    return false;
                }
            }
            return true;
        });
    }

    static void assertStored(String expected, List<JsonObject> rows, String... fields) {
        StringBuilder have = new StringBuilder();
        for (JsonObject row : rows) {
            for (String f : fields) {
                have.append(Store.text(row.get(f))).append(f.equals(fields[fields.length - 1]) ? ";" : ",");
            }
        }
        assertEquals(expected, have.toString());
    }
}
