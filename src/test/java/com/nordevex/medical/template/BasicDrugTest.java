/*
 * Drives the doctor's basic-drug screens end to end under Robolectric and checks what the test
 * server stored. The first test adds one drug found in the catalogue and one first created in the
 * catalogue, then edits and deletes from the list. The second walks the validation toasts of both
 * forms in order and confirms nothing was written. Each step reaches the next screen through
 * opened, and a picked catalogue drug travels back to the add form through returnResult, so the
 * catalogue must have finished before it is handed back.
 */
package com.nordevex.medical.template;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJGNActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJCYYActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJCYYAddActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSXZYYActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSYPTJActivity;

import org.junit.Test;

/** D6: the doctor's basic drugs, picked from the drug catalogue (to which a drug can be added). */
public class BasicDrugTest extends TemplateTestCase {

    @Test
    public void doctorAddsEditsAndDeletesBasicDrugs() {
        String phone = "13913000601";
        ZZYSCJGNActivity plugins = plugins(phone, "高血压");
        String doctor = userId(phone);
        click(plugins, R.id.ll_tv3);
        ZZYSJCYYActivity drugs = opened(plugins, ZZYSJCYYActivity.class);

        // a drug of the catalogue, found by searching
        tapRightTitle(drugs);
        ZZYSJCYYAddActivity add = opened(drugs, ZZYSJCYYAddActivity.class);
        click(add, R.id.tv_next);
        // Saving with no drug picked must be refused before the real entry begins.
        waitForToast("请选择药品");
        click(add, R.id.ll_textview1);
        pickFound(add, opened(add, ZZYSXZYYActivity1.class), "硝苯");
        // Usage is two wheels, days and times, stored joined: 1天 and 2次 become 1天2次 in drugTime
        // below.
        fill(add, "30", "1天", "2次", "30天");
        waitForToast("添加成功");
        waitUntil(add::isFinishing);

        // a drug new to the catalogue, added there first
        backTo(drugs);
        tapRightTitle(drugs);
        add = opened(drugs, ZZYSJCYYAddActivity.class);
        click(add, R.id.ll_textview1);
        ZZYSXZYYActivity1 catalogue = opened(add, ZZYSXZYYActivity1.class);
        tapRightTitle(catalogue);
        ZZYSYPTJActivity newDrug = opened(catalogue, ZZYSYPTJActivity.class);
        type(newDrug, R.id.tv_name1, "缬沙坦胶囊");
        type(newDrug, R.id.tv_name2, "80mg*7粒");
        type(newDrug, R.id.tv_name3, "华东制药有限公司");
        type(newDrug, R.id.tv_name4, "用于轻中度高血压");
        click(newDrug, R.id.tv_next);
        waitUntil(newDrug::isFinishing);
        // assertStored joins each row's fields with commas and ends the row with a semicolon, so
        // the one new catalogue row, carrying the doctor's id as userId, gives exactly this
        // string.
        assertStored("缬沙坦胶囊,80mg*7粒,华东制药有限公司,用于轻中度高血压," + doctor + ";",
                db().find("drug", "drugName", "缬沙坦胶囊"), "drugName", "drugSpecifications", "drugProducer", "drugFunction", "userId");
        backTo(catalogue);
        // The catalogue shows each name with its function in parentheses; the new drug and the one
        // picked earlier must both be listed before searching.
        waitForText(catalogue, "缬沙坦胶囊(用于轻中度高血压)", "硝苯地平缓释片(用于高血压)");
        pickFound(add, catalogue, "缬沙坦");
        fill(add, "14", "1天", "1次", "14天");
        waitUntil(add::isFinishing);
        // Two rows in order of addition: quantity 30 with 1天2次 for the first, 14 with 1天1次 for the
        // second.
        assertStored("硝苯地平缓释片,用于高血压,30,1天2次,30天;缬沙坦胶囊,用于轻中度高血压,14,1天1次,14天;",
                db().find("basicDrug", "createBy", doctor), "drugName", "drugFunction", "drugNum", "drugTime", "drugCycle");

        // the list, newest first; edit the quantity of one, delete the other
        backTo(drugs);
        View list = drugs.findViewById(R.id.recycler);
        waitUntil(() -> rows(list) == 2);
        waitForText(drugs, "缬沙坦胶囊", "数量:14  用法:1天1次  周期:14天", "硝苯地平缓释片", "数量:30  用法:1天2次  周期:30天");
        // The list is newest first: row 0 is the drug added second, so row 1 is the first drug,
        // whose quantity 30 the edit form shows.
        tapRow(list, 1);
        ZZYSJCYYAddActivity edit = opened(drugs, ZZYSJCYYAddActivity.class);
        assertEquals("30", ((android.widget.EditText) edit.findViewById(R.id.et_num)).getText().toString());
        type(edit, R.id.et_num, "60");
        click(edit, R.id.tv_next);
        waitForToast("编辑成功");
        waitUntil(edit::isFinishing);
        backTo(drugs);
        waitForText(drugs, "数量:60  用法:1天2次  周期:30天");
        // Row 0 is the newest drug, so deleting it leaves only the edited first drug with quantity
        // 60.
        swipeDelete(list, 0);
        waitForToast("删除成功");
        waitUntil(() -> rows(list) == 1);
        assertStored("硝苯地平缓释片,60;", db().find("basicDrug", "createBy", doctor), "drugName", "drugNum");
    }

    @Test
    public void formsRefuseWhatIsMissingAndTheCatalogueADrugItHas() {
        String phone = "13913000602";
        ZZYSCJGNActivity plugins = plugins(phone, "高血压");
        click(plugins, R.id.ll_tv3);
        ZZYSJCYYActivity drugs = opened(plugins, ZZYSJCYYActivity.class);
        tapRightTitle(drugs);
        ZZYSJCYYAddActivity add = opened(drugs, ZZYSJCYYAddActivity.class);
        click(add, R.id.ll_textview1);
        ZZYSXZYYActivity1 catalogue = opened(add, ZZYSXZYYActivity1.class);

        // a new catalogue drug needs all four fields; one the catalogue has is refused
        tapRightTitle(catalogue);
        ZZYSYPTJActivity newDrug = opened(catalogue, ZZYSYPTJActivity.class);
        type(newDrug, R.id.tv_name1, "硝苯地平缓释片");
        click(newDrug, R.id.tv_next);
        // With only the name typed, the specification is the first empty field reported.
        waitForToast("药品规格不能为空！");
        type(newDrug, R.id.tv_name2, "20mg*30片");
        type(newDrug, R.id.tv_name3, "华南制药有限公司");
        type(newDrug, R.id.tv_name4, "用于高血压");
        click(newDrug, R.id.tv_next);
        // A name the catalogue already has is refused once all fields pass; the form stays open
        // and the catalogue still holds one row of that name.
        waitForToast("该药品已存在");
        assertEquals(false, newDrug.isFinishing());
        assertEquals(1, db().count("drug", "drugName", "硝苯地平缓释片"));

        // the basic drug needs quantity, usage and cycle
        pickFound(add, catalogue, "阿司匹林");
        // The basic-drug form checks quantity, then usage, then cycle; each is met just enough to
        // reach the next toast.
        click(add, R.id.tv_next);
        waitForToast("请输入开药数量");
        type(add, R.id.et_num, "30");
        click(add, R.id.tv_next);
        waitForToast("请选择用法用量");
        click(add, R.id.ll_textview3);
        pick(add, "1天", "1次");
        click(add, R.id.tv_next);
        waitForToast("请选择吃药周期");
        // No refused save may leave a basic drug behind for this doctor.
        assertEquals(0, db().count("basicDrug", "createBy", userId(phone)));
    }

    /** Searches the catalogue and picks the one drug found. */
    private static void pickFound(ZZYSJCYYAddActivity form, ZZYSXZYYActivity1 catalogue, String search) {
        View found = catalogue.findViewById(R.id.recycler);
        waitUntil(() -> rows(found) > 1); // the whole catalogue first, so its reply cannot overtake the search's
        type(catalogue, R.id.et_search, search);
        // The search narrows the list to exactly one drug; waiting for that count means the
        // filtered reply has arrived.
        waitUntil(() -> rows(found) == 1);
        row(found, 0).performClick();
        // The catalogue finishes on the click, and its result goes to the form that opened it.
        returnResult(form, catalogue);
    }

    /** Types the quantity, picks usage and cycle, saves. */
    private static void fill(ZZYSJCYYAddActivity form, String quantity, String days, String times, String cycle) {
        type(form, R.id.et_num, quantity);
        click(form, R.id.ll_textview3);
        // The usage picker has two wheels (days, times) and the cycle picker one, so the number of
        // labels passed must match.
        pick(form, days, times);
        click(form, R.id.ll_textview4);
        pick(form, cycle);
        click(form, R.id.tv_next);
    }
}
