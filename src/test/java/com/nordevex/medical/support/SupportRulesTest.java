/*
 * Checks support code the screens depend on, without any screen: the old presenter's request and
 * error reporting, and the date, time and identity-number helpers. The presenter test fires three
 * requests at once and waits until each has reported through the anonymous view, keyed by its
 * request code. The date test calls the static helpers directly and compares the strings they
 * return.
 */
package com.nordevex.medical.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.utils.CheckUtil;
import com.nordevex.medical.utils.TimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/** Rules of the support classes the jobs rest on. */
public class SupportRulesTest extends AppTestCase {

    /** The old interface: one form field "param" with the JSON of the view's map; replies and errors come back with the request code. */
    @Test
    public void presenterPostsTheParamJsonAndReportsErrorsWithTheRequestCode() {
        // Keyed by request code, so each of the three calls leaves one entry; the wait below ends
        // only when all three have answered, by success or by error.
        Map<Integer, String> replies = new HashMap<>();
        PublicInterfaceView view = new PublicInterfaceView() {
            @Override
            public Map<String, Object> setPublicInterfaceData(int requestCode) {
                Map<String, Object> map = new HashMap<>();
                map.put("userPhone", "13812345678");
                map.put("authType", "login");
                return map;
            }

            @Override
            public void onPublicInterfaceSuccess(String json, int requestCode) {
                replies.put(requestCode, json);
            }

            @Override
            public void onPublicInterfaceError(String errorMsg, int requestCode) {
                replies.put(requestCode, "error " + errorMsg);
            }
        };
        PublicInterfaceePresenetr presenter = new PublicInterfaceePresenetr(view);
        // Sent with a null first argument; this one reaches a real endpoint and expects a reply
        // whose JSON carries status 0.
        presenter.getPostRequest(null, ServerUrl.sendMsg, 1005);
        presenter.getPostRequest(null, ServerUrl.HTTP + "/app/no/such/path", 1006);
        // Port 1 on the loopback address takes no connection, so this GET ends in the error
        // callback; only the prefix of its message is checked.
        presenter.getGetRequest(null, "http://127.0.0.1:1/unreachable", 1110);
        waitUntil(() -> replies.size() == 3);
        assertTrue(replies.get(1005), replies.get(1005).contains("\"status\":0"));
        // A path the server does not know gives an error string built from the HTTP status, so the
        // entry is exactly this text.
        assertEquals("error HTTP 404", replies.get(1006));
        assertTrue(replies.get(1110).startsWith("error "));
    }

    @Test
    public void datesOfTheJobsAreWorkedOutAcrossMonthsAndYears() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Adding days must cross a month end, with February of 28 days here; the next check
        // crosses a year end.
        assertEquals("2025-03-02", TimeUtils.getTomorrow1(day.parse("2025-02-27"), 3));
        assertEquals("2026-01-01", TimeUtils.getTomorrow1(day.parse("2025-12-31"), 1));
        assertEquals(7, TimeUtils.getnextTitles().size());
        // The substrings imply getDate1 is laid out as yyyy-MM-dd, so the first title is today's
        // month, the month sign, then the day.
        assertEquals(TimeUtils.getDate1().substring(5, 7) + "月" + TimeUtils.getDate1().substring(8), TimeUtils.getnextTitles().get(0));
        assertTrue(TimeUtils.getTimeCompareSize("2025-05-01 08:01", "2025-05-01 08:00"));
        // A time that cannot be parsed makes the comparison false instead of throwing.
        assertFalse(TimeUtils.getTimeCompareSize("2025-05-01 08:00", "not a time"));

        Map<String, String> person = TimeUtils.getBirAgeSex("11010519491231002X");
        assertEquals("1949-12-31", person.get("birthday"));
        assertEquals("F", person.get("sexCode"));
        assertTrue(CheckUtil.getInstance().persionNumberCheck("11010519491231002X"));
        // Differs from the number above only in its last character, so the check character alone
        // makes it fail.
        assertFalse(CheckUtil.getInstance().persionNumberCheck("110105194912310021"));
    }
}
