package com.nordevex.medical.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.nordevex.medical.AppTestCase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import server.MedicalServer;
import server.Store;

/** Helpers of the family doctor's and the pharmacy's tests: stored rows, list rows, dialogs, picked photos. */
public abstract class AreaTestCase extends AppTestCase {

    protected static Store db() {
        return MedicalServer.store();
    }

    /** A row put in the store as another area's endpoint (or the server itself) would keep it. */
    protected static JsonObject put(String table, String json) {
        return db().add(table, JsonParser.parseString(json).getAsJsonObject());
    }

    protected static String text(JsonObject row, String key) {
        return Store.text(row.get(key));
    }

    /** Taps a view, after forgetting earlier toasts (so waitForToast sees a new one). */
    protected static void tap(View view) {
        ShadowToast.reset();
        waitForReplies();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a button (confirm or cancel) of the dialog on top. */
    protected static void dialogTap(int id) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        tap(dialog.findViewById(id));
    }

    protected static int count(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of a list's row (after laying the list out). */
    protected static View row(RecyclerView list, int n) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 6000);
            list.scrollToPosition(n);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        assertTrue("no row " + n, holder != null);
        return holder.itemView;
    }

    protected static String shown(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    protected static void waitForText(Activity activity, String text) {
        waitUntil(() -> shown(activity).contains(text));
    }

    /** Waits until the screens' requests of the old API (the presenter's client) are answered and handled. */
    protected static void settle() {
        try {
            java.lang.reflect.Field f = com.nordevex.medical.presenter.PublicInterfaceePresenetr.class.getDeclaredField("CLIENT");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the base's opened, but a crash of the app fails with its stack trace. */
    protected static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(".CrashActivity")) {
            throw new AssertionError(next.getStringExtra("error"));
        }
        return AppTestCase.opened(from, screen);
    }

    /** A page of a home's pager. */
    protected static <T extends Fragment> T page(Activity home, Class<T> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The title bar's right button of a screen. */
    protected static View rightTitle(View root) {
        if (root instanceof com.hjq.bar.TitleBar) {
            return ((com.hjq.bar.TitleBar) root).getRightView();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = rightTitle(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the caller the result the screen it opened finished with, as the system would. */
    protected static void returnResult(Activity caller, Activity opened) {
        assertTrue(opened.isFinishing());
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel to an item as a finger would (the wheel's listener hears it). */
    protected static void spin(android.widget.NumberPicker wheel, int index) {
        try {
            java.lang.reflect.Method m = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(wheel, index, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture as a file in the cache dir, where the photo picker keeps its copies. */
    protected static File png(String name, Bitmap bitmap) {
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the photo picker the screen opened last (checked) with this file, as the picker returns it. */
    protected static void pick(Activity screen, File file) {
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(EasyPhotosActivity.class.getName(), request.getComponent().getClassName());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath()));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
