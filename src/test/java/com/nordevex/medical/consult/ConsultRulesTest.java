/*
 * Calls the server's consult endpoints over HTTP the way the app's clients do and checks the rules
 * the consult screens depend on. These rules cover chat lists per owner, with paging, refusal of
 * duplicates and of oneself, and pinning. They also cover schedule entries, whose dates are kept
 * as typed yet matched by day, and bookings, which only a bound family doctor can take and whose
 * fields are checked. Records are written straight into the store through the shared helpers and
 * read back through list endpoints or db(). call() shapes each request and parses the JSON reply,
 * whose code, msg, total, rows and data fields the tests read.
 */
package com.nordevex.medical.consult;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Store;

/** The server rules the consult jobs rest on, asked the way the app asks. */
public class ConsultRulesTest extends ConsultTestCase {

    /**
     * One client serves every call; call() closes each response.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Test
    public void chatListsBelongToTheirOwnerArePagedAndKeepOneRowPerPerson() throws IOException {
        String owner = doctor("13910000901", 2, "孙医生", "市第一人民医院", "心内科", "高血压");
        String[] patients = new String[12];
        for (int i = 0; i < patients.length; i++) {
            // doctor() is used here only to create user records, with phones 13910000910 to
            // 13910000921; each add to the owner's list is expected to answer code 200.
            patients[i] = doctor("139100009" + (10 + i), 2, "病人" + i, "", "", "");
            assertEquals(200, call("POST", "/app/user/addUserTalkDoctor", "ownerId", owner, "refersId", patients[i]).get("code").getAsInt());
        }
        // the same person again: still one row; oneself or nobody: refused
        call("POST", "/app/user/addUserTalkDoctor", "ownerId", owner, "refersId", patients[3]);
        assertEquals("不能与自己会话", msg(call("POST", "/app/user/addUserTalkDoctor", "ownerId", owner, "refersId", owner)));
        assertEquals("用户不存在", msg(call("POST", "/app/user/addUserTalkDoctor", "ownerId", owner, "refersId", "999999")));
        // This row is owned by patients[0] and points at the owner, so it must not count in the
        // owner's list: rows are chosen by owner only.
        call("POST", "/app/user/addUserTalkDoctor", "ownerId", patients[0], "refersId", owner);

        JsonObject page1 = call("GET", "/app/user/getUserTalkDoctorList", "ownerId", owner, "pageNum", "1", "pageSize", "10");
        JsonObject page2 = call("GET", "/app/user/getUserTalkDoctorList", "ownerId", owner, "pageNum", "2", "pageSize", "10");
        // 12 rows at 10 per page leave 10 rows on page 1 and 2 on page 2.
        assertEquals(12, page1.get("total").getAsInt());
        assertEquals(10, page1.getAsJsonArray("rows").size());
        assertEquals(2, page2.getAsJsonArray("rows").size());
        // patients[1] opening page 2 means the list runs from the latest addition back, which
        // leaves patients[1] and patients[0] for the second page.
        assertEquals(patients[1], page2.getAsJsonArray("rows").get(0).getAsJsonObject().get("refersId").getAsString());

        // pins: the latest pin first, then earlier pins, then the rest
        String id5 = talkId(owner, patients[5]);
        String id8 = talkId(owner, patients[8]);
        // Pinning 5 and then 8: the later pin (8) must come first and the earlier pin (5) second,
        // both ahead of the unpinned rows, as a page of 3 shows.
        call("PUT", "/app/user/updateUserTalkDoctor", "id", id5);
        call("PUT", "/app/user/updateUserTalkDoctor", "id", id8);
        JsonObject top = call("GET", "/app/user/getUserTalkDoctorList", "ownerId", owner, "pageNum", "1", "pageSize", "3");
        assertEquals(id8, Store.text(top.getAsJsonArray("rows").get(0).getAsJsonObject().get("id")));
        assertEquals(id5, Store.text(top.getAsJsonArray("rows").get(1).getAsJsonObject().get("id")));
        assertEquals("会话不存在", msg(call("PUT", "/app/user/updateUserTalkDoctor", "id", "999999")));
    }

    @Test
    public void scheduleEntriesAreKeptAsDatesAndTimes() throws IOException {
        String me = doctor("13910000951", 2, "钱医生", "", "", "");
        // The first entry's date is unpadded (2030-3-5) and the second's is padded (2030-03-05);
        // both must count as the same day.
        String id = Store.text(db().add("schedule", entry(me, "测血糖", "2030-3-5", "07:00:00", "07:10:00")).get("id"));
        db().add("schedule", entry(me, "吃药", "2030-03-05", "06:30:00", "06:40:00"));
        db().add("schedule", entry(me, "复诊", "2030-04-01", "09:00:00", "10:00:00"));

        // The query date 2030-03-5 is padded a third way, yet both March 5 entries must come back,
        // with 吃药 (06:30) first although it was added after 测血糖 (07:00).
        JsonObject day = call("POST", "/app/user/getUserScheduleList", "userId", me, "scheduleDate", "2030-03-5");
        assertEquals("吃药", day.getAsJsonArray("data").get(0).getAsJsonObject().get("scheduleName").getAsString());
        assertEquals(2, day.getAsJsonArray("data").size());
        // The month view lists each day once, in padded form: the two March 5 entries give the
        // single date 2030-03-05, and 2030-04-01 is outside March.
        JsonObject march = call("POST", "/app/user/getUserScheduleListHomePage", "userId", me, "scheduleMonth", "2030-03");
        assertEquals("[\"2030-03-05\"]", march.getAsJsonObject("data").get("dateList").toString());
        // Without scheduleMonth the reply's next array is expected to hold all three seeded
        // entries.
        assertEquals(3, call("POST", "/app/user/getUserScheduleListHomePage", "userId", me).getAsJsonObject("data")
                .getAsJsonArray("next").size());

        // Each refused update breaks one rule: a time with four parts, an end (07:10) before the
        // start (08:00), a name that is only a space, and a userId that does not own the entry,
        // which is reported as a missing entry.
        assertEquals("时间格式不正确", msg(call("PUT", "/app/user/updateUserSchedule", "id", id, "userId", me,
                "scheduleName", "测血糖", "startTime", "07:00:00:00", "endTime", "07:10:00")));
        assertEquals("结束时间不能早于开始时间", msg(call("PUT", "/app/user/updateUserSchedule", "id", id, "userId", me,
                "scheduleName", "测血糖", "startTime", "08:00:00", "endTime", "07:10:00")));
        assertEquals("内容不能为空", msg(call("PUT", "/app/user/updateUserSchedule", "id", id, "userId", me,
                "scheduleName", " ", "startTime", "07:00:00", "endTime", "07:10:00")));
        assertEquals("日程不存在", msg(call("PUT", "/app/user/updateUserSchedule", "id", id, "userId", me + "0",
                "scheduleName", "测血糖", "startTime", "07:00:00", "endTime", "07:10:00")));
        assertEquals("日程不存在", msg(call("DELETE", "/app/user/deleteUserSchedule", "id", "999999")));
        // The stored date keeps its unpadded form 2030-3-5, and none of the refused updates
        // changed it.
        assertEquals("2030-3-5", Store.text(db().get("schedule", id).get("scheduleDate")));
    }

    @Test
    public void onlyABoundFamilyDoctorCanBeBooked() throws IOException {
        // The patient is created at role 3 only to have a user record that owns the member being
        // booked for.
        String me = doctor("13910000971", 3, "患者", "", "", "");
        String member = member(me, "张母", "女", "母亲");
        String zhao = doctor("13910000972", 6, "赵医生", "康乐养老院", "全科", "康复护理");
        // The unpadded serviceTime 2030-1-2 8:5:0 is read back below as 2030-01-02 08:05:00.
        String[] booking = {"doctorId", zhao, "memberId", member, "serviceName", "康复护理", "serviceTime", "2030-1-2 8:5:0"};
        // The doctor exists and every field is valid here, so the refusal can only come from the
        // missing binding.
        assertEquals("请先绑定该医生", msg(call("POST", "/app/user/addDoctorReservationRecord", booking)));
        bind(me, zhao, member);
        assertEquals("医生不存在", msg(call("POST", "/app/user/addDoctorReservationRecord",
                "doctorId", "999999", "memberId", member, "serviceName", "康复护理", "serviceTime", "2030-1-2 8:5:0")));
        assertEquals("请选择服务项目", msg(call("POST", "/app/user/addDoctorReservationRecord",
                "doctorId", zhao, "memberId", member, "serviceName", "", "serviceTime", "2030-1-2 8:5:0")));
        // Month 13 fails the date check even though the doctor is now bound.
        assertEquals("预约时间格式不正确", msg(call("POST", "/app/user/addDoctorReservationRecord",
                "doctorId", zhao, "memberId", member, "serviceName", "康复护理", "serviceTime", "2030-13-2 8:5:0")));
        assertEquals(200, call("POST", "/app/user/addDoctorReservationRecord", booking).get("code").getAsInt());
        JsonObject mine = call("GET", "/app/user/getReservationRecordList", "userId", me, "pageNum", "1", "pageSize", "10");
        assertEquals(1, mine.get("total").getAsInt());
        JsonObject row = mine.getAsJsonArray("rows").get(0).getAsJsonObject();
        // The listed booking carries the padded time, the hospital location the server supplies
        // and the member's realName, joined here with bars for one comparison.
        assertEquals("2030-01-02 08:05:00|113.3610,23.1240|张母", row.get("serviceTime").getAsString() + "|"
                + row.get("hospitalLocation").getAsString() + "|" + row.get("realName").getAsString());
    }

    /**
     * Builds a schedule row with the field names the schedule endpoints read; it is written
     * through db() directly, so the unpadded date reaches the store exactly as written.
     */
    private static JsonObject entry(String userId, String name, String date, String start, String end) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("scheduleName", name);
        row.addProperty("scheduleDate", date);
        row.addProperty("startTime", start);
        row.addProperty("endTime", end);
        return row;
    }

    /**
     * Returns the id of the owner's talk row toward the other user; if first() finds no such row
     * it returns null, and the get() call then fails.
     */
    private static String talkId(String owner, String other) {
        return Store.text(db().first("talk", "ownerId", owner, "refersId", other).get("id"));
    }

    private static String msg(JsonObject reply) {
        return reply.get("msg").getAsString();
    }

    /** A request as EasyHttp and OkHttpUtils send it: query for GET/DELETE, a form otherwise. */
    private static JsonObject call(String method, String path, String... params) throws IOException {
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(com.nordevex.medical.network.ServerUrl.HTTP + path).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        // Params come in name, value pairs; the i + 1 bound drops a trailing name that has no
        // value.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (method.equals("GET") || method.equals("DELETE")) {
                url.addQueryParameter(params[i], params[i + 1]);
            } else {
                form.add(params[i], params[i + 1]);
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        // GET and DELETE send their params in the query and have no body, since OkHttp refuses a
        // body on GET; other methods send the form, even when it is empty.
        request.method(method, method.equals("GET") || method.equals("DELETE") ? null : form.build());
        // The response is closed when the block ends, and the whole body must parse as one JSON
        // object.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
