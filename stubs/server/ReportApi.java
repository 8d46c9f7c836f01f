/*
 * Part of the stand-in for the app's backend server (the real one cannot be had): lab reports, records,
 * medication plans, prescriptions, pharmacies and drug purchases. It also holds the stand-in of the outside
 * text-recognition service (template OCR) the report screens post their photo to: see templateocr below.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static server.MedicalServer.done;
import static server.MedicalServer.error;
import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.pick;

/**
 * Tables of this area (other areas store or read the same rows; dates are "yyyy-MM-dd", times
 * "yyyy-MM-dd HH:mm:ss"):
 * <ul>
 * <li>inspectionType (seed) {inspectionTypeId, typeName}; the type EMR_TYPE ("其他") holds the medical
 * records (pictures) instead of values.</li>
 * <li>inspectionItem (seed) {inspectionTypeId, itemName, referenceRanges "low-high", itemUnit}: what a
 * report of a type holds.</li>
 * <li>inspectionReport {id, memberId, inspectionType, inspectionPic, uploadTime}: one uploaded report.</li>
 * <li>inspection {id, reportId, itemName, value, referenceRanges, itemUnit}: one value of a
 * report (value "" until recognised or typed).</li>
 * <li>patientEmr {id, userId, memberId, diseaseName, otherPics "/files/a.jpg,/files/b.jpg", createTime}.</li>
 * <li>prescription {id (the number the doctor's screen makes, "YY..."), memberId, doctorId, zhenduan,
 * answerRecordTime, prescriptionInfoList [{drugName, drugFunction, num, drugCycle "7天", drugTime
 * "每天3次"}], createTime, isRead "0" | "1"}: stored by /app/common/addPrescription (DoctorApi) with
 * the drugList it is sent, createTime now and isRead "0"; the pharmacy reads it by id.</li>
 * <li>buyRecord {id, prescriptionId, medicalId (the pharmacy's userId), money, buyTime, status
 * "waitting_confirm" | "complete"}: a sale the pharmacy records, confirmed by the patient.</li>
 * <li>medical (seed) {id, userId (the pharmacy's account), userName, area, userImage,
 * medicalCoordinate "lng,lat", addressUrl, type 0 online | 1 offline}: the pharmacies.</li>
 * </ul>
 * PatientApi's tables read here: familyMember (MEMBERS, id = memberId), memberDisease (DISEASES, a
 * member's disease record), medicinePlan {memerDiseaseId, medicineName, eatDays, startDate, endDate,
 * eatTimsInfo "07:00,12:00,"} and medicineRecord {memberId, disease, medicineTime, date} (a dose taken).
 */
class ReportApi {

    /** The inspection type whose uploads are medical records (HZBLActivity asks for it by this id). */
    private static final String EMR_TYPE = "202101250000004";
    private static final String MEMBERS = "familyMember";
    private static final String DISEASES = "memberDisease";

    static void register(final Store db) {
        db.idKey("inspectionType", "inspectionTypeId");

        // ---- lab reports (H11) and their history (H12) ----

        on("/app/common/getInspectionTypeList", r -> ok("inspectionTypeList", db.table("inspectionType")));

        /*
         * Stand-in of the outside template-OCR service (ServerUrl.OCR points here when set): it does no
         * recognition. A template fixes the sample type of its report, so that one field is answered
         * from the template asked for; every measured value is left for the user to type.
         */
        on("/cardpp/v1/templateocr", r -> {
            String sample = SAMPLE_TYPES.get(r.str("template_id"));
            if (sample == null || r.files.get("image_file") == null) {
                JsonObject o = new JsonObject();
                o.addProperty("error_message", sample == null ? "INVALID_TEMPLATE" : "MISSING_ARGUMENTS: image_file");
                return o;
            }
            JsonObject value = new JsonObject();
            JsonArray text = new JsonArray();
            text.add(sample);
            value.add("text", text);
            JsonObject field = new JsonObject();
            field.addProperty("key", "样本类型");
            field.add("value", value);
            JsonArray result = new JsonArray();
            result.add(field);
            JsonObject o = new JsonObject();
            o.add("result", result);
            return o;
        });

        // inceptionItems: the recognised texts, "name,value,name,value,"; an item's value is the text after its name
        on("/app/user/addInspectionInfo", r -> {
            if (!r.has("memberId") || member(db, r.str("memberId")) == null) {
                return fail("请选择家庭成员");
            }
            List<JsonObject> items = db.find("inspectionItem", "inspectionTypeId", r.str("inceptionType"));
            if (items.isEmpty()) {
                return fail("请选择检测类型");
            }
            List<String> texts = Arrays.asList(r.str("inceptionItems").split(","));
            JsonObject report = new JsonObject();
            report.add("memberId", r.values.get("memberId"));
            report.add("inspectionType", r.values.get("inceptionType"));
            report.addProperty("inspectionPic", r.str("inceptionPic"));
            report.addProperty("uploadTime", now());
            report = db.add("inspectionReport", report);
            List<JsonObject> values = new ArrayList<>();
            for (JsonObject item : items) {
                JsonObject row = pick(item, "itemName", "referenceRanges", "itemUnit");
                int at = texts.indexOf(Store.text(item.get("itemName")));
                row.addProperty("value", at >= 0 && at + 1 < texts.size() ? texts.get(at + 1).trim() : "");
                row.add("reportId", report.get("id"));
                values.add(db.add("inspection", row));
            }
            return ok("membersInspectionInfoList", values);
        });

        // inspectionId and inspectionValue: comma lists of the same length (each may end with a comma)
        on("/app/user/updateInspectionInfo", r -> {
            String[] ids = csv(r.str("inspectionId"));
            String[] values = csv(r.str("inspectionValue"));
            if (ids.length == 0 || ids.length != values.length) {
                return fail("检测项与数值不对应");
            }
            for (String id : ids) {
                if (db.get("inspection", id) == null) {
                    return fail("检测记录不存在");
                }
            }
            for (int i = 0; i < ids.length; i++) {
                db.get("inspection", ids[i]).addProperty("value", values[i].trim());
            }
            return ok();
        });

        // otherPics: the pictures as Base64, comma-separated; each is kept as a file
        on("/app/user/addPatientEmr", r -> {
            if (!r.has("memberId") || member(db, r.str("memberId")) == null) {
                return fail("请选择家庭成员");
            }
            List<String> paths = new ArrayList<>();
            for (String pic : csv(r.str("otherPics"))) {
                JsonObject file = db.add("upload", new JsonObject());
                String path = "/files/" + file.get("id").getAsString() + ".jpg";
                db.files.put(path, Base64.getMimeDecoder().decode(pic.trim()));
                file.addProperty("url", path);
                paths.add(path);
            }
            if (paths.isEmpty()) {
                return fail("请上传病历图片");
            }
            JsonObject emr = pick(r.fields(), "userId", "memberId", "diseaseName");
            emr.addProperty("otherPics", String.join(",", paths));
            emr.addProperty("createTime", now());
            db.add("patientEmr", emr);
            return ok();
        });

        // the medical records for EMR_TYPE, else the reports of the type with their values, newest first
        on("/app/user/getPatientEmrByMemberId", r -> {
            if (EMR_TYPE.equals(r.str("inspectionType"))) {
                return ok("patientEmrList", newestFirst(db.find("patientEmr", "memberId", r.str("memberId"))));
            }
            JsonArray reports = new JsonArray();
            for (JsonObject report : newestFirst(db.find("inspectionReport", "memberId", r.str("memberId"),
                    "inspectionType", r.str("inspectionType")))) {
                JsonObject o = pick(report, "id", "uploadTime", "inspectionPic");
                o.add("membersInspectionInfoList", MedicalServer.GSON.toJsonTree(db.find("inspection", "reportId", Store.text(report.get("id")))));
                reports.add(o);
            }
            return ok("membersInspectionInfoList", reports);
        });

        // ---- medication plans (H13) ----

        on("/app/user/getMedicinePlanByMemberId", r -> done("data", plans(db, r.str("memberId"))));

        // per plan: the days it has run so far (usage) and those with a dose marked taken (actual);
        // useStatus 1 when a day before today had none
        on("/app/user/getMedicineListByMemberId", r -> {
            String today = now().substring(0, 10);
            JsonArray data = new JsonArray();
            for (JsonObject plan : plans(db, r.str("memberId"))) {
                String start = Store.text(plan.get("startDate"));
                long eatDays = Long.parseLong(Store.text(plan.get("eatDays")));
                String last = days(start, eatDays - 1);
                TreeSet<String> taken = new TreeSet<>();
                String disease = Store.text(db.get(DISEASES, Store.text(plan.get("memerDiseaseId"))).get("disease"));
                for (JsonObject dose : db.find("medicineRecord", "memberId", r.str("memberId"), "disease", disease)) {
                    String day = Store.text(dose.get("date"));
                    if (day.compareTo(start) >= 0 && day.compareTo(last) <= 0 && day.compareTo(today) <= 0) {
                        taken.add(day);
                    }
                }
                long before = Math.max(0, Math.min(eatDays, daysBetween(start, today)));
                JsonObject o = new JsonObject();
                o.add("drugName", plan.get("medicineName"));
                o.addProperty("time", Store.text(plan.get("eatTimsInfo")).replaceAll(",$", ""));
                o.addProperty("usage", Math.max(0, Math.min(eatDays, daysBetween(start, today) + 1)));
                o.addProperty("actual", taken.size());
                o.addProperty("useStatus", taken.headSet(today).size() < before ? 1 : 0);
                data.add(o);
            }
            return done("data", data);
        });

        // ---- prescriptions (H14) ----

        on("/app/user/queryMemberPrescriptionList", r -> {
            JsonObject member = member(db, r.str("memberId"));
            if (member == null) {
                return fail("请选择家庭成员");
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : newestFirst(db.find("prescription", "memberId", r.str("memberId")))) {
                JsonObject o = p.deepCopy();
                o.add("memberName", member.get("realName"));
                o.add("sex", member.get("sex"));
                o.add("age", member.get("birthDate"));
                o.addProperty("doctorName", name(db, Store.text(p.get("doctorId"))));
                JsonObject auth = db.first("authentication", "userId", Store.text(p.get("doctorId")));
                o.add("hospital", auth == null ? null : auth.get("authenHospital"));
                out.add(o);
            }
            return ok("prescriptionList", out);
        });

        // marks a prescription read (PUT, new API)
        on("/app/user/updatePrescription", r -> {
            JsonObject p = db.get("prescription", r.str("id"));
            if (p == null) {
                return error("处方不存在");
            }
            p.addProperty("isRead", "1");
            return done();
        });

        // ---- pharmacies and purchases (H15) ----

        // type 0 online | 1 offline; sort "3": by sales, counted from the purchases each pharmacy recorded
        on("/app/user/getMedicalList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : MedicalServer.select("medical", r, "type")) {
                JsonObject o = m.deepCopy();
                o.addProperty("salesVolume", String.valueOf(db.count("buyRecord", "medicalId", Store.text(m.get("userId")))));
                found.add(o);
            }
            if ("3".equals(r.str("sort"))) {
                Collections.sort(found, (a, b) -> b.get("salesVolume").getAsInt() - a.get("salesVolume").getAsInt());
            }
            return list("medicalList", found, r);
        });

        on("/app/user/getUserByRecord", r -> list("buyRecordList", purchases(db, r.str("userId")), r));

        on("/app/common/updateByRecordStatus", r -> {
            JsonObject record = db.get("buyRecord", r.str("id"));
            if (record == null) {
                return fail("购药记录不存在");
            }
            if (!"waitting_confirm".equals(Store.text(record.get("status")))) {
                return fail("该购药记录已确认");
            }
            record.addProperty("status", "complete");
            return ok();
        });

        // each drug's share (per cent) of all drugs in the user's purchases, largest first
        on("/app/statistics/getUserDrugStatistics", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject record : purchases(db, r.str("userId"))) {
                JsonObject p = db.get("prescription", Store.text(record.get("prescription")));
                for (JsonElement drug : p.getAsJsonArray("prescriptionInfoList")) {
                    String name = Store.text(drug.getAsJsonObject().get("drugName"));
                    int num = drug.getAsJsonObject().get("num").getAsInt();
                    counts.put(name, (counts.containsKey(name) ? counts.get(name) : 0) + num);
                    total += num;
                }
            }
            List<JsonObject> stats = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("drugName", e.getKey());
                o.addProperty("num", Math.round(e.getValue() * 100f / total));
                stats.add(o);
            }
            Collections.sort(stats, (a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
            return ok("drugStatisticsList", stats, "total", total);
        });

        db.seed("report-seed.json");
    }

    /** OCR template id → the sample type its report has (the templates the report screens ask for). */
    private static final Map<String, String> SAMPLE_TYPES = new LinkedHashMap<>();

    static {
        SAMPLE_TYPES.put("1611541845", "全血");
        SAMPLE_TYPES.put("1611543400", "血清");
        SAMPLE_TYPES.put("1611543885", "尿液");
    }

    /**
     * The purchases of the prescriptions of a patient's family members, newest first, as
     * ZZYSGYDDBean.BuyRecordListBean reads them.
     */
    private static List<JsonObject> purchases(Store db, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : newestFirst(db.table("buyRecord"))) {
            JsonObject p = db.get("prescription", Store.text(record.get("prescriptionId")));
            JsonObject member = p == null ? null : member(db, Store.text(p.get("memberId")));
            if (member == null || !userId.equals(Store.text(member.get("userId")))) {
                continue;
            }
            JsonObject o = pick(record, "id", "buyTime", "money", "status");
            o.add("prescription", record.get("prescriptionId"));
            o.add("memberName", member.get("realName"));
            o.addProperty("doctorName", name(db, Store.text(p.get("doctorId"))));
            JsonObject pharmacy = db.first("medical", "userId", Store.text(record.get("medicalId")));
            o.addProperty("medicalName", pharmacy != null ? Store.text(pharmacy.get("userName")) : name(db, Store.text(record.get("medicalId"))));
            out.add(o);
        }
        return out;
    }

    /** The medication plans of a member's disease records (PatientApi stores them). */
    private static List<JsonObject> plans(Store db, String memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : db.table("medicinePlan")) {
            JsonObject disease = db.get(DISEASES, Store.text(plan.get("memerDiseaseId")));
            if (disease != null && memberId.equals(Store.text(disease.get("memberId")))) {
                out.add(plan);
            }
        }
        return out;
    }

    private static JsonObject member(Store db, String memberId) {
        return memberId.isEmpty() ? null : db.get(MEMBERS, memberId);
    }

    /** A user's name: the authenticated name, else the account's name. */
    private static String name(Store db, String userId) {
        JsonObject auth = db.first("authentication", "userId", userId);
        JsonObject user = db.get("user", userId);
        return auth != null && auth.has("authenName") ? Store.text(auth.get("authenName"))
                : user != null ? Store.text(user.get("userName")) : "";
    }

    /** Rows in reverse order of storing (the store keeps them in the order added). */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** "a,b,c," → [a, b, c]: one trailing comma is dropped, empty values between commas are kept. */
    private static String[] csv(String text) {
        String s = text.endsWith(",") ? text.substring(0, text.length() - 1) : text;
        return s.isEmpty() ? new String[0] : s.split(",", -1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static Date date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date some days after a date ("yyyy-MM-dd"). */
    private static String days(String from, long days) {
        Date d = date(from);
        return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(d.getTime() + days * 86400000L));
    }

    private static long daysBetween(String from, String to) {
        Date a = date(from);
        Date b = date(to);
        return a == null || b == null ? 0 : Math.round((b.getTime() - a.getTime()) / 86400000.0);
    }
}
