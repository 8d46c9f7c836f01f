package com.nordevex.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.zhy.http.okhttp.OkHttpUtils;
import com.nordevex.medical.ui.activity.ui.LoginActivity2;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.MedicalServer;
import server.Store;

/**
 * Base of the tests that run the app's screens against the backend replacement: the server is
 * started once and ServerUrl points at it (the system property is read when ServerUrl loads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    static {
        System.setProperty("medical.server", MedicalServer.start());
        // the WeChat servers can't be had: their requests go to the replacement, which has no such endpoints
        System.setProperty("medical.wechat.api", MedicalServer.start());
        // nor the outside text recognition: the replacement's plain stand-in endpoint answers
        System.setProperty("medical.ocr", MedicalServer.start() + "/cardpp/v1/templateocr");
    }

    /** Runs the main looper until the condition holds (replies come back on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Each test starts on a fresh backend. */
    @Before
    public void freshServer() {
        MedicalServer.reset();
    }

    /** A test leaves no reply of its screens to land in the next test. */
    @After
    public void settleReplies() {
        waitForReplies();
    }

    /** Runs the main looper until no request of the app's three HTTP clients is queued or running. */
    protected static void waitForReplies() {
        List<OkHttpClient> clients;
        try {
            Field field = PublicInterfaceePresenetr.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            clients = Arrays.asList((OkHttpClient) field.get(null),
                    OkHttpUtils.getOkHttpClient(), EasyConfig.getInstance().getClient());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3) {
            assertTrue("replies still pending", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            int busy = 0;
            for (OkHttpClient client : clients) {
                Dispatcher dispatcher = client.dispatcher();
                busy += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
            }
            quiet = busy == 0 ? quiet + 1 : 0;
            sleep();
        }
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Opens the screen the given one started last, the way the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = nextScreen(from);
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen of this app that was started (permission requests and the like skipped). */
    protected static Intent nextScreen(Activity any) {
        Intent intent;
        do {
            intent = shadowOf(any).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(app().getPackageName())));
        return intent;
    }

    protected static void type(Activity activity, int id, String text) {
        waitForReplies();
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        waitForReplies();
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view showing exactly this text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls a list up for its next page, as a finger would (the screen's load-more listener runs). */
    protected static void more(View refreshLayout) {
        waitForReplies();
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(refreshLayout))
                    .onLoadMore((com.scwang.smart.refresh.layout.api.RefreshLayout) refreshLayout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts of the screen, in order, for the start command and for checks. */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Logs in through the login screen as the user with this phone (made in the server's store
     * when absent, as a registration would), and opens the home screen the login starts.
     */
    protected static Activity login(int role, String phone) {
        Store db = MedicalServer.store();
        if (db.first("user", "userPhone", phone) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("userPhone", phone);
            user.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("userRole", role);
            user.addProperty("userImage", "");
            user.addProperty("token", "token-" + phone);
            db.add("user", user);
        }
        Intent intent = new Intent(app(), LoginActivity2.class).putExtra("role", String.valueOf(role));
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class, intent).setup().get();
        type(login, R.id.et_login_number, phone);
        click(login, R.id.cb_yes);
        click(login, R.id.tv_get_YZM);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码发送成功"));
        type(login, R.id.et_number_YZM, String.valueOf(ShadowToast.getTextOfLatestToast()).substring("验证码发送成功".length()));
        while (nextScreen(login) != null) {
            // screens started before the login do not count
        }
        click(login, R.id.btn_login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = nextScreen(login);
        try {
            return Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user id of a stored user, as the app sends it. */
    protected static String userId(String phone) {
        return Store.text(MedicalServer.store().first("user", "userPhone", phone).get("userId"));
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
