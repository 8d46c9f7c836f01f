/*
 * Four independent tests of parts the app wires up outside its screens. The first calls the
 * installed default uncaught-exception handler and checks the crash screen's copy and restart
 * buttons. The second checks that each of two push intents resolves to exactly one receiver and is
 * then delivered. The last two drive WeChat's pay and login callback activities and check what
 * each does with the response.
 */
package com.nordevex.medical.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.EventBusCarrier;
import com.nordevex.medical.ui.activity.CrashActivity;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.wxapi.WXEntryActivity;
import com.nordevex.medical.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.MedicalServer;

/** The parts the Application and the manifest join: crash screen, push receivers, WeChat pay result. */
public class AppPartsTest extends AppTestCase {

    @Test
    public void anUncaughtCrashOpensTheCrashScreenWhichCopiesTheLogAndRestarts() {
        // Gives the crash a running screen, and gives opened() the activity it inspects for the
        // next start.
        SelectRoleActivity any = Robolectric.buildActivity(SelectRoleActivity.class).setup().get();
        // Calls the installed handler directly instead of throwing, so no thread dies and the test
        // keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        CrashActivity crash = opened(any, CrashActivity.class);

        click(crash, R.id.btn_crash_log);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied log must contain the exception's class and message.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("IllegalStateException: boom"));

        click(crash, R.id.btn_crash_restart);
        opened(crash, SelectRoleActivity.class);
        assertTrue(crash.isFinishing());
    }

    @Test
    public void pushBroadcastsReachTheirReceivers() {
        Intent[] pushes = {
                new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app().getPackageName())
                        .putExtra("cn.jpush.android.ALERT", "复诊提醒"),
                new Intent("io.rong.push.intent.MESSAGE_ARRIVED").putExtra("content", "医生回复了您")};
        for (Intent intent : pushes) {
            // Restricting resolution to this app makes the count below mean this app's own
            // receivers.
            intent.setPackage(app().getPackageName());
            assertEquals(intent.getAction(), 1, app().getPackageManager().queryBroadcastReceivers(intent, 0).size());
            app().sendBroadcast(intent);
        }
        // Idling the main looper delivers the broadcasts, so an exception in a receiver fails the
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Filled by onPaid while this test object is registered with EventBus.
     */
    private final List<EventBusCarrier> events = new ArrayList<>();

    /**
     * With EventBus's default thread mode, this runs on whichever thread posts the event.
     */
    @Subscribe
    public void onPaid(EventBusCarrier carrier) {
        events.add(carrier);
    }

    @Test
    public void aPayResultFromWeChatIsShownAndOnlySuccessTellsTheQuestionnaire() {
        EventBus.getDefault().register(this);
        PayResp resp = new PayResp();
        // A non-zero code: the screen must show the cancel toast and finish.
        resp.errCode = -2;
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        pay.onResp(resp);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        // The first activity has finished, so a fresh one takes the success code.
        resp.errCode = 0;
        pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        pay.onResp(resp);
        assertFalse(pay.isFinishing());
        // Lets delayed posts run before the event is read. events.get(0) throws if nothing was
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1", events.get(0).getEventType());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aWeChatLoginCodeIsSentForItsTokenWhichFailsWithoutTheWeChatServers() {
        // The token URL is built on the base address MedicalServer.start() returns, followed by
        // the token path.
        assertTrue(ServerUrl.getWXToken("x").startsWith(MedicalServer.start() + "/sns/oauth2/access_token?"));
        PrintStream err = System.err;
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        // Captures what the server writes to System.err. Autoflush pushes each line into the
        // buffer at once. The finally block restores the stream even when a wait fails.
        System.setErr(new PrintStream(serverLog, true));
        try {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            // This code must reappear as the code parameter of the token request.
            resp.code = "wx-code-7";
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            entry.onResp(resp);
            // the replacement server saw the token request (and has no WeChat endpoint); the app takes the failure
            waitUntil(() -> serverLog.toString().contains("GET /sns/oauth2/access_token?appid=")
                    && serverLog.toString().contains("&code=wx-code-7&"));
            // Then the app logs the failed call under the tag "Https", and the screen stays open.
            waitUntil(() -> ShadowLog.getLogsForTag("Https").stream().anyMatch(l -> l.msg.startsWith("weixintoken===onError")));
            assertFalse(entry.isFinishing());
        } finally {
            System.setErr(err);
        }
    }
}
