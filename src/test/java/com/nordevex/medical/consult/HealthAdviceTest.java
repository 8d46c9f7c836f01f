/*
 * Seeds health-service notes for two doctors and two diseases, then opens the advice screen for
 * one disease and one doctor. Only that doctor's notes for that disease may appear, on one card
 * whose tabs switch a nested list between attention types. A disease with no notes for the doctor
 * leaves the outer list empty.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZJKFWActivity;

import org.junit.Test;

/** H16: the bound doctor's health-service advice for the member's disease, by attention type. */
public class HealthAdviceTest extends ConsultTestCase {

    @Test
    public void patientReadsTheDoctorsAdvice() {
        Activity home = login(3, "13910000501");
        String wang = doctor("13910000511", 2, "王医生", "市第一人民医院", "心内科", "高血压");
        String li = doctor("13910000512", 2, "李医生", "省人民医院", "心内科", "高血压");
        // Of the five notes, only the first three belong to 王医生 and 高血压; the 糖尿病 note and 李医生's
        // note must stay off this screen.
        note(wang, "高血压", "环境", "室内保持通风", "1");
        note(wang, "高血压", "饮食", "每日食盐不超过5克", "1");
        note(wang, "高血压", "环境", "避免噪音", "2");
        note(wang, "糖尿病", "饮食", "少吃甜食", "1");
        note(li, "高血压", "出行", "别的医生的建议", "1");

        // the disease screen's 健康服务 tile: the disease and its attending doctor
        HZJKFWActivity advice = start(HZJKFWActivity.class, new Intent(home, HZJKFWActivity.class)
                .putExtra("disease", "高血压").putExtra("doctorid", wang));
        RecyclerView list = advice.findViewById(R.id.recycler);
        // One card is expected, for the single disease passed in.
        waitUntil(() -> count(list) == 1);
        View card = row(list, 0);
        RecyclerView notes = card.findViewById(R.id.recycler);
        assertEquals("高血压", ((android.widget.TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, count(notes));
        // The first tab shows the two 环境 notes, in their seeded order 1 then 2.
        assertEquals("室内保持通风", screenText(row(notes, 0)));
        assertEquals("避免噪音", screenText(row(notes, 1)));
        // tv_title2 switches to 饮食, which leaves the single 高血压 diet note; tv_title4 picks a type
        // this doctor wrote no 高血压 note for, so the nested list empties.
        tap(card.findViewById(R.id.tv_title2));
        assertEquals(1, count(notes));
        assertEquals("每日食盐不超过5克", screenText(row(notes, 0)));
        tap(card.findViewById(R.id.tv_title4));
        assertEquals(0, count(notes));

        // a disease this doctor wrote nothing for
        HZJKFWActivity none = start(HZJKFWActivity.class, new Intent(home, HZJKFWActivity.class)
                .putExtra("disease", "冠心病").putExtra("doctorid", wang));
        RecyclerView empty = none.findViewById(R.id.recycler);
        // The list has no row to wait for, so settle waits for the requests to finish and then
        // runs the main looper, and the zero count is read only after the reply.
        settle();
        assertEquals(0, count(empty));
    }

    /** A note as the doctor's advice screen (D8) stores it. */
    private static void note(String doctor, String disease, String type, String text, String order) {
        JsonObject row = new JsonObject();
        row.addProperty("createBy", doctor);
        row.addProperty("diseaseName", disease);
        row.addProperty("attentionType", type);
        row.addProperty("notes", text);
        row.addProperty("orders", order);
        db().add("healthService", row);
    }
}
