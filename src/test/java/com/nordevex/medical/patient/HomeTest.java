/*
 * Drives the patient home screens against the server's store: each test seeds a user, members with
 * diseases and medication plans, logs in as role 3, taps the screen, then checks what is laid out
 * and which rows the store holds. The first test covers the tabbed home, with one tab per member.
 * The second covers the older home, reached from the bottom navigation, which lists every member's
 * diseases together under the banners. plan writes the plans, and shownIn and struck read the
 * screen.
 */
package com.nordevex.medical.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.fragment.userFragment.HomeFragment;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;
import com.youth.banner.Banner;

import org.junit.Test;

/** H1: the patient home's member tabs and disease list, doses taken, a disease removed, the banner. */
public class HomeTest extends PatientCase {

    @Test
    public void memberTabsDosesAndRemovingADisease() {
        String phone = "13970000041";
        approve(phone, "3", "王本", "440106198501011237");
        String self = member(phone, "王本", "本人", "高血压");
        String father = member(phone, "王父", "父亲", "糖尿病", "冠心病");
        // The times string ends in a comma, yet both 08:00 and 20:00 must still show as dose
        // chips.
        plan(diseaseRow(self, "高血压"), "硝苯地平缓释片", "08:00,20:00,");
        Activity home = login(3, phone);
        NewHomeFragment tab = fragment(home, NewHomeFragment.class);
        View page = tab.getView();

        CommonTabLayout tabs = page.findViewById(R.id.tab_layout1);
        // The tabs come with a reply, so the wait needs both tabs and the first member's disease
        // laid out. The first tab is selected, so the second member's diseases stay hidden until
        // that tab is tapped.
        waitUntil(() -> tabs.getTabCount() == 2 && shownIn(home, page).contains("高血压(王本)"));
        assertEquals("本人|父亲", tabs.getTitleView(0).getText() + "|" + tabs.getTitleView(1).getText());
        assertFalse(shownIn(home, page).contains("糖尿病(王父)"));

        tap(page, "08:00");
        waitForToast("吃药成功");
        // Exactly one record for this member at 08:00, so a doubled request would fail here.
        assertEquals(1, rows("medicineRecord", "memberId", self, "medicineTime", "08:00").size());
        // The null check only puts the layout pass of shownIn inside the wait, so the chip is
        // bound again before its flags are read.
        waitUntil(() -> shownIn(home, page) != null && struck(withText(page, "08:00")));
        assertFalse("a dose taken cannot be taken again", withText(page, "08:00").hasOnClickListeners());
        // Only the tapped time is struck; the evening dose of the same plan stays open.
        assertFalse(struck(withText(page, "20:00")));

        tapTab(home, "父亲");
        waitUntil(() -> shownIn(home, page).contains("糖尿病(王父)") && shownIn(home, page).contains("冠心病(王父)"));
        assertFalse(shownIn(home, page).contains("高血压(王本)"));
        RecyclerView list = page.findViewById(R.id.home_recycler2);
        tap(rowWith(list, "冠心病(王父)"), "删除");
        confirm();
        waitUntil(() -> !shownIn(home, page).contains("冠心病(王父)"));
        // Deleting removes only the chosen disease, so the member keeps one of its two rows.
        assertTrue(rows("memberDisease", "memberId", father, "disease", "冠心病").isEmpty());
        assertEquals(1, rows("memberDisease", "memberId", father).size());
    }

    @Test
    public void theOlderHomeTabShowsTheBannersAndTakesDoses() {
        String phone = "13970000042";
        approve(phone, "3", "林一", "440106198501011237");
        String self = member(phone, "林一", "本人", "高血压");
        member(phone, "林母", "母亲", "糖尿病");
        plan(diseaseRow(self, "高血压"), "硝苯地平缓释片", "07:30");
        // A second plan for the same disease whose dates ended in 2020; its 12:00 must not appear.
        JsonObject old = new JsonObject();
        old.addProperty("memerDiseaseId", diseaseRow(self, "高血压"));
        old.addProperty("eatTimsInfo", "12:00");
        old.addProperty("startDate", "2020-01-01");
        old.addProperty("endDate", "2020-02-01");
        db().add("medicinePlan", old);
        Activity home = login(3, phone);
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(R.id.home_health);
        HomeFragment tab = fragment(home, HomeFragment.class);
        View page = tab.getView();

        Banner<?, ?> banner = page.findViewById(R.id.banner1);
        waitUntil(() -> banner.getAdapter() != null && banner.getRealCount() == db().table("banner").size());
        waitUntil(() -> shownIn(home, page).contains("高血压(林一)") && shownIn(home, page).contains("糖尿病(林母)"));
        assertNull("a plan that ended gives no dose today", withText(page, "12:00"));

        ((View) withText(page, "07:30").getParent()).performClick();
        waitForToast("吃药成功");
        assertEquals(1, rows("medicineRecord", "memberId", self, "disease", "高血压", "medicineTime", "07:30").size());

        RecyclerView list = page.findViewById(R.id.home_recycler2);
        rowWith(list, "糖尿病(林母)").findViewById(R.id.ll_remove).performClick();
        // idle lets the confirmation dialog show before confirm looks for it.
        idle();
        confirm();
        waitUntil(() -> !shownIn(home, page).contains("糖尿病(林母)"));
        assertTrue(rows("memberDisease", "disease", "糖尿病", "userId", userId(phone)).isEmpty());
    }

    /** A medication plan of a disease row, as the medication-plan screen stores it, running today. */
    static void plan(String diseaseRowId, String medicine, String times) {
        JsonObject plan = new JsonObject();
        plan.addProperty("memerDiseaseId", diseaseRowId);
        plan.addProperty("medicineName", medicine);
        plan.addProperty("eatTimsInfo", times);
        // With dates from 2020 to 2099, the plan counts as running on any test day in that span.
        plan.addProperty("startDate", "2020-01-01");
        plan.addProperty("endDate", "2099-12-31");
        db().add("medicinePlan", plan);
    }

    /** The texts of one tab page, laid out. */
    static String shownIn(Activity home, View page) {
        // shown lays out the whole window at phone size so lists make their rows. Its text is
        // dropped, and only text under this page is returned, which keeps the other tabs out.
        shown(home);
        return screenText(page);
    }

    /**
     * True when the chip's paint has the strike-through bit set, as a taken dose is drawn.
     */
    static boolean struck(View chip) {
        return (((TextView) chip).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }
}
