/*
 * Three tests of the family doctor's side, each seeding the store with the static helpers at the
 * bottom and then logging in as role 6. The first test covers the dashboard: the location warning
 * shown when both providers are off, the data handed to the chart WebViews, the latest bookings
 * with per-service counts, and pinning, deleting and opening conversations. The second pages
 * through one doctor's bookings, moves a booking from status 0 to 1 to 2 with its row button, and
 * checks that a booking changed elsewhere cannot skip a step. The third checks the calendar's
 * seven-day strip and its per-service tabs.
 */
package com.nordevex.medical.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSHomeActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSLTActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSYYJLActivity;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment1;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment3;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment4;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** F1 the family doctor's home, F2 its bookings accepted then completed, F3 the booking calendar. */
public class FamilyDoctorTest extends AreaTestCase {

    @Test
    public void homeShowsChartsBookingsAndTheConversationList() {
        String doctor = familyDoctor("13916000001", "赵医生");
        String zhang = patientUser("13916000002", "张明");
        String li = patientUser("13916000003", "李华");
        JsonObject father = member(zhang, "张伯", "男", "1950-03-01", doctor);
        JsonObject mother = member(zhang, "张婶", "女", "1990-05-01", doctor);
        member(li, "李叔", "男", "1975-08-01", doctor);
        // This member is bound to another doctor and must not be counted: the father, the mother
        // and the remaining member give two men and one woman.
        member(li, "外人", "女", "1960-01-01", familyDoctor("13916000009", "钱医生"));
        // Two sheets in the first month and one in the next give the monthly chart its labels and
        // the counts 2,1.
        followUp(father, doctor, "2026-09-03 09:00:00");
        followUp(mother, doctor, "2026-09-17 15:00:00");
        followUp(father, doctor, "2026-10-02 10:00:00");
        // Two bookings are for one service and one is for the other, so the per-service rows read
        // 2 and 1, and all three count as latest bookings.
        booking(doctor, father, "上门换药", "2026-12-20 09:00:00", 0, "2026-12-10 08:00:00");
        booking(doctor, mother, "康复护理", "2026-12-21 09:00:00", 0, "2026-12-11 08:00:00");
        booking(doctor, father, "上门换药", "2026-12-22 09:00:00", 1, "2026-12-12 08:00:00");
        talk(doctor, zhang, "2026-12-01 10:00:00");
        talk(doctor, li, "2026-12-02 10:00:00");

        LocationManager location = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With GPS and network both off, login is expected to show the location toast.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        JTYSHomeActivity home = (JTYSHomeActivity) login(6, "13916000001");
        JTYSFragment1 dashboard = page(home, JTYSFragment1.class);
        assertTrue(ShadowToast.showedToast("请开启位置信息，否则影响您的使用！"));
        // Each WebView's bridge object is set after a reply and reads as null until then.
        waitUntil(() -> chart(dashboard, R.id.web1) != null && chart(dashboard, R.id.web3) != null);
        assertEquals("[{\"value\":2,\"name\":\"男：2人\"},{\"value\":1,\"name\":\"女：1人\"}]|null|null", chart(dashboard, R.id.web1));
        assertEquals("1,1,1,0|null|null", chart(dashboard, R.id.web2));
        assertEquals("2026-09,2026-10|2,1|null", chart(dashboard, R.id.web3));          // per month

        // the latest bookings, and the bookings counted per service
        RecyclerView latest = dashboard.getView().findViewById(R.id.menu_recycler);
        RecyclerView services = dashboard.getView().findViewById(R.id.menu_recycler2);
        waitUntil(() -> count(latest) == 3 && count(services) == 2);
        assertTrue(screenText(row(latest, 0)).startsWith("张伯\n高血压\n"));
        assertEquals("上门换药\n2(人数)", screenText(row(services, 0)));
        assertEquals("康复护理\n1(人数)", screenText(row(services, 1)));
        // Tapping a service row opens that doctor's bookings for the service alone, here one row.
        tap(row(services, 1));
        JTYSYYJLActivity booked = opened(home, JTYSYYJLActivity.class);
        RecyclerView list = booked.findViewById(R.id.recycler);
        waitUntil(() -> count(list) == 1);
        // A row with status 0 ends with its accept button's label.
        assertEquals("张婶\n女\n2026-12-21 09:00:00\n康复护理\n接诊", screenText(row(list, 0)));

        // the conversations: pin one, delete one, open one
        tap(dashboard.getView().findViewById(R.id.iv_xx));
        JTYSLTActivity chats = opened(home, JTYSLTActivity.class);
        RecyclerView talks = chats.findViewById(R.id.recycler);
        waitUntil(() -> count(talks) == 2);
        // The conversation with the newer addTime comes first.
        assertTrue(screenText(row(talks, 0)).startsWith("李华\n2026-12-02 10:00:00"));
        // Pinning the second conversation is expected to move it to the top.
        tap(menuButton(row(talks, 1), "置顶"));
        waitForToast("置顶成功");
        waitUntil(() -> screenText(row(talks, 0)).startsWith("张明"));
        tap(menuButton(row(talks, 1), "删除"));
        dialogTap(R.id.tv_message_confirm);
        waitForToast("删除成功");
        waitUntil(() -> count(talks) == 1);
        // Deleting the conversation removes the doctor's talk row for that user from the store.
        assertNull(db().first("talk", "ownerId", doctor, "refersId", li));
        // Child 0 of a swipe row is its content; child 1 holds the menu that menuButton searches.
        tap(((ViewGroup) row(talks, 0)).getChildAt(0));
        Intent chat = shadowOf(chats).getNextStartedActivity();
        // The chat is started with a data URI whose targetId is the other user's id.
        assertEquals(zhang, chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void bookingsAreAcceptedThenCompletedOneStepAtATime() {
        String doctor = familyDoctor("13916000011", "孙医生");
        JsonObject wang = member(patientUser("13916000012", "王芳"), "王奶奶", "女", "1945-02-01", doctor);
        // Eleven finished bookings (status 2), each with a different createTime, push the total
        // past one page.
        for (int i = 1; i <= 11; i++) {
            booking(doctor, wang, "上门换药", String.format("2026-11-%02d 09:00:00", i), 2, String.format("2026-11-01 08:%02d:00", i));
        }
        // Two pending bookings; their ids are kept so the test can read their status from the
        // store.
        String first = booking(doctor, wang, "上门换药", "2026-12-28 09:00:00", 0, "2026-12-15 08:00:00");
        String second = booking(doctor, wang, "康复护理", "2026-12-29 09:00:00", 0, "2026-12-16 08:00:00");

        JTYSHomeActivity home = (JTYSHomeActivity) login(6, "13916000011");
        tap(page(home, JTYSFragment4.class).getView().findViewById(R.id.ll_yy));
        JTYSYYJLActivity booked = opened(home, JTYSYYJLActivity.class);
        RecyclerView list = booked.findViewById(R.id.recycler);
        // The first page holds 10 of the 13 bookings, ordered from the latest service time down,
        // which is why the later pending booking is row 0.
        waitUntil(() -> count(list) == 10);
        assertEquals("王奶奶\n女\n2026-12-29 09:00:00\n康复护理\n接诊", screenText(row(list, 0)));
        // A finished booking ends with its service name and shows no button label.
        assertEquals("王奶奶\n女\n2026-11-11 09:00:00\n上门换药", screenText(row(list, 2)));
        // Loading more is expected to bring the remaining three rows.
        more(booked.findViewById(R.id.smartrefresh));
        waitUntil(() -> count(list) == 13);

        // accept, then complete: the button follows the stored status
        tap(row(list, 1).findViewById(R.id.tv_text5));
        // Accepting stores status 1, and the row's button changes to the completion label.
        waitUntil(() -> "1".equals(text(db().get("reservation", first), "serviceStatus")) && screenText(row(list, 1)).endsWith("完成"));
        // After the action the list holds one page again.
        assertEquals(10, count(list));
        tap(row(list, 1).findViewById(R.id.tv_text5));
        waitUntil(() -> "2".equals(text(db().get("reservation", first), "serviceStatus")));
        // Once the booking is completed, the row's button is hidden.
        waitUntil(() -> row(list, 1).findViewById(R.id.tv_text5).getVisibility() != View.VISIBLE);

        // accepted meanwhile on another phone: this one's tap is refused and nothing skips a step
        db().get("reservation", second).addProperty("serviceStatus", 1);
        tap(row(list, 0).findViewById(R.id.tv_text5));
        waitForToast("预约状态已变更，请刷新");
        // The refused tap must leave the status at 1 rather than move it to 2.
        assertEquals("1", text(db().get("reservation", second), "serviceStatus"));
    }

    @Test
    public void calendarShowsTheChosenDaysBookingsPerService() {
        String doctor = familyDoctor("13916000021", "周医生");
        JsonObject chen = member(patientUser("13916000022", "陈刚"), "陈爷爷", "男", "1940-06-01", doctor);
        JsonObject liu = member(patientUser("13916000023", "刘洋"), "刘阿姨", "女", "1958-09-01", doctor);
        // The strip starts today, so the bookings are built from the current date.
        LocalDate today = LocalDate.now();
        booking(doctor, chen, "上门换药", today + " 09:00:00", 0, "2026-12-01 08:00:00");
        booking(doctor, liu, "上门换药", today + " 15:30:00", 0, "2026-12-01 09:00:00");
        booking(doctor, liu, "康复护理", today + " 10:00:00", 0, "2026-12-01 10:00:00");
        String later = booking(doctor, chen, "上门换药", today.plusDays(6) + " 08:00:00", 0, "2026-12-01 11:00:00");
        // This booking is today but belongs to another doctor, so today's list for this doctor
        // holds two bookings of one service and one of the other.
        booking(familyDoctor("13916000029", "吴医生"), chen, "上门换药", today + " 11:00:00", 0, "2026-12-01 12:00:00");

        JTYSHomeActivity home = (JTYSHomeActivity) login(6, "13916000021");
        JTYSFragment3 calendar = page(home, JTYSFragment3.class);
        RecyclerView days = calendar.getView().findViewById(R.id.recycler1);
        RecyclerView list = calendar.getView().findViewById(R.id.recycler2);
        TabLayout tabs = calendar.getView().findViewById(R.id.tab);
        assertEquals(7, count(days));
        // Each day cell shows its day of the month with two digits on its first line, from today
        // to six days on.
        assertEquals(String.format("%02d", today.getDayOfMonth()), screenText(row(days, 0)).split("\n")[0]);
        assertEquals(String.format("%02d", today.plusDays(6).getDayOfMonth()), screenText(row(days, 6)).split("\n")[0]);
        waitUntil(() -> tabs.getTabCount() == 2 && count(list) == 2);
        waitForReplies(); // the tab listener and the screen both ask for the day's list
        // Both requests have been answered and the list still holds two rows, not a doubled list.
        assertEquals(2, count(list));
        assertEquals("上门换药", tabs.getTabAt(0).getText().toString());
        // The 15:30 booking comes before the 09:00 one, so the day's rows run from the latest time
        // down.
        assertEquals("刘阿姨\n女\n" + today + " 15:30:00\n上门换药\n接诊", screenText(row(list, 0)));
        assertTrue(screenText(row(list, 1)).startsWith("陈爷爷"));

        tabs.getTabAt(1).select();
        waitUntil(() -> count(list) == 1 && screenText(row(list, 0)).contains("康复护理"));

        // the last day of the strip: no 康复护理 then, one 上门换药
        tap(row(days, 6));
        // The second tab stays selected, and that service has no booking on the last day.
        waitUntil(() -> count(list) == 0);
        tabs.getTabAt(0).select();
        waitUntil(() -> count(list) == 1);
        assertEquals("陈爷爷\n男\n" + today.plusDays(6) + " 08:00:00\n上门换药\n接诊", screenText(row(list, 0)));
        // Accepting from the calendar stores status 1 and relabels the row's button, as in the
        // booking list.
        tap(row(list, 0).findViewById(R.id.tv_text5));
        waitUntil(() -> "1".equals(text(db().get("reservation", later), "serviceStatus")) && screenText(row(list, 0)).endsWith("完成"));
    }

    // ---- what the other areas keep ----

    /** A family doctor (role 6) approved by the server, offering two services; returns the user id. */
    static String familyDoctor(String phone, String name) {
        // The user name is built from the characters after index 7 of the phone, for example its
        // last four digits for an 11-digit number.
        put("user", "{userPhone: '" + phone + "', userName: '用户" + phone.substring(7) + "', userRole: 6, userImage: ''}");
        // An approved authentication (authenResult 1) whose major names the two services, which is
        // where the calendar's two tabs come from.
        put("authentication", "{userId: " + userId(phone) + ", authRole: '6', authenName: '" + name + "', authenNumber: '440101198001011234', "
                + "authenHospital: '东山社区卫生服务中心', authenAddress: '广东省广州市越秀区东山路8号', major: '上门换药,康复护理', authenResult: 1}");
        return userId(phone);
    }

    static String patientUser(String phone, String name) {
        // Patients are stored with userRole 3.
        put("user", "{userPhone: '" + phone + "', userName: '" + name + "', userRole: 3, userImage: ''}");
        return userId(phone);
    }

    /** A family member with a disease, bound to the doctor (PatientApi's familyMember, memberDisease, binding). */
    static JsonObject member(String patientId, String name, String sex, String birthDate, String doctorId) {
        // Each member gets a disease row and a binding to the doctor, so every member shows up in
        // the doctor's lists.
        JsonObject m = put("familyMember", "{userId: " + patientId + ", realName: '" + name + "', sex: '" + sex + "', birthDate: '"
                + birthDate + "', reference: '本人'}");
        put("memberDisease", "{memberId: " + text(m, "id") + ", userId: " + patientId + ", disease: '高血压'}");
        put("binding", "{patientId: " + patientId + ", doctorId: " + doctorId + ", memberId: " + text(m, "id") + ", memberRecordId: '', role: 6}");
        return m;
    }

    /** A follow-up sheet the member answered to the doctor (ScreeningApi's answerRecord). */
    static void followUp(JsonObject member, String doctorId, String time) {
        put("answerRecord", "{memberId: " + text(member, "id") + ", doctorId: " + doctorId + ", type: '2', answerTime: '" + time + "', status: 0}");
    }

    /** A booking as the patient's H10 (ConsultApi's addDoctorReservationRecord) stores it; returns its id. */
    static String booking(String doctorId, JsonObject member, String service, String time, int status, String created) {
        // The member's realName and sex are copied into the booking, which is where the list rows
        // read them from; the new row's id is returned.
        return text(put("reservation", "{doctorId: " + doctorId + ", memberId: " + text(member, "id") + ", userId: " + text(member, "userId")
                + ", serviceName: '" + service + "', serviceTime: '" + time + "', serviceStatus: " + status + ", createTime: '" + created
                + "', doctorName: '医生', hospital: '东山社区卫生服务中心', hospitalAddress: '广东省广州市越秀区东山路8号', hospitalLocation: '113.2970,23.1260', "
                + "realName: '" + text(member, "realName") + "', sex: '" + text(member, "sex") + "', disease: '高血压'}"), "id");
    }

    static void talk(String ownerId, String otherId, String time) {
        put("talk", "{ownerId: " + ownerId + ", refersId: " + otherId + ", addTime: '" + time + "'}");
    }

    /** What a chart page is fed: the object the screen gave its WebView as myHtmlBingBean. */
    static String chart(JTYSFragment1 page, int webId) {
        // Reads the object registered on the WebView under myHtmlBingBean, which is null while
        // nothing has been registered.
        HtmlBingBean bean = (HtmlBingBean) shadowOf((WebView) page.getView().findViewById(webId)).getJavascriptInterface("myHtmlBingBean");
        // The three data fields are joined with "|", and a missing field prints as "null", as in
        // the dashboard's expected strings.
        return bean == null ? null : bean.getData() + "|" + bean.getData1() + "|" + bean.getData2();
    }

    /** A button of a swipe row's menu, by its text. */
    static View menuButton(View row, String text) {
        // Child 1 of a swipe row holds its menu, whose children are read as TextViews and matched
        // by text.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (text.contentEquals(((android.widget.TextView) menu.getChildAt(i)).getText())) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu button " + text);
    }
}
