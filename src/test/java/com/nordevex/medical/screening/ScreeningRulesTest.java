/*
 * Calls the server directly, with no screens, to pin down the rules the screening flows rest on:
 * validation and per-member statistics of readings, plan-based exam suggestions and score advice,
 * answer-sheet completeness, record paging and detail, and the follow-up table list with its pay
 * gate. Requests go out through post from the shared steps or through the local get over OkHttp to
 * ServerUrl.HTTP. refusal asserts status 1 and returns the error message. The small builders shape
 * answers and sheets from rows in db().
 */
package com.nordevex.medical.screening;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Store;

/** The server rules the screening jobs rest on: readings, suggestions, answer sheets and their records, the pay gate. */
public class ScreeningRulesTest extends ScreeningSteps {

    @Test
    public void readingsAreCheckedAndSummedPerMemberAndType() throws IOException {
        patient("13800080041");
        String member = member("13800080041", "甲", "男", "1970-01-01");
        String other = member("13800080041", "乙", "女", "1972-01-01");
        // An id that matches no member is refused.
        assertEquals("家庭成员不存在", refusal(reading("999999", "心率", "70")));
        // 体温 is not an accepted test type.
        assertEquals("未知的检测类型", refusal(reading(member, "体温", "36.5")));
        // A heart rate with a letter in it is refused, and so is an oxygen value with a decimal
        // part.
        assertEquals("请输入正确的心率值", refusal(reading(member, "心率", "7a")));
        assertEquals("请输入正确的血氧值", refusal(reading(member, "血氧", "97.5")));
        // Blood pressure and blood sugar need two slash-separated parts; "120/" and "/" are both
        // incomplete.
        assertEquals("请输入完整的血压值", refusal(reading(member, "血压", "120/")));
        assertEquals("请输入完整的血糖值", refusal(reading(member, "血糖", "/")));
        // 60, 90 and 75 give average 75, maximum 90 and minimum 60.
        for (String v : new String[] {"60", "90", "75"}) {
            assertEquals(0, reading(member, "心率", v).get("status").getAsInt());
        }
        reading(member, "血糖", "5.6/7.8");
        // Another member's reading must not leak into the first member's records or figures.
        reading(other, "心率", "120");

        JsonObject heart = post("/app/user/getFamilyMemberLastTestRecord", row("memberId", member, "testType", "心率"));
        JsonArray records = heart.getAsJsonArray("familyTestRecord");
        assertEquals(3, records.size());
        // Records come back in the order they were added, so the last is 75.
        assertEquals("75", Store.text(records.get(2).getAsJsonObject().get("value")));
        assertEquals(75.0, heart.get("avg").getAsDouble(), 0);
        assertEquals(90.0, heart.get("max").getAsDouble(), 0);
        assertEquals(60.0, heart.get("min").getAsDouble(), 0);
        JsonObject sugar = post("/app/user/getMembersBloodPressure", row("memberId", member, "testType", "血糖"));
        assertEquals("5.6/7.8", Store.text(sugar.getAsJsonArray("familyTestRecord").get(0).getAsJsonObject().get("value")));
        // The second member has a heart rate but no pressure, so statistics are kept per member
        // and per type.
        assertEquals(0, post("/app/user/getMembersBloodPressure", row("memberId", other, "testType", "血压")).getAsJsonArray("familyTestRecord").size());
    }

    @Test
    public void suggestionsFollowThePlansAndScoreTheHabits() throws IOException {
        String near = doctor("13800080095", "钱医生", "东城专科医院");
        String far = doctor("13800080096", "孙医生", "西城专科医院");
        // Both doctors weigh the same habit, at 4 and 1, so each plan's score depends on its own
        // doctor's weights.
        db().add("keyWordsSet", row("createBy", near, "keywordsName", "夜跑", "setValue", "4"));
        db().add("keyWordsSet", row("createBy", far, "keywordsName", "夜跑", "setValue", "1"));
        String a = exam("睡眠与血糖筛查", "examination_type_1", "糖尿病", near, "钱医生", "");
        String b = exam("熬夜人群筛查", "examination_type_1", "高血压", far, "孙医生", "");
        String c = exam("女性血压筛查", "examination_type_1", "高血压", far, "孙医生", "");
        String d = exam("青年心率筛查", "examination_type_1", "冠心病", far, "孙医生", "");
        screenPlan(near, a, "", "40-80", "夜跑,", "血糖,", "健康:0-3:继续保持", "就医:4-10:请尽快就医");
        screenPlan(far, b, "不限", "0-100", "夜跑,吸烟,", "");
        screenPlan(far, c, "女", "0-100", "", "血压,");
        screenPlan(far, d, "", "18-35", "", "心率,");

        // a 60-year-old man who runs at night (the other tests' plans share the readings, not this habit)
        assertEquals("睡眠与血糖筛查:4,熬夜人群筛查:1", suggested("sex=男&age=60&habits=夜跑,&norm="));
        // Page 2 of size 1 holds only the second entry.
        assertEquals("熬夜人群筛查:1", suggested("sex=男&age=60&habits=夜跑,&norm=&pageNum=2&pageSize=1"));
        assertEquals("睡眠与血糖筛查:4", suggested("sex=男&age=60&habits=夜跑,&norm=&hospital=东城专科医院"));
        // A matching reading alone still suggests the exam, with score 0 because no habit was
        // given.
        assertEquals("睡眠与血糖筛查:0", suggested("sex=男&age=60&habits=&norm=血糖&hospital=东城专科医院"));
        // Age 30 is outside 40-80, so nothing is suggested even though both the habit and the
        // reading match.
        assertEquals("", suggested("sex=男&age=30&habits=夜跑,&norm=血糖&hospital=东城专科医院"));
        assertEquals("女性血压筛查:0", suggested("sex=女&age=60&habits=&norm=血压&hospital=西城专科医院"));
        // Readings are a comma-separated list; 心率 together with age 25 matches d only.
        assertEquals("青年心率筛查:0", suggested("sex=男&age=25&habits=&norm=血压,心率&hospital=西城专科医院"));
        // An unknown habit with no readings matches no plan.
        assertEquals("", suggested("sex=男&age=60&habits=从不出门,&norm="));

        // Score 7 falls in the 4-10 band and score 3 in the 0-3 band; 11 is beyond every band, so
        // data is null.
        assertEquals("请尽快就医", Store.text(get("/app/user/getScoreInfo?examId=" + a + "&answer=7").getAsJsonObject("data").get("measuresInfo")));
        assertEquals("继续保持", Store.text(get("/app/user/getScoreInfo?examId=" + a + "&answer=3").getAsJsonObject("data").get("measuresInfo")));
        assertTrue(get("/app/user/getScoreInfo?examId=" + a + "&answer=11").get("data").isJsonNull());
    }

    @Test
    public void answerSheetsMustBeCompleteAndAreRecordedAndPaged() throws IOException {
        patient("13800080051");
        String member = member("13800080051", "丙", "男", "1965-01-01", "高血压");
        String doctor = doctor("13800080098", "冯医生", "市第一人民医院");
        String sheet = exam("血压随访表", "examination_type_2", "高血压", doctor, "冯医生", "30");
        question(sheet, "血压怎么样？", 1, "好", "一般", "差");
        question(sheet, "头晕吗？", 1, "不", "偶尔", "经常");
        String screen = exam("血压筛查", "examination_type_1", "高血压", doctor, "冯医生", "");
        question(screen, "头痛", 5, "轻度", "重度");
        // The follow-up sheet's question ids in store order; option indexes into them.
        JsonArray q = questionIds(sheet);

        assertEquals("题库不存在", refusal(post("/app/common/savePatientAnswerRecord", sheet(member, "999999", new JsonArray()))));
        // Answering only the first question is refused.
        assertEquals("请回答所有问题", refusal(post("/app/common/savePatientAnswerRecord",
                sheet(member, sheet, answers(option(q, 0, 0))))));
        // Answering question 0 twice and leaving question 1 out is also refused, so a count of
        // answers alone does not pass.
        assertEquals("请回答所有问题", refusal(post("/app/common/savePatientAnswerRecord",
                sheet(member, sheet, answers(option(q, 0, 0), option(q, 0, 1))))));
        // The screening question is scored on 5 points, so an answer of 6 is refused.
        JsonArray six = new JsonArray();
        six.add(row("questionId", Store.text(questionIds(screen).get(0)), "answer", "6"));
        assertEquals("请回答所有问题", refusal(post("/app/common/savePatientAnswerRecord", sheet(member, screen, six))));

        // Eleven complete sheets are sent. Only the last takes option 2 on the first question,
        // giving score 2 and status 1; the earlier ones score 0 with status 0.
        for (int i = 0; i < 11; i++) {
            int choice = i == 10 ? 2 : 1;
            assertEquals(0, post("/app/common/savePatientAnswerRecord",
                    sheet(member, sheet, answers(option(q, 0, choice), option(q, 1, 0)))).get("status").getAsInt());
        }
        // Pages of 10 split 11 records into 10 and 1, newest first, so page 2 holds the oldest.
        JsonObject page1 = post("/app/user/fuzhenRecord", row("memberId", member, "type", "2", "pageNo", "1", "pageSize", "10"));
        JsonObject page2 = post("/app/user/fuzhenRecord", row("memberId", member, "type", "2", "pageNo", "2", "pageSize", "10"));
        assertEquals(11, page1.get("total").getAsInt());
        assertEquals(10, page1.getAsJsonArray("fuZhenRecord").size());
        assertEquals(1, page2.getAsJsonArray("fuZhenRecord").size());
        JsonObject newest = page1.getAsJsonArray("fuZhenRecord").get(0).getAsJsonObject();
        assertEquals(2, newest.get("score").getAsInt());
        assertEquals(1, newest.get("status").getAsInt());
        assertEquals(0, page2.getAsJsonArray("fuZhenRecord").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(member, Store.text(newest.get("patientId")));
        // Type "1" asks for screening records, and this member has none.
        assertEquals(0, post("/app/user/fuzhenRecord", row("memberId", member, "type", "1")).getAsJsonArray("fuZhenRecord").size());
        // The newest sheet has two ticked options; a time with no sheet still lists the questions
        // but ticks none.
        assertEquals(2, ticked(member, sheet, Store.text(newest.get("answerTime"))));
        assertEquals(0, ticked(member, sheet, "2000-01-01 00:00:00"));
        JsonObject stats = post("/app/statistics/getMemberFuZhenStatistics", row("memberId", member));
        // The statistics list has one entry for each of the eleven records.
        assertEquals(11, stats.getAsJsonArray("diseaseStatisticsList").size());
    }

    @Test
    public void followUpTablesComeFromTheDiseasesAndTheBoundDoctorAndOpenOncePaid() throws IOException {
        patient("13800080061");
        String user = userId("13800080061");
        String member = member("13800080061", "丁", "女", "1960-01-01", "甲状腺结节", "高血压");
        String doctor = doctor("13800080097", "郑医生", "市第一人民医院");
        String planned = exam("饮食随访表", "examination_type_2", "营养", doctor, "郑医生", "30");
        exam("甲状腺自评表", "examination_type_2", "甲状腺结节", doctor, "郑医生", "30");
        exam("甲状腺筛查表", "examination_type_1", "甲状腺结节", doctor, "郑医生", "");
        // The member is bound to the doctor with a plan naming the 营养 bank and a period of 14.
        boundWithPlan("13800080061", member, "甲状腺结节", doctor, planned, "14");

        JsonArray tables = post("/app/common/getExamList", row("memberId", member, "type", "examination_type_2", "pageNo", "1", "pageSize", "10"))
                .getAsJsonArray("examList");
        // the bound doctor's planned bank for 甲状腺结节; for 高血压 (no doctor bound) the platform's bank of seed.json
        assertEquals("饮食随访表:" + doctor + ":14,高血压随访问卷:0:30", offered(tables));

        String fee = Store.text(db().add("doctorFee", row("userId", doctor, "feeType", "month", "fee", "20")).get("id"));
        assertEquals("no", isPay(user, doctor));
        // A payment record for a fee with no order behind it is refused.
        assertEquals("未找到支付订单", refusal(post("/app/common/addPatientPayRecord", row("userId", user, "feeId", fee))));
        // Asking for a sign with a doctor other than the fee's owner is refused with 收费标准不存在.
        assertEquals("收费标准不存在", refusal(post("/app/wechat/getSign", row("userId", user, "feeId", fee, "doctorId", "1", "memberId", member))));
        assertEquals(0, post("/app/wechat/getSign", row("userId", user, "feeId", fee, "doctorId", doctor, "memberId", member)).get("status").getAsInt());
        // The sign creates the order but does not mark the user as paid.
        assertEquals("no", isPay(user, doctor));
        // what the app sends once WeChat reports the payment
        assertEquals(0, post("/app/common/addPatientPayRecord", row("userId", user, "feeId", fee)).get("status").getAsInt());
        // Once the record is added, payment counts only for that doctor; doctor "0" stays unpaid.
        assertEquals("yes", isPay(user, doctor));
        assertEquals("no", isPay(user, "0"));
    }

    /** The options ticked in the sheet the member sent at that time (the bank's questions, none ticked when none was sent). */
    private static int ticked(String member, String examId, String time) throws IOException {
        // Sums isChecked over every choice of every question in the detail the server returns.
        int ticked = 0;
        for (com.google.gson.JsonElement q : post("/app/user/fuzhenRecordInfo", row("memberId", member, "examId", examId, "answerTime", time))
                .getAsJsonArray("examInfoList")) {
            for (com.google.gson.JsonElement c : q.getAsJsonObject().getAsJsonArray("examChooseList")) {
                ticked += c.getAsJsonObject().get("isChecked").getAsInt();
            }
        }
        return ticked;
    }

    /** The tables offered as "name:bindingDoctor:period,...". */
    private static String offered(JsonArray tables) {
        StringBuilder out = new StringBuilder();
        for (com.google.gson.JsonElement e : tables) {
            JsonObject t = e.getAsJsonObject();
            // A comma is put only before the second and later entries.
            out.append(out.length() > 0 ? "," : "").append(Store.text(t.get("examName"))).append(':')
                    .append(Store.text(t.get("bindingDoctor"))).append(':').append(Store.text(t.get("follow_period")));
        }
        return out.toString();
    }

    private static JsonObject reading(String member, String type, String value) throws IOException {
        return post("/app/user/addFamilyMembersTestRecord", row("memberId", member, "testType", type, "testValue", value));
    }

    private static String refusal(JsonObject reply) {
        // Asserting status 1 first makes an unexpected success fail the test instead of returning
        // an empty message.
        assertEquals(1, reply.get("status").getAsInt());
        return Store.text(reply.get("errorMessage"));
    }

    private static String isPay(String user, String doctor) throws IOException {
        return Store.text(post("/app/common/patientIsPay", row("userId", user, "doctorId", doctor)).get("isPay"));
    }

    private static JsonObject get(String pathAndQuery) throws IOException {
        // Sends a GET to the server base plus the given path and query, then parses the whole
        // reply body as one JSON object.
        Request request = new Request.Builder().url(com.nordevex.medical.network.ServerUrl.HTTP + pathAndQuery).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** The suggested exams as "name:score,...". */
    private static String suggested(String query) throws IOException {
        StringBuilder out = new StringBuilder();
        // Keeps the server's order of rows; no rows gives an empty string.
        for (com.google.gson.JsonElement e : get("/app/user/getScreenExamList?" + query).getAsJsonArray("rows")) {
            JsonObject row = e.getAsJsonObject();
            out.append(out.length() > 0 ? "," : "").append(Store.text(row.get("examName"))).append(':').append(Store.text(row.get("score")));
        }
        return out.toString();
    }

    private static JsonArray questionIds(String examId) {
        JsonArray ids = new JsonArray();
        for (JsonObject t : db().find("examTitle", "examId", examId)) {
            ids.add(t.get("id"));
        }
        return ids;
    }

    /** {questionId, answerId} of option n (0-based) of question q. */
    private static JsonObject option(JsonArray questions, int q, int n) {
        String id = Store.text(questions.get(q));
        // n is zero-based here, unlike the one-based choices of FollowUpRecordsTest.answer.
        return row("questionId", id, "answerId", Store.text(db().find("examChoose", "titleId", id).get(n).get("examChooseId")));
    }

    private static JsonArray answers(JsonObject... answers) {
        JsonArray list = new JsonArray();
        for (JsonObject a : answers) {
            list.add(a);
        }
        return list;
    }

    private static JsonObject sheet(String member, String examId, JsonArray answers) {
        // Sheets are sent with doctor "0".
        JsonObject param = row("memberId", member, "examId", examId, "doctorId", "0");
        param.add("questionAndAnswerList", answers);
        return param;
    }
}
