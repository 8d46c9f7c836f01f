/* Part of the stand-in for the app's backend server (the real one cannot be had): doctor statistics, patients, prescribing, fee and wallet. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
 * "discussionGroup" {id, discussionName, discussionToken, userIds "1,2,..."}: group chats (made by
 * the server only), shared with ConsultApi's getGroupInfoById;
 * "prescription" {id "YY...", memberId, doctorId, zhenduan, answerRecordTime, createTime, isRead "0",
 * prescriptionInfoList [{drugName, drugFunction, num, drugCycle, drugTime}]}: what
 * /app/common/addPrescription stores (ZZYSKCFActivity and HZCFJLListActivity send the drugs as
 * drugList).
 */
class DoctorApi {

    static void register(final Store db) {
        // ---- fee (ZZYSWZFActivity; the patient's pay page reads the "month" fee) ----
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

        // ---- wallet: income from the patients' payments of this doctor's fees, less withdrawals ----
        on("/app/common/getUserSumBalance", r -> ok("sumBalance", balance(db, r.str("userId")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()));

        on("/app/common/getUserBillListByUserId", r -> {
            JsonArray bills = new JsonArray();
            if (r.num("op", 0) == 0) {
                for (JsonObject pay : income(db, r.str("userId"))) {
                    bills.add(bill(pay.get("decp"), pay.get("createTime"), pay.get("money")));
                }
            } else {
                for (JsonObject cash : db.find("cash", "userId", r.str("userId"))) {
                    bills.add(bill(new com.google.gson.JsonPrimitive("提现"), cash.get("createTime"), cash.get("money")));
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

        on("/app/common/getUserCashListByUserId", r -> {
            JsonArray cashes = new JsonArray();
            for (JsonObject cash : db.find("cash", "userId", r.str("userId"))) {
                cashes.add(cash);
            }
            return list("cashList", newestFirst(cashes), r);
        });

        // ---- group chats the user is in (ZZYSLTListActivity, HZLTListActivity) ----
        on("/app/user/getUserGroupListByUser", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject group : db.table("discussionGroup")) {
                if (("," + Store.text(group.get("userIds")) + ",").contains("," + r.str("userId") + ",")) {
                    groups.add(group);
                }
            }
            return ok("discussionGroupList", groups);
        });

        // ---- a prescription for a patient (ZZYSKCFActivity; renewed from HZCFJLListActivity) ----
        on("/app/common/addPrescription", r -> {
            JsonElement drugs = r.values.get("drugList");
            if (r.str("memberId").isEmpty() || db.get(MEMBERS, r.str("memberId")) == null) {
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
    }

    // ---- tables of other areas read here ----------------------------------------------------
    static final String MEMBERS = "familyMembers";

    // ---- wallet ----------------------------------------------------------------------------

    /** The payments for this doctor's fees, each as {decp, createTime, money}. */
    private static List<JsonObject> income(Store db, String doctorId) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject fee : db.find("doctorFee", "userId", doctorId)) {
            for (JsonObject pay : db.find("payRecord", "feeId", Store.text(fee.get("id")))) {
                JsonObject bill = new JsonObject();
                bill.addProperty("decp", "day".equals(Store.text(fee.get("feeType"))) ? "问诊费（按天）" : "问诊费（按月）");
                bill.add("createTime", pay.get("createTime"));
                bill.add("money", pay.has("money") ? pay.get("money") : fee.get("fee"));
                out.add(bill);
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

    private static JsonObject bill(JsonElement decp, JsonElement createTime, JsonElement money) {
        JsonObject bill = new JsonObject();
        bill.add("decp", decp);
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

    /** Rows by createTime, newest first. */
    private static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement row : rows) {
            out.add(row.getAsJsonObject());
        }
        out.sort((a, b) -> Store.text(b.get("createTime")).compareTo(Store.text(a.get("createTime"))));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
