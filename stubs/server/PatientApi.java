/* Part of the stand-in for the app's backend server (the real one cannot be had): patients, family members, their diseases and doctors. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.MedicalServer.done;
import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.pick;

/**
 * A patient's family members ("familyMember", id = the member id) and their diseases
 * ("memberDisease", one row per member and disease, with followTime); doses taken
 * ("medicineRecord") and the medication plans that give a disease its dose times ("medicinePlan");
 * doctor bindings ("binding": patientId, doctorId, memberId, memberRecordId = the disease row);
 * schedule entries ("schedule"); banners and disease guides (seeded). Doctors are the approved
 * rows of "authentication" (authenResult 1) of the role asked for. Read from other areas: the
 * answered sheets ("answerRecord" {memberId, examId, type, score, status, answerTime} over "exam"),
 * the doctors' follow-up plans ("fuzhenProgramme" {doctorId, diseaseName, testInfo [{testType,
 * testItem [..]}]}) and prescriptions ("prescription" {memberId, zhenduan, answerRecordTime,
 * prescriptionInfoList [{drugName, ...}]}).
 */
class PatientApi {

    static void register(final Store db) {
        on("/app/user/getFamilyMembersListByUserId", r -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject m : db.find("familyMember", "userId", r.str("userId"))) {
                members.add(member(db, m));
            }
            return list("familyMembersList", members, r);
        });

        on("/app/user/addFamilyMembers", r -> {
            if (r.str("userId").isEmpty()) {
                return fail("请先登录");
            }
            if (db.first("familyMember", "userId", r.str("userId"), "idCard", r.str("idCard")) != null) {
                return fail("该成员已添加");
            }
            JsonObject m = r.fields();
            m.remove("disease");
            m.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            saveDiseases(db, db.add("familyMember", m), r.values.get("disease"));
            return ok();
        });

        on("/app/user/updateFamilyMembers", r -> {
            JsonObject m = db.get("familyMember", r.str("memberId"));
            if (m == null) {
                return fail("成员不存在");
            }
            for (String k : Arrays.asList("realName", "idCard", "sex", "birthDate", "mobile", "reference")) {
                m.add(k, r.values.get(k));
            }
            saveDiseases(db, m, r.values.get("disease"));
            return ok();
        });

        on("/app/user/deleteFamilyMembers", r -> {
            if (db.delete("familyMember", "id", r.str("id")) == 0) {
                return fail("成员不存在");
            }
            db.delete("memberDisease", "memberId", r.str("id"));
            db.delete("binding", "memberId", r.str("id"));
            return ok();
        });

        // by the disease row's id, or (older home) by member and disease name
        on("/app/user/deleteUserDisease", r -> {
            List<JsonObject> gone = r.has("id") ? db.find("memberDisease", "id", r.str("id"), "memberId", r.str("memberId"))
                    : db.find("memberDisease", "memberId", r.str("memberId"), "disease", r.str("disease"));
            if (gone.isEmpty()) {
                return fail("疾病不存在");
            }
            db.table("memberDisease").removeAll(gone);
            return ok();
        });

        // the diseases of the user's members, of one relation when "reference" is sent
        on("/app/user/getDiseaseListByUserId", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject m : db.find("familyMember", "userId", r.str("userId"))) {
                if (r.has("reference") && !r.str("reference").equals(Store.text(m.get("reference")))) {
                    continue;
                }
                for (JsonObject d : db.find("memberDisease", "memberId", Store.text(m.get("id")))) {
                    JsonObject row = pick(d, "id", "memberId", "disease", "followTime", "status", "useInfo");
                    row.add("realName", m.get("realName"));
                    row.add("reference", m.get("reference"));
                    row.add("mobile", m.get("mobile"));
                    JsonObject doctor = doctorOf(db, d);
                    row.add("doctorId", doctor == null ? null : doctor.get("doctorId"));
                    row.add("medicineTimeList", doses(db, d));
                    rows.add(row);
                }
            }
            return ok("familyMemberDiseaseList", rows);
        });

        // a dose taken (presenter, memberId + disease + medicineTime), or a medication plan of a
        // disease row (EasyHttp form, memerDiseaseId + medicineName + eatTimsInfo ...)
        on("/app/user/addMemberMedicineRecord", r -> {
            if (r.has("medicineName")) {
                db.add("medicinePlan", r.fields());
                return ok("code", 200, "msg", "添加成功");
            }
            if (r.str("memberId").isEmpty() || r.str("medicineTime").isEmpty()) {
                return fail("请选择服药时间");
            }
            if (db.first("medicineRecord", "memberId", r.str("memberId"), "disease", r.str("disease"),
                    "medicineTime", r.str("medicineTime"), "date", now("yyyy-MM-dd")) != null) {
                return fail("该时间已服药");
            }
            JsonObject record = r.fields();
            record.addProperty("date", now("yyyy-MM-dd"));
            record.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            db.add("medicineRecord", record);
            return ok("code", 200, "msg", "添加成功");
        });

        // the doses a member took on a day
        on("/app/user/getMemberUse", r -> ok("medicineRecordList",
                db.find("medicineRecord", "memberId", r.str("memberId"), "date", day(r.str("scheduleDate")))));

        on("/app/common/getBannerList", r -> ok("bannerList", db.table("banner")));

        // the follow-up entry the member screen makes per disease; the schedule screens read it.
        // CZCYBean reads "data" as text: the new row's id
        on("/app/user/addUserSchedule", r -> done("data", Store.text(db.add("schedule", r.fields()).get("id"))));

        // a member's disease for the detail screens: refused until a doctor is bound for it and a
        // follow-up sheet of it answered; the test items come from the doctor's follow-up plan
        on("/app/user/getFamilyMembersDiseaseInfo", r -> {
            JsonObject d = db.first("memberDisease", "memberId", r.str("memberId"), "disease", r.str("disease"));
            if (d == null) {
                return fail("疾病不存在");
            }
            JsonObject b = doctorOf(db, d);
            if (b == null) {
                return fail("该疾病还未绑定医生，是否去绑定医生？");
            }
            List<JsonObject> followUps = sheets(db, d, "2");
            if (followUps.isEmpty()) {
                return fail("该疾病还未答题，是否去答随访表？");
            }
            String doctorId = Store.text(b.get("doctorId"));
            JsonObject a = db.first("authentication", "userId", doctorId);
            List<JsonObject> screenings = sheets(db, d, "1");
            JsonObject info = new JsonObject();
            info.add("diseaseName", d.get("disease"));
            info.add("fuzhenTime", d.get("followTime"));
            info.addProperty("fuzhenStatus", status(followUps));
            info.addProperty("shaichaStatus", screenings.isEmpty() ? "未筛查" : status(screenings));
            info.add("doctorName", a == null ? null : a.get("authenName"));
            info.add("hospital", a == null ? null : a.get("authenHospital"));
            boolean warned = false;
            for (JsonObject sheet : followUps) {
                warned |= Store.text(sheet.get("status")).equals("1") && db.first("prescription", "memberId",
                        r.str("memberId"), "answerRecordTime", Store.text(sheet.get("answerTime"))) == null;
            }
            info.addProperty("isWarn", warned ? "有未处理的预警" : "无");
            JsonArray items = new JsonArray();
            for (JsonObject plan : db.find("fuzhenProgramme", "doctorId", doctorId, "diseaseName", r.str("disease"))) {
                for (JsonElement g : plan.getAsJsonArray("testInfo")) {
                    JsonObject item = new JsonObject();
                    item.add("testType", g.getAsJsonObject().get("testType"));
                    List<String> names = new ArrayList<>();
                    for (JsonElement name : g.getAsJsonObject().getAsJsonArray("testItem")) {
                        names.add(name.getAsString());
                    }
                    item.addProperty("testItem", String.join(",", names));
                    items.add(item);
                }
            }
            info.add("testItemList", items);
            return ok("diseaseInfo", info);
        });

        // the scores of the member's answered follow-up sheets of the disease, oldest first
        on("/app/statistics/getMemberDiseaseFuZhenStatistics", r -> {
            JsonArray stats = new JsonArray();
            JsonObject d = db.first("memberDisease", "memberId", r.str("memberId"), "disease", r.str("disease"));
            for (JsonObject sheet : d == null ? new ArrayList<JsonObject>() : sheets(db, d, "2")) {
                JsonObject s = new JsonObject();
                s.add("sorce", sheet.get("score"));
                s.add("status", sheet.get("status"));
                s.addProperty("date", day(Store.text(sheet.get("answerTime"))));
                stats.add(s);
            }
            return ok("diseaseStatisticsList", stats);
        });

        // the member's prescriptions, newest first, each with its drugs (details from the drug list)
        on("/app/user/getMemberDrugList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : db.find("prescription", "memberId", r.str("memberId"))) {
                JsonArray drugs = new JsonArray();
                JsonElement sent = p.get("prescriptionInfoList");
                for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                    JsonObject drug = e.getAsJsonObject().deepCopy();
                    JsonObject known = db.first("drug", "drugName", Store.text(drug.get("drugName")));
                    for (String k : Arrays.asList("id", "drugSpecifications", "drugFunction", "drugProducer")) {
                        if (known != null && Store.text(drug.get(k)).isEmpty()) {
                            drug.add(k, known.get(k));
                        }
                    }
                    drugs.add(drug);
                }
                JsonObject row = pick(p, "zhenduan");
                row.add("drugList", drugs);
                out.add(0, row);
            }
            return ok("memberDrugList", out);
        });

        on("/app/user/getDiseaseBatterInfo", r -> {
            JsonObject guide = db.first("diseaseGuide", "diseaseName", r.str("disease"));
            return guide == null ? fail("暂无该疾病的指南") : ok("diseaseBatterInfo", guide);
        });

        // role 2 attending / 6 family doctors, filtered by hospital, department and disease(s);
        // patientStatus 1 and the binding's id when bound to the member
        on("/app/common/getDoctorList", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject a : db.find("authentication", "authRole", r.str("role"), "authenResult", 1)) {
                if (r.has("hospital") && !r.str("hospital").equals(Store.text(a.get("authenHospital")))
                        || r.has("department") && !r.str("department").equals(Store.text(a.get("department")))
                        || r.has("disease") && !treats(db, a, r.str("disease"))) {
                    continue;
                }
                JsonObject row = doctor(db, a);
                JsonObject b = db.first("binding", "memberId", r.str("memberId"), "doctorId", Store.text(a.get("userId")));
                row.add("id", b == null ? null : b.get("id"));
                row.addProperty("patientStatus", b == null ? 0 : 1);
                rows.add(row);
            }
            return ok("doctorList", rows);
        });

        on("/app/user/bindingReference", r -> {
            JsonObject a = db.first("authentication", "userId", r.str("doctorId"), "authenResult", 1);
            if (r.str("patientId").isEmpty() || r.str("memberId").isEmpty() || a == null) {
                return fail("请选择成员和医生");
            }
            if (db.first("binding", "memberId", r.str("memberId"), "doctorId", r.str("doctorId")) != null) {
                return fail("已绑定该医生");
            }
            JsonObject b = pick(r.fields(), "patientId", "doctorId", "memberId", "memberRecordId");
            b.add("role", a.get("authRole"));
            b.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            db.add("binding", b);
            return ok();
        });

        on("/app/user/deleteDoctorPatientById",
                r -> db.delete("binding", "id", r.str("id")) > 0 ? ok() : fail("绑定关系不存在"));

        // the user's bindings with doctors of a role, each with the member's name and relation
        on("/app/user/getBindingListByUserId", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject b : db.find("binding", "patientId", r.str("userId"), "role", r.str("role"))) {
                JsonObject a = db.first("authentication", "userId", Store.text(b.get("doctorId")));
                JsonObject m = db.get("familyMember", Store.text(b.get("memberId")));
                if (a != null && m != null) {
                    JsonObject row = doctor(db, a);
                    row.add("id", b.get("id"));
                    row.add("memberName", m.get("realName"));
                    row.add("reference", m.get("reference"));
                    row.addProperty("patientStatus", 1);
                    rows.add(row);
                }
            }
            return ok("doctorList", rows);
        });

        db.seed("patient-seed.json");
    }

    /** A member as JTCYListBean reads it: its diseases as diseaseInfo and joined in "disease". */
    private static JsonObject member(Store db, JsonObject m) {
        JsonObject row = m.deepCopy();
        row.add("memberId", m.get("id"));
        JsonArray info = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject d : db.find("memberDisease", "memberId", Store.text(m.get("id")))) {
            info.add(pick(d, "id", "disease", "followTime"));
            names.add(Store.text(d.get("disease")));
        }
        row.addProperty("disease", String.join(",", names));
        row.add("diseaseInfo", info);
        return row;
    }

    /**
     * Makes the member's disease rows those of the list sent ([{disease, followTime, id}]): rows
     * with an id are updated, rows without are added, rows left out are removed.
     */
    private static void saveDiseases(Store db, JsonObject m, JsonElement sent) {
        List<JsonObject> keep = new ArrayList<>();
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject row = db.first("memberDisease", "id", Store.text(d.get("id")), "memberId", Store.text(m.get("id")));
            if (row == null) {
                row = new JsonObject();
                row.add("memberId", m.get("id"));
                row.add("userId", m.get("userId"));
                row.addProperty("status", "正常");
                row = db.add("memberDisease", row);
            }
            row.add("disease", d.get("disease"));
            row.add("followTime", d.get("followTime"));
            keep.add(row);
        }
        for (JsonObject row : db.find("memberDisease", "memberId", Store.text(m.get("id")))) {
            if (!keep.contains(row)) {
                db.table("memberDisease").remove(row);
            }
        }
    }

    /** The attending doctor's binding for a disease row (or for its member as a whole), or null. */
    static JsonObject doctorOf(Store db, JsonObject d) {
        for (JsonObject b : db.find("binding", "memberId", Store.text(d.get("memberId")), "role", 2)) {
            String recordId = Store.text(b.get("memberRecordId"));
            if (recordId.equals(Store.text(d.get("id"))) || recordId.isEmpty() || recordId.equals("null")) {
                return b;
            }
        }
        return null;
    }

    /** The member's answered sheets (ScreeningApi's "answerRecord"; type "1" screening, "2" follow-up) of the disease. */
    private static List<JsonObject> sheets(Store db, JsonObject d, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sheet : db.find("answerRecord", "memberId", Store.text(d.get("memberId")), "type", type)) {
            JsonObject exam = db.first("exam", "examId", Store.text(sheet.get("examId")));
            if (exam != null && Store.text(exam.get("diseaseName")).equals(Store.text(d.get("disease")))) {
                out.add(sheet);
            }
        }
        return out;
    }

    /** "异常" when the latest sheet was abnormal (status 1), else "正常". */
    private static String status(List<JsonObject> sheets) {
        return Store.text(sheets.get(sheets.size() - 1).get("status")).equals("1") ? "异常" : "正常";
    }

    /** Today's dose times of a disease row from its current medication plans; status 1 when taken. */
    private static JsonArray doses(Store db, JsonObject d) {
        JsonArray out = new JsonArray();
        String today = now("yyyy-MM-dd");
        for (JsonObject plan : db.find("medicinePlan", "memerDiseaseId", Store.text(d.get("id")))) {
            if (Store.compare(Store.text(plan.get("startDate")), today) > 0
                    || !Store.text(plan.get("endDate")).isEmpty() && Store.compare(Store.text(plan.get("endDate")), today) < 0) {
                continue;
            }
            for (String time : Store.text(plan.get("eatTimsInfo")).split(",")) {
                if (!time.trim().isEmpty()) {
                    JsonObject dose = new JsonObject();
                    dose.addProperty("medicineTime", time.trim());
                    dose.addProperty("status", db.count("medicineRecord", "memberId", Store.text(d.get("memberId")),
                            "disease", Store.text(d.get("disease")), "medicineTime", time.trim(), "date", today) > 0 ? 1 : 0);
                    out.add(dose);
                }
            }
        }
        return out;
    }

    /** A doctor as YSListBean.DoctorListBean reads it. */
    private static JsonObject doctor(Store db, JsonObject a) {
        JsonObject row = pick(a, "userId", "authenName", "job", "authenHospital", "authenAddress", "department", "major");
        row.add("doctorId", a.get("userId"));
        JsonObject user = db.get("user", Store.text(a.get("userId")));
        row.add("userImage", user == null ? null : user.get("userImage"));
        return row;
    }

    /** Whether the doctor's speciality or department covers one of the diseases ("a,b"). */
    private static boolean treats(Store db, JsonObject a, String diseases) {
        for (String disease : diseases.split(",")) {
            JsonObject known = db.first("disease", "diseaseName", disease.trim());
            if (Store.text(a.get("major")).contains(disease.trim())
                    || known != null && Store.text(known.get("department")).equals(Store.text(a.get("department")))) {
                return true;
            }
        }
        return false;
    }

    /** "yyyy-MM-dd" of a date or date-time text ("" stays ""). */
    private static String day(String text) {
        return text.length() > 10 ? text.substring(0, 10) : text;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
