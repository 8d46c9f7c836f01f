/*
 * Drives a patient from the home screen through the member list to the screening screen and on to
 * its warnings screen, then checks that readings typed into dialogs reach both the charts and the
 * shared store. The ScreeningSteps helpers do the work: patient and member seed the store,
 * openMember and tapRightTitle move between screens, answerDialog fills the dialog on top, and
 * settle waits for pending requests. data reads the HtmlBingBean that each chart WebView exposes
 * to its page under the name "myHtmlBingBean".
 */
package com.nordevex.medical.screening;

import static com.nordevex.medical.screening.HealthScreeningTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZJKSCActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJKYJActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** H4: screening screen → 健康预警: disease picture, readings typed on the gauges and charts, chart data. */
public class VitalSignsTest extends ScreeningSteps {

    @Test
    public void warningsFromTheScreeningScreen() {
        String phone = "13800080011";
        patient(phone);
        // The member gets two diseases, so two memberDisease rows back the disease picture checked
        // below.
        String memberId = member(phone, "刘秀英", "女", "1955-03-08", "高血压", "心脏病");
        Activity home = login(3, phone);
        tapRow(home.findViewById(R.id.menu_recycler), 0, 0);
        HZJKSCActivity jksc = opened(openMember(home, "刘秀英"), HZJKSCActivity.class);
        tapRightTitle(jksc);
        HZJKYJActivity warn = opened(jksc, HZJKYJActivity.class);
        settle();
        waitUntil(() -> data(warn, R.id.web_view1) != null && data(warn, R.id.web_view2) != null
                && data(warn, R.id.web_view3) != null && data(warn, R.id.web_view4) != null);
        // Before any reading is typed, the heart-rate chart data must be "0".
        assertEquals("0", data(warn, R.id.web_view1).getData1());
        // The picture is matched by the resource it was created from, not by its pixels.
        assertEquals(R.mipmap.jb_pic7, shadowOf(((ImageView) warn.findViewById(R.id.iv_7)).getDrawable()).getCreatedFromResId());

        // Heart rate is entered twice, once from the gauge (72) and once from its chart link (80).
        // Blood oxygen is also entered twice, 96 and 98.
        click(warn, R.id.semicircleProgressView1);
        answerDialog("72");
        waitUntil(() -> text(warn, R.id.circle_txt1).equals("72"));
        click(warn, R.id.tv_web1);
        answerDialog("80");
        click(warn, R.id.semicircleProgressView2);
        answerDialog("96");
        click(warn, R.id.tv_web3);
        answerDialog("98");
        click(warn, R.id.tv_web4);
        // Blood pressure takes two fields, systolic then diastolic.
        answerDialog("135", "85");
        waitForToast("上传成功");
        click(warn, R.id.tv_web4);
        // An empty diastolic field is refused with a toast, so this reading adds no record.
        answerDialog("128", "");
        waitForToast("请输入完整的血压值");
        click(warn, R.id.tv_web2);
        // Blood sugar also takes two values. Only the second one, 7.8, is checked later, as data2.
        answerDialog("5.6", "7.8");

        // Chart labels use month-day, so today's readings are labelled with this string.
        String day = new SimpleDateFormat("MM-dd").format(new Date());
        settle();
        // The screen can ask again after each reply, so the test waits on the final values rather
        // than on the first reply.
        waitUntil(() -> "80.0次/分钟".equals(text(warn, R.id.tv_xl_max)) && "98.0%".equals(text(warn, R.id.tv_xy_max))
                && data(warn, R.id.web_view2).getData().equals(day));
        // The average 76.0 is (72 + 80) / 2, and the minimum 96.0 is the lower of 96 and 98.
        assertEquals("76.0次/分钟", text(warn, R.id.tv_xl_avg));
        assertEquals("96.0%", text(warn, R.id.tv_xy_min));
        assertEquals("file:///android_asset/xl_ht.html", shadowOf((WebView) warn.findViewById(R.id.web_view1)).getLastLoadedUrl());
        HtmlBingBean heart = data(warn, R.id.web_view1);
        // Both heart-rate readings were made today, so there are two labels joined by a comma,
        // matching the two values "72,80".
        assertEquals(day + "," + day, heart.getData());
        assertEquals("72,80", heart.getData1());
        assertEquals("96,98", data(warn, R.id.web_view3).getData1());
        assertEquals("135", data(warn, R.id.web_view4).getData1());
        assertEquals("85", data(warn, R.id.web_view4).getData2());
        assertEquals("7.8", data(warn, R.id.web_view2).getData2());
        // 6 = two heart rates + two oxygen readings + one blood-pressure pair + one sugar pair.
        // The refused 128 adds nothing.
        assertEquals(6, db().count("familyTestRecord", "memberId", memberId));
    }

    /**
     * Returns null until the WebView has the interface registered, which is why the test polls it
     * with waitUntil.
     */
    static HtmlBingBean data(Activity activity, int webView) {
        return (HtmlBingBean) shadowOf((WebView) activity.findViewById(webView)).getJavascriptInterface("myHtmlBingBean");
    }
}
