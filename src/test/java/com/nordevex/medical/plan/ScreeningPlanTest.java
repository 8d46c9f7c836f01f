/*
 * Drives a doctor through creating two screening plans, editing one and deleting the other, and
 * checks both the server store and the plan list after each step. The doctor is registered with
 * two diseases, logs in, and reaches the plan list through the home menu; that one list activity
 * is kept in its controller and resumed after each form closes so it reloads. The fill and
 * measures helpers complete the form's sub-screens in the order its validation asks for them:
 * disease, scale, sex, age and devices first, then measures. Store lookups by createBy tie every
 * plan to this doctor's user id.
 */
package com.nordevex.medical.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.ModifyXbActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.SelectSHXGActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZCSActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSCFADescActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSCFAListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import server.MedicalServer;
import server.Store;

/** D2: the doctor's screening plans — list, add, edit, delete, from the home menu. */
public class ScreeningPlanTest extends PlanTestCase {

    @Test
    public void doctorAddsEditsAndDeletesScreeningPlans() {
        String phone = "13912000001";
        // The comma list gives the doctor the two diseases that fill later picks by row index; the
        // tv_text1 assertions show row 0 is 高血压 and row 1 is 糖尿病.
        authentication(phone, 1, "高血压,糖尿病");
        Activity home = login(2, phone);
        RecyclerView menu = list(home, R.id.menu_recycler);
        // Waits for the menu rows to be bound so the tap at index 1 lands on a real view.
        waitForRows(menu, 4);
        tapRow(menu, 1);
        ActivityController<ZZYSSCFAListActivity> listScreen = start(home, ZZYSSCFAListActivity.class);
        ZZYSSCFAListActivity plans = listScreen.get();

        click(plans, R.id.tv_next);
        ZZYSSCFADescActivity form = opened(plans, ZZYSSCFADescActivity.class);
        // Submitting the empty form checks which field validation looks at first: the disease.
        click(form, R.id.tv_next);
        waitForToast("请选择疾病名称");
        fill(form, 1, "糖尿病", "女", new String[]{"40", "65"}, new int[]{R.id.cb_check2, R.id.cb_check4});
        // With every field but the measures filled, the next error names the measures, so fill
        // covers all fields checked before them.
        click(form, R.id.tv_next);
        waitForToast("请设置防治措施");
        // no lifestyle keywords of his own yet: the picker points to where they are made
        click(form, R.id.ll_view5);
        SelectSHXGActivity habits = opened(form, SelectSHXGActivity.class);
        click(habits, R.id.tv_next);
        waitForToast("请前往首页-插件功能-日常生化关键字进行创建");
        measures(form);
        click(form, R.id.tv_next);
        // The form finishing is the sign that the save went through.
        waitUntil(form::isFinishing);

        // Resuming the kept controller is how the test returns to the list after the form has
        // closed.
        resume(listScreen);
        click(plans, R.id.tv_next);
        form = opened(plans, ZZYSSCFADescActivity.class);
        // Sex and age are null, so fill skips both pickers, and only one device box is ticked.
        fill(form, 0, "高血压", null, null, new int[]{R.id.cb_check3});
        measures(form);
        click(form, R.id.tv_next);
        waitUntil(form::isFinishing);

        List<JsonObject> stored = MedicalServer.store().find("screenPlan", "createBy", userId(phone));
        // The assertions below take the store's order as creation order, so index 0 is the 糖尿病
        // plan.
        assertEquals(2, stored.size());
        JsonObject first = stored.get(0);
        assertEquals("糖尿病", Store.text(first.get("diseaseName")));
        assertEquals("2", Store.text(first.get("examId")));
        assertEquals("女", Store.text(first.get("sex")));
        assertEquals("40-65", Store.text(first.get("age")));
        // Ticking cb_check2 and cb_check4 is stored as one joined string with a comma after each
        // item.
        assertEquals("血糖,血压,", Store.text(first.get("testItem")));
        // The second measure keeps the 3-7 range picked for tv_fs2 in measures().
        assertTrue(Store.text(first.get("doctorScreenMeasuresList")).contains("\"measuresRange\":\"3-7\""));
        assertEquals("", Store.text(stored.get(1).get("sex")));
        // A plan saved without an age stores the range 0-100.
        assertEquals("0-100", Store.text(stored.get(1).get("age")));

        resume(listScreen);
        RecyclerView rows = list(plans, R.id.recycler);
        waitForRows(rows, 2);
        String shown = shown(plans);
        // Each row joins disease, scale, sex and age with newlines; the 高血压 plan's unset sex and
        // age show as 不限选项.
        assertTrue(shown, shown.contains("糖尿病\n糖尿病筛查问卷\n女\n40-65") && shown.contains("高血压\n糖尿病筛查问卷\n不限选项\n不限选项"));

        // edit the plan for 糖尿病: new age range
        int diabetes = shown.indexOf("糖尿病\n糖尿病筛查问卷") < shown.indexOf("高血压") ? 0 : 1;
        // The row order on screen is not assumed: diabetes is 0 when the 糖尿病 text comes before 高血压
        // in the shown text, otherwise 1.
        tapRow(rows, diabetes);
        form = opened(plans, ZZYSSCFADescActivity.class);
        assertEquals("糖尿病", text(form, R.id.tv_text1));
        assertEquals("40-65", text(form, R.id.tv_text4));
        // The edit form reopens with the saved values, including the ticked cb_check4 box.
        assertTrue(((CheckBox) form.findViewById(R.id.cb_check4)).isChecked());
        click(form, R.id.ll_view4);
        pick(form, "18", "60");
        click(form, R.id.tv_next);
        waitUntil(form::isFinishing);
        // Re-reading the plan by id shows the age changed while testItem kept its value, so
        // editing does not drop the devices.
        assertEquals("18-60", Store.text(MedicalServer.store().get("screenPlan", Store.text(first.get("id"))).get("age")));
        assertEquals("血糖,血压,", Store.text(MedicalServer.store().get("screenPlan", Store.text(first.get("id"))).get("testItem")));

        // delete the other one through the row's swipe menu
        resume(listScreen);
        // Waits for the reloaded list to show the edit, so row indexes below refer to fresh rows.
        waitUntil(() -> shown(plans).contains("18-60"));
        android.view.ViewGroup other = (android.view.ViewGroup) row(rows, 1 - diabetes);
        // 1 - diabetes selects the other row; its second child holds the swipe menu whose first
        // child is the delete button, and performClick returns true only when that button has a
        // click listener.
        assertTrue(((android.view.ViewGroup) other.getChildAt(1)).getChildAt(0).performClick());
        confirm();
        waitForToast("删除成功");
        waitForRows(rows, 1);
        // The store keeps exactly one plan for this doctor after the delete.
        assertEquals(1, MedicalServer.store().count("screenPlan", "createBy", userId(phone)));
        assertTrue(shown(plans).contains("糖尿病\n糖尿病筛查问卷\n女\n18-60"));
    }

    /** Disease (row of the doctor's diseases), the one screening scale, sex, age range, devices. */
    private static void fill(ZZYSSCFADescActivity form, int disease, String diseaseName, String sex, String[] age, int[] devices) {
        click(form, R.id.ll_view1);
        ZZYSFZFAXZActivity diseases = opened(form, ZZYSFZFAXZActivity.class);
        RecyclerView diseaseRows = list(diseases, R.id.recycler);
        // The picker lists the doctor's two diseases; waiting for both keeps the index tap from
        // landing early.
        waitForRows(diseaseRows, 2);
        tapRow(diseaseRows, disease);
        back(form, diseases);
        assertEquals(diseaseName, text(form, R.id.tv_text1));

        click(form, R.id.ll_view2);
        ZZYSFZFAXZActivity1 scales = opened(form, ZZYSFZFAXZActivity1.class);
        tapRowWith(list(scales, R.id.recycler), "糖尿病筛查问卷");
        click(scales, R.id.tv_next);
        back(form, scales);
        assertEquals("糖尿病筛查问卷", text(form, R.id.tv_text2));

        if (sex != null) {
            click(form, R.id.ll_view3);
            ModifyXbActivity sexes = opened(form, ModifyXbActivity.class);
            // ll_nv is the only option clicked, so any non-null sex passed in must match its label
            // for the assertion to pass.
            click(sexes, R.id.ll_nv);
            click(sexes, R.id.tv_next);
            back(form, sexes);
            assertEquals(sex, text(form, R.id.tv_text3));
        }
        if (age != null) {
            click(form, R.id.ll_view4);
            pick(form, age);
            assertEquals(age[0] + "-" + age[1], text(form, R.id.tv_text4));
        }
        // Each box is toggled by a click, so passing the same id twice would untick it.
        for (int device : devices) {
            form.findViewById(device).performClick();
        }
    }

    /** The three prevention measures with their score ranges and advice. */
    private static void measures(ZZYSSCFADescActivity form) {
        click(form, R.id.ll_view6);
        ZZYSFZCSActivity measures = opened(form, ZZYSFZCSActivity.class);
        type(measures, R.id.et_text1, "保持饮食控制");
        type(measures, R.id.et_text2, "每周复测血糖");
        click(measures, R.id.tv_next);
        // With the third advice field still empty, saving is refused.
        waitForToast("内容不能为空！");
        type(measures, R.id.et_text3, "尽快到医院就诊");
        int[] ranges = {R.id.tv_fs1, R.id.tv_fs2, R.id.tv_fs3};
        String[][] values = {{"0", "2"}, {"3", "7"}, {"8", "10"}};
        // ranges[i] pairs with values[i]; for example tv_fs2 gets 3 and 7, which the plan stores
        // as "3-7".
        for (int i = 0; i < 3; i++) {
            click(measures, ranges[i]);
            pick(measures, values[i]);
        }
        click(measures, R.id.tv_next);
        back(form, measures);
    }
}
