/* Part of the stand-in for the app's backend server (the real one cannot be had): chat lists, nursing and booking, advice, schedule, messages, appointments. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.MedicalServer.done;
import static server.MedicalServer.error;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.pick;
import static server.MedicalServer.rows;
import static server.MedicalServer.select;

/**
 * Consulting and the patient's own lists. Tables written here (every row has id):
 * <ul>
 * <li>"talk": a conversation in someone's chat list {ownerId (whose list), refersId (the other
 *     user), addTime, pin (0, or a rising number when pinned: the latest pin comes first, then
 *     the other pinned rows, then the rest by addTime, latest first)}.
 *     Any role's list: patient MessageFragment, doctor ZZYSFragment3, family doctor JTYSLTActivity.</li>
 * <li>"discussionGroup": a group chat {discussionName, discussionToken (the IM target id),
 *     userIds ("3,8,9")}; groups are made on the IM side, the server only lists them.</li>
 * <li>"reservation": a home-care booking with a family doctor {userId (the patient), memberId,
 *     doctorId, serviceName, serviceTime ("yyyy-MM-dd HH:mm:ss"), serviceStatus (0 booked,
 *     1 done, 2 other), createTime, and as booked: doctorName, hospital, hospitalAddress,
 *     hospitalLocation ("lng,lat"), realName, sex of the member, disease of the bound disease row}.
 *     A member books only a family doctor it is bound to. Read by both the
 *     patient (getReservationRecordList) and the family doctor (/app/doctor/...).</li>
 * </ul>
 * Tables read here, written elsewhere:
 * <ul>
 * <li>"healthService" (TemplateApi, the doctor's D8): one advice note per row {createBy (doctor),
 *     diseaseName, attentionType (环境/饮食/居家/出行), notes, orders}.</li>
 * <li>"schedule" (PatientApi's addUserSchedule): {userId, memberId, scheduleName, scheduleDate,
 *     startTime, endTime, diseaseName}; dates are compared as dates ("2024-3-5" = "2024-03-05").</li>
 * <li>"examQuote" {userId, examId, createTime} over "exam" {examId, examName, doctorId} (PlanApi).</li>
 * <li>PatientApi's "binding" {patientId, doctorId, memberId, memberRecordId, role}, "familyMember"
 *     {userId, realName, sex, reference} and "memberDisease" {memberId, disease}; "user" and the
 *     approved "authentication" rows of doctors {userId, authRole, authenName, job, authenHospital,
 *     authenAddress, department, major (family doctors: their services, "a,b")}; "hospital"
 *     {hospital, provice, city, address, hospitalLocation}.</li>
 * </ul>
 */
class ConsultApi {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(final Store db) {
        // ---- H9: the doctors bound to a member, to consult
        on("/app/user/getBindingDoctorListByUserId", r -> {
            JsonArray doctors = new JsonArray();
            for (JsonObject binding : select("binding", r, "memberId")) {
                JsonObject auth = db.first("authentication", "userId", Store.text(binding.get("doctorId")), "authenResult", 1);
                JsonObject record = db.get("memberDisease", Store.text(binding.get("memberRecordId")));
                if (auth == null || !Store.text(binding.get("patientId")).equals(r.str("userId"))
                        || r.has("role") && !r.str("role").equals(Store.text(auth.get("authRole")))
                        || r.has("authenHospital") && !r.str("authenHospital").equals(Store.text(auth.get("authenHospital")))
                        || r.has("department") && !r.str("department").equals(Store.text(auth.get("department")))
                        || r.has("diseaseName") && !Store.text(auth.get("major")).contains(r.str("diseaseName"))
                        && !(record != null && r.str("diseaseName").equals(Store.text(record.get("disease"))))) {
                    continue;
                }
                JsonObject doctor = pick(auth, "userId", "authenName", "job", "authenHospital", "authenAddress", "department", "major");
                JsonObject user = db.get("user", Store.text(auth.get("userId")));
                JsonObject member = db.get("familyMember", Store.text(binding.get("memberId")));
                doctor.add("id", binding.get("id"));
                doctor.add("doctorId", auth.get("userId"));
                doctor.add("userImage", user == null ? null : user.get("userImage"));
                doctor.add("memberName", member == null ? null : member.get("realName"));
                doctor.add("reference", member == null ? null : member.get("reference"));
                doctor.addProperty("patientStatus", 1);
                doctors.add(doctor);
            }
            return ok("doctorList", doctors);
        });

        // ---- S5: chat lists (by owner), pin, delete; group chats
        on("/app/user/addUserTalkDoctor", r -> {
            JsonObject other = db.get("user", r.str("refersId"));
            if (db.get("user", r.str("ownerId")) == null || other == null) {
                return error("用户不存在");
            }
            if (r.str("ownerId").equals(r.str("refersId"))) {
                return error("不能与自己会话");
            }
            JsonObject talk = db.first("talk", "ownerId", r.str("ownerId"), "refersId", r.str("refersId"));
            if (talk == null) {
                talk = db.add("talk", pick(r.fields(), "ownerId", "refersId"));
            }
            talk.addProperty("addTime", now(TIME));
            return done("data", Store.text(talk.get("id")));
        });

        on("/app/user/getUserTalkDoctorList", r -> {
            List<JsonObject> talks = new ArrayList<>();
            for (JsonObject talk : db.find("talk", "ownerId", r.str("ownerId"))) {
                JsonObject user = db.get("user", Store.text(talk.get("refersId")));
                JsonObject row = pick(talk, "id", "refersId", "addTime");
                row.addProperty("doctorName", user == null ? "" : name(db, user));
                row.addProperty("userName", user == null ? "" : Store.text(user.get("userName")));
                row.addProperty("doctorImage", user == null ? "" : Store.text(user.get("userImage")));
                row.addProperty("userImage", user == null ? "" : Store.text(user.get("userImage")));
                row.addProperty("sort", String.format("%09d|%s|%09d", talk.has("pin") ? talk.get("pin").getAsInt() : 0,
                        Store.text(talk.get("addTime")), talk.get("id").getAsLong()));
                talks.add(row);
            }
            Collections.sort(talks, Collections.reverseOrder(by("sort")));
            for (JsonObject row : talks) {
                row.remove("sort");
            }
            return rows(talks, r);
        });

        on("/app/user/updateUserTalkDoctor", r -> {
            JsonObject talk = db.get("talk", r.str("id"));
            if (talk == null) {
                return error("会话不存在");
            }
            int top = 0;
            for (JsonObject other : db.find("talk", "ownerId", Store.text(talk.get("ownerId")))) {
                top = Math.max(top, other.has("pin") ? other.get("pin").getAsInt() : 0);
            }
            talk.addProperty("pin", top + 1);
            return done();
        });

        on("/app/user/deleteUserTalkDoctor", r -> db.delete("talk", "id", r.str("id")) > 0 ? done() : error("会话不存在"));

        on("/app/user/getUserGroupListByUser", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject group : db.table("discussionGroup")) {
                if (!r.str("userId").isEmpty() && ids(group.get("userIds")).contains(r.str("userId"))) {
                    groups.add(pick(group, "id", "discussionName", "discussionToken"));
                }
            }
            return ok("discussionGroupList", groups);
        });

        on("/app/user/getGroupInfoById", r -> {
            JsonObject group = db.get("discussionGroup", r.str("id"));
            if (group == null) {
                return MedicalServer.fail("群聊不存在");
            }
            JsonArray users = new JsonArray();
            for (String id : ids(group.get("userIds"))) {
                JsonObject user = db.get("user", id);
                if (user != null) {
                    users.add(pick(user, "userId", "userName", "userImage"));
                }
            }
            return ok("userList", users);
        });

        // ---- H10 / H21: booking a home-care service with a bound family doctor, and the bookings
        on("/app/user/addDoctorReservationRecord", r -> {
            JsonObject auth = db.first("authentication", "userId", r.str("doctorId"), "authenResult", 1);
            JsonObject binding = db.first("binding", "doctorId", r.str("doctorId"), "memberId", r.str("memberId"));
            String time = normal(r.str("serviceTime"), TIME);
            if (auth == null) {
                return error("医生不存在");
            }
            if (binding == null) {
                return error("请先绑定该医生");
            }
            if (r.str("serviceName").trim().isEmpty()) {
                return error("请选择服务项目");
            }
            if (time == null) {
                return error("预约时间格式不正确");
            }
            JsonObject hospital = db.first("hospital", "hospital", Store.text(auth.get("authenHospital")));
            JsonObject member = db.get("familyMember", r.str("memberId"));
            JsonObject record = db.get("memberDisease", Store.text(binding.get("memberRecordId")));
            JsonObject row = pick(r.fields(), "doctorId", "memberId", "serviceName");
            row.add("userId", binding.get("patientId"));
            row.addProperty("serviceTime", time);
            row.addProperty("serviceStatus", 0);
            row.addProperty("createTime", now(TIME));
            row.add("doctorName", auth.get("authenName"));
            row.add("hospital", auth.get("authenHospital"));
            row.addProperty("hospitalAddress", hospital == null ? Store.text(auth.get("authenAddress"))
                    : Store.text(hospital.get("provice")) + Store.text(hospital.get("city")) + Store.text(hospital.get("address")));
            row.addProperty("hospitalLocation", hospital == null ? "" : Store.text(hospital.get("hospitalLocation")));
            row.addProperty("realName", member == null ? "" : Store.text(member.get("realName")));
            row.addProperty("sex", member == null ? "" : Store.text(member.get("sex")));
            row.addProperty("disease", record == null ? "" : Store.text(record.get("disease")));
            return done("data", Store.text(db.add("reservation", row).get("id")));
        });

        on("/app/user/getReservationRecordList", r -> rows(select("reservation", r, "userId", "memberId", "serviceStatus"), r));

        // ---- H16: a doctor's advice for a disease, grouped as the doctor wrote it
        on("/app/user/getUserDoctorHealthServiceList", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject note : select("healthService", r, "createBy", "diseaseName")) {
                String disease = Store.text(note.get("diseaseName"));
                if (!groups.containsKey(disease)) {
                    groups.put(disease, new JsonArray());
                }
                groups.get(disease).add(pick(note, "id", "attentionType", "notes", "orders"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("diseaseName", e.getKey());
                row.addProperty("doctorHealthServiceList", e.getValue().toString());
                out.add(row);
            }
            return rows(out, r);
        });

        // ---- H18: the schedule calendar
        on("/app/user/getUserScheduleListHomePage", r -> {
            String today = now(DAY);
            List<String> dates = new ArrayList<>();
            JsonArray todays = new JsonArray();
            JsonArray next = new JsonArray();
            for (JsonObject entry : schedule(db, r.str("userId"))) {
                String date = Store.text(entry.get("scheduleDate"));
                if (!date.startsWith(r.str("scheduleMonth"))) {
                    continue;
                }
                if (!dates.contains(date)) {
                    dates.add(date);
                }
                if (date.equals(today)) {
                    todays.add(entry);
                } else if (date.compareTo(today) > 0) {
                    next.add(entry);
                }
            }
            JsonObject data = new JsonObject();
            data.add("dateList", MedicalServer.GSON.toJsonTree(dates));
            data.add("today", todays);
            data.add("next", next);
            return done("data", data);
        });

        on("/app/user/getUserScheduleList", r -> {
            String day = normal(r.str("scheduleDate"), DAY);
            JsonArray entries = new JsonArray();
            for (JsonObject entry : schedule(db, r.str("userId"))) {
                if (Store.text(entry.get("scheduleDate")).equals(day)) {
                    entries.add(entry);
                }
            }
            return done("data", entries);
        });

        on("/app/user/updateUserSchedule", r -> {
            JsonObject entry = db.get("schedule", r.str("id"));
            if (entry == null || !Store.text(entry.get("userId")).equals(r.str("userId"))) {
                return error("日程不存在");
            }
            String refusal = scheduleRefusal(r);
            if (refusal != null) {
                return error(refusal);
            }
            db.update("schedule", pick(r.fields(), "id", "scheduleName", "startTime", "endTime"));
            if (normal(r.str("scheduleDate"), DAY) != null) {
                entry.addProperty("scheduleDate", normal(r.str("scheduleDate"), DAY));
            }
            return done();
        });

        on("/app/user/deleteUserSchedule", r -> db.delete("schedule", "id", r.str("id")) > 0 ? done() : error("日程不存在"));

        // ---- H20: who quoted the user's question banks
        on("/app/common/getLinksByDoctorId", r -> {
            List<JsonObject> links = new ArrayList<>();
            for (JsonObject quote : db.table("examQuote")) {
                JsonObject exam = db.first("exam", "examId", Store.text(quote.get("examId")));
                JsonObject user = db.get("user", Store.text(quote.get("userId")));
                if (exam == null || user == null || r.str("userId").isEmpty()
                        || !Store.text(exam.get("doctorId")).equals(r.str("userId"))) {
                    continue;
                }
                JsonObject link = pick(quote, "id", "userId", "examId");
                link.addProperty("userName", name(db, user));
                link.add("quoteTime", quote.get("createTime"));
                link.add("quoteSource", exam.get("doctorId"));
                link.add("quoteSourceName", exam.get("examName"));
                link.addProperty("quoteStatus", 1);
                link.addProperty("isQuote", 1);
                links.add(link);
            }
            Collections.sort(links, Collections.reverseOrder(by("quoteTime")));
            return list("doctorExamList", links, r);
        });

    }

    /** The user's schedule entries (copies, dates as yyyy-MM-dd), ordered by date and start time. */
    private static List<JsonObject> schedule(Store db, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : db.find("schedule", "userId", userId)) {
            JsonObject copy = pick(entry, "id", "scheduleName", "scheduleDate", "startTime", "endTime", "memberId", "diseaseName");
            String date = normal(Store.text(entry.get("scheduleDate")), DAY);
            copy.addProperty("scheduleDate", date == null ? "" : date);
            copy.addProperty("sort", copy.get("scheduleDate").getAsString() + " " + Store.text(entry.get("startTime")));
            out.add(copy);
        }
        Collections.sort(out, by("sort"));
        for (JsonObject entry : out) {
            entry.remove("sort");
        }
        return out;
    }

    /** Why a schedule entry's fields are refused, or null. Times are H:m:s, the end not before the start. */
    private static String scheduleRefusal(Req r) {
        if (r.str("scheduleName").trim().isEmpty()) {
            return "内容不能为空";
        }
        String start = normal(r.str("startTime"), "HH:mm:ss");
        String end = normal(r.str("endTime"), "HH:mm:ss");
        if (start == null || end == null) {
            return "时间格式不正确";
        }
        return end.compareTo(start) < 0 ? "结束时间不能早于开始时间" : null;
    }

    /** The doctor's authenticated name, else the user name. */
    private static String name(Store db, JsonObject user) {
        JsonObject auth = db.first("authentication", "userId", Store.text(user.get("userId")));
        String name = auth == null ? "" : Store.text(auth.get("authenName"));
        return name.isEmpty() ? Store.text(user.get("userName")) : name;
    }

    /** An empty filter matches; otherwise the field must contain it. */
    private static boolean matches(JsonObject row, String field, String want) {
        return want.isEmpty() || Store.text(row.get(field)).contains(want);
    }

    private static List<String> ids(com.google.gson.JsonElement value) {
        return Arrays.asList(Store.text(value).replace(" ", "").split(","));
    }

    private static Comparator<JsonObject> by(final String field) {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.text(a.get(field)).compareTo(Store.text(b.get(field)));
            }
        };
    }

    /** The text as a date/time in the given pattern (unpadded input such as "2024-3-5 9:7:0" is read), or null. */
    static String normal(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            String digits = text.trim();
            Date date = format.parse(digits);
            return digits.split("\\D+").length == pattern.split("\\W+").length ? format.format(date) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
