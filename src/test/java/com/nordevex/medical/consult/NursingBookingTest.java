/*
 * Walks the nursing path for a patient's father who has a diabetes record: the list of places, one
 * place's doctor screen, and a family doctor's service screen. The service screen's two services
 * match the two items of the doctor's comma-separated major. Booking goes through a date-time
 * dialog. A booking made before any binding must store nothing, and after binding two bookings
 * must be stored with the chosen month, day, hour and minute in the current year. The member id
 * and the disease record id are passed from screen to screen in Intent extras and appear on the
 * stored booking.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YSListBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZHLXQList2Activity;
import com.nordevex.medical.ui.activity.ui.HZ.HZHLXQListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTYSDescActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import server.Store;

/** H10: nursing places, a family doctor's services, and booking one with a bound doctor. */
public class NursingBookingTest extends ConsultTestCase {

    @Test
    public void patientBooksAHomeCareServiceWithABoundFamilyDoctor() {
        Activity home = login(3, "13910000201");
        String me = userId("13910000201");
        String father = member(me, "张父", "男", "父亲");
        JsonObject disease = new JsonObject();
        disease.addProperty("memberId", father);
        disease.addProperty("disease", "糖尿病");
        // The record's id is passed along as memberRecordId, and the stored booking's disease
        // field is expected to read 糖尿病.
        String record = Store.text(db().add("memberDisease", disease).get("id"));
        String zhao = doctor("13910000211", 6, "赵医生", "东山社区卫生服务中心", "全科", "上门换药,康复护理");

        // the disease screen's 护理需求 tile: the community hospitals and nursing homes
        HZHLXQListActivity places = start(HZHLXQListActivity.class, new Intent(home, HZHLXQListActivity.class)
                .putExtra("memberid", father).putExtra("memberRecordId", record));
        RecyclerView placeList = places.findViewById(R.id.recycler);
        // Four places are expected and 省人民医院 is not one of them; the 东山 row shows its name,
        // services, address, kind and ownership on separate lines.
        waitUntil(() -> count(placeList) == 4);
        String shown = shown(placeList);
        assertTrue(shown, shown.contains("东山社区卫生服务中心\n上门换药,康复护理\n广东省广州市越秀区东山路8号\n社区医院\n公立")
                && shown.contains("康乐养老院") && !shown.contains("省人民医院"));
        // Row 2 is expected to be the 东山 place, whose doctor screen repeats its name and address.
        tap(row(placeList, 2));
        HZHLXQList2Activity doctors = opened(places, HZHLXQList2Activity.class);
        assertTrue(screenText(doctors.getWindow().getDecorView()).contains("东山社区卫生服务中心\n广东省广州市越秀区东山路8号"));

        // a doctor row of that list (getDoctorList, role 6) opens the doctor's services
        YSListBean.DoctorListBean row = new Gson().fromJson("{userId:'" + zhao + "', doctorId:'" + zhao + "', authenName:'赵医生',"
                + " authenHospital:'东山社区卫生服务中心', authenAddress:'东山路8号', major:'上门换药,康复护理', patientStatus:0}",
                YSListBean.DoctorListBean.class);
        // The doctor row is built from JSON in the shape the doctor list uses, with patientStatus
        // 0, and handed over in the "list" extra rather than by tapping a row.
        HZJTYSDescActivity desc = start(HZJTYSDescActivity.class, new Intent(doctors, HZJTYSDescActivity.class)
                .putExtra("list", row).putExtra("memberid", father).putExtra("memberRecordId", record));
        RecyclerView services = desc.findViewById(R.id.recycler1);
        assertEquals(2, count(services));
        assertTrue(screenText(desc.getWindow().getDecorView()).contains("赵医生\n东山社区卫生服务中心"));

        // not yet bound to this doctor: the booking is refused, nothing stored
        book(services, 1, 12, 20, 9, 30);
        settle();
        assertTrue(rows("reservation", "memberId", father).isEmpty());

        // bound (as the bind button stores it): two services booked
        bind(me, zhao, father);
        // bind() stores memberRecordId as empty, so the record id is set on the stored binding
        // directly; this is the only binding with doctorId zhao.
        db().first("binding", "doctorId", zhao).addProperty("memberRecordId", record);
        book(services, 1, 12, 20, 9, 30);
        waitUntil(() -> rows("reservation", "memberId", father).size() == 1);
        book(services, 0, 11, 5, 14, 0);
        waitUntil(() -> rows("reservation", "memberId", father).size() == 2);
        List<JsonObject> booked = rows("reservation", "memberId", father);
        // The dialog's wheels set only month, day, hour and minute, so the expected year is the
        // current one: month 12, day 20 at 9:30 gives year-12-20 09:30:00.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        JsonObject first = booked.get(0);
        // In order, the fields are: the service name, the padded time, the booking user, the
        // doctor's authenName, the hospital, the member's realName, the record's disease, the
        // location, and serviceStatus 0.
        assertEquals("康复护理|" + year + "-12-20 09:30:00|" + me + "|赵医生|东山社区卫生服务中心|张父|糖尿病|113.2970,23.1260|0",
                String.join("|", text(first, "serviceName"), text(first, "serviceTime"), text(first, "userId"), text(first, "doctorName"),
                        text(first, "hospital"), text(first, "realName"), text(first, "disease"), text(first, "hospitalLocation"),
                        text(first, "serviceStatus")));
        // The second booking, 上门换药 at position 0 with month 11, day 5 at 14:00, gives year-11-05
        // 14:00:00.
        assertEquals(year + "-11-05 14:00:00", text(booked.get(1), "serviceTime"));
        assertEquals("上门换药", text(booked.get(1), "serviceName"));
    }

    /** Taps a service's 预约 and picks month, day, hour and minute in the date-time dialog. */
    private static void book(RecyclerView services, int position, int month, int day, int hour, int minute) {
        tap(row(services, position).findViewById(R.id.tv_bd));
        // tv_bd opens the date-time dialog, taken as the latest dialog; the month and day wheels
        // count from zero (month 12 is item 11), while the hour and minute wheels take the value
        // itself as the item.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.loopview2)).setCurrentItem(month - 1);
        ((WheelView) dialog.findViewById(R.id.loopview3)).setCurrentItem(day - 1);
        ((WheelView) dialog.findViewById(R.id.loopview4)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.loopview5)).setCurrentItem(minute);
        ((WheelView) dialog.findViewById(R.id.loopview6)).setCurrentItem(0);
        tap(dialog.findViewById(R.id.tv_date_confirm));
    }

    private static String text(JsonObject row, String field) {
        return Store.text(row.get(field));
    }
}
