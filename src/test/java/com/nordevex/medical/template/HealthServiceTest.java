/*
 * Exercises the doctor's health-advice screens, where notes are grouped by disease and by one of
 * four tabs, and checks the rows stored in healthService. The first test writes notes through the
 * add form, reads them back in the list, edits them, then deletes one note and afterwards a whole
 * disease. The second seeds notes directly and checks that a swipe deletion removes the note of
 * the row it was made in. Each stored note carries disease, tab, text and an order number counted
 * within its tab.
 */
package com.nordevex.medical.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJGNActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAXZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJKFWADDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSJKFWActivity;

import org.junit.Test;

/** D8: the doctor's health-service advice per disease, in four tabs (环境, 饮食, 居家, 出行). */
public class HealthServiceTest extends TemplateTestCase {

    @Test
    public void doctorWritesEditsAndDeletesAdviceForADisease() {
        String phone = "13913000801";
        ZZYSCJGNActivity plugins = plugins(phone, "高血压,糖尿病");
        String doctor = userId(phone);
        click(plugins, R.id.ll_tv9);
        ZZYSJKFWActivity advice = opened(plugins, ZZYSJKFWActivity.class);

        tapRightTitle(advice);
        ZZYSJKFWADDActivity add = opened(advice, ZZYSJKFWADDActivity.class);
        // Posting before a disease is chosen is refused.
        click(add, R.id.tv_post);
        waitForToast("疾病名称不能为空！");
        click(add, R.id.tv_text1);
        ZZYSFZFAXZActivity diseases = opened(add, ZZYSFZFAXZActivity.class);
        row(diseases.findViewById(R.id.recycler), 0).performClick();
        returnResult(add, diseases);
        // No tab has been tapped yet, so these two notes fall under the first tab, 环境, and get
        // orders 1 and 2.
        note(add, "保持室内通风");
        note(add, "避免寒冷刺激");
        click(add, R.id.tv_text3);
        note(add, "低盐低脂饮食");
        click(add, R.id.tv_post);
        waitUntil(add::isFinishing);
        // Orders restart in each tab: the two 环境 notes are 1 and 2, the only 饮食 note is 1.
        assertStored("高血压,环境,保持室内通风,1;高血压,环境,避免寒冷刺激,2;高血压,饮食,低盐低脂饮食,1;",
                db().find("healthService", "createBy", doctor), "diseaseName", "attentionType", "notes", "orders");

        // the list: one row per disease, its notes by tab
        backTo(advice);
        View list = advice.findViewById(R.id.recycler);
        waitUntil(() -> rows(list) == 1);
        waitForText(advice, "高血压", "保持室内通风", "避免寒冷刺激");
        // A list row shows one tab's notes at a time; tapping the row's second tab brings up the
        // 饮食 note.
        row(list, 0).findViewById(R.id.tv_title2).performClick();
        waitForText(advice, "低盐低脂饮食");

        // edit: drop a note, add one under 居家
        row(list, 0).performClick();
        ZZYSJKFWADDActivity edit = opened(advice, ZZYSJKFWADDActivity.class);
        // Removing the first 环境 note leaves 避免寒冷刺激 alone in its tab, so after saving its order is
        // 1.
        swipeDelete(edit.findViewById(R.id.recycler), 0);
        waitForToast("删除成功");
        click(edit, R.id.tv_text4);
        note(edit, "每日监测血压");
        click(edit, R.id.tv_post);
        waitUntil(edit::isFinishing);
        assertStored("避免寒冷刺激,1;低盐低脂饮食,1;每日监测血压,1;",
                db().find("healthService", "createBy", doctor, "diseaseName", "高血压"), "notes", "orders");

        // delete one note from the list, then the whole disease
        backTo(advice);
        waitForText(advice, "避免寒冷刺激");
        row(list, 0).findViewById(R.id.tv_title1).performClick();
        swipeDelete(row(list, 0).findViewById(R.id.recycler), 0);
        // A note deleted from the list row leaves the store at once, so two of the three remain.
        waitUntil(() -> db().count("healthService", "createBy", doctor) == 2);
        row(list, 0).findViewById(R.id.tv_del).performClick();
        // Deleting the disease asks for confirmation, then removes all its remaining notes.
        confirm();
        waitUntil(() -> rows(list) == 0);
        assertEquals(0, db().count("healthService", "createBy", doctor));
    }

    @Test
    public void aNoteDeletedInTheFirstOfTwoDiseases() {
        String phone = "13913000802";
        ZZYSCJGNActivity plugins = plugins(phone, "高血压,糖尿病");
        String doctor = userId(phone);
        String[] notes = {"高血压,保持室内通风", "高血压,避免寒冷刺激", "高血压,远离噪音", "糖尿病,保持环境清洁"};
        for (String n : notes) {
            // Each seeded note is 环境 with order 1; the text before the comma is the disease, the
            // text after it the note.
            db().add("healthService", JsonParser.parseString("{createBy: " + doctor + ", diseaseName: '" + n.split(",")[0]
                    + "', attentionType: '环境', notes: '" + n.split(",")[1] + "', orders: '1'}").getAsJsonObject());
        }
        click(plugins, R.id.ll_tv9);
        ZZYSJKFWActivity advice = opened(plugins, ZZYSJKFWActivity.class);
        View list = advice.findViewById(R.id.recycler);
        // Two diseases give two list rows: 高血压 with three notes and 糖尿病 with one.
        waitUntil(() -> rows(list) == 2);
        assertTrue(screenText(row(list, 1)).contains("糖尿病"));   // the second row, with one note, is bound last
        row(list, 0).findViewById(R.id.tv_title1).performClick();   // a tab of 高血压, then one of 糖尿病
        row(list, 1).findViewById(R.id.tv_title1).performClick();
        swipeDelete(row(list, 0).findViewById(R.id.recycler), 2);   // 高血压's third note, in the row bound before the last
        waitForReplies();
        // Only the first row's third note may go: 远离噪音 is gone and three notes remain, although
        // the second row was bound and tapped later.
        assertEquals(0, db().count("healthService", "notes", "远离噪音"));
        assertEquals(3, db().count("healthService", "createBy", doctor));
    }

    /** Adds a note under the tab shown and types its text (the field reports while it has the focus). */
    private static void note(ZZYSJKFWADDActivity form, String text) {
        click(form, R.id.tv_add);
        View notes = form.findViewById(R.id.recycler);
        // The note just added is the last row of the form's list.
        EditText field = row(notes, rows(notes) - 1).findViewById(R.id.et_title);
        field.requestFocus();
        // The text is set while the field has focus, and the focus is then dropped, so the field
        // reports the typed text to the form.
        field.setText(text);
        field.clearFocus();
    }
}
