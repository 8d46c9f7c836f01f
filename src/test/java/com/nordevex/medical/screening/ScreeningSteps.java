package com.nordevex.medical.screening;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.bar.TitleBar;
import com.nordevex.medical.AppTestCase;
import com.nordevex.medical.R;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.MedicalServer;
import server.Store;

/**
 * What the screening tests share: the rows other users and areas hold (a member and its diseases
 * as PatientApi keeps them, a doctor with a hospital, his plans and keyword scores), and taps on
 * rows, dialogs and the title bar.
 */
abstract class ScreeningSteps extends AppTestCase {

    static Store db() {
        return MedicalServer.store();
    }

    static JsonObject row(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        return o;
    }

    /** A patient (role 3) as registration stores one, so that his family is in place before he logs in. */
    static void patient(String phone) {
        db().add("user", row("userPhone", phone, "userName", "用户" + phone.substring(7), "userRole", "3", "userImage", "", "token", "t" + phone));
    }

    /** A family member of the user with this phone and its diseases, as H2 (PatientApi) stores them; the member id. */
    static String member(String phone, String name, String sex, String birthDate, String... diseases) {
        JsonObject m = db().add("familyMember", row("userId", userId(phone), "realName", name, "idCard", "11010119" + birthDate.replace("-", "") + "0011",
                "sex", sex, "birthDate", birthDate, "mobile", phone, "reference", "父亲", "createTime", "2024-01-01 08:00:00"));
        String id = Store.text(m.get("id"));
        for (String d : diseases) {
            db().add("memberDisease", row("memberId", id, "userId", userId(phone), "status", "正常", "disease", d, "followTime", "2030-01-01"));
        }
        return id;
    }

    /** The member bound to the doctor for one of its diseases (PatientApi's "binding"), with the doctor's follow-up plan for it (PlanApi's). */
    static void boundWithPlan(String phone, String memberId, String disease, String doctorId, String examIds, String period) {
        String record = Store.text(db().first("memberDisease", "memberId", memberId, "disease", disease).get("id"));
        db().add("binding", row("patientId", userId(phone), "doctorId", doctorId, "memberId", memberId, "memberRecordId", record, "role", 2));
        JsonObject plan = row("doctorId", doctorId, "diseaseName", disease, "examId", examIds, "follow_period", period);
        plan.add("testInfo", JsonParser.parseString("[{\"testType\":\"全血\",\"testPeriod\":\"7\",\"testItem\":[\"血红蛋白\"]}]"));
        db().add("fuzhenProgramme", plan);
    }

    /** A bank made by a doctor (PlanApi's "exam"), not shown to other doctors; its id. */
    static String exam(String name, String type, String disease, String doctorId, String doctorName, String period) {
        return Store.text(db().add("exam", row("examName", name, "examImage", "", "examType", type, "diseaseName", disease,
                "doctorId", doctorId, "doctorName", doctorName, "follow_period", period, "isShow", 0)).get("examId"));
    }

    /** A question of a bank with options scored 0, 1, 2... (screening: give the mild and severe option, scored 0 and 5). */
    static void question(String examId, String title, int normalUpTo, String... options) {
        boolean screening = options.length == 2 && normalUpTo == 5;
        String id = Store.text(db().add("examTitle", row("examId", examId, "examTitle", title,
                "referenceStart", screening ? 1 : 0, "referenceEnd", normalUpTo, "isImportant", 0)).get("id"));
        for (int i = 0; i < options.length; i++) {
            db().add("examChoose", row("titleId", id, "examChoose", options[i], "score", screening ? 5 * i : i));
        }
    }

    /** A doctor (role 2) working at this hospital, as his approved authentication says. */
    static String doctor(String phone, String name, String hospital) {
        JsonObject u = db().add("user", row("userPhone", phone, "userName", name, "userRole", "2", "token", "t" + phone));
        String id = Store.text(u.get("userId"));
        db().add("authentication", row("userId", id, "authenName", name, "authenHospital", hospital, "authenResult", "1"));
        return id;
    }

    /** A screening plan of a doctor; measures are "name:a-b:info" (as ZZYSSCFADescActivity saves them). */
    static void screenPlan(String doctorId, Object examId, String sex, String age, String habits, String testItem, String... measures) {
        StringBuilder list = new StringBuilder("[");
        for (String m : measures) {
            String[] p = m.split(":");
            list.append(list.length() > 1 ? "," : "").append("{\"measuresName\":\"").append(p[0])
                    .append("\",\"measuresRange\":\"").append(p[1]).append("\",\"measuresInfo\":\"").append(p[2]).append("\"}");
        }
        db().add("screenPlan", row("createBy", doctorId, "examId", examId, "diseaseName", "糖尿病", "sex", sex,
                "age", age, "habits", habits, "testItem", testItem, "doctorScreenMeasuresList", list + "]"));
    }

    /**
     * Waits until the app has no request in flight and their replies are handled: a screen that
     * asks again on each reply may otherwise show an older reply last.
     */
    static void settle() {
        waitUntil(() -> idle(OkHttpUtils.getOkHttpClient()) && idle(client(PublicInterfaceePresenetr.class)));
    }

    private static boolean idle(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0;
    }

    private static OkHttpClient client(Class<?> owner) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField("CLIENT");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts to the server as the old API does (fields in one "param" JSON); returns the reply. */
    static JsonObject post(String path, JsonObject param) throws IOException {
        Request request = new Request.Builder().url(com.nordevex.medical.network.ServerUrl.HTTP + path)
                .post(new FormBody.Builder().add("param", param.toString()).build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Opens the member list the home (or Me tab) started and taps the member with this name. */
    static Activity openMember(Activity from, String name) {
        HZJTCYActivity members = opened(from, HZJTCYActivity.class);
        RecyclerView list = members.findViewById(R.id.recycler);
        waitUntil(() -> screenText(list).contains(name));
        View rowView = list.getChildAt(0).findViewById(R.id.layout_content);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(name)) {
                rowView = list.getChildAt(i).findViewById(R.id.layout_content);
            }
        }
        rowView.performClick();
        return members;
    }

    /** Taps row (or a view inside it) once the list shows it. */
    static void tapRow(RecyclerView list, int position, int childId) {
        waitUntil(() -> row(list, position) != null);
        View item = row(list, position);
        assertTrue((childId == 0 ? item : item.findViewById(childId)).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The position of the first row showing this text, once the list has one (the store is shared by all tests). */
    static int rowOf(RecyclerView list, String text) {
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount() && at[0] < 0; i++) {
                at[0] = row(list, i) != null && screenText(row(list, i)).contains(text) ? i : -1;
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    /** The view of a row, the list laid out tall enough to hold all its rows (null while it has none there). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Types into the fields of the dialog on top and taps its confirm button. */
    static void answerDialog(String... texts) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.et_input_message, R.id.et_input_message2};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(texts[i]);
        }
        int confirm = dialog.findViewById(R.id.tv_input_confirm) != null ? R.id.tv_input_confirm : R.id.tv_message_confirm;
        dialog.findViewById(confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapRightTitle(Activity activity) {
        TitleBar bar = findBar(activity.findViewById(android.R.id.content));
        bar.getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TitleBar findBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TitleBar bar = findBar(((android.view.ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /** Hands a result to the screen that started the given one, as the system would. */
    static void deliverResult(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
