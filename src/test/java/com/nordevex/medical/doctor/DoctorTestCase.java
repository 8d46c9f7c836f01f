package com.nordevex.medical.doctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordevex.medical.AppTestCase;

import org.robolectric.shadows.ShadowToast;

import server.MedicalServer;
import server.Store;

/** Helpers of the attending doctor's tests: the home's pages, tabs, title bars and stored rows. */
abstract class DoctorTestCase extends AppTestCase {

    static Store db() {
        return MedicalServer.store();
    }

    /** A row put in the store as another area's endpoint (or the server itself) would keep it. */
    static JsonObject put(String table, String json) {
        return db().add(table, JsonParser.parseString(json).getAsJsonObject());
    }

    static String text(JsonObject row, String key) {
        return Store.text(row.get(key));
    }

    /** A page of the home's pager. */
    static <T extends Fragment> T page(Activity home, Class<T> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks as the base does, after forgetting earlier toasts (so waitForToast sees a new one). */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        ShadowToast.reset();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Fragment page, int id) {
        tap(page.getView().findViewById(id));
    }

    /** The n-th tab of a CommonTabLayout (its first child holds one view per tab). */
    static void tab(View tabLayout, int n) {
        tap(((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(n));
    }

    /** The right button of the screen's title bar. */
    static void right(Activity activity) {
        tap(titleBar(activity.getWindow().getDecorView()).getRightView());
    }

    private static com.hjq.bar.TitleBar titleBar(View view) {
        if (view instanceof com.hjq.bar.TitleBar) {
            return (com.hjq.bar.TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.hjq.bar.TitleBar bar = titleBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    static String shown(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    static String shown(Fragment page) {
        return screenText(page.getView());
    }

    /** Waits until the screen shows this text. */
    static void waitForText(Activity activity, String text) {
        waitUntil(() -> shown(activity).contains(text));
    }
}
