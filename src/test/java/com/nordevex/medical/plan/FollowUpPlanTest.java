/*
 * Drives a doctor through the follow-up plan screens under Robolectric: first with no
 * authentication record, then with one under review, then approved, each state written straight
 * into the server's store. Once the plan list opens, two plans are created through the add form
 * and its child picker screens and checked against the stored fuzhenProgramme rows and the list's
 * row text; then the first is edited and the second deleted. The helpers header and testGroup fill
 * the form by opening child screens and handing their results back with back(). tapMenu lets
 * waitUntil retry the menu tap until the home screen has loaded its state. Each step reads store
 * rows written by the steps before it, so their order matters.
 */
package com.nordevex.medical.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity5;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAADDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity3;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSHomeActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSMRZActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSFZFAXZActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.MedicalServer;
import server.Store;

/** D3: follow-up plans — opened only once the server approved the authentication; list, add, edit, delete. */
public class FollowUpPlanTest extends PlanTestCase {

    @Test
    public void approvedDoctorAddsEditsAndDeletesFollowUpPlans() {
        // Every store query below goes through userId(phone), so the plan counts assume no other
        // test creates plans for this doctor.
        String phone = "13912000002";
        // Seeds the inspection catalogue only when it is empty; the item counts waited for later
        // (4 for 全血, 3 for 尿常规, 5 for 血清) come from it.
        reportCatalogue();
        // No authentication row exists for this phone yet, so the first menu tap meets the
        // unauthenticated branch.
        Activity first = login(2, phone);
        RecyclerView firstMenu = list(first, R.id.menu_recycler);
        waitForRows(firstMenu, 4);
        // not authenticated: 随访方案 offers the authentication screen
        waitUntil(() -> tapMenu(firstMenu) && ShadowDialog.getLatestDialog() != null);
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("您还未进行实名认证"));
        // Confirming the dialog must start the authentication screen, which opened() checks.
        confirm();
        opened(first, ZZYSSMRZActivity.class);
        // under review, then approved (only the server's data decides); the home is opened again
        authentication(phone, 0, "高血压,糖尿病");
        // A fresh home is built from the first one's intent so that its menu is loaded after the
        // new authentication row exists.
        ActivityController<ZZYSHomeActivity> homeScreen = Robolectric.buildActivity(ZZYSHomeActivity.class, first.getIntent()).setup();
        ZZYSHomeActivity home = homeScreen.get();
        RecyclerView menu = list(home, R.id.menu_recycler);
        waitForRows(menu, 4);
        // With result 0 the tap shows a toast instead of opening a screen; the loop ends only on
        // that toast text.
        waitUntil(() -> tapMenu(menu) && "信息正在审核".equals(ShadowToast.getTextOfLatestToast()));
        authentication(phone, 1, "高血压,糖尿病");
        // Result 1 is now stored; pause and resume bring the home to the front again before the
        // retried tap below.
        resume(homeScreen);
        // A one-element array lets the lambda hand out the started intent, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        waitUntil(() -> tapMenu(menu) && (started[0] = nextScreen(home)) != null);
        assertEquals(ZZYSFZFAActivity.class.getName(), started[0].getComponent().getClassName());
        // The controller is kept so the list can be resumed after each form closes.
        ActivityController<ZZYSFZFAActivity> listScreen = Robolectric.buildActivity(ZZYSFZFAActivity.class, started[0]).setup();
        ZZYSFZFAActivity plans = listScreen.get();

        click(plans, R.id.tv_next);
        ZZYSFZFAADDActivity form = opened(plans, ZZYSFZFAADDActivity.class);
        // An empty form is refused on the client with the disease toast before anything reaches
        // the server.
        click(form, R.id.tv_next);
        waitForToast("疾病名称不能为空");
        // Picks disease row 0, the 高血压随访问卷 table and 30天; the stored follow_period below is "30".
        header(form, 0, "30");
        click(form, R.id.tv_name4);
        HospitalListActivity5 needs = opened(form, HospitalListActivity5.class);
        RecyclerView needRows = list(needs, R.id.recycler);
        waitForRows(needRows, 3);
        // A pull-up past the single page must leave the three needs in place, not duplicate or
        // drop them.
        more(needs.findViewById(R.id.smartrefresh));           // a pull up past the one page keeps the needs
        waitForReplies();
        assertEquals(3, needRows.getAdapter().getItemCount());
        // Rows 0 and 1 are ticked; the form then reads them joined by a comma, 上门换药,血糖监测.
        tapRow(needRows, 0);
        tapRow(needRows, 1);
        click(needs, R.id.tv_next);
        back(form, needs);
        assertEquals("上门换药,血糖监测", text(form, R.id.tv_name4));
        RecyclerView groups = list(form, R.id.recycler);
        // Ticks items 0 and 2 of 全血's four in catalogue order (白细胞计数,红细胞计数,血红蛋白,血小板计数), which
        // gives 白细胞计数 and 血红蛋白.
        testGroup(form, "全血(血常规)", 4, 0, 2);
        click(form, R.id.tv_next);
        // A test group without a period is refused, so the period is picked next on group row 0.
        waitForToast("请选择周期");
        tapInRow(groups, 0, R.id.tv_name2);
        pick(form, "90天");
        // Item 1 of 尿常规 (尿比重,酸碱度,尿白细胞) is 酸碱度.
        testGroup(form, "尿常规", 3, 1);
        waitForRows(groups, 2);
        tapInRow(groups, 1, R.id.tv_name2);
        pick(form, "60天");
        // The only device box ticked; the stored wear_equipment below is "血氧," with its trailing
        // comma.
        form.findViewById(R.id.cb_check1).performClick();
        click(form, R.id.tv_next);
        waitForToast("创建方案成功");

        resume(listScreen);
        click(plans, R.id.tv_next);
        form = opened(plans, ZZYSFZFAADDActivity.class);
        // Disease row 1 and a 7-day period; the list row later shows this plan as 糖尿病 with 7天.
        header(form, 1, "7");
        // a test group with no item ticked is refused by the server; ticking one in it is enough
        testGroup(form, "血清(生化)", 5);
        groups = list(form, R.id.recycler);
        tapInRow(groups, 0, R.id.tv_name2);
        pick(form, "14天");
        click(form, R.id.tv_next);
        waitForToast("请选择血清(生化)检测项目");
        // The count is still 1: the refused plan left no row.
        assertEquals(1, MedicalServer.store().count("fuzhenProgramme", "doctorId", userId(phone)));
        // Tapping the group row opens its item screen again; item 3 of 谷丙转氨酶,肌酐,尿酸,葡萄糖,总胆固醇 is
        // 葡萄糖.
        tapRow(groups, 0);
        ZZYSFZFAXZActivity3 serum = opened(form, ZZYSFZFAXZActivity3.class);
        RecyclerView serumRows = list(serum, R.id.recycler);
        waitForRows(serumRows, 5);
        tapRow(serumRows, 3);
        click(serum, R.id.tv_next);
        back(form, serum);
        click(form, R.id.tv_next);
        waitForToast("创建方案成功");

        List<JsonObject> stored = MedicalServer.store().find("fuzhenProgramme", "doctorId", userId(phone));
        assertEquals(2, stored.size());
        // get(0) is taken as the first plan created, so these checks rely on find returning rows
        // in insertion order.
        JsonObject plan = stored.get(0);
        assertEquals("高血压", Store.text(plan.get("diseaseName")));
        assertEquals("1", Store.text(plan.get("examId")));
        assertEquals("30", Store.text(plan.get("follow_period")));
        assertEquals("血氧,", Store.text(plan.get("wear_equipment")));
        // testPeriod holds the picked days without 天, and testItem keeps the ticked items in
        // catalogue order.
        assertEquals("[{\"testType\":\"全血(血常规)\",\"testPeriod\":\"90\",\"testItem\":[\"白细胞计数\",\"血红蛋白\"]},"
                + "{\"testType\":\"尿常规\",\"testPeriod\":\"60\",\"testItem\":[\"酸碱度\"]}]", plan.get("testInfo").toString());

        resume(listScreen);
        RecyclerView rows = list(plans, R.id.recycler);
        waitForRows(rows, 2);
        // Each row shows a group's items before its type name, and ends with the delete button's
        // label.
        assertEquals("高血压\n高血压随访问卷\n30天\n上门换药,血糖监测\n白细胞计数\n血红蛋白\n全血(血常规)\n酸碱度\n尿常规\n删除", rowText(rows, 0));
        assertEquals("糖尿病\n高血压随访问卷\n7天\n葡萄糖\n血清(生化)\n删除", rowText(rows, 1));

        // edit the first: a longer period, one more 全血 item (its period stays)
        tapInRow(rows, 0, R.id.layout_content);
        // Tapping the row body opens the same add form, already filled with the plan.
        form = opened(plans, ZZYSFZFAADDActivity.class);
        assertEquals("高血压", text(form, R.id.tv_name1));
        // tv_name3 is the period field that header() fills; here 30 becomes 60.
        click(form, R.id.tv_name3);
        pick(form, "60天");
        groups = list(form, R.id.recycler);
        waitForRows(groups, 2);
        tapRow(groups, 0);
        ZZYSFZFAXZActivity3 items = opened(form, ZZYSFZFAXZActivity3.class);
        RecyclerView itemRows = list(items, R.id.recycler);
        // The item screen lists all four 全血 items; the two ticked earlier stay ticked, and tapping
        // index 3 adds 血小板计数.
        waitForRows(itemRows, 4);
        tapRow(itemRows, 3);
        click(items, R.id.tv_next);
        back(form, items);
        tapInRow(groups, 1, R.id.tv_name2);
        pick(form, "30天");
        click(form, R.id.tv_next);
        // The edit's own toast shows the form saved an update rather than a new plan.
        waitForToast("创建修改成功");
        // Fetched again by its id, so the checks see the stored state after the update.
        plan = MedicalServer.store().get("fuzhenProgramme", Store.text(plan.get("id")));
        assertEquals("高血压", Store.text(plan.get("diseaseName")));
        assertEquals("60", Store.text(plan.get("follow_period")));
        // 全血 keeps its period of 90 while gaining a third item, and 尿常规's period goes from 60 to
        // 30.
        assertEquals("[{\"testType\":\"全血(血常规)\",\"testPeriod\":\"90\",\"testItem\":[\"白细胞计数\",\"血红蛋白\",\"血小板计数\"]},"
                + "{\"testType\":\"尿常规\",\"testPeriod\":\"30\",\"testItem\":[\"酸碱度\"]}]", plan.get("testInfo").toString());

        // delete the second (the row's delete button, no confirmation)
        resume(listScreen);
        // Waits for the reloaded list to show the edited period, so that row 1 tapped next is
        // still the second plan.
        waitUntil(() -> rowText(rows, 0).contains("60天"));
        tapInRow(rows, 1, R.id.tv_delete);
        waitForToast("方案删除成功");
        waitForRows(rows, 1);
        // One plan is left for this doctor after the delete.
        assertEquals(1, MedicalServer.store().count("fuzhenProgramme", "doctorId", userId(phone)));
    }

    /** Taps 随访方案; false while the authentication state has not come in yet. */
    private static boolean tapMenu(RecyclerView menu) {
        // Row 2 of the home menu is 随訪方案 as listed; any NullPointerException raised by the tap
        // counts as not yet loaded, while a failed assertion in tapRow still fails the test.
        try {
            tapRow(menu, 2);
            return true;
        } catch (NullPointerException stateNotLoaded) {
            return false;
        }
    }

    /** Disease (row of the doctor's diseases), the follow-up table, the follow-up period. */
    private static void header(ZZYSFZFAADDActivity form, int disease, String days) {
        // Opens the disease picker; its two rows come from the authentication's major "高血压,糖尿病".
        click(form, R.id.tv_name1);
        ZZYSFZFAXZActivity diseases = opened(form, ZZYSFZFAXZActivity.class);
        RecyclerView diseaseRows = list(diseases, R.id.recycler);
        waitForRows(diseaseRows, 2);
        tapRow(diseaseRows, disease);
        back(form, diseases);
        click(form, R.id.tv_name2);
        ZZYSFZFAXZActivity1 tables = opened(form, ZZYSFZFAXZActivity1.class);
        // tapRowWith waits for a row holding this text before tapping it, and tv_next hands the
        // choice back.
        tapRowWith(list(tables, R.id.recycler), "高血压随访问卷");
        click(tables, R.id.tv_next);
        back(form, tables);
        // The chosen table comes back with a trailing comma, as in the stored wear_equipment list.
        assertEquals("高血压随访问卷,", text(form, R.id.tv_name2));
        click(form, R.id.tv_name3);
        // The wheel shows its labels with their unit, so "30" is picked as "30天".
        pick(form, days + "天");
    }

    /** 添加检测项目: a test type (of those shown) and some of its items. */
    private static void testGroup(ZZYSFZFAADDActivity form, String type, int itemCount, int... checked) {
        click(form, R.id.tv_name5);
        // The type screen itself starts the item screen once a type is tapped, so two screens
        // stand between form and items.
        ZZYSFZFAXZActivity2 types = opened(form, ZZYSFZFAXZActivity2.class);
        tapRowWith(list(types, R.id.recycler), type);
        ZZYSFZFAXZActivity3 items = opened(types, ZZYSFZFAXZActivity3.class);
        RecyclerView itemRows = list(items, R.id.recycler);
        waitForRows(itemRows, itemCount);
        // Indexes are in catalogue order, and each tap toggles that item.
        for (int i : checked) {
            tapRow(itemRows, i);
        }
        click(items, R.id.tv_next);
        // Results go back in reverse order: items to the type screen, then the type screen to the
        // form; back() asserts that each one is finishing.
        back(types, items);
        back(form, types);
    }
}
