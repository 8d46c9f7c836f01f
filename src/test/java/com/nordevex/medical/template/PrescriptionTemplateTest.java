/*
 * Exercises prescription templates, each a disease with a list of complications, plus drugs stored
 * as autoDrug rows under the template's id. The tests work from the doctor's side and from a
 * patient's read-only view. Saving the template header opens the drug screen straight away, and
 * each drug is picked from the doctor's basic drugs, which supply quantity, usage and cycle until
 * changed. Other tests seed templates directly through template and check paging newest first and
 * filtering by doctor and disease.
 */
package com.nordevex.medical.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJGNActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCKCFActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJCYYActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKCFNewActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSZDCFActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSZKCFAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/** D5: the doctor's prescription templates (disease + complications) and the drugs of each. */
public class PrescriptionTemplateTest extends TemplateTestCase {

    @Test
    public void doctorAddsEditsAndDeletesATemplateAndItsDrugs() {
        String phone = "13913000501";
        ZZYSCJGNActivity plugins = plugins(phone, "高血压,糖尿病");
        String doctor = userId(phone);
        // The 硝 basic drug is the newer, so it is row 0 of the picker and the other drug is row 1.
        basicDrug(doctor, "硝苯地平缓释片", "2024-01-02 08:00:00");
        basicDrug(doctor, "阿司匹林肠溶片", "2024-01-01 08:00:00");

        click(plugins, R.id.ll_tv2);
        ZZYSZDCFActivity templates = opened(plugins, ZZYSZDCFActivity.class);
        tapRightTitle(templates);
        ZZYSZKCFAddActivity header = opened(templates, ZZYSZKCFAddActivity.class);
        click(header, R.id.et_name);
        ZZYSFZFAXZActivity diseases = opened(header, ZZYSFZFAXZActivity.class);
        row(diseases.findViewById(R.id.recycler), 0).performClick();
        returnResult(header, diseases);
        View complications = header.findViewById(R.id.recycler);
        // The first complication gets no status chosen and is stored with 轻微; only the second is
        // set to 严重.
        complication(complications, 0, "头晕");
        click(header, R.id.tv_add);
        // A complication row added with no name blocks saving.
        click(header, R.id.tv_next);
        waitForToast("请完善并发症名称");
        complication(complications, 1, "视力模糊");
        row(complications, 1).findViewById(R.id.tv_statu).performClick();
        choose("严重");
        click(header, R.id.tv_next);
        waitUntil(header::isFinishing);
        JsonObject template = db().first("autoPrescription", "createBy", doctor);
        assertEquals("高血压", Store.text(template.get("diseaseName")));
        // The complications are stored as one JSON string holding each one's name and status, in
        // form order.
        assertEquals("[{\"complicationName\":\"头晕\",\"status\":\"轻微\"},{\"complicationName\":\"视力模糊\",\"status\":\"严重\"}]",
                Store.text(template.get("autoComplicationList")));

        // the drugs: each picked from the basic drugs, with quantity and usage set here
        ZZYSKCFNewActivity drugs = opened(header, ZZYSKCFNewActivity.class);
        View drugRows = drugs.findViewById(R.id.recycler);
        // Row 0 takes picker row 1, the 阿司匹林 basic drug; its quantity and usage are then
        // overridden.
        pickDrug(drugs, 0, 1);
        ((EditText) row(drugRows, 0).findViewById(R.id.et_num)).setText("28");
        row(drugRows, 0).findViewById(R.id.tv_tv3).performClick();
        pick(drugs, "2天", "1次");
        click(drugs, R.id.tv_add);
        click(drugs, R.id.tv_next);
        // The second drug row, added empty, blocks saving until a drug is picked.
        waitForToast("请选择药品");
        pickDrug(drugs, 1, 0);
        row(drugRows, 1).findViewById(R.id.tv_tv4).performClick();
        pick(drugs, "5天");
        click(drugs, R.id.tv_next);
        waitUntil(drugs::isFinishing);
        String id = Store.text(template.get("id"));
        // Unchanged fields come from the basic drug: 阿司匹林 keeps cycle 7天 and gets quantity 28 and
        // 2天1次 here; 硝 keeps 10 and 1天1次, and its picked cycle 5天 is stored as 5.
        assertStored("阿司匹林肠溶片,28,2天1次,7天;硝苯地平缓释片,10,1天1次,5;",
                db().find("autoDrug", "autoPrescription", id), "drugName", "drugNum", "drugTime", "drugCycle");

        // the list shows it; its complications open under 展开
        backTo(templates);
        waitForText(templates, "高血压");
        row(templates.findViewById(R.id.recycler), 0).findViewById(R.id.tv_open).performClick();
        // Expanded, each complication shows as name:status and the toggle reads 收起.
        waitForText(templates, "头晕:轻微", "视力模糊:严重", "收起");

        // edit the header
        tapRow(templates.findViewById(R.id.recycler), 0);
        ZZYSZKCFAddActivity edit = opened(templates, ZZYSZKCFAddActivity.class);
        complication(edit.findViewById(R.id.recycler), 0, "头痛");
        click(edit, R.id.tv_next);
        waitForToast("修改成功");
        // The edit saves under the same id, so the stored list now holds the renamed complication.
        assertTrue(Store.text(db().get("autoPrescription", id).get("autoComplicationList")).contains("头痛"));

        // the template's drugs: change one, delete the other
        backTo(templates);
        row(templates.findViewById(R.id.recycler), 0).findViewById(R.id.tv_text4).performClick();
        ZZYSCKCFActivity list = opened(templates, ZZYSCKCFActivity.class);
        // Each drug row reads name*function*quantity, the function copied from the catalogue.
        waitForText(list, "阿司匹林肠溶片*用于预防血栓*28", "硝苯地平缓释片*用于高血压*10");
        // Row 1 is the 硝 drug; its cycle becomes 3, then row 0, 阿司匹林, is deleted, leaving
        // 硝苯地平缓释片,3.
        tapRow(list.findViewById(R.id.recycler), 1);
        ZZYSKCFNewActivity change = opened(list, ZZYSKCFNewActivity.class);
        row(change.findViewById(R.id.recycler), 0).findViewById(R.id.tv_tv4).performClick();
        pick(change, "3天");
        click(change, R.id.tv_next);
        waitUntil(change::isFinishing);
        backTo(list);
        waitForText(list, "服用周期：3");
        swipeDelete(list.findViewById(R.id.recycler), 0);
        waitForToast("删除成功");
        assertStored("硝苯地平缓释片,3;", db().find("autoDrug", "autoPrescription", id), "drugName", "drugCycle");

        // delete the template: its drugs go with it
        swipeDelete(templates.findViewById(R.id.recycler), 0);
        waitForToast("删除成功");
        waitUntil(() -> rows(templates.findViewById(R.id.recycler)) == 0);
        assertEquals(0, db().count("autoPrescription", "createBy", doctor));
        // No drug of the deleted template may remain.
        assertEquals(0, db().count("autoDrug", "autoPrescription", id));
    }

    @Test
    public void templatesComeTenAPageAndEveryLoadedRowOpens() {
        String phone = "13913000502";
        ZZYSCJGNActivity plugins = plugins(phone, "高血压");
        // Twelve templates, 病1 to 病12, with create times rising with i; 10 + i keeps the day at
        // two digits.
        for (int i = 1; i <= 12; i++) {
            template(userId(phone), "病" + i, "2024-01-" + (10 + i) + " 08:00:00");
        }
        click(plugins, R.id.ll_tv2);
        ZZYSZDCFActivity templates = opened(plugins, ZZYSZDCFActivity.class);
        View list = templates.findViewById(R.id.recycler);
        // The first page holds ten rows, newest first, so the list text starts with 病12.
        waitUntil(() -> rows(list) == 10);
        waitForReplies();
        assertTrue(screenText(list).startsWith("病12\n"));
        // Loading more adds the remaining two; row 11 is then the oldest, 病1, which the edit form
        // shows.
        more(templates.findViewById(R.id.smartrefresh));
        waitUntil(() -> rows(list) == 12);
        tapRow(list, 11);
        ZZYSZKCFAddActivity edit = opened(templates, ZZYSZKCFAddActivity.class);
        assertEquals("病1", ((android.widget.TextView) edit.findViewById(R.id.et_name)).getText().toString());
    }

    /** H17: from the disease detail the patient sees the templates of the disease's doctor for it, read-only. */
    @Test
    public void patientSeesTheDoctorsTemplatesForTheDisease() {
        String doctor = doctor("13913000503");
        String other = doctor("13913000504");
        // Only this template matches both the doctor and the disease; the doctor's other disease
        // and the other doctor's 高血压 must stay out of the patient's list.
        String id = template(doctor, "高血压", "2024-02-01 08:00:00");
        template(doctor, "糖尿病", "2024-02-02 08:00:00");
        template(other, "高血压", "2024-02-03 08:00:00");
        for (String name : new String[]{"阿司匹林肠溶片", "硝苯地平缓释片"}) {
            JsonObject drug = new JsonObject();
            drug.addProperty("autoPrescription", id);
            drug.addProperty("drugName", name);
            drug.addProperty("drugFunction", "每日一片");
            drug.addProperty("drugNum", 30);
            drug.addProperty("drugTime", "1天1次");
            drug.addProperty("drugCycle", "30");
            db().add("autoDrug", drug);
        }
        // Role 3 logs in a patient, where plugins uses role 2 for the doctor.
        login(3, "13913000505");
        // the extras HZNewJBXQActivity passes (tv_grid9)
        Intent intent = new Intent(app(), ZZYSZDCFActivity.class).putExtra("diseaseName", "高血压")
                .putExtra("memberid", "8").putExtra("who", "hz").putExtra("doctorid", doctor);
        // Built directly with the extras, so the screen runs as the patient sees it without going
        // through the disease detail.
        ZZYSZDCFActivity plans = Robolectric.buildActivity(ZZYSZDCFActivity.class, intent).setup().get();
        View list = plans.findViewById(R.id.recycler);
        waitUntil(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.tv_open).performClick();
        waitForText(plans, "高血压", "头晕:轻微");
        row(list, 0).findViewById(R.id.tv_text4).performClick();
        ZZYSCKCFActivity drugs = opened(plans, ZZYSCKCFActivity.class);
        // The drug list shows both seeded drugs and the 增开处方 text.
        waitForText(drugs, "阿司匹林肠溶片*每日一片*30", "硝苯地平缓释片*每日一片*30", "增开处方");
        tapRow(drugs.findViewById(R.id.recycler), 0);
        // For the patient a drug row is read-only: tapping it opens no screen.
        assertEquals(null, nextScreen(drugs));
    }

    /**
     * Stores a template with one complication, 头晕 at 轻微, and returns the id the store gave it.
     */
    private static String template(String doctor, String disease, String createTime) {
        JsonObject row = new JsonObject();
        row.addProperty("createBy", doctor);
        row.addProperty("diseaseName", disease);
        row.addProperty("autoComplicationList", "[{\"complicationName\":\"头晕\",\"status\":\"轻微\"}]");
        row.addProperty("createTime", createTime);
        return Store.text(db().add("autoPrescription", row).get("id"));
    }

    /**
     * Sets the name field of a complication row, which row lays out first.
     */
    private static void complication(View list, int position, String name) {
        ((EditText) row(list, position).findViewById(R.id.et_text1)).setText(name);
    }

    /** Taps the drug of a row and picks one of the doctor's basic drugs. */
    private static void pickDrug(ZZYSKCFNewActivity screen, int position, int basicDrug) {
        row(screen.findViewById(R.id.recycler), position).findViewById(R.id.tv_tv1).performClick();
        ZZYSJCYYActivity picker = opened(screen, ZZYSJCYYActivity.class);
        // tapRow picks the basic drug; the picker finishes with it, and returnResult hands it to
        // the drug row.
        tapRow(picker.findViewById(R.id.recycler), basicDrug);
        returnResult(screen, picker);
    }

    /**
     * Copies drugFunction from the catalogue row of the same name, which must exist. A name
     * starting with 硝 gets 10, 1天1次 and 30天; any other gets 14, 1天2次 and 7天.
     */
    static void basicDrug(String doctor, String name, String createTime) {
        JsonObject catalogue = db().first("drug", "drugName", name);
        JsonObject drug = new JsonObject();
        drug.addProperty("createBy", doctor);
        drug.addProperty("drugName", name);
        drug.add("drugFunction", catalogue.get("drugFunction"));
        drug.addProperty("drugNum", name.startsWith("硝") ? 10 : 14);
        drug.addProperty("drugTime", "1天" + (name.startsWith("硝") ? 1 : 2) + "次");
        drug.addProperty("drugCycle", name.startsWith("硝") ? "30天" : "7天");
        drug.addProperty("createTime", createTime);
        db().add("basicDrug", drug);
    }
}
