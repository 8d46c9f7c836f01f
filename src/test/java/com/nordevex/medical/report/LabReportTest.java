/*
 * Takes a patient through saving lab reports for a family member's disease on two generations of
 * screens. Each test registers its own phone and member, logs in, and opens the disease page for
 * that member. On the newer upload screen, a photo creates the report and the values typed into
 * recycler2 are saved through the right title; the older path picks the sample type from a list
 * and types values on a separate edit screen; choosing 其他 saves pictures to patientEmr instead of
 * values. enter types into one row the way a user does, and values reads back the stored
 * inspection values so the assertions can compare them in row order.
 */
package com.nordevex.medical.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZJBXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZNewJBXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZNewSCBGActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGActivity1;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGBJActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import server.Store;

/**
 * H11: a lab report photographed, its values (which the recognition stand-in leaves empty) typed
 * in and saved; the other report types go in as pictures.
 */
public class LabReportTest extends ReportCase {

    @Test
    public void uploadsAReportAndSavesTheValuesTyped() throws IOException {
        // A distinct phone per test keeps store counts by member from mixing records of other
        // tests.
        String phone = "13910110001";
        patient(phone);
        String member = member(phone, "王芳", "女", "1960-05-01");
        disease(member, "高血压");
        Activity home = login(3, phone);
        HZNewJBXQActivity page = diseasePage(home, HZNewJBXQActivity.class, member, "王芳", "高血压");
        tap(page.findViewById(R.id.tv_grid4));
        HZNewSCBGActivity upload = opened(page, HZNewSCBGActivity.class);
        tap(upload.findViewById(R.id.tv_next));
        // Submitting before any photo only shows the error.
        waitForToast("请先上传照片");

        // Polls the activity's inspectionTypeList field by reflection until it is set, before
        // opening the type menu.
        waitUntil(() -> field(upload, "inspectionTypeList") != null);
        tap(upload.findViewById(R.id.tv_shangchuan));
        // Two menus follow in turn: the report type, then where the photo comes from.
        pickMenu("血清(生化)");
        pickMenu("从图库选择");
        choosePhoto(upload, "report.jpg");
        waitForToast("报告上传成功！");
        tap(upload.findViewById(R.id.tv_next));               // 上传 again: the photo's report is in already
        waitForReplies();
        // One report after the second tap shows that submitting again did not create another.
        assertEquals(1, db().count("inspectionReport", "memberId", member));
        RecyclerView values = upload.findViewById(R.id.recycler2);
        // Five value rows for this type, one for each enter call below.
        assertEquals(5, rows(values));
        assertTrue(shown(upload).contains("血清(生化)检测报告"));
        enter(values, "谷丙转氨酶", "35");
        enter(values, "肌酐", "120");
        enter(values, "尿酸", "300");
        enter(values, "葡萄糖", "5.6");
        enter(values, "总胆固醇", "4.2");
        tapRightTitle(upload);
        waitForToast("报告上传成功");
        waitUntil(() -> upload.isFinishing());

        JsonObject report = db().first("inspectionReport", "memberId", member);
        // The report stores an id string for the type rather than the menu text.
        assertEquals("202101250000002", Store.text(report.get("inspectionType")));
        String pic = Store.text(report.get("inspectionPic"));
        // The part of the picture URL from /files/ on must be a key of the store's files; if
        // /files/ is absent, indexOf gives -1 and substring throws, failing the test.
        assertTrue(pic, db().files.containsKey(pic.substring(pic.indexOf("/files/"))));
        assertArrayEquals(new String[]{"35", "120", "300", "5.6", "4.2"}, values(report));
        // Saving the report also adds one schedule entry under this name.
        assertEquals(1, db().count("schedule", "memberId", member, "scheduleName", "血清报告上传"));
    }

    @Test
    public void theOlderScreensCheckTheSampleTypeAndSaveTheValues() throws IOException {
        String phone = "13910110002";
        patient(phone);
        String member = member(phone, "赵强", "男", "1955-01-01");
        disease(member, "糖尿病");
        Activity home = login(3, phone);
        HZJBXQActivity page = diseasePage(home, HZJBXQActivity.class, member, "赵强", "糖尿病");
        tapRightTitle(page);
        HZSCBGActivity1 types = opened(page, HZSCBGActivity1.class);
        // The type list names the member with the (本人) suffix.
        assertTrue(shown(types).contains("赵强(本人)"));
        tap(row(types.findViewById(R.id.recycler), "全血(血常规)"));
        HZSCBGActivity upload = opened(types, HZSCBGActivity.class);
        assertTrue(shown(upload).contains("全血(血常规)报告"));
        assertTrue(shown(upload).contains("请上传全血/血常规检测报告"));
        tap(upload.findViewById(R.id.tv_next));
        waitForToast("请先上传照片");
        tap(upload.findViewById(R.id.iv_pic));
        choosePhoto(upload, "blood.jpg");
        // Polls the iszqtu field until true before submitting; the Boolean cast unboxes, so a null
        // field would throw.
        waitUntil(() -> (Boolean) field(upload, "iszqtu"));
        tap(upload.findViewById(R.id.tv_next));
        waitForToast("报告上传成功！");
        HZSCBGBJActivity edit = opened(upload, HZSCBGBJActivity.class);
        RecyclerView values = edit.findViewById(R.id.recycler);
        assertEquals(4, rows(values));
        enter(values, "白细胞计数", "6.2");
        enter(values, "红细胞计数", "4.8");
        enter(values, "血红蛋白", "145");
        enter(values, "血小板计数", "210");
        tap(edit.findViewById(R.id.tv_next));
        waitForToast("报告上传成功");
        // Checked straight after the toast, without waiting.
        assertTrue(edit.isFinishing());
        JsonObject report = db().first("inspectionReport", "memberId", member);
        assertEquals("202101250000001", Store.text(report.get("inspectionType")));
        assertArrayEquals(new String[]{"6.2", "4.8", "145", "210"}, values(report));
    }

    @Test
    public void otherReportsGoInAsPicturesAndNeedAtLeastOne() throws IOException {
        String phone = "13910110003";
        patient(phone);
        String member = member(phone, "孙丽", "女", "1970-02-02");
        disease(member, "高血压");
        Activity home = login(3, phone);
        HZNewJBXQActivity page = diseasePage(home, HZNewJBXQActivity.class, member, "孙丽", "高血压");
        tap(page.findViewById(R.id.tv_grid4));
        HZNewSCBGActivity upload = opened(page, HZNewSCBGActivity.class);
        waitUntil(() -> field(upload, "inspectionTypeList") != null);
        tap(upload.findViewById(R.id.tv_shangchuan));
        pickMenu("其他");
        // Choosing 其他 opens a further dialog; cancelling it keeps the chosen type, as the title
        // check shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_cancel));
        assertTrue(shown(upload).contains("其他检测报告"));
        tap(upload.findViewById(R.id.tv_next));
        waitForToast("请上传病历图片");
        // A refused submit stores no record.
        assertEquals(0, db().count("patientEmr", "memberId", member));

        tap(upload.findViewById(R.id.iv_pic));
        choosePhoto(upload, "record1.jpg");
        tap(upload.findViewById(R.id.iv_pic2));
        choosePhoto(upload, "record2.jpg");
        tap(upload.findViewById(R.id.tv_next));
        waitForToast("图片上传成功！");
        assertTrue(upload.isFinishing());
        JsonObject record = db().first("patientEmr", "memberId", member);
        assertEquals("高血压", Store.text(record.get("diseaseName")));
        String[] pics = Store.text(record.get("otherPics")).split(",");
        assertEquals(2, pics.length);
        // otherPics is comma-joined in upload order; the second path's stored bytes must equal
        // PHOTO.
        assertArrayEquals(PHOTO, db().files.get(pics[1]));
    }

    /** Types a value into the row of an item, as the user does (the row reports edits once focused). */
    static void enter(RecyclerView values, String item, String value) {
        EditText field = row(values, item).findViewById(R.id.tv_name1);
        // Focus comes first; text set on an unfocused field would not reach the row.
        field.requestFocus();
        field.setText(value);
        // Runs pending main-looper work so the adapter has taken the value before the next row is
        // filled.
        idle();
    }

    static String[] values(JsonObject report) {
        // The stored order is taken as row order; with no items the result is an empty array.
        List<JsonObject> items = db().find("inspection", "reportId", Store.text(report.get("id")));
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = Store.text(items.get(i).get("value"));
        }
        return out;
    }
}
