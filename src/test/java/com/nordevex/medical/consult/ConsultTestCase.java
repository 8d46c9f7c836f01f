package com.nordevex.medical.consult;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.AppTestCase;

import org.robolectric.Robolectric;

import java.util.List;

import server.MedicalServer;
import server.Store;

/** Records other users and the server hold, and taps into list rows, for the consult tests. */
abstract class ConsultTestCase extends AppTestCase {

    static Store db() {
        return MedicalServer.store();
    }

    /** A doctor (role 2 or 6) with an approved authentication; returns the user id. */
    static String doctor(String phone, int role, String name, String hospital, String department, String major) {
        JsonObject user = new JsonObject();
        user.addProperty("userPhone", phone);
        user.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("userRole", role);
        user.addProperty("userImage", "");
        String id = Store.text(db().add("user", user).get("userId"));
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", id);
        auth.addProperty("authRole", String.valueOf(role));
        auth.addProperty("authenName", name);
        auth.addProperty("authenHospital", hospital);
        auth.addProperty("authenAddress", hospital + "门诊楼");
        auth.addProperty("department", department);
        auth.addProperty("job", "主治医师");
        auth.addProperty("major", major);
        auth.addProperty("authenResult", 1);
        db().add("authentication", auth);
        return id;
    }

    /** A binding of the patient's member to a doctor, as bindingReference stores it. */
    static String bind(String patientId, String doctorId, String memberId) {
        JsonObject binding = new JsonObject();
        binding.add("role", db().first("authentication", "userId", doctorId).get("authRole"));
        binding.addProperty("patientId", patientId);
        binding.addProperty("doctorId", doctorId);
        binding.addProperty("memberId", memberId);
        binding.addProperty("memberRecordId", "");
        return Store.text(db().add("binding", binding).get("id"));
    }

    /** A family member of the user, as addFamilyMembers stores it; returns the member id. */
    static String member(String userId, String realName, String sex, String reference) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("realName", realName);
        member.addProperty("sex", sex);
        member.addProperty("reference", reference);
        return Store.text(db().add("familyMember", member).get("id"));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of all rows of a list, laid out as on a tall screen. */
    static String shown(RecyclerView list) {
        layout(list);
        return screenText(list);
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The row views of a list, once it shows this many. */
    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The view with this id that is not in a list row (rows reuse the screen's ids). */
    static View outsideLists(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The title bar's right button of a screen or fragment view. */
    static View rightTitle(View root) {
        return ((com.hjq.bar.TitleBar) titleBar(root)).getRightView();
    }

    /** The title shown in a screen's title bar. */
    static String title(android.app.Activity screen) {
        return String.valueOf(((com.hjq.bar.TitleBar) titleBar(screen.getWindow().getDecorView())).getTitle());
    }

    private static View titleBar(View root) {
        if (root instanceof com.hjq.bar.TitleBar) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = titleBar(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A button of a swipe row's menu, by its text. */
    static View menuButton(View row, String text) {
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (text.contentEquals(((android.widget.TextView) menu.getChildAt(i)).getText())) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu button " + text);
    }

    /** Taps a button of the dialog on top (by id: confirm or cancel). */
    static void dialogTap(int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        tap(dialog.findViewById(id));
    }

    /** Waits until no request of the app is on its way and the replies are handled. */
    static void settle() {
        waitUntil(() -> com.hjq.http.EasyConfig.getInstance().getClient().dispatcher().runningCallsCount() == 0
                && com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        waitForReplies();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Starts the screen of an Intent the app sent (a conversation's rong:// Intent included). */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<JsonObject> rows(String table, Object... keyValues) {
        return db().find(table, keyValues);
    }
}
