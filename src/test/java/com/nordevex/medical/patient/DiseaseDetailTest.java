/*
 * Drives a patient from either home tab into a member's disease detail, working against records
 * seeded directly in the test database. The first test seeds a bound doctor, a follow-up plan, two
 * answered sheets, a prescription and four readings through readyForDetail. It then checks the
 * newer detail screen's fields and the screen opened by each of its nine grid cells, and on the
 * older home the doctor card, the drug list, a drug's guide and the reports shortcut. The second
 * test seeds one member with three diseases, each stopping at a different step: no bound doctor,
 * no answered sheet, or no follow-up plan. Checks that need endpoints the running server may not
 * offer are guarded by served.
 */
package com.nordevex.medical.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.HZ.HZBDYSActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJBXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZNewJBXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGActivity1;
import com.nordevex.medical.ui.activity.ui.HZ.HZTKActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYPZNActivity;
import com.nordevex.medical.ui.fragment.userFragment.HomeFragment;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;
import com.nordevex.medical.utils.SPUtils;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

/** H5: a member's disease in detail, from the home's disease list (both homes). */
public class DiseaseDetailTest extends PatientCase {

    @Test
    public void detailWithCardsGridDrugsAndGuide() throws Exception {
        String phone = "13970000051";
        approve(phone, "3", "黄一", "440106198501011237");
        String member = member(phone, "黄一", "本人", "高血压");
        // The returned doctor id is checked again at the end of the grid loop, against the
        // doctorid extra of the last cell.
        String doctor = readyForDetail(member, "13970000052", "高血压");
        Activity home = login(3, phone);
        NewHomeFragment tab = fragment(home, NewHomeFragment.class);
        View page = tab.getView();
        // Waits until the row is rendered, because tapDisease finds the row by its text and would
        // find nothing earlier.
        waitUntil(() -> HomeTest.shownIn(home, page).contains("高血压(黄一)"));
        tapDisease(page, "高血压(黄一)");
        waitUntil(() -> nextScreenIs(home, HZNewJBXQActivity.class));
        HZNewJBXQActivity detail = opened(home, HZNewJBXQActivity.class);
        // The detail screen stores plan values in SPUtils as it opens. testnfo holds the plan's
        // test groups, which include 全血. hltype holds the plan's nursing_needs, seeded as 上门换药 in
        // readyForDetail.
        assertTrue("the plan's tests are kept for the report screens", SPUtils.getString("testnfo", "").contains("全血"));
        assertEquals("上门换药", SPUtils.getString("hltype", ""));
        assertEquals("疾病复诊时间:2030-01-15", text(detail, R.id.tv_text5));
        // The expected 72 and 130/85 are the 心率 and 血压 readings seeded in readyForDetail; the
        // check is skipped when the server lacks the endpoint.
        if (served("/app/user/getFamilyMemberLastTestRecord")) {
            waitUntil(() -> text(detail, R.id.tv_text3).equals("72") && text(detail, R.id.tv_text4).equals("130/85"));
        }
        // The prescription is seeded with isRead "0", and this marker is expected to show once the
        // list loads.
        if (served("/app/user/queryMemberPrescriptionList")) {
            waitUntil(() -> detail.findViewById(R.id.tv_hongdian).getVisibility() == View.VISIBLE);
        }
        // opens[i] names the screen that grid[i] must start, so the two arrays must keep the same
        // length and order.
        String[] opens = {"HZFZDDActivity", "HZCFJLListActivity", "HZYYSCActivity", "HZNewSCBGActivity", "HZHLXQListActivity",
                "HZBLActivity1", "HZZXYSActivity1", "HZJKFWActivity", "ZZYSZDCFActivity"};
        int[] grid = {R.id.tv_grid1, R.id.tv_grid2, R.id.tv_grid3, R.id.tv_grid4, R.id.tv_grid5, R.id.tv_grid6, R.id.tv_grid7,
                R.id.tv_grid8, R.id.tv_grid9};
        for (int i = 0; i < grid.length; i++) {
            click(detail, grid[i]);
            Intent next = nextScreen(detail);
            assertTrue(opens[i] + " ← " + next.getComponent(), next.getComponent().getClassName().endsWith("." + opens[i]));
            // Target screens carry the member under either memberid or id; the member is not
            // checked for index 5 (HZBLActivity1, tv_grid6) or index 7 (HZJKFWActivity, tv_grid8).
            String memberExtra = next.hasExtra("memberid") ? next.getStringExtra("memberid") : next.getStringExtra("id");
            if (i != 5 && i != 7) {
                assertEquals(member, memberExtra);
            }
        }
        // Taps the ninth cell again just to read the doctorid extra, which must be the doctor that
        // readyForDetail bound.
        assertEquals(doctor, nextIntentOf(detail, R.id.tv_grid9).getStringExtra("doctorid"));

        // the older home's detail: the doctor's card, the prescribed drugs and a drug's guide
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_health);
        // Selecting the health item on the bottom bar brings up HomeFragment, whose disease list
        // is then waited for like the newer one.
        View older = fragment(home, HomeFragment.class).getView();
        waitUntil(() -> HomeTest.shownIn(home, older).contains("高血压(黄一)"));
        rowWith(older.findViewById(R.id.home_recycler2), "高血压(黄一)").performClick();
        waitUntil(() -> nextScreenIs(home, HZJBXQActivity.class));
        HZJBXQActivity card = opened(home, HZJBXQActivity.class);
        waitUntil(() -> text(card, R.id.tv_name3).equals("马医生"));
        // Joining the five card fields with "|" shows every field in a single failure message. 异常
        // matches the last seeded sheet, which has status 1.
        assertEquals("2030-01-15|异常|未筛查|市第一人民医院|有未处理的预警", text(card, R.id.tv_name1) + "|" + text(card, R.id.tv_name2)
                + "|" + text(card, R.id.tv_name22) + "|" + text(card, R.id.tv_name4) + "|" + text(card, R.id.tv_name5));
        waitUntil(() -> shown(card).contains("硝苯地平缓释片") && shown(card).contains("阿司匹林肠溶片"));
        // Tapping a drug row of the card's list opens that drug's guide screen.
        tapRow(card, R.id.recycler, "阿司匹林肠溶片");
        HZYPZNActivity guide = opened(card, HZYPZNActivity.class);
        waitUntil(() -> text(guide, R.id.tv_name5).equals("高血压"));
        assertEquals("阿司匹林肠溶片|100mg*30片|心血管疾病", text(guide, R.id.tv_name1) + "|" + text(guide, R.id.tv_name2)
                + "|" + text(guide, R.id.tv_name4));
        assertTrue(text(guide, R.id.tv_name7).startsWith("按时服药"));
        // The report screen gets tyn "全血,血清": the two testType values of the plan's groups, in the
        // order readyForDetail added them.
        tapRightTitle(card);
        HZSCBGActivity1 reports = opened(card, HZSCBGActivity1.class);
        assertEquals("全血,血清", reports.getIntent().getStringExtra("tyn"));
    }

    @Test
    public void notBoundNotAnsweredAndNoPlanBranches() {
        String phone = "13970000061";
        approve(phone, "3", "何二", "440106198501011237");
        // The three diseases are set up to take the three branches in turn: 糖尿病 stays unbound, 冠心病
        // is bound but never answered, and 高血压 is bound and answered.
        String member = member(phone, "何二", "本人", "糖尿病", "冠心病", "高血压");
        // This doctor has no fuzhenProgramme row, so no disease bound to it has a plan.
        String doctor = doctor("13970000062", 2, "冯医生", "市中医院", "内分泌科", "糖尿病");
        bind(member, doctor, "冠心病");
        bind(member, doctor, "高血压");
        answered(member, "高血压", 60, 0);
        Activity home = login(3, phone);
        View page = fragment(home, NewHomeFragment.class).getView();
        waitUntil(() -> HomeTest.shownIn(home, page).contains("高血压(何二)"));

        tapDisease(page, "糖尿病(何二)");
        waitUntil(() -> dialog() != null && dialog().isShowing() && screenText(dialog().getWindow().getDecorView()).contains("未绑定医生"));
        confirm();
        HZBDYSActivity bind = opened(home, HZBDYSActivity.class);
        // The bind screen receives the member id, the disease name and that disease's row id,
        // checked together as one joined string.
        assertEquals(member + "|糖尿病|" + diseaseRow(member, "糖尿病"), bind.getIntent().getStringExtra("id") + "|"
                + bind.getIntent().getStringExtra("disease") + "|" + bind.getIntent().getStringExtra("memberRecordId"));

        tapDisease(page, "冠心病(何二)");
        waitUntil(() -> dialog().isShowing() && screenText(dialog().getWindow().getDecorView()).contains("未答题"));
        confirm();
        HZTKActivity questions = opened(home, HZTKActivity.class);
        // The questionnaire is opened with type "fz".
        assertEquals("fz", questions.getIntent().getStringExtra("type"));

        // bound and answered, but the doctor has no follow-up plan for it: no test items, stays home
        tapDisease(page, "高血压(何二)");
        // Nothing visible happens in this branch, so the test waits a fixed second and then checks
        // that no activity was started.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(nextScreen(home) == null);
    }

    /** A bound attending doctor with a follow-up plan, two answered sheets (the last abnormal), a prescription. */
    private static String readyForDetail(String member, String doctorPhone, String disease) {
        // The doctor's field list includes the disease, and the doctor is immediately bound to
        // this member for it.
        String doctor = doctor(doctorPhone, 2, "马医生", "市第一人民医院", "心血管内科", disease);
        bind(member, doctor, disease);
        JsonObject plan = new JsonObject();
        plan.addProperty("doctorId", doctor);
        plan.addProperty("diseaseName", disease);
        plan.addProperty("examId", "1");
        // follow_period and each group's testPeriod are both "30".
        plan.addProperty("follow_period", "30");
        plan.addProperty("nursing_needs", "上门换药");
        JsonArray groups = new JsonArray();
        groups.add(group("全血", "白细胞", "红细胞"));
        groups.add(group("血清", "总胆固醇"));
        plan.add("testInfo", groups);
        db().add("fuzhenProgramme", plan);
        // The normal sheet (85, status 0) goes in first so that the abnormal one (40, status 1) is
        // the latest. answered dates each sheet from the table size, so the second sheet gets the
        // next day.
        answered(member, disease, 85, 0);
        JsonObject abnormal = answered(member, disease, 40, 1);
        JsonObject p = new JsonObject();
        p.addProperty("id", "YY" + member + "01");
        p.addProperty("memberId", member);
        p.addProperty("doctorId", doctor);
        p.addProperty("zhenduan", "高血压1级");
        p.addProperty("isRead", "0");
        // Copies the abnormal sheet's answerTime with an "x" appended, so the two strings never
        // match exactly.
        p.addProperty("answerRecordTime", abnormal.get("answerTime").getAsString() + "x");
        JsonArray drugs = new JsonArray();
        for (String name : new String[] {"硝苯地平缓释片", "阿司匹林肠溶片"}) {
            JsonObject drug = new JsonObject();
            drug.addProperty("drugName", name);
            drug.addProperty("num", 1);
            drug.addProperty("drugTime", "每天1次");
            drug.addProperty("drugCycle", "30天");
            drugs.add(drug);
        }
        p.add("prescriptionInfoList", drugs);
        db().add("prescription", p);
        // Only the 心率 and 血压 values are asserted on the detail screen; the 血糖 and 血氧 rows are
        // seeded alongside them.
        for (String[] reading : new String[][] {{"心率", "72"}, {"血压", "130/85"}, {"血糖", "5.6/7.8"}, {"血氧", "98"}}) {
            JsonObject r = new JsonObject();
            r.addProperty("memberId", member);
            r.addProperty("testType", reading[0]);
            r.addProperty("value", reading[1]);
            r.addProperty("uploadTime", "2026-01-02 08:00:00");
            db().add("familyTestRecord", r);
        }
        return doctor;
    }

    /**
     * Builds one test group of the plan: a testType, a fixed testPeriod of "30", and the items as
     * a JSON string array.
     */
    private static JsonObject group(String type, String... items) {
        JsonObject g = new JsonObject();
        g.addProperty("testType", type);
        g.addProperty("testPeriod", "30");
        JsonArray names = new JsonArray();
        for (String item : items) {
            names.add(item);
        }
        g.add("testItem", names);
        return g;
    }

    /**
     * The member must already have the disease, since diseaseRow supplies the memberRecordId that
     * ties the binding to that disease row. Each call adds a new binding row with role "2".
     */
    private static void bind(String member, String doctor, String disease) {
        JsonObject b = new JsonObject();
        b.addProperty("doctorId", doctor);
        b.addProperty("memberId", member);
        b.addProperty("memberRecordId", diseaseRow(member, disease));
        b.addProperty("role", "2");
        db().add("binding", b);
    }

    /** A follow-up sheet of the disease's seeded bank answered, as the questionnaire screen stores it. */
    private static JsonObject answered(String member, String disease, int score, int status) {
        // Uses the first exam seeded for the disease. If no exam exists, exam is null and the next
        // line throws.
        JsonObject exam = db().first("exam", "diseaseName", disease);
        JsonObject sheet = new JsonObject();
        sheet.addProperty("memberId", member);
        sheet.add("examId", exam.get("examId"));
        sheet.addProperty("type", "2");
        sheet.addProperty("score", score);
        sheet.addProperty("status", status);
        // The day is the row count mod 9, plus 1. Eight existing rows give "2026-01-09" and nine
        // wrap to "2026-01-01", so consecutive calls get consecutive days except at that wrap.
        sheet.addProperty("answerTime", "2026-01-0" + (db().table("answerRecord").size() % 9 + 1) + " 09:00:00");
        return db().add("answerRecord", sheet);
    }

    /** Taps a row of the home's disease list. */
    private static void tapDisease(View page, String row) {
        ((android.view.ViewGroup) rowWith(page.findViewById(R.id.home_recycler2), row)).getChildAt(0).performClick();
        // Lets the click's work run before the caller checks the result.
        idle();
    }

    private static Intent nextIntentOf(Activity screen, int control) {
        // Clicks the control and returns the intent that the click started.
        click(screen, control);
        return nextScreen(screen);
    }

    private static boolean nextScreenIs(Activity from, Class<?> screen) {
        // peekNextStartedActivity leaves the intent queued, so a later opened or nextScreen call
        // still sees it.
        Intent next = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the server in use has this endpoint (readings and prescriptions belong to other areas). */
    private static boolean served(String path) throws Exception {
        // Any status other than 404 counts as served, including error replies. A refused
        // connection throws rather than returning false.
        HttpURLConnection c = (HttpURLConnection) new URL(com.nordevex.medical.network.ServerUrl.HTTP + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("param={}".getBytes("UTF-8"));
        return c.getResponseCode() != 404;
    }
}
