/*
 * Runs a role-2 doctor through the real-name authentication form opened from the profile page. The
 * form's validation toasts come first, then three list screens picked in turn, whose results are
 * handed back with returnResult. Next comes a multi-pick disease list that depends on the chosen
 * department, and a licence photo from the album. After submitting, the stored "authentication"
 * row is checked field by field with authenResult 0. The test then sets authenResult on that row
 * to 1 and later 2. With 0 the reopened form is read-only and the follow-up plans menu only
 * toasts; with 1 the plans screen opens; with 2 the form shows the refusal text.
 */
package com.nordevex.medical.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity1;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSMRZActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment4;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSNewFragment1;
import com.nordevex.medical.utils.SPUtils;

import org.junit.Test;

/** S4 for the doctor: the authentication form with its pickers and photo, its state read back, and the plans it opens. */
public class AuthenticationTest extends DoctorTestCase {

    @Test
    public void authenticateThenReviewedThenApproved() {
        String phone = "13911110006";
        Activity home = login(2, phone);
        String doctor = userId(phone);
        ZZYSFragment4 me = page(home, ZZYSFragment4.class);
        tap(me, R.id.tv_ysrz);
        ZZYSSMRZActivity form = opened(home, ZZYSSMRZActivity.class);
        // With every field empty, the first check to fail is the name.
        click(form, R.id.tv_next);
        waitForToast("姓名不能为空");
        type(form, R.id.et_name1, "王医生");
        type(form, R.id.et_name2, "110440000001");
        click(form, R.id.et_name6);                       // the diseases come from the department
        waitForToast("科室不能为空");

        click(form, R.id.et_name3);
        HospitalListActivity hospitals = opened(form, HospitalListActivity.class);
        tapRow(hospitals, R.id.recycler, "市第一人民医院");
        // returnResult asserts that the hospital list has finished and passes its result to the
        // form.
        returnResult(form, hospitals);
        click(form, R.id.et_name4);
        HospitalListActivity2 departments = opened(form, HospitalListActivity2.class);
        tapRow(departments, R.id.recycler, "心血管内科");
        returnResult(form, departments);
        click(form, R.id.et_name5);
        HospitalListActivity1 jobs = opened(form, HospitalListActivity1.class);
        tapRow(jobs, R.id.recycler, "主任医师");
        // The job list needs its own confirm tap before it finishes, unlike the hospital and
        // department lists, which are handed back straight after the row tap.
        click(jobs, R.id.tv_next);
        returnResult(form, jobs);
        click(form, R.id.et_name6);
        HospitalListActivity1 diseases = opened(form, HospitalListActivity1.class);
        // The disease list receives the department chosen above in the "keshi" extra.
        assertEquals("心血管内科", diseases.getIntent().getStringExtra("keshi"));
        pull(diseases.findViewById(R.id.smartrefresh));        // pulled down: the department's diseases again
        waitForReplies();
        tapRow(diseases, R.id.recycler, "高血压");
        // Both taps count as picks, which are stored together as "高血压,冠心病".
        tapRow(diseases, R.id.recycler, "冠心病");
        click(diseases, R.id.tv_next);
        returnResult(form, diseases);
        // The address field is filled without any typing, by one of the picks above.
        assertEquals("广东省广州市越秀区中山二路1号", ((TextView) form.findViewById(R.id.et_name7)).getText().toString());
        click(form, R.id.tv_next);
        waitForToast("医师证照片不能为空");

        click(form, R.id.iv_pic);                          // the licence photo, from the album
        Intent album = nextScreen(form);
        // The album's intent is answered with a real PNG built by photo(), as the album would
        // return it.
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, photo("licence.png"));
        waitForToast("上传成功");
        click(form, R.id.tv_next);
        waitForToast("实名认证成功");
        JsonObject auth = db().first("authentication", "userId", doctor);
        // The fields are joined with "|" into one string, and authenResult 0 is the state the rest
        // of the test treats as under review.
        assertEquals("王医生|市第一人民医院|心血管内科|主任医师|高血压,冠心病|0",
                text(auth, "authenName") + "|" + text(auth, "authenHospital") + "|" + text(auth, "department") + "|"
                        + text(auth, "job") + "|" + text(auth, "major") + "|" + text(auth, "authenResult"));
        assertTrue(db().files.containsKey(text(auth, "authenPicture").replaceFirst("^http://[^/]+", "")));

        // read back: under review the form is filled and closed, the plans wait
        tap(me, R.id.tv_ysrz);
        ZZYSSMRZActivity again = opened(home, ZZYSSMRZActivity.class);
        // Under review, the submit button is hidden once the stored row has loaded.
        waitUntil(() -> again.findViewById(R.id.tv_next).getVisibility() == View.GONE);
        assertEquals("高血压,冠心病", ((TextView) again.findViewById(R.id.et_name6)).getText().toString());
        assertFalse(again.findViewById(R.id.et_name1).isEnabled());
        // The refusal label stays hidden while the result is 0.
        assertEquals(View.GONE, again.findViewById(R.id.tv_shsb).getVisibility());
        click(again, R.id.iv_pic);                         // the stored licence, full size, at its own address
        // The licence viewer is given the stored address unchanged, as the first of its "images".
        assertEquals(text(auth, "authenPicture"), nextScreen(again).getStringArrayListExtra("images").get(0));
        // Home is paused and resumed as if the form had closed, so its pages read the account
        // again.
        backTo(home);
        TextView name = me.getView().findViewById(R.id.tv_phone);
        // The profile page's tv_phone now shows the authenticated name.
        waitUntil(() -> "王医生".equals(name.getText().toString()));
        RecyclerView menu = page(home, ZZYSNewFragment1.class).getView().findViewById(R.id.menu_recycler);
        tap(row(menu, 2));                                  // 随访方案
        // While the review is pending, the plans item only toasts and opens nothing.
        waitForToast("信息正在审核");

        // approved by the server: the plans open and the user is read again
        auth.addProperty("authenResult", 1);
        // The user row's name is changed too, so the refreshed cache can be checked further down.
        db().get("user", doctor).addProperty("userName", "王医生");
        backTo(home);
        Intent[] plans = new Intent[1];
        // Each attempt taps the plans item and takes whatever screen it started; the loop stops at
        // the first attempt that starts one.
        waitUntil(() -> {
            tap(row(menu, 2));
            plans[0] = nextScreen(home);
            return plans[0] != null;
        });
        assertEquals(ZZYSFZFAActivity.class.getName(), plans[0].getComponent().getClassName());
        tap(me, R.id.tv_ysrz);
        opened(home, ZZYSSMRZActivity.class);
        // Opening the form of an approved doctor refreshes the cached "userbean" with the new
        // name.
        waitUntil(() -> SPUtils.getString("userbean", "").contains("王医生"));

        // refused on a later review: the form says so
        auth.addProperty("authenResult", 2);
        // With result 2, the reopened form must show the refusal text.
        tap(me, R.id.tv_ysrz);
        ZZYSSMRZActivity refused = opened(home, ZZYSSMRZActivity.class);
        waitUntil(() -> refused.findViewById(R.id.tv_shsb).getVisibility() == View.VISIBLE);
        assertEquals("审核未通过", ((TextView) refused.findViewById(R.id.tv_shsb)).getText().toString());
    }
}
