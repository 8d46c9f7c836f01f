/* Part of the stand-in for the app's backend server (the real one cannot be had): screening plans, follow-up plans, questionnaire banks. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.MedicalServer.done;
import static server.MedicalServer.error;
import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.rows;
import static server.MedicalServer.select;

/**
 * The attending doctor's plans and questionnaire banks. Tables (the patient side reads the same):
 * <ul>
 * <li>"exam" (id key examId; platform banks seeded in seed.json with doctorId "0"): a bank —
 *     examName, examImage, examType (dictValue of keyCode examination_type: "examination_type_1"
 *     筛查表, "examination_type_2" 随访表), examTypeName, diseaseName, doctorId (creator), doctorName,
 *     hospital and department (the creator's authentication), isShow (1: other doctors may quote it).</li>
 * <li>"examQuote": userId quoted examId (doctorLinksOthers); a quoted bank is the doctor's to use.</li>
 * <li>"examTitle" (id key id): a question of a bank — examId (the bank), examTitle,
 *     referenceStart, referenceEnd (score range, whole numbers), isImportant (0/1).</li>
 * <li>"examChoose" (id key examChooseId): an option of a question — titleId (examTitle id),
 *     examChoose (text), score.
 *     getExaminationContentById answers each question as {examId: question id, examName: title,
 *     isImportant, referenceStart, referenceEnd, examChooseList: [{examChooseId, examChoose, score}]}.</li>
 * <li>"screenPlan" (id): diseaseName, examId (one bank), sex ("" any), age ("min-max"), habits
 *     ("kw1,kw2,"), testItem ("血氧,血压,"), doctorScreenMeasuresList (JSON text of
 *     [{measuresName 健康/观察/就医, measuresRange "a-b", measuresInfo}]), createBy (doctor), createTime.</li>
 * <li>"fuzhenProgramme" (id): doctorId, diseaseName, examId (bank ids "3,5"), follow_period (days),
 *     nursing_needs, wear_equipment ("血氧,血压,"), testInfo [{testType, testPeriod, testItem [names]}].</li>
 * <li>Read only: "inspectionType" {inspectionTypeId, typeName} and "inspectionItem" {inspectionTypeId,
 *     itemName} of ReportApi (the test groups of the follow-up plans); "authentication" of CommonApi.</li>
 * </ul>
 * plan-seed.json holds the questions of the platform banks.
 */
class PlanApi {

    static void register(final Store db) {
        db.idKey("exam", "examId");
        db.idKey("examChoose", "examChooseId");

        // ---- screening plans (new API) ----
        on("/app/doctor/getDoctorScreenPlanList", r -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : select("screenPlan", r, "createBy")) {
                JsonObject row = plan.deepCopy();
                row.addProperty("examName", examNames(db, Store.text(plan.get("examId"))));
                plans.add(row);
            }
            return rows(plans, r);
        });
        on("/app/doctor/addDoctorScreenPlan", r -> {
            String refusal = screenPlanRefusal(db, r);
            if (refusal != null) {
                return error(refusal);
            }
            JsonObject plan = r.fields();
            plan.addProperty("createTime", now());
            // CZCYBean reads data as text: the new plan's id
            return done("data", Store.text(db.add("screenPlan", plan).get("id")));
        });
        on("/app/doctor/updateDoctorScreenPlan", r -> {
            String refusal = screenPlanRefusal(db, r);
            if (refusal != null) {
                return error(refusal);
            }
            return db.update("screenPlan", r.fields()) != null ? done() : error("方案不存在");
        });
        on("/app/doctor/deleteDoctorScreenPlan",
                r -> db.delete("screenPlan", "id", r.str("id")) > 0 ? done() : error("方案不存在"));

        // the diseases the doctor treats: those picked in the authentication (major, "a,b")
        on("/app/common/getDoctorDiseaseInfo", r -> {
            JsonObject auth = db.first("authentication", "userId", r.str("doctorId"));
            JsonArray names = new JsonArray();
            for (String name : Store.text(auth == null ? null : auth.get("major")).split(",")) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
            return ok("diseaseInfo", names);
        });

        // banks of this kind the doctor may use: the platform's, his own and those he quoted
        on("/app/common/getExamListByDoctor", r -> {
            String doctor = r.str("doctorId");
            List<JsonObject> usable = new ArrayList<>();
            for (JsonObject exam : db.find("exam", "examType", r.str("type"))) {
                String owner = Store.text(exam.get("doctorId"));
                if (owner.equals("0") || owner.equals(doctor)
                        || db.first("examQuote", "userId", doctor, "examId", Store.text(exam.get("examId"))) != null) {
                    usable.add(examRow(db, exam, doctor));
                }
            }
            return ok("examList", usable);
        });

        // ---- follow-up plans (old API, "param" JSON) ----
        on("/app/common/getDoctorFunZhenProgramme", r -> {
            JsonArray plans = new JsonArray();
            for (JsonObject plan : db.find("fuzhenProgramme", "doctorId", r.str("doctorId"))) {
                JsonObject row = plan.deepCopy();
                row.addProperty("examName", examNames(db, Store.text(plan.get("examId"))));
                plans.add(row);
            }
            return ok("doctorFunZhenProgrammeList", plans);
        });
        on("/app/common/addDoctorFuZhenProgramme", r -> {
            if (db.get("user", r.str("doctorId")) == null) {
                return fail("请先登录");
            }
            JsonObject plan = followUpPlan(db, r);
            if (plan.has("refusal")) {
                return fail(Store.text(plan.get("refusal")));
            }
            plan.addProperty("doctorId", r.str("doctorId"));
            plan.addProperty("createTime", now());
            db.add("fuzhenProgramme", plan);
            return ok();
        });
        on("/app/common/updateDoctorFunZhenProgramme", r -> {
            JsonObject plan = followUpPlan(db, r);
            if (plan.has("refusal")) {
                return fail(Store.text(plan.get("refusal")));
            }
            plan.addProperty("id", r.str("id"));
            return db.update("fuzhenProgramme", plan) != null ? ok() : fail("方案不存在");
        });
        on("/app/common/deleteDoctorFuZhenProgramme",
                r -> db.delete("fuzhenProgramme", "id", r.str("id")) > 0 ? ok() : fail("方案不存在"));

        // the report types and their items are ReportApi's (report-seed.json, getInspectionTypeList there)
        // testType is the type's name
        on("/app/common/getTestItemListByTestType", r -> {
            JsonObject type = db.first("inspectionType", "typeName", r.str("testType"));
            JsonArray items = new JsonArray();
            for (JsonObject item : type == null ? new ArrayList<JsonObject>()
                    : db.find("inspectionItem", "inspectionTypeId", Store.text(type.get("inspectionTypeId")))) {
                JsonObject row = MedicalServer.pick(item, "itemName");
                row.add("typeName", type.get("typeName"));
                items.add(row);
            }
            return ok("testItemList", items);
        });

        // ---- questionnaire banks ----
        // type 1: the platform's banks, 2: the doctor's own, 3: other doctors' shown banks to quote
        on("/app/common/doctorExamListByType", r -> {
            String user = r.str("userId");
            List<JsonObject> banks = new ArrayList<>();
            for (JsonObject exam : select("exam", r)) {
                String owner = Store.text(exam.get("doctorId"));
                boolean wanted = r.str("type").equals("1") ? owner.equals("0")
                        : r.str("type").equals("2") ? owner.equals(user)
                        : !owner.equals("0") && !owner.equals(user) && Store.text(exam.get("isShow")).equals("1")
                        && Store.text(exam.get("hospital")).contains(r.str("hospital"))
                        && Store.text(exam.get("department")).contains(r.str("department"))
                        && Store.text(exam.get("diseaseName")).contains(r.str("disease"));
                if (wanted) {
                    banks.add(examRow(db, exam, user));
                }
            }
            return list("examList", banks, r);
        });
        on("/app/common/doctorLinksOthers", r -> {
            JsonObject exam = db.get("exam", r.str("examId"));
            if (exam == null) {
                return fail("题库不存在");
            }
            if (Store.text(exam.get("doctorId")).equals(r.str("userId"))) {
                return fail("不能引用自己的题库");
            }
            if (db.first("examQuote", "userId", r.str("userId"), "examId", r.str("examId")) != null) {
                return fail("已引用该题库");
            }
            JsonObject quote = new JsonObject();
            quote.addProperty("userId", r.str("userId"));
            quote.addProperty("examId", r.str("examId"));
            quote.addProperty("createTime", now());
            db.add("examQuote", quote);
            return ok();
        });
        on("/app/user/addExam", r -> {
            JsonObject user = db.get("user", r.str("userId"));
            if (user == null) {
                return fail("请先登录");
            }
            JsonObject exam = bank(db, r, new JsonObject());
            if (exam == null) {
                return fail("试题类型不存在");
            }
            JsonObject auth = db.first("authentication", "userId", r.str("userId"));
            exam.addProperty("doctorId", r.str("userId"));
            exam.add("doctorName", auth != null ? auth.get("authenName") : user.get("userName"));
            exam.addProperty("hospital", Store.text(auth == null ? null : auth.get("authenHospital")));
            exam.addProperty("department", Store.text(auth == null ? null : auth.get("department")));
            exam.addProperty("createTime", now());
            db.add("exam", exam);
            return ok();
        });
        on("/app/user/updateExam", r -> {
            JsonObject exam = db.get("exam", r.str("id"));
            if (exam == null) {
                return fail("题库不存在");
            }
            return bank(db, r, exam) != null ? ok() : fail("试题类型不存在");
        });
        on("/app/user/deleteExam", r -> {
            if (db.delete("exam", "examId", r.str("id")) == 0) {
                return fail("题库不存在");
            }
            for (JsonObject title : db.find("examTitle", "examId", r.str("id"))) {
                deleteTitle(db, Store.text(title.get("id")));
            }
            db.delete("examQuote", "examId", r.str("id"));
            return ok();
        });
        // the doctor's institution icon: the iconUrl of the hospital named in his authentication
        on("/app/common/getorganByUserId", r -> {
            JsonObject auth = db.first("authentication", "userId", r.str("doctorId"));
            JsonObject hospital = auth == null ? null : db.first("hospital", "hospital", Store.text(auth.get("authenHospital")));
            return ok("iconUrl", Store.text(hospital == null ? null : hospital.get("iconUrl")));
        });

        // ---- questions of a bank ----
        on("/app/common/getExaminationContentById", r -> {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject title : db.find("examTitle", "examId", r.str("examId"))) {
                JsonObject q = new JsonObject();
                q.add("examId", title.get("id"));
                q.add("examName", title.get("examTitle"));
                q.add("isImportant", title.get("isImportant"));
                q.add("referenceStart", title.get("referenceStart"));
                q.add("referenceEnd", title.get("referenceEnd"));
                JsonArray options = new JsonArray();
                for (JsonObject choose : db.find("examChoose", "titleId", Store.text(title.get("id")))) {
                    options.add(MedicalServer.pick(choose, "examChooseId", "examChoose", "score"));
                }
                q.add("examChooseList", options);
                questions.add(q);
            }
            return list("examInfoList", questions, r);
        });
        on("/app/user/addExamTitle", r -> {
            if (db.get("exam", r.str("examId")) == null) {
                return fail("题库不存在");
            }
            JsonObject title = new JsonObject();
            title.addProperty("examId", r.str("examId"));
            String refusal = question(r, title);
            if (refusal != null) {
                return fail(refusal);
            }
            options(db, r, Store.text(db.add("examTitle", title).get("id")));
            return ok();
        });
        on("/app/user/updateExamTitle", r -> {
            JsonObject title = db.get("examTitle", r.str("id"));
            if (title == null) {
                return fail("题目不存在");
            }
            String refusal = question(r, title);
            if (refusal != null) {
                return fail(refusal);
            }
            options(db, r, r.str("id"));
            return ok();
        });
        on("/app/user/deleteExamTitle", r -> deleteTitle(db, r.str("id")) ? ok() : fail("题目不存在"));

        db.seed("plan-seed.json");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The names of the banks of comma-separated ids, joined by ",". */
    private static String examNames(Store db, String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            JsonObject exam = id.trim().isEmpty() ? null : db.get("exam", id.trim());
            if (exam != null) {
                names.append(names.length() > 0 ? "," : "").append(Store.text(exam.get("examName")));
            }
        }
        return names.toString();
    }

    /** A bank as the lists show it, with whether this user quoted it. */
    private static JsonObject examRow(Store db, JsonObject exam, String user) {
        JsonObject row = exam.deepCopy();
        boolean quoted = db.first("examQuote", "userId", user, "examId", Store.text(exam.get("examId"))) != null;
        row.addProperty("quoteStatus", quoted ? "1" : "0");
        return row;
    }

    private static String screenPlanRefusal(Store db, Req r) {
        if (db.get("user", r.str("createBy")) == null) {
            return "请先登录";
        }
        if (!r.has("diseaseName")) {
            return "请选择疾病名称";
        }
        JsonObject exam = db.get("exam", r.str("examId"));
        if (exam == null || !Store.text(exam.get("examType")).equals("examination_type_1")) {
            return "请选择筛查量表";
        }
        return r.str("age").matches("\\d+-\\d+") ? null : "年龄范围有误";
    }

    /** The fields of a follow-up plan from the request; a "refusal" field when they do not hold. */
    private static JsonObject followUpPlan(Store db, Req r) {
        JsonObject plan = new JsonObject();
        String ids = r.str("examinationId");
        if (!r.has("diseaseName")) {
            plan.addProperty("refusal", "疾病名称不能为空");
            return plan;
        }
        for (String id : ids.split(",")) {
            JsonObject exam = db.get("exam", id.trim());
            if (exam == null || !Store.text(exam.get("examType")).equals("examination_type_2")) {
                plan.addProperty("refusal", "请选择随访表");
                return plan;
            }
        }
        if (!r.str("follow_period").matches("\\d+")) {
            plan.addProperty("refusal", "随访周期不能为空");
            return plan;
        }
        plan.addProperty("diseaseName", r.str("diseaseName"));
        plan.addProperty("examId", ids);
        plan.addProperty("follow_period", r.str("follow_period"));
        plan.addProperty("nursing_needs", r.str("nursing_needs"));
        plan.addProperty("wear_equipment", r.str("wear_equipment"));
        // the app sends each group's items as JSON text ("[\"a\",\"b\"]"); kept as an array
        JsonArray groups = new JsonArray();
        JsonElement sent = r.values.get("testInfo");
        for (JsonElement g : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            JsonElement items = group.get("testItem");
            if (items != null && items.isJsonPrimitive()) {
                group.add("testItem", items = JsonParser.parseString(items.getAsString()));
            }
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                plan.addProperty("refusal", "请选择" + Store.text(group.get("testType")) + "检测项目");
                return plan;
            }
            groups.add(group);
        }
        plan.add("testInfo", groups);
        return plan;
    }

    /** Copies a bank's fields from the request onto the row; null when the type is unknown. */
    private static JsonObject bank(Store db, Req r, JsonObject exam) {
        JsonObject type = db.first("dict", "keyCode", "examination_type", "dictValue", r.str("examType"));
        if (type == null) {
            return null;
        }
        exam.addProperty("examName", r.str("examName"));
        exam.addProperty("examType", r.str("examType"));
        exam.add("examTypeName", type.get("dictLabel"));
        exam.addProperty("diseaseName", r.str("diseaseName"));
        exam.addProperty("isShow", r.num("isShow", 0));
        if (r.has("examImage") || !exam.has("examImage")) {
            // an edit without a new picture sends "" and keeps the old one
            exam.addProperty("examImage", r.str("examImage"));
        }
        return exam;
    }

    /** Copies the question's fields (param: examTitle, start, end, is_important); the refusal or null. */
    private static String question(Req r, JsonObject title) {
        if (!r.has("examTitle")) {
            return "问题标题不能为空";
        }
        int start = (int) Double.parseDouble(r.has("start") ? r.str("start") : "0");
        int end = (int) Double.parseDouble(r.has("end") ? r.str("end") : "0");
        if (start > end) {
            return "分值范围有误";
        }
        title.addProperty("examTitle", r.str("examTitle"));
        title.addProperty("referenceStart", start);
        title.addProperty("referenceEnd", end);
        title.addProperty("isImportant", r.num("is_important", 0));
        return null;
    }

    /** Stores the options sent (examChoose: [{examChoose, score, id}]): ids kept are updated, the rest replaced. */
    private static void options(Store db, Req r, String titleId) {
        List<String> kept = new ArrayList<>();
        JsonElement sent = r.values.get("examChoose");
        JsonArray chooses = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
        for (JsonElement c : chooses) {
            kept.add(Store.text(c.getAsJsonObject().get("id")));
        }
        for (JsonObject old : db.find("examChoose", "titleId", titleId)) {
            if (!kept.contains(Store.text(old.get("examChooseId")))) {
                db.delete("examChoose", "examChooseId", Store.text(old.get("examChooseId")));
            }
        }
        for (JsonElement c : chooses) {
            JsonObject sentChoose = c.getAsJsonObject();
            String id = Store.text(sentChoose.get("id"));
            JsonObject choose = id.isEmpty() ? null : db.get("examChoose", id);
            if (choose == null) {
                choose = new JsonObject();
                choose.addProperty("titleId", titleId);
                choose = db.add("examChoose", choose);
            }
            choose.add("examChoose", sentChoose.get("examChoose"));
            choose.addProperty("score", (int) Double.parseDouble(Store.text(sentChoose.get("score")).isEmpty() ? "0" : Store.text(sentChoose.get("score"))));
        }
    }

    private static boolean deleteTitle(Store db, String id) {
        if (db.delete("examTitle", "id", id) == 0) {
            return false;
        }
        db.delete("examChoose", "titleId", id);
        return true;
    }
}
