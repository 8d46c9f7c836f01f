/*
 * Drives a member's lab reports and medical records end to end through the screens. It seeds a
 * patient with two members, three reports of two types (plus one extra item holding a negative
 * value) and two records with pictures. It then logs in and goes from the Me tab through the
 * member list to the report types, the uploads of one type and one upload's values, checking order
 * and red flagging. Last it opens the records list and one picture. The static helpers report and
 * record write rows into db() in the shape the upload screens store, so the screens read them back
 * through the server.
 */
package com.nordevex.medical.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordevex.medical.R;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.activity.ImageActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZBGListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZBLActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZBLActivity1;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGActivity1;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGBJActivity1;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;

import org.junit.Test;

import java.util.ArrayList;

import server.Store;

/** H12: a member's lab reports by type and upload, their values, and the medical records' pictures. */
public class ReportHistoryTest extends ReportCase {

    @Test
    public void showsTheReportsAndRecordsOfAMember() {
        String phone = "13910120001";
        // The patient is created first, and both members are added under the same phone.
        patient(phone);
        String member = member(phone, "王芳", "女", "1960-05-01");
        // This second member is only checked for in the member list and is never opened.
        member(phone, "赵强", "男", "1955-01-01");
        // Two reports share a type, and their values are matched to that type's items in store
        // order: 12.1 lands on 白细胞计数 and 175 on 血红蛋白, as the assertions below show. The later
        // upload is the one opened.
        report(member, "202101250000001", "2024-03-01 09:00:00", "6.0", "4.9", "150", "200");
        report(member, "202101250000001", "2024-05-01 09:00:00", "12.1", "4.5", "175", "200");
        // The extra item is tied to the May report by looking it up through its upload time, so
        // each upload time used here must match a single report; -4.2 lies below the range -3-3.
        db().add("inspection", JsonParser.parseString("{itemName: '碱剩余', value: '-4.2', referenceRanges: '-3-3', itemUnit: 'mmol/L', reportId: "
                + Store.text(db().first("inspectionReport", "uploadTime", "2024-05-01 09:00:00").get("id")) + "}").getAsJsonObject());
        // A report of a second type, so the type list holds more than one reported type.
        report(member, "202101250000002", "2024-05-02 09:00:00", "30", "80", "300", "5.1", "4.0");
        // The older record gets one picture and the newer one gets two; their paths are kept for
        // the file and intent checks at the end.
        String[] older = record(member, "高血压", "2024-02-01 10:00:00", 1);
        String[] newer = record(member, "高血压", "2024-06-01 10:00:00", 2);

        Activity home = login(3, phone);
        tap(fragment(home, MyFragment.class).getView().findViewById(R.id.tv_bl));
        HZJTCYActivity members = opened(home, HZJTCYActivity.class);
        row(members.findViewById(R.id.recycler), "赵强");
        // Tapping the row's content area, not the row itself, opens the choice screen with reports
        // (tv_baogao1) and records (tv_baogao2).
        tap(row(members.findViewById(R.id.recycler), "王芳").findViewById(R.id.layout_content));
        HZBLActivity1 choice = opened(members, HZBLActivity1.class);

        tap(choice.findViewById(R.id.tv_baogao1));
        HZSCBGActivity1 types = opened(choice, HZSCBGActivity1.class);
        RecyclerView typeList = types.findViewById(R.id.recycler);
        row(typeList, "尿常规");
        // Three types are expected, 尿常规 among them, even though reports were added for only two
        // types here.
        assertEquals(3, rows(typeList));
        tap(row(typeList, "全血(血常规)"));
        HZBGListActivity reports = opened(types, HZBGListActivity.class);
        RecyclerView uploads = reports.findViewById(R.id.recycler);
        row(uploads, "2024-03-01 09:00:00");
        assertEquals(2, rows(uploads));
        // Uploads are listed newest first: May directly above March.
        assertTrue(shown(reports).contains("2024-05-01 09:00:00\n2024-03-01 09:00:00"));
        tap(row(uploads, "2024-05-01 09:00:00"));
        HZSCBGBJActivity1 values = opened(reports, HZSCBGBJActivity1.class);
        RecyclerView items = values.findViewById(R.id.recycler);
        View high = row(items, "白细胞计数");
        // A row's screen text reads value, name, range, unit; 12.1 is above 3.5-9.5, so the name
        // is red.
        assertEquals("12.1\n白细胞计数\n3.5-9.5\n10^9/L", screenText(high));
        assertEquals(values.getResources().getColor(R.color.red), ((TextView) high.findViewById(R.id.tv_name1)).getCurrentTextColor());
        // a whole number at the top of its range is shown as typed and not flagged
        View normal = row(items, "血红蛋白");
        // 175 equals the upper bound of 130-175, so the bound counts as in range and the name
        // keeps the normal colour.
        assertEquals("175\n血红蛋白\n130-175\ng/L", screenText(normal));
        assertEquals(values.getResources().getColor(R.color.colorPrimaryDark), ((TextView) normal.findViewById(R.id.tv_name1)).getCurrentTextColor());
        // a negative value keeps its sign and is judged with it
        View negative = row(items, "碱剩余");
        // The range text "-3-3" has to be read as -3 to 3; -4.2 is below -3 and so is flagged.
        assertEquals("-4.2\n碱剩余\n-3-3\nmmol/L", screenText(negative));
        assertEquals(values.getResources().getColor(R.color.red), ((TextView) negative.findViewById(R.id.tv_name1)).getCurrentTextColor());

        // The choice screen is still reachable after the report screens, and its second entry
        // opens the records.
        tap(choice.findViewById(R.id.tv_baogao2));
        HZBLActivity records = opened(choice, HZBLActivity.class);
        assertTrue(shown(records).contains("王芳的病历"));
        RecyclerView list = records.findViewById(R.id.recycler);
        row(list, "2024-02-01 10:00:00");
        // Records are shown newest first, each as its time followed by its disease.
        assertTrue(shown(records), shown(records).contains("2024-06-01 10:00:00\n高血压\n2024-02-01 10:00:00\n高血压"));
        // Each record row holds its own nested picture list; the newer record's list has its two
        // pictures.
        RecyclerView pictures = row(list, "2024-06-01 10:00:00").findViewById(R.id.recycler);
        assertEquals(2, rows(pictures));
        // Tapping the second picture starts ImageActivity, and the test expects the image list to
        // begin with that tapped picture's path prefixed by ServerUrl.HTTP.
        tap(rowView(pictures, 1));
        Intent image = nextScreen(records);
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        ArrayList<String> urls = image.getStringArrayListExtra("images");
        assertEquals(ServerUrl.HTTP + newer[1], urls.get(0));
        // The picture bytes of both records are still held in db().files.
        assertTrue(db().files.containsKey(newer[1]) && db().files.containsKey(older[0]));
    }

    /** A report as the upload screens store it: the values of the type's items, in their order. */
    static void report(String memberId, String type, String uploadTime, String... values) {
        JsonObject r = new JsonObject();
        r.addProperty("memberId", memberId);
        r.addProperty("inspectionType", type);
        r.addProperty("inspectionPic", "");
        r.addProperty("uploadTime", uploadTime);
        // The report's id comes from the row that db().add returns, and each item below links back
        // to it.
        String id = Store.text(db().add("inspectionReport", r).get("id"));
        int i = 0;
        // Each template item of the type is copied and stripped of its own id and type link, then
        // given the report id and the next value. values needs at least as many entries as the
        // type has items, and any extras are ignored.
        for (JsonObject item : db().find("inspectionItem", "inspectionTypeId", type)) {
            JsonObject v = item.deepCopy();
            v.remove("inspectionTypeId");
            v.remove("id");
            v.addProperty("reportId", id);
            v.addProperty("value", values[i++]);
            db().add("inspection", v);
        }
    }

    /** A medical record with its pictures, as the upload screens store it; returns the pictures' paths. */
    static String[] record(String memberId, String disease, String createTime, int pictures) {
        String[] paths = new String[pictures];
        for (int i = 0; i < pictures; i++) {
            // Paths join the member id, the date part of createTime and the index, such as
            // "/files/record-<id>-2024-06-01-1.jpg". Two records of one member on the same day
            // would share paths.
            paths[i] = "/files/record-" + memberId + "-" + createTime.substring(0, 10) + "-" + i + ".jpg";
            db().files.put(paths[i], new byte[]{1, 2, 3});
        }
        JsonObject e = new JsonObject();
        e.addProperty("memberId", memberId);
        e.addProperty("diseaseName", disease);
        // Pictures are stored as one comma-separated string; with zero pictures it is empty.
        e.addProperty("otherPics", String.join(",", paths));
        e.addProperty("createTime", createTime);
        db().add("patientEmr", e);
        return paths;
    }
}
