package com.nordevex.medical.patient;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.nordevex.medical.AppTestCase;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.MedicalServer;
import server.Store;

/** What the patient tests share: server records only the server can make, and taps on the screens. */
abstract class PatientCase extends AppTestCase {

    /**
     * ButterKnife ignores clicks until a runnable it posts after each click has run; the looper
     * must run it before the next test, or that test's first clicks are lost.
     */
    @After
    public void runPostedWork() {
        idle();
    }

    static Store db() {
        return MedicalServer.store();
    }

    /** The user's real-name authentication, approved (only the server's reviewers can approve). */
    static void approve(String phone, String role, String name, String idNumber, String... more) {
        if (db().first("user", "userPhone", phone) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("userPhone", phone);
            user.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("userRole", Integer.parseInt(role));
            user.addProperty("userImage", "");
            db().add("user", user);
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", userId(phone));
        auth.addProperty("authRole", role);
        auth.addProperty("authenName", name);
        auth.addProperty("authenNumber", idNumber);
        auth.addProperty("authenResult", 1);
        for (int i = 0; i + 1 < more.length; i += 2) {
            auth.addProperty(more[i], more[i + 1]);
        }
        db().delete("authentication", "userId", userId(phone));
        db().add("authentication", auth);
    }

    /** A doctor of the role (2 attending, 6 family) as registered and approved on the server. */
    static String doctor(String phone, int role, String name, String hospital, String department, String major) {
        approve(phone, String.valueOf(role), name, "", "authenHospital", hospital, "department", department,
                "job", "主任医师", "major", major);
        return userId(phone);
    }

    /** A family member of the user with diseases, as the member screen stores them; returns its id. */
    static String member(String phone, String realName, String reference, String... diseases) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId(phone));
        m.addProperty("realName", realName);
        m.addProperty("reference", reference);
        m.addProperty("mobile", phone);
        String id = Store.text(db().add("familyMember", m).get("id"));
        for (String disease : diseases) {
            JsonObject d = new JsonObject();
            d.addProperty("memberId", id);
            d.addProperty("userId", userId(phone));
            d.addProperty("disease", disease);
            d.addProperty("followTime", "2030-01-15");
            d.addProperty("status", "正常");
            db().add("memberDisease", d);
        }
        return id;
    }

    /** The id of the member's row for that disease. */
    static String diseaseRow(String memberId, String disease) {
        return Store.text(db().first("memberDisease", "memberId", memberId, "disease", disease).get("id"));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity home, Class<T> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A private field of a screen, to wait for a reply the screen keeps without showing it. */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Back on a screen after the one it opened has closed. */
    static void backTo(Activity screen) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(screen);
        in.callActivityOnStop(screen);
        in.callActivityOnRestart(screen);
        in.callActivityOnStart(screen);
        in.callActivityOnResume(screen);
        try {
            // the fragments resume after the activity, in onPostResume
            java.lang.reflect.Method postResume = Activity.class.getDeclaredMethod("onPostResume");
            postResume.setAccessible(true);
            postResume.invoke(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Waits until a row of the list shows the text, then taps that row. */
    static void tapRow(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> rowWith(list, text) != null);
        rowWith(list, text).performClick();
        idle();
    }

    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = rowView(list, i);
            if (screenText(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    static void tapRightTitle(Activity screen) {
        find(screen.getWindow().getDecorView(), TitleBar.class).getRightView().performClick();
        idle();
    }

    /** Taps the view showing exactly this text (in a screen or a dialog). */
    static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("nothing shows " + text, v);
        v.performClick();
        idle();
    }

    /** Taps the tab (or other clickable box) around the text. */
    static void tapTab(Activity screen, String text) {
        waitForReplies();                                   // the list's first load lands before the tab's
        View v = withText(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the entry of the menu dialog on screen. */
    static void choose(String text) {
        ListView menu = find(dialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < menu.getCount(); i++) {
            if (text.equals(String.valueOf(menu.getItemAtPosition(i)))) {
                menu.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    /** Confirms the message dialog on screen. */
    static void confirm() {
        tap(dialog().getWindow().getDecorView(), "确定");
    }

    /** Waits until the list has rows, then taps row n. */
    static void tapRow(Activity screen, int listId, int n) {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > n);
        rowView(list, n).performClick();
        idle();
    }

    static View rowView(RecyclerView list, int n) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Hands the caller the result the opened screen finished with, as the system would. */
    static void returnResult(Activity caller, Activity opened) {
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    /** The texts of the screen, laid out as on a phone (lists make their rows when laid out). */
    static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return screenText(root);
    }

    static List<JsonObject> rows(String table, Object... keyValues) {
        return db().find(table, keyValues);
    }

    /** The lists of a screen. */
    static List<RecyclerView> lists(Activity screen) {
        List<RecyclerView> out = new ArrayList<>();
        collectLists(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectLists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
