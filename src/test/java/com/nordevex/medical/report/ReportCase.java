package com.nordevex.medical.report;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.AppTestCase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZJBXQActivity;
import com.nordevex.medical.ui.fragment.userFragment.HomeFragment;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import server.MedicalServer;
import server.Store;

/** What the report, prescription and pharmacy tests share: records only others make, and taps. */
abstract class ReportCase extends AppTestCase {

    static Store db() {
        return MedicalServer.store();
    }

    /** A patient's account, as registering makes it (login then finds it). */
    static String patient(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("userPhone", phone);
        u.addProperty("userName", "用户" + phone.substring(7));
        u.addProperty("userRole", 3);
        u.addProperty("userImage", "");
        return Store.text(db().add("user", u).get("userId"));
    }

    /** A family member of the patient, as the member screens store it (PatientApi). */
    static String member(String phone, String name, String sex, String birthDate) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId(phone));
        m.addProperty("realName", name);
        m.addProperty("sex", sex);
        m.addProperty("birthDate", birthDate);
        m.addProperty("mobile", phone);
        m.addProperty("reference", "本人");
        return Store.text(db().add("familyMember", m).get("id"));
    }

    /** A disease record of a member, as the member screens store it (PatientApi). */
    static String disease(String memberId, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("memberId", memberId);
        d.addProperty("disease", name);
        d.addProperty("followTime", "2030-01-01");
        d.addProperty("status", "正常");
        return Store.text(db().add("memberDisease", d).get("id"));
    }

    /** A registered user of a role (doctor 2, pharmacy 4) with an approved name. */
    static String user(String phone, int role, String name, String hospital) {
        JsonObject u = new JsonObject();
        u.addProperty("userPhone", phone);
        u.addProperty("userName", "用户" + phone.substring(7));
        u.addProperty("userRole", role);
        u.addProperty("userImage", "");
        String id = Store.text(db().add("user", u).get("userId"));
        JsonObject a = new JsonObject();
        a.addProperty("userId", id);
        a.addProperty("authRole", String.valueOf(role));
        a.addProperty("authenName", name);
        a.addProperty("authenHospital", hospital);
        a.addProperty("authenResult", 1);
        db().add("authentication", a);
        return id;
    }

    /** A prescription as the doctor's screen stores it (DoctorApi); drugs are name, amount pairs. */
    static String prescription(String id, String memberId, String doctorId, String zhenduan, String createTime, Object... drugs) {
        JsonArray list = new JsonArray();
        for (int i = 0; i + 1 < drugs.length; i += 2) {
            JsonObject d = new JsonObject();
            d.addProperty("drugName", (String) drugs[i]);
            d.addProperty("drugFunction", "每片10mg");
            d.addProperty("num", (Integer) drugs[i + 1]);
            d.addProperty("drugCycle", "7天");
            d.addProperty("drugTime", "每天2次");
            list.add(d);
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("memberId", memberId);
        p.addProperty("doctorId", doctorId);
        p.addProperty("zhenduan", zhenduan);
        p.addProperty("createTime", createTime);
        p.addProperty("isRead", "0");
        p.add("prescriptionInfoList", list);
        db().add("prescription", p);
        return id;
    }

    /**
     * A member's disease page, opened from the home's disease list (NewHomeFragment; the older
     * HomeFragment, the last tab, opens HZJBXQActivity). A disease opens its page once it has what
     * other areas keep for it: a bound attending doctor whose follow-up plan names tests for it, and
     * a follow-up sheet answered.
     */
    static <T extends Activity> T diseasePage(Activity home, Class<T> page, String memberId, String name, String disease) {
        String doctor = user("1392" + String.format("%07d", db().table("user").size()), 2, "马医生", "市第一人民医院");
        JsonObject binding = new JsonObject();
        binding.addProperty("doctorId", doctor);
        binding.addProperty("memberId", memberId);
        binding.add("memberRecordId", db().first("memberDisease", "memberId", memberId, "disease", disease).get("id"));
        binding.addProperty("role", "2");
        db().add("binding", binding);
        JsonObject tests = new JsonObject();
        tests.addProperty("testType", "全血");
        tests.addProperty("testPeriod", "30");
        JsonArray items = new JsonArray();
        items.add("白细胞计数");
        tests.add("testItem", items);
        JsonObject plan = new JsonObject();
        plan.addProperty("doctorId", doctor);
        plan.addProperty("diseaseName", disease);
        plan.add("testInfo", new JsonArray());
        plan.getAsJsonArray("testInfo").add(tests);
        db().add("fuzhenProgramme", plan);
        JsonObject sheet = new JsonObject();
        sheet.addProperty("memberId", memberId);
        sheet.add("examId", db().first("exam", "diseaseName", disease).get("examId"));
        sheet.addProperty("type", "2");
        sheet.addProperty("score", 90);
        sheet.addProperty("status", 0);
        sheet.addProperty("answerTime", "2026-01-01 09:00:00");
        db().add("answerRecord", sheet);

        boolean older = page == HZJBXQActivity.class;
        if (older) {
            ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_health);
        }
        View tab = (older ? fragment(home, HomeFragment.class) : fragment(home, NewHomeFragment.class)).getView();
        View row = row(tab.findViewById(R.id.home_recycler2), disease + "(" + name + ")");
        tap(older ? row : ((ViewGroup) row).getChildAt(0));
        waitUntil(() -> {
            Intent next = shadowOf(home).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(page.getName()))) {
                shadowOf(home).getNextStartedActivity(); // what else the home started (permission requests)
                return false;
            }
            return next != null;
        });
        return opened(home, page);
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

    /** Back on a screen after the one it opened has closed. */
    static void backTo(Activity screen) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(screen);
        in.callActivityOnStop(screen);
        in.callActivityOnRestart(screen);
        in.callActivityOnStart(screen);
        in.callActivityOnResume(screen);
        idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the view showing exactly this text (on a screen or in a dialog). */
    static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("nothing shows " + text, v);
        tap(v);
    }

    static void tapRightTitle(Activity screen) {
        tap(find(screen.getWindow().getDecorView(), TitleBar.class).getRightView());
    }

    /** Picks the entry with this text in the menu dialog on screen. */
    static void pickMenu(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(screenText(list.getAdapter().getView(i, null, list)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("the menu has no " + text);
    }

    /** Waits until a row of the list shows the text and returns that row. */
    static View row(RecyclerView list, String text) {
        waitUntil(() -> rowWith(list, text) != null);
        return rowWith(list, text);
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

    static View rowView(RecyclerView list, int n) {
        list.scrollToPosition(n);
        // twice: a list inside a row is only sized by the first pass
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String shown(Activity screen) {
        return screenText(screen.getWindow().getDecorView());
    }

    /** The bytes of the photos the tests choose. */
    static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, 6, 7, 8};

    /** Hands the screen the photo the album (EasyPhotos) would return for the request it started. */
    static void choosePhoto(Activity screen, String name) throws IOException {
        Intent pick = nextScreen(screen);
        assertNotNull("no album was opened", pick);
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PHOTO);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(name, Uri.fromFile(file), file.getPath()));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        idle();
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
