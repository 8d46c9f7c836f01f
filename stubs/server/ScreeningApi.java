/* Part of the stand-in for the app's backend server (the real one cannot be had): screening, readings, questionnaires and follow-up records. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static server.MedicalServer.done;
import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.rows;

/**
 * A member's vital-sign readings, the screening questionnaires suggested to a member, the
 * follow-up questionnaires and their pay gate, the answer sheets and the records made of them.
 * Tables kept here:
 * "familyTestRecord" {memberId, testType 心率|血压|血氧|血糖, value ("72" or "120/80"), uploadTime};
 * "answerRecord" one answered sheet {memberId, patientName, examId, examName, doctorId,
 * type "1" screening | "2" follow-up, answerTime, score (sum of the answers' scores), status
 * (0 normal, 1 abnormal), totalNum (questions), answers [{questionId, answer, answerId?}]};
 * "patientPayRecord" {userId, feeId, doctorId, payTime} (only payment, or a test, writes it);
 * "payOrder" the WeChat orders made by getSign.
 * Read here: PlanApi's "exam" (banks, id key examId; examType examination_type_1 screening / _2
 * follow-up), "examTitle" (questions {examId, examTitle, referenceStart, referenceEnd}) with
 * "examChoose" (options {examChooseId, titleId, examChoose, score}), "screenPlan" (a doctor's
 * screening plans: examId, sex, age "a-b", habits, testItem, doctorScreenMeasuresList JSON text,
 * createBy) and "fuzhenProgramme" (a doctor's follow-up plans: diseaseName, examId "3,5",
 * follow_period); TemplateApi's "keyWordsSet" (a doctor's lifestyle keywords with scores);
 * DoctorApi's "doctorFee"; PatientApi's "familyMember", "memberDisease" and "binding"; the doctors'
 * "authentication" (authenHospital).
 */
class ScreeningApi {

    private static final String MEMBERS = "familyMember";
    private static final String DISEASES = "memberDisease";
    private static final List<String> TEST_TYPES = Arrays.asList("心率", "血压", "血氧", "血糖");

    static void register(final Store db) {
        db.idKey("exam", "examId");
        db.idKey("examChoose", "examChooseId");

        on("/app/user/addFamilyMembersTestRecord", r -> {
            String type = r.str("testType");
            String value = r.str("testValue").trim();
            if (db.get(MEMBERS, r.str("memberId")) == null) {
                return fail("家庭成员不存在");
            }
            if (!TEST_TYPES.contains(type)) {
                return fail("未知的检测类型");
            }
            boolean pair = type.equals("血压") || type.equals("血糖");
            String number = type.equals("血糖") ? "\\d+(\\.\\d+)?" : "\\d+";
            if (!value.matches(pair ? number + "/" + number : number) || value.matches("[0./]*")) {
                return fail(pair ? "请输入完整的" + type + "值" : "请输入正确的" + type + "值");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", r.str("memberId"));
            row.addProperty("testType", type);
            row.addProperty("value", value);
            row.addProperty("uploadTime", now());
            db.add("familyTestRecord", row);
            return ok();
        });

        // both give a member's readings of one type, oldest first (the app reads the last as the
        // latest), with avg/max/min of the (first) numbers
        MedicalServer.Handler history = r -> {
            JsonArray records = new JsonArray();
            double sum = 0, max = 0, min = 0;
            List<JsonObject> found = db.find("familyTestRecord", "memberId", r.str("memberId"), "testType", r.str("testType"));
            for (JsonObject row : found) {
                records.add(MedicalServer.pick(row, "value", "uploadTime"));
                double v = Double.parseDouble(Store.text(row.get("value")).split("/")[0]);
                sum += v;
                max = records.size() == 1 ? v : Math.max(max, v);
                min = records.size() == 1 ? v : Math.min(min, v);
            }
            return ok("familyTestRecord", records, "avg", found.isEmpty() ? 0 : sum / found.size(), "max", max, "min", min);
        };
        on("/app/user/getFamilyMemberLastTestRecord", history);
        on("/app/user/getMembersBloodPressure", history);

        on("/app/user/getFamilyMemberDiseaseType", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject d : db.find(DISEASES, "memberId", r.str("memberId"))) {
                names.add(d.get("disease"));
            }
            return ok("disease", names);
        });

        on("/app/user/addHospital", r -> {
            JsonObject member = db.get(MEMBERS, r.str("id"));
            if (member == null) {
                return fail("家庭成员不存在");
            }
            member.addProperty("hospital", r.str("hospital"));
            return ok();
        });

        // screening questionnaires of the doctors' plans that fit the member: sex and age in the
        // plan, the plan doctor at the chosen hospital, and a habit or an abnormal/missing reading
        // (norm) the plan screens for; score = the plan doctor's scores of the member's habits
        on("/app/user/getScreenExamList", r -> {
            List<String> habits = csv(r.str("habits"));
            List<String> norm = csv(r.str("norm"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject plan : db.table("screenPlan")) {
                JsonObject exam = db.get("exam", Store.text(plan.get("examId")));
                String doctorId = Store.text(plan.get("createBy"));
                String sex = Store.text(plan.get("sex"));
                String[] age = Store.text(plan.get("age")).split("-");
                List<String> planHabits = csv(Store.text(plan.get("habits")));
                boolean covers = false;
                int score = 0;
                for (String h : habits) {
                    if (planHabits.contains(h)) {
                        covers = true;
                        JsonObject keyword = db.first("keyWordsSet", "createBy", doctorId, "keywordsName", h);
                        score += keyword == null ? 0 : (int) Double.parseDouble(Store.text(keyword.get("setValue")));
                    }
                }
                for (String n : norm) {
                    covers |= csv(Store.text(plan.get("testItem"))).contains(n);
                }
                if (exam == null || !covers
                        || !sex.isEmpty() && !sex.equals("不限") && !sex.equals(r.str("sex"))
                        || age.length == 2 && r.has("age") && (r.num("age", 0) < Double.parseDouble(age[0]) || r.num("age", 0) > Double.parseDouble(age[1]))
                        || r.has("hospital") && db.first("authentication", "userId", doctorId, "authenHospital", r.str("hospital")) == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("examId", exam.get("examId"));
                row.add("examName", exam.get("examName"));
                row.addProperty("doctorId", doctorId);
                row.addProperty("score", score);
                found.add(row);
            }
            found.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
            return rows(found, r);
        });

        on("/app/common/savePatientAnswerRecord", r -> {
            JsonObject exam = db.get("exam", r.str("examId"));
            JsonObject member = db.get(MEMBERS, r.str("memberId"));
            if (exam == null || member == null) {
                return fail(exam == null ? "题库不存在" : "家庭成员不存在");
            }
            boolean screening = Store.text(exam.get("examType")).equals("examination_type_1");
            List<JsonObject> questions = questions(db, r.str("examId"));
            JsonElement sent = r.values.get("questionAndAnswerList");
            JsonArray answers = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
            int score = 0;
            int status = 0;
            JsonArray kept = new JsonArray();
            for (JsonObject q : questions) {
                JsonObject answer = null;
                for (JsonElement a : answers) {
                    if (Store.text(a.getAsJsonObject().get("questionId")).equals(Store.text(q.get("examId")))) {
                        answer = a.getAsJsonObject();
                    }
                }
                int value = -1;
                if (answer != null && screening) {
                    value = answer.has("answer") && Store.text(answer.get("answer")).matches("[1-5]") ? answer.get("answer").getAsInt() : -1;
                } else if (answer != null) {
                    for (JsonElement c : q.getAsJsonArray("examChooseList")) {
                        if (Store.text(c.getAsJsonObject().get("examChooseId")).equals(Store.text(answer.get("answerId")))) {
                            value = c.getAsJsonObject().get("score").getAsInt();
                        }
                    }
                }
                if (value < 0) {
                    return fail("请回答所有问题");
                }
                JsonObject a = new JsonObject();
                a.add("questionId", q.get("examId"));
                a.addProperty("answer", value);
                if (!screening) {
                    a.add("answerId", answer.get("answerId"));
                }
                kept.add(a);
                score += value;
                if (!screening && (value < q.get("referenceStart").getAsInt() || value > q.get("referenceEnd").getAsInt())) {
                    status = 1;
                }
            }
            if (questions.isEmpty()) {
                return fail("该题库还没有题目");
            }
            JsonObject measures = screening ? measures(db, r.str("examId"), score) : null;
            if (measures != null && !Store.text(measures.get("measuresName")).equals("健康")) {
                status = 1;
            }
            JsonObject record = new JsonObject();
            record.addProperty("memberId", r.str("memberId"));
            record.add("patientName", member.get("realName"));
            record.addProperty("examId", r.str("examId"));
            record.add("examName", exam.get("examName"));
            record.addProperty("doctorId", r.str("doctorId"));
            record.addProperty("type", screening ? "1" : "2");
            record.addProperty("answerTime", now());
            record.addProperty("score", score);
            record.addProperty("status", status);
            record.addProperty("totalNum", questions.size());
            record.add("answers", kept);
            db.add("answerRecord", record);
            return ok();
        });

        on("/app/user/getScoreInfo", r -> done("data", measures(db, r.str("examId"), r.num("answer", 0))));

        // the tables of this type (examination_type_2: follow-up) for the member's diseases: the
        // platform's banks for the disease and those in the follow-up plans the doctor bound to the
        // member made for it (with the plan's period); bindingDoctor is that doctor, else the bank's
        on("/app/common/getExamList", r -> {
            List<JsonObject> found = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject d : db.find(DISEASES, "memberId", r.str("memberId"))) {
                String disease = Store.text(d.get("disease"));
                String doctor = null;
                for (JsonObject b : db.find("binding", "memberId", r.str("memberId"), "role", 2)) {
                    String recordId = Store.text(b.get("memberRecordId"));
                    doctor = recordId.isEmpty() || recordId.equals(Store.text(d.get("id"))) ? Store.text(b.get("doctorId")) : doctor;
                }
                List<String> planned = new ArrayList<>();
                String period = null;
                for (JsonObject plan : db.find("fuzhenProgramme", "doctorId", doctor, "diseaseName", disease)) {
                    planned.addAll(csv(Store.text(plan.get("examId"))));
                    period = Store.text(plan.get("follow_period"));
                }
                for (JsonObject exam : db.find("exam", "examType", r.str("type"))) {
                    String examId = Store.text(exam.get("examId"));
                    boolean inPlan = planned.contains(examId);
                    boolean platform = Store.text(exam.get("doctorId")).equals("0") && disease.equals(Store.text(exam.get("diseaseName")));
                    if ((inPlan || platform) && !seen.contains(examId)) {
                        seen.add(examId);
                        JsonObject row = exam.deepCopy();
                        row.addProperty("bindingDoctor", doctor != null ? doctor : Store.text(exam.get("doctorId")));
                        if (inPlan) {
                            row.addProperty("follow_period", period);
                        }
                        found.add(row);
                    }
                }
            }
            return list("examList", found, r);
        });

        on("/app/common/patientIsPay", r -> ok("isPay",
                db.first("patientPayRecord", "userId", r.str("userId"), "doctorId", r.str("doctorId")) != null ? "yes" : "no"));

        // the WeChat order for a fee; WeChat itself answers whether it was paid
        on("/app/wechat/getSign", r -> {
            JsonObject fee = db.get("doctorFee", r.str("feeId"));
            if (fee == null || !Store.text(fee.get("userId")).equals(r.str("doctorId"))) {
                return fail("收费标准不存在");
            }
            JsonObject order = r.fields();
            order.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            order.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            db.add("payOrder", order);
            return ok("appid", "", "partnerid", "", "prepayid", order.get("prepayid"), "package", "Sign=WXPay",
                    "noncestr", order.get("noncestr"), "timestamp", order.get("timestamp"), "sign", "");
        });

        on("/app/common/addPatientPayRecord", r -> {
            JsonObject fee = db.get("doctorFee", r.str("feeId"));
            if (fee == null || db.first("payOrder", "userId", r.str("userId"), "feeId", r.str("feeId")) == null) {
                return fail("未找到支付订单");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("userId", r.str("userId"));
            pay.addProperty("feeId", r.str("feeId"));
            pay.add("doctorId", fee.get("userId"));
            pay.addProperty("payTime", now());
            db.add("patientPayRecord", pay);
            return ok();
        });

        on("/app/statistics/getMemberFuZhenStatistics", r -> {
            JsonArray stats = new JsonArray();
            for (JsonObject record : db.find("answerRecord", "memberId", r.str("memberId"), "type", "2")) {
                JsonObject s = new JsonObject();
                s.add("sorce", record.get("score"));
                s.add("status", record.get("status"));
                s.addProperty("date", Store.text(record.get("answerTime")).substring(0, 10));
                stats.add(s);
            }
            return ok("diseaseStatisticsList", stats);
        });

        // newest first
        on("/app/user/fuzhenRecord", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : db.find("answerRecord", "memberId", r.str("memberId"), "type", r.str("type"))) {
                JsonObject row = MedicalServer.pick(record, "examId", "examName", "patientName", "score", "status", "answerTime", "totalNum");
                row.add("patientId", record.get("memberId"));
                found.add(0, row);
            }
            return list("fuZhenRecord", found, r);
        });

        // one answered follow-up sheet: the bank's questions with the member's choice of that time
        // marked isChecked 1 (none when no sheet was sent then)
        on("/app/user/fuzhenRecordInfo", r -> {
            JsonObject record = record(db, r);
            List<JsonObject> questions = questions(db, r.str("examId"));
            for (JsonObject q : questions) {
                for (JsonElement c : q.getAsJsonArray("examChooseList")) {
                    String id = Store.text(c.getAsJsonObject().get("examChooseId"));
                    c.getAsJsonObject().addProperty("isChecked", id.equals(Store.text(answerOf(record, q).get("answerId"))) ? 1 : 0);
                }
            }
            return list("examInfoList", questions, r);
        });

        // one answered screening sheet: question, its mild and severe choice, the 1-5 answer
        on("/app/user/fuzhenRecordInfoSC", r -> {
            JsonObject record = record(db, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : questions(db, r.str("examId"))) {
                JsonArray choices = q.getAsJsonArray("examChooseList");
                JsonObject row = new JsonObject();
                row.add("examName", q.get("examName"));
                row.add("start", choices.size() > 0 ? choices.get(0).getAsJsonObject().get("examChoose") : null);
                row.add("end", choices.size() > 1 ? choices.get(choices.size() - 1).getAsJsonObject().get("examChoose") : null);
                row.add("answer", answerOf(record, q).get("answer"));
                rows.add(row);
            }
            return list("examInfoList", rows, r);
        });

    }

    /** The questions of a bank as getExaminationContentById gives them, options by ascending score. */
    static List<JsonObject> questions(Store db, String examId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.find("examTitle", "examId", examId)) {
            JsonObject q = new JsonObject();
            q.add("examId", t.get("id"));
            q.add("examName", t.get("examTitle"));
            q.add("referenceStart", t.get("referenceStart"));
            q.add("referenceEnd", t.get("referenceEnd"));
            List<JsonObject> options = db.find("examChoose", "titleId", Store.text(t.get("id")));
            options.sort((x, y) -> x.get("score").getAsInt() - y.get("score").getAsInt());
            JsonArray list = new JsonArray();
            for (JsonObject c : options) {
                list.add(MedicalServer.pick(c, "examChooseId", "examChoose", "score"));
            }
            q.add("examChooseList", list);
            out.add(q);
        }
        return out;
    }

    /** The measures of a screening plan of this bank whose range "a-b" holds the score, or null. */
    static JsonObject measures(Store db, String examId, int score) {
        for (JsonObject plan : db.find("screenPlan", "examId", examId)) {
            String text = Store.text(plan.get("doctorScreenMeasuresList"));
            if (text.isEmpty()) {
                continue;
            }
            for (JsonElement m : JsonParser.parseString(text).getAsJsonArray()) {
                String[] range = Store.text(m.getAsJsonObject().get("measuresRange")).split("-");
                if (range.length == 2 && score >= Double.parseDouble(range[0]) && score <= Double.parseDouble(range[1])) {
                    return MedicalServer.pick(m.getAsJsonObject(), "measuresName", "measuresInfo");
                }
            }
        }
        return null;
    }

    private static JsonObject record(Store db, Req r) {
        JsonObject record = db.first("answerRecord", "memberId", r.str("memberId"), "examId", r.str("examId"), "answerTime", r.str("answerTime"));
        return record != null ? record : new JsonObject();
    }

    private static JsonObject answerOf(JsonObject record, JsonObject question) {
        for (JsonElement a : record.has("answers") ? record.getAsJsonArray("answers") : new JsonArray()) {
            if (Store.text(a.getAsJsonObject().get("questionId")).equals(Store.text(question.get("examId")))) {
                return a.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static List<String> csv(String text) {
        List<String> out = new ArrayList<>();
        for (String s : text.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
