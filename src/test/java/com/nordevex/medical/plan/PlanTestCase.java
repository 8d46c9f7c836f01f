package com.nordevex.medical.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.MedicalServer;
import server.Store;

/** Steps the plan tests share: rows of lists, pickers, dialogs, results handed back. */
abstract class PlanTestCase extends AppTestCase {

    /** The doctor's authentication as the server holds it (result 1 = approved, only the server decides). */
    static void authentication(String phone, int result, String major) {
        Store db = MedicalServer.store();
        if (db.first("user", "userPhone", phone) == null) {
            // a registered doctor, as login() would make him
            JsonObject user = new JsonObject();
            user.addProperty("userPhone", phone);
            user.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("userRole", 2);
            user.addProperty("userImage", "");
            user.addProperty("token", "token-" + phone);
            db.add("user", user);
        }
        db.delete("authentication", "userId", userId(phone));
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", userId(phone));
        auth.addProperty("authRole", "2");
        auth.addProperty("authenName", "王医生" + phone.substring(phone.length() - 2));
        auth.addProperty("authenHospital", "市第一人民医院");
        auth.addProperty("department", "心血管内科");
        auth.addProperty("major", major);
        auth.addProperty("authenResult", result);
        db.add("authentication", auth);
    }

    /**
     * The report types and their items as ReportApi's seed (report-seed.json) holds them: put
     * in only where that seed is not there (this branch alone).
     */
    static void reportCatalogue() {
        Store db = MedicalServer.store();
        if (!db.table("inspectionType").isEmpty()) {
            return;
        }
        String[][] types = {{"202101250000001", "全血(血常规)", "白细胞计数,红细胞计数,血红蛋白,血小板计数"},
                {"202101250000002", "血清(生化)", "谷丙转氨酶,肌酐,尿酸,葡萄糖,总胆固醇"},
                {"202101250000003", "尿常规", "尿比重,酸碱度,尿白细胞"}, {"202101250000004", "其他", ""}};
        for (String[] type : types) {
            JsonObject row = new JsonObject();
            row.addProperty("inspectionTypeId", type[0]);
            row.addProperty("typeName", type[1]);
            db.add("inspectionType", row);
            for (String name : type[2].isEmpty() ? new String[0] : type[2].split(",")) {
                JsonObject item = new JsonObject();
                item.addProperty("inspectionTypeId", type[0]);
                item.addProperty("itemName", name);
                db.add("inspectionItem", item);
            }
        }
    }

    /** Opens the screen started last from this one and keeps its controller (to pause and resume it). */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
        Intent intent = nextScreen(from);
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Back from the other screen: its result reaches the screen that started it, which resumes. */
    static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen comes to the front again (onPause/onResume), as after the one above it closed. */
    static void resume(ActivityController<?> screen) {
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** Waits until the list shows this many rows. */
    static void waitForRows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // laid out off screen: give the list room for all its rows
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // a swipe-menu row holds the item view first, then its menu
        View item = row.hasOnClickListeners() || !(row instanceof ViewGroup) ? row : ((ViewGroup) row).getChildAt(0);
        assertTrue(item.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapInRow(RecyclerView list, int position, int id) {
        assertTrue(row(list, position).findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks these items on the wheel dialog the screen shows (labels as shown, with units) and confirms. */
    static void pick(AppCompatActivity a, String... labels) {
        shadowOf(Looper.getMainLooper()).idle();
        WheelPicker picker = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof WheelPicker && f.isAdded()) {
                picker = (WheelPicker) f;
            }
        }
        assertNotNull("no wheel picker shown", picker);
        ViewGroup root = (ViewGroup) picker.getView();
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        int w = 0;
        for (int i = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) {
                NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
                int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(labels[w++]);
                assertTrue("no item " + labels[w - 1], index >= 0);
                wheel.setValue(index);
            }
        }
        assertTrue(((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks this entry of the menu dialog shown last. */
    static void chooseMenu(String label) {
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (label.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /** Drags a seek bar of the 0..10 scale (thumb radius 8dp) from one value to another. */
    static void drag(View bar, int from, int to) {
        if (bar.getWidth() == 0) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        }
        float r = 8 * bar.getResources().getDisplayMetrics().density;
        float y = bar.getHeight() / 2f;
        float[] x = {r + (bar.getWidth() - 2 * r) * from / 10f, r + (bar.getWidth() - 2 * r) * to / 10f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, 0, actions[i], x[i == 0 ? 0 : 1], y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The album the screen opened hands back one picture (a real file in the cache dir). */
    static void pickPhoto(Activity screen) throws java.io.IOException {
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "bank.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath()));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the title bar's right button. */
    static void tapRightTitle(Activity a) {
        assertTrue(titleBar(a.getWindow().getDecorView()).getRightView().performClick());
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

    /** Taps the confirm button of the message dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.findViewById(R.id.tv_message_confirm).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return String.valueOf(((android.widget.TextView) a.findViewById(id)).getText());
    }

    static String shown(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /** Waits for a row showing this text and taps it. */
    static void tapRowWith(RecyclerView list, String text) {
        int[] found = {-1};
        waitUntil(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                if (rowText(list, i).contains(text)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        tapRow(list, found[0]);
    }

    static String rowText(RecyclerView list, int position) {
        return screenText(row(list, position));
    }

    static String shown(Dialog d) {
        return screenText(d.getWindow().getDecorView());
    }
}
