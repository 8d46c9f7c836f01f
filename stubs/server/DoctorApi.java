/* Part of the stand-in for the app's backend server (the real one cannot be had): doctor statistics, patients, prescribing, fee and wallet. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;

/**
 * The attending doctor's side: fee, wallet and withdrawals, group chats, prescriptions written for
 * a patient, and the statistics and patient records counted from what the other areas store.
 * Tables kept here:
 * "doctorFee" {id, userId, fee, feeType "day"|"month"}: one fee per doctor and type;
 * "cash" {id, userId, money, account, cashStatus, createTime}: withdrawal requests;
 * "discussionGroup" {id, discussionName, discussionToken, userIds "1,2,..."}: group chats (made on
 * the IM side; the server only lists them), shared with ConsultApi;
 * "prescription" {id "YY...", memberId, doctorId, zhenduan, answerRecordTime, createTime, isRead "0",
 * prescriptionInfoList [{drugName, drugFunction, num, drugCycle, drugTime}]}: what
 * /app/common/addPrescription stores (ZZYSKCFActivity and HZCFJLListActivity send the drugs as
 * drugList), in the shape ReportApi reads.
 * Read here: PatientApi's "familyMember" {id, userId, realName, idCard, sex, birthDate, reference,
 * createTime}, "memberDisease" {id, memberId, disease} and "binding" {doctorId, memberId,
 * memberRecordId = the disease row, or empty for all the member's diseases}: a doctor's patients
 * are the disease rows bound to the doctor. ScreeningApi's "familyTestRecord" {memberId, testType,
 * value, uploadTime}, "answerRecord" {memberId, patientName, examId, examName, doctorId, type "1"|"2",
 * answerTime, score, status 1 = abnormal, totalNum, answers [{questionId, answer, answerId}]} over
 * "exam" {examId, examName, diseaseName}, "examTitle" and "examChoose", and "patientPayRecord"
 * {userId, feeId, doctorId, payTime}. ReportApi's "buyRecord" {prescriptionId, medicalId, money,
 * buyTime, status}, "medical", "inspectionType", "inspectionReport", "inspection" and "patientEmr".
 * A warning is an abnormal answer sheet sent to the doctor; it is handled once the doctor writes a
 * prescription for it or for a later sheet (answerRecordTime = that sheet's answerTime).
 */
class DoctorApi {

    static final String MEMBERS = "familyMember";
    static final String DISEASES = "memberDisease";

    static void register(final Store db) {
        // ---- D1 statistics (ZZYSNewFragment1, ZZYSKYSJActivity, ZZYSUsersActivity) ----
        on("/app/statistics/patientStatistics", r -> {
            int male = 0, female = 0;
            int[] ages = new int[4];
            List<JsonObject> members = members(db, patients(db, r.str("doctorId")));
            for (JsonObject m : members) {
                male += "男".equals(Store.text(m.get("sex"))) ? 1 : 0;
                female += "女".equals(Store.text(m.get("sex"))) ? 1 : 0;
                int age = age(Store.text(m.get("birthDate")));
                ages[age < 45 ? 0 : age < 60 ? 1 : age < 90 ? 2 : 3]++;
            }
            return ok("total", members.size(), "male", male, "female", female,
                    "young", ages[0], "middle", ages[1], "old", ages[2], "old_long", ages[3]);
        });

        MedicalServer.Handler byDisease = r -> {
            Map<String, List<JsonObject>> diseases = new LinkedHashMap<>();
            for (JsonObject d : patients(db, r.str("doctorId"))) {
                diseases.computeIfAbsent(Store.text(d.get("disease")), k -> new ArrayList<>()).add(d);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : diseases.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("diseaseName", e.getKey());
                o.addProperty("num", members(db, e.getValue()).size());
                o.addProperty("warnNum", warned(db, r.str("doctorId"), e.getValue(), false).size());
                list.add(o);
            }
            return ok("diseaseList", list);
        };
        on("/app/statistics/diseaseStatistics", byDisease);
        on("/app/statistics/diseaseStatistics1", byDisease);

        // the drugs of the doctor's prescriptions written in [startDate, endDate]: count = quantity, num = per cent of all
        on("/app/statistics/drugStatistics", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (JsonObject p : db.find("prescription", "doctorId", r.str("doctorId"))) {
                if (!inRange(Store.text(p.get("createTime")), r.str("startDate"), r.str("endDate"))) {
                    continue;
                }
                for (JsonElement drug : p.getAsJsonArray("prescriptionInfoList")) {
                    String name = Store.text(drug.getAsJsonObject().get("drugName"));
                    int num = (int) Double.parseDouble(Store.text(drug.getAsJsonObject().get("num")));
                    counts.put(name, counts.getOrDefault(name, 0) + num);
                    total += num;
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("drugName", e.getKey());
                o.addProperty("num", String.valueOf(Math.round(e.getValue() * 100f / total)));
                o.addProperty("count", String.valueOf(e.getValue()));
                list.add(o);
            }
            return ok("drugStatisticsList", list);
        });

        // follow-up sheets answered to the doctor, per day or per month
        on("/app/statistics/fuzhenStatistics", r -> {
            List<String> dates = new ArrayList<>();
            for (JsonObject a : db.find("answerRecord", "doctorId", r.str("doctorId"), "type", "2")) {
                dates.add(Store.text(a.get("answerTime")));
            }
            return ok("fuzhenRecordStatisticsList", perPeriod(dates, "month".equals(r.str("type")) || "月".equals(r.str("type")) ? 7 : 10));
        });

        // abnormal blood-pressure readings of the doctor's patients, per month or per year
        on("/app/statistics/warnCountStatistics", r -> {
            List<String> dates = new ArrayList<>();
            for (JsonObject m : members(db, patients(db, r.str("doctorId")))) {
                for (JsonObject t : db.find("familyTestRecord", "memberId", Store.text(m.get("id")), "testType", "血压")) {
                    if (abnormal(t)) {
                        dates.add(Store.text(t.get("uploadTime")));
                    }
                }
            }
            return ok("fuzhenRecordStatisticsList", perPeriod(dates, "year".equals(r.str("type")) ? 4 : 7));
        });

        // ---- D9 patients by disease, warned patients, one patient's record ----
        on("/app/statistics/getWarnPersonStatisticsByDisease", r -> {
            List<JsonObject> rows = patients(db, r.str("doctorId"), r.str("disease"));
            List<JsonObject> open = warned(db, r.str("doctorId"), rows, false);
            List<JsonObject> all = warned(db, r.str("doctorId"), rows, true);
            int handled = 0;
            for (JsonObject a : all) {
                handled += first(open, "memberId", Store.text(a.get("memberId"))) == null ? 1 : 0;
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : open) {
                JsonObject d = first(rows, "memberId", Store.text(a.get("memberId")));
                if (Store.text(db.get(MEMBERS, Store.text(d.get("memberId"))).get("idCard")).contains(r.str("idCard"))) {
                    list.add(person(db, d, a));
                }
            }
            return ok("weichuli", open.size(), "yichuli", handled, "weichuliList", list);
        });

        on("/app/statistics/getPersonStatisticsByDisease", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : patients(db, r.str("doctorId"), r.str("disease"))) {
                JsonObject m = db.get(MEMBERS, Store.text(d.get("memberId")));
                if (Store.text(m.get("idCard")).contains(r.str("idCard"))) {
                    list.add(person(db, d, latest(db.find("answerRecord", "memberId", Store.text(m.get("id")), "doctorId", r.str("doctorId")))));
                }
            }
            return ok("weichuliList", list);
        });

        on("/app/statistics/getMemberDiseaseInfo", r -> {
            JsonObject m = db.get(MEMBERS, r.str("memberId"));
            if (m == null) {
                return fail("患者不存在");
            }
            JsonObject member = MedicalServer.pick(m, "realName", "sex", "createTime", "userId");
            member.addProperty("age", String.valueOf(age(Store.text(m.get("birthDate")))));
            JsonObject info = new JsonObject();
            info.add("familyMembers", member);
            info.add("questionList", answers(db, latest(db.find("answerRecord", "memberId", r.str("memberId"), "doctorId", r.str("doctorId")))));
            List<String> pics = new ArrayList<>();
            for (JsonObject emr : db.find("patientEmr", "memberId", r.str("memberId"))) {
                if (Store.text(emr.get("diseaseName")).isEmpty() || Store.text(emr.get("diseaseName")).equals(r.str("disease"))) {
                    pics.add(Store.text(emr.get("otherPics")));
                }
            }
            info.addProperty("otherPics", String.join(",", pics));
            return ok("memberDiseaseInfo", info, "membersInspectionInfoList", reports(db, r.str("memberId")));
        });

        // one kind of reading of a member in [startDate, endDate] (dates as "2024-3-5" or "2024-03-05"), oldest first
        on("/app/statistics/getMemberTestRecord", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : db.find("familyTestRecord", "memberId", r.str("memberId"), "testType", r.str("testType"))) {
                if (inRange(Store.text(t.get("uploadTime")), r.str("startDate"), r.str("endDate"))) {
                    list.add(MedicalServer.pick(t, "value", "uploadTime"));
                }
            }
            list.sort((a, b) -> Store.text(a.get("uploadTime")).compareTo(Store.text(b.get("uploadTime"))));
            return ok("familyTestRecordList", list);
        });

        // the member's warnings: abnormal readings and abnormal answer sheets
        on("/app/statistics/getMemberWarnCount", r -> {
            int count = db.count("answerRecord", "memberId", r.str("memberId"), "status", 1);
            for (JsonObject t : db.find("familyTestRecord", "memberId", r.str("memberId"))) {
                count += abnormal(t) ? 1 : 0;
            }
            return ok("total", String.valueOf(count));
        });

        // the drugs prescribed to a member and their total quantity
        on("/app/common/getFamilyMembersPrescription", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject p : db.find("prescription", "memberId", r.str("memberId"))) {
                for (JsonElement drug : p.getAsJsonArray("prescriptionInfoList")) {
                    String name = Store.text(drug.getAsJsonObject().get("drugName"));
                    counts.put(name, counts.getOrDefault(name, 0) + (int) Double.parseDouble(Store.text(drug.getAsJsonObject().get("num"))));
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("prescription", e.getKey());
                o.addProperty("count", e.getValue());
                list.add(o);
            }
            return ok("memberPrescriptionList", list);
        });

        // ---- D10 a prescription for a patient (ZZYSKCFActivity; renewed from HZCFJLListActivity) ----
        on("/app/common/addPrescription", r -> {
            JsonElement drugs = r.values.get("drugList");
            if (db.get(MEMBERS, r.str("memberId")) == null) {
                return fail("患者不存在");
            }
            if (r.str("zhenduan").trim().isEmpty()) {
                return fail("请填写诊断");
            }
            if (drugs == null || !drugs.isJsonArray() || drugs.getAsJsonArray().size() == 0) {
                return fail("请选择药品");
            }
            if (db.get("prescription", r.str("id")) != null) {
                return fail("处方编号已存在");
            }
            JsonObject row = pickValues(r, "id", "memberId", "doctorId", "zhenduan", "answerRecordTime");
            row.add("prescriptionInfoList", drugs);
            row.addProperty("isRead", "0");
            row.addProperty("createTime", now());
            db.add("prescription", row);
            return ok();
        });

        // ---- D11 fee (ZZYSWZFActivity; the patient's pay page reads the "month" fee) ----
        on("/app/common/getPayFee", r -> list("doctorFeeList", MedicalServer.select("doctorFee", r, "userId", "feeType"), r));

        on("/app/common/setPayFee", r -> {
            BigDecimal fee = money(r.str("fee"));
            if (fee == null || fee.signum() <= 0) {
                return fail("请输入正确的问诊费");
            }
            if (!r.str("feeType").matches("day|month")) {
                return fail("收费类型错误");
            }
            JsonObject row = db.first("doctorFee", "userId", r.str("userId"), "feeType", r.str("feeType"));
            if (row == null) {
                row = db.add("doctorFee", pickValues(r, "userId", "feeType"));
            }
            row.addProperty("fee", fee);
            return ok();
        });

        // ---- wallet: the patients' payments of this doctor's fees, less the withdrawals ----
        on("/app/common/getUserSumBalance", r -> ok("sumBalance", balance(db, r.str("userId")).setScale(2, RoundingMode.HALF_UP).toPlainString()));

        on("/app/common/getUserBillListByUserId", r -> {
            List<JsonObject> bills = new ArrayList<>();
            if (r.num("op", 0) == 0) {
                bills.addAll(income(db, r.str("userId")));
            } else {
                for (JsonObject cash : db.find("cash", "userId", r.str("userId"))) {
                    bills.add(bill("提现", cash.get("createTime"), cash.get("money")));
                }
            }
            return list("userBillList", newestFirst(bills), r);
        });

        on("/app/common/addCash", r -> {
            BigDecimal money = money(r.str("money"));
            if (r.str("account").trim().isEmpty()) {
                return fail("提现账号不能为空");
            }
            if (money == null || money.compareTo(BigDecimal.TEN) <= 0) {
                return fail("仅支持大于10元的提现申请");
            }
            if (money.compareTo(balance(db, r.str("userId"))) > 0) {
                return fail("余额不足");
            }
            JsonObject cash = pickValues(r, "userId", "account");
            cash.addProperty("money", money.toPlainString());
            cash.addProperty("cashStatus", "审核中");
            cash.addProperty("createTime", now());
            db.add("cash", cash);
            return ok();
        });

        on("/app/common/getUserCashListByUserId", r -> list("cashList", newestFirst(db.find("cash", "userId", r.str("userId"))), r));

        // ---- orders: purchases of the doctor's prescriptions, follow-up and screening sheets ----
        on("/app/common/getUserByRecordByDoctor", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : db.table("buyRecord")) {
                JsonObject p = db.get("prescription", Store.text(b.get("prescriptionId")));
                if (p != null && r.str("doctorId").equals(Store.text(p.get("doctorId")))) {
                    JsonObject o = MedicalServer.pick(b, "id", "buyTime", "money", "status");
                    o.add("prescription", b.get("prescriptionId"));
                    JsonObject m = db.get(MEMBERS, Store.text(p.get("memberId")));
                    o.add("memberName", m == null ? null : m.get("realName"));
                    o.addProperty("doctorName", name(db, r.str("doctorId")));
                    JsonObject shop = db.first("medical", "userId", Store.text(b.get("medicalId")));
                    o.addProperty("medicalName", shop != null ? Store.text(shop.get("userName")) : name(db, Store.text(b.get("medicalId"))));
                    list.add(o);
                }
            }
            list.sort((a, b) -> Store.text(b.get("buyTime")).compareTo(Store.text(a.get("buyTime"))));
            return list("buyRecordList", list, r);
        });

        on("/app/common/fuzhenRecordByDoctor", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : db.find("answerRecord", "doctorId", r.str("userId"), "type", r.str("type"))) {
                JsonObject o = MedicalServer.pick(a, "examId", "examName", "patientName", "score", "status", "answerTime", "totalNum");
                o.add("patientId", a.get("memberId"));
                list.add(0, o);
            }
            return list("fuZhenRecord", list, r);
        });
    }

    // ---- a doctor's patients -----------------------------------------------------------------

    /** The disease rows bound to the doctor (of one disease when given). */
    static List<JsonObject> patients(Store db, String doctorId, String... disease) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.find("binding", "doctorId", doctorId)) {
            String record = Store.text(b.get("memberRecordId"));
            for (JsonObject d : db.find(DISEASES, "memberId", Store.text(b.get("memberId")))) {
                boolean bound = record.isEmpty() || record.equals("null") || record.equals(Store.text(d.get("id")));
                if (bound && !out.contains(d) && db.get(MEMBERS, Store.text(d.get("memberId"))) != null
                        && (disease.length == 0 || disease[0].equals(Store.text(d.get("disease"))))) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    /** The distinct members of disease rows. */
    private static List<JsonObject> members(Store db, List<JsonObject> diseases) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : diseases) {
            JsonObject m = db.get(MEMBERS, Store.text(d.get("memberId")));
            if (!out.contains(m)) {
                out.add(m);
            }
        }
        return out;
    }

    /**
     * The latest abnormal answer sheet sent to the doctor by each member of the disease rows, about
     * one of those diseases (or about no disease); unless all is set, only sheets not yet handled
     * (no prescription written for them or for a later sheet).
     */
    private static List<JsonObject> warned(Store db, String doctorId, List<JsonObject> diseases, boolean all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : members(db, diseases)) {
            List<JsonObject> sheets = new ArrayList<>();
            for (JsonObject a : db.find("answerRecord", "memberId", Store.text(m.get("id")), "doctorId", doctorId, "status", 1)) {
                JsonObject exam = db.first("exam", "examId", Store.text(a.get("examId")));
                String about = exam == null ? "" : Store.text(exam.get("diseaseName"));
                boolean handled = false;
                for (JsonObject p : db.find("prescription", "memberId", Store.text(m.get("id")), "doctorId", doctorId)) {
                    handled |= Store.text(p.get("answerRecordTime")).compareTo(Store.text(a.get("answerTime"))) >= 0;
                }
                if ((all || !handled) && (about.isEmpty() || first(diseases, "disease", about) != null)) {
                    sheets.add(a);
                }
            }
            if (!sheets.isEmpty()) {
                out.add(latest(sheets));
            }
        }
        return out;
    }

    /** A row of the patient lists (ZZYSBJBean.WeichuliListBean): the member, the disease and an answer sheet. */
    private static JsonObject person(Store db, JsonObject d, JsonObject sheet) {
        JsonObject m = db.get(MEMBERS, Store.text(d.get("memberId")));
        JsonObject o = MedicalServer.pick(m, "realName", "idCard", "reference");
        o.add("id", d.get("id"));
        o.add("memberId", d.get("memberId"));
        o.add("disease", d.get("disease"));
        if (sheet != null) {
            o.add("answerId", sheet.get("id"));
            o.add("answerTime", sheet.get("answerTime"));
            o.add("examId", sheet.get("examId"));
            o.add("examName", sheet.get("examName"));
            o.add("examinationType", sheet.get("type"));
            o.add("doctorId", sheet.get("doctorId"));
            o.addProperty("dateTime", Store.text(sheet.get("answerTime")).substring(0, 10));
        } else {
            o.addProperty("answerTime", "");
            o.addProperty("examName", "");
        }
        return o;
    }

    /** An answer sheet as "question：answer" lines. */
    private static JsonArray answers(Store db, JsonObject sheet) {
        JsonArray out = new JsonArray();
        if (sheet != null && sheet.has("answers")) {
            for (JsonElement e : sheet.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject title = db.get("examTitle", Store.text(a.get("questionId")));
                JsonObject choice = db.get("examChoose", Store.text(a.get("answerId")));
                out.add((title == null ? "" : Store.text(title.get("examTitle"))) + "："
                        + (choice != null ? Store.text(choice.get("examChoose")) : Store.text(a.get("answer")) + "分"));
            }
        }
        return out;
    }

    /** Per inspection type (in the order getInspectionTypeList gives them), the values of the member's latest report. */
    private static JsonArray reports(Store db, String memberId) {
        JsonArray out = new JsonArray();
        for (JsonObject type : db.table("inspectionType")) {
            JsonObject report = null;
            for (JsonObject rep : db.find("inspectionReport", "memberId", memberId, "inspectionType", Store.text(type.get("inspectionTypeId")))) {
                report = rep;
            }
            JsonArray values = new JsonArray();
            for (JsonObject v : report == null ? new ArrayList<JsonObject>() : db.find("inspection", "reportId", Store.text(report.get("id")))) {
                JsonObject o = MedicalServer.pick(v, "itemName", "referenceRanges", "itemUnit");
                o.add("valueStr", v.get("value"));
                values.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("membersInspectionInfoList", values);
            out.add(o);
        }
        return out;
    }

    /**
     * Out of range: heart rate 60-100, oxygen from 95, blood pressure "high/low" 90-139 / 60-89,
     * blood sugar "before/after a meal" 3.9-6.1 / up to 7.8.
     */
    static boolean abnormal(JsonObject reading) {
        String[] v = Store.text(reading.get("value")).split("/");
        double a = Double.parseDouble(v[0]);
        double b = v.length > 1 ? Double.parseDouble(v[1]) : 0;
        switch (Store.text(reading.get("testType"))) {
            case "心率":
                return a < 60 || a > 100;
            case "血氧":
                return a < 95;
            case "血压":
                return a >= 140 || a < 90 || b >= 90 || b < 60;
            case "血糖":
                return a < 3.9 || a > 6.1 || b > 7.8;
            default:
                return false;
        }
    }

    // ---- wallet ----------------------------------------------------------------------------

    /** The payments for this doctor's fees, each as {decp, createTime, money}. */
    private static List<JsonObject> income(Store db, String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pay : db.find("patientPayRecord", "doctorId", doctorId)) {
            JsonObject fee = db.get("doctorFee", Store.text(pay.get("feeId")));
            if (fee != null) {
                out.add(bill("day".equals(Store.text(fee.get("feeType"))) ? "问诊费（按天）" : "问诊费（按月）", pay.get("payTime"), fee.get("fee")));
            }
        }
        return out;
    }

    private static BigDecimal balance(Store db, String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject bill : income(db, userId)) {
            sum = sum.add(money(Store.text(bill.get("money"))));
        }
        for (JsonObject cash : db.find("cash", "userId", userId)) {
            sum = sum.subtract(money(Store.text(cash.get("money"))));
        }
        return sum;
    }

    private static JsonObject bill(String decp, JsonElement createTime, JsonElement money) {
        JsonObject bill = new JsonObject();
        bill.addProperty("decp", decp);
        bill.add("createTime", createTime);
        bill.add("money", money);
        return bill;
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** A money amount, or null when the text is not a number. */
    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject pickValues(Req r, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.add(key, r.values.get(key));
        }
        return o;
    }

    private static JsonObject first(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (Store.text(row.get(key)).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The answer sheet answered last, or null. */
    private static JsonObject latest(List<JsonObject> sheets) {
        JsonObject out = null;
        for (JsonObject a : sheets) {
            if (out == null || Store.text(a.get("answerTime")).compareTo(Store.text(out.get("answerTime"))) >= 0) {
                out = a;
            }
        }
        return out;
    }

    /** Counts of the times by their first n characters (day 10, month 7, year 4), oldest first. */
    private static JsonArray perPeriod(List<String> times, int n) {
        Map<String, Integer> counts = new TreeMap<>();
        for (String t : times) {
            counts.merge(t.substring(0, n), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", e.getKey());
            o.addProperty("count", String.valueOf(e.getValue()));
            out.add(o);
        }
        return out;
    }

    /** Whether the day of a time is in [start, end] (either may be empty; "2024-3-5" = "2024-03-05"). */
    private static boolean inRange(String time, String start, String end) {
        String day = day(time);
        return (start.isEmpty() || day.compareTo(day(start)) >= 0) && (end.isEmpty() || day.compareTo(day(end)) <= 0);
    }

    /** "yyyy-MM-dd" of a date or date-time text written with or without leading zeros. */
    private static String day(String text) {
        String[] p = text.trim().split("[- ]");
        return p.length < 3 ? text : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** Whole years since a "yyyy-MM-dd" birth date (0 when there is none). */
    static int age(String birthDate) {
        if (birthDate.length() < 10) {
            return 0;
        }
        String today = now();
        int age = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birthDate.substring(0, 4));
        return today.substring(5, 10).compareTo(day(birthDate).substring(5, 10)) < 0 ? age - 1 : age;
    }

    /** A user's name: the authenticated one, else the account's. */
    private static String name(Store db, String userId) {
        JsonObject auth = db.first("authentication", "userId", userId);
        JsonObject user = db.get("user", userId);
        return auth != null && auth.has("authenName") ? Store.text(auth.get("authenName")) : user != null ? Store.text(user.get("userName")) : "";
    }

    /** Rows by createTime, newest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Store.text(b.get("createTime")).compareTo(Store.text(a.get("createTime"))));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
