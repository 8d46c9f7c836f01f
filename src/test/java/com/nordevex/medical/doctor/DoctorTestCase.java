package com.nordevex.medical.doctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUserBJListActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUsersActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserDescActivity;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSNewFragment1;

import org.robolectric.shadows.ShadowToast;

import server.MedicalServer;
import server.Store;

/** Helpers of the attending doctor's tests: the home's pages, tabs, title bars and stored rows. */
abstract class DoctorTestCase extends AppTestCase {

    static Store db() {
        return MedicalServer.store();
    }

    /** A row put in the store as another area's endpoint (or the server itself) would keep it. */
    static JsonObject put(String table, String json) {
        return db().add(table, JsonParser.parseString(json).getAsJsonObject());
    }

    static String text(JsonObject row, String key) {
        return Store.text(row.get(key));
    }

    /** A page of the home's pager. */
    static <T extends Fragment> T page(Activity home, Class<T> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks as the base does, after forgetting earlier toasts (so waitForToast sees a new one). */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        ShadowToast.reset();
        waitForReplies();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Fragment page, int id) {
        tap(page.getView().findViewById(id));
    }

    /** The n-th tab of a CommonTabLayout (its first child holds one view per tab). */
    static void tab(View tabLayout, int n) {
        tap(((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(n));
    }

    /** The right button of the screen's title bar. */
    static void right(Activity activity) {
        tap(titleBar(activity.getWindow().getDecorView()).getRightView());
    }

    static void right(Fragment page) {
        tap(titleBar(page.getView()).getRightView());
    }

    /** Pulls a list down to refresh it, as a finger would. */
    static void pull(View refreshLayout) {
        waitForReplies();
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) f.get(refreshLayout))
                    .onRefresh((com.scwang.smart.refresh.layout.api.RefreshLayout) refreshLayout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static com.hjq.bar.TitleBar titleBar(View view) {
        if (view instanceof com.hjq.bar.TitleBar) {
            return (com.hjq.bar.TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.hjq.bar.TitleBar bar = titleBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    static String shown(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    static String shown(Fragment page) {
        return screenText(page.getView());
    }

    // ---- the patients' side, as the other areas' endpoints store it ----

    /** The doctor's authentication, approved (only the server's reviewers approve). */
    static void approved(String doctorId, String name, String department, String major) {
        db().delete("authentication", "userId", doctorId);
        put("authentication", "{userId: " + doctorId + ", authRole: '2', authenName: '" + name + "', authenNumber: '110440000009', "
                + "authenHospital: '市第一人民医院', authenAddress: '广东省广州市越秀区中山二路1号', department: '" + department + "', "
                + "job: '主任医师', major: '" + major + "', authenPicture: '/files/1.jpg', authenResult: 1}");
    }

    /** A patient's account (registered elsewhere); returns the user id. */
    static String patientUser(String phone) {
        put("user", "{userPhone: '" + phone + "', userName: '用户" + phone.substring(7) + "', userRole: 3, userImage: ''}");
        return userId(phone);
    }

    /** A family member of the patient with its diseases (PatientApi's familyMember and memberDisease). */
    static JsonObject member(String patientId, String name, String sex, String birthDate, String idCard, String... diseases) {
        JsonObject m = put("familyMember", "{userId: " + patientId + ", realName: '" + name + "', sex: '" + sex + "', birthDate: '"
                + birthDate + "', idCard: '" + idCard + "', reference: '本人', mobile: '13800000000', createTime: '2026-01-01 08:00:00'}");
        for (String d : diseases) {
            put("memberDisease", "{memberId: " + text(m, "id") + ", userId: " + patientId + ", disease: '" + d + "', status: '正常'}");
        }
        return m;
    }

    /** The doctor bound to one disease of the member, or to all of them when disease is null (bindingReference). */
    static void bind(String doctorId, JsonObject member, String disease) {
        String record = disease == null ? "" : text(db().first("memberDisease", "memberId", text(member, "id"), "disease", disease), "id");
        put("binding", "{patientId: " + text(member, "userId") + ", doctorId: " + doctorId + ", memberId: " + text(member, "id")
                + ", memberRecordId: '" + record + "', role: 2}");
    }

    /** A reading (ScreeningApi's familyTestRecord). */
    static void reading(JsonObject member, String type, String value, String time) {
        put("familyTestRecord", "{memberId: " + text(member, "id") + ", testType: '" + type + "', value: '" + value + "', uploadTime: '" + time + "'}");
    }

    /** A follow-up bank about a disease with one question and two choices (PlanApi's exam, examTitle, examChoose). */
    static JsonObject exam(String name, String disease, String doctorId, String question) {
        JsonObject exam = put("exam", "{examId: " + (9000 + db().table("exam").size()) + ", examName: '" + name + "', diseaseName: '" + disease
                + "', doctorId: " + doctorId + ", examType: 'examination_type_2'}");
        JsonObject title = put("examTitle", "{examId: " + text(exam, "examId") + ", examTitle: '" + question + "'}");
        put("examChoose", "{parentId: " + text(title, "id") + ", titleId: " + text(title, "id") + ", examChoose: '经常', score: 3}");
        put("examChoose", "{parentId: " + text(title, "id") + ", titleId: " + text(title, "id") + ", examChoose: '没有', score: 0}");
        return exam;
    }

    /** A sheet the member answered to the doctor (ScreeningApi's answerRecord), choosing the first choice. */
    static JsonObject sheet(JsonObject member, String doctorId, JsonObject exam, int status, String time) {
        JsonObject title = db().first("examTitle", "examId", text(exam, "examId"));
        String choice = text(db().first("examChoose", "parentId", text(title, "id")), db().idKey("examChoose"));
        return put("answerRecord", "{memberId: " + text(member, "id") + ", patientName: '" + text(member, "realName") + "', examId: "
                + text(exam, "examId") + ", examName: '" + text(exam, "examName") + "', doctorId: " + doctorId + ", type: '2', answerTime: '"
                + time + "', score: 3, status: " + status + ", totalNum: 1, answers: [{questionId: " + text(title, "id")
                + ", answer: 3, answerId: " + choice + "}]}");
    }

    /** "yyyy-MM-dd HH:mm:ss" today at this hour. */
    static String today(int hour) {
        return java.time.LocalDate.now() + String.format(" %02d:00:00", hour);
    }

    /** The last day of last month, at 20:00. */
    static String lastMonth() {
        return java.time.LocalDate.now().withDayOfMonth(1).minusDays(1) + " 20:00:00";
    }

    // ---- screens ----

    /** The view of a list's row (after laying the list out). */
    static View row(RecyclerView list, int n) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        assertTrue("no row " + n, holder != null);
        return holder.itemView;
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The content of a row of a swipe-menu list (the row wraps it with its menu buttons). */
    static View content(RecyclerView list, int n) {
        View row = row(list, n);
        return row instanceof ViewGroup && list instanceof com.umeng.myrecyclerview.SwipeMenuRecyclerView ? ((ViewGroup) row).getChildAt(0) : row;
    }

    /** Waits for a row showing the text, then taps it. */
    static void tapRow(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> rowWith(list, text) != null);
        tap(rowWith(list, text));
    }

    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < rows(list); i++) {
            if (screenText(content(list, i)).contains(text)) {
                return content(list, i);
            }
        }
        return null;
    }

    /** The view showing exactly this text. */
    /** A photo as the album hands it back (a real file in the cache folder). */
    static Intent photo(String name) {
        java.io.File file = new java.io.File(app().getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        java.util.ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> photos = new java.util.ArrayList<>();
        photos.add(new com.huantansheng.easyphotos.models.album.entity.Photo(name, android.net.Uri.fromFile(file), file.getPath()));
        return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
    }

    /** Back on a screen after the one it opened has closed (it pauses and resumes). */
    static void backTo(Activity screen) {
        waitForReplies();                                   // no earlier reply lands after the new one
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(screen);
        in.callActivityOnResume(screen);
        try {
            java.lang.reflect.Method post = Activity.class.getDeclaredMethod("onPostResume");   // resumes its fragments
            post.setAccessible(true);
            post.invoke(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens one patient's record from the home: the warned patients, a disease, a patient. */
    static ZZYSUserDescActivity openRecord(Activity home, int disease, int patient) {
        tap(page(home, ZZYSNewFragment1.class), R.id.iv_byq);
        ZZYSUsersActivity diseases = opened(home, ZZYSUsersActivity.class);
        RecyclerView list = diseases.findViewById(R.id.recycler);
        waitUntil(() -> rows(list) > disease);
        tap(row(list, disease));
        ZZYSUserBJListActivity warned = opened(diseases, ZZYSUserBJListActivity.class);
        RecyclerView people = warned.findViewById(R.id.recycler);
        waitUntil(() -> rows(people) > patient);
        tap(row(people, patient));
        ZZYSUserDescActivity record = opened(warned, ZZYSUserDescActivity.class);
        android.widget.TextView name = record.findViewById(R.id.tv_name);
        waitUntil(() -> name.getText().length() > 0);     // the record is loaded
        return record;
    }

    /** Hands the caller the result the screen it opened finished with, as the system would. */
    static void returnResult(Activity caller, Activity opened) {
        assertTrue(opened.isFinishing());
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel to an item as a finger would (the wheel's listener hears it). */
    static void spin(android.widget.NumberPicker wheel, int index) {
        try {
            java.lang.reflect.Method m = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            m.invoke(wheel, index, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a chart page is fed: the data of the object the screen gave its WebView as myHtmlBingBean. */
    static String chart(android.webkit.WebView web) {
        com.nordevex.medical.bean.HtmlBingBean bean = (com.nordevex.medical.bean.HtmlBingBean) shadowOf(web).getJavascriptInterface("myHtmlBingBean");
        return bean == null ? null : bean.getData() + "|" + bean.getData1() + "|" + bean.getData2();
    }

    /** Waits until the screen shows this text. */
    static void waitForText(Activity activity, String text) {
        waitUntil(() -> shown(activity).contains(text));
    }
}
