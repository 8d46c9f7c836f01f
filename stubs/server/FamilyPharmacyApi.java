/* Part of the stand-in for the app's backend server (the real one cannot be had): family doctor reservations, pharmacy purchases, payment records. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.MedicalServer.done;
import static server.MedicalServer.error;
import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.pick;
import static server.MedicalServer.rows;
import static server.MedicalServer.select;

/**
 * The family doctor's side of the bookings and the pharmacy's sales. Tables read and written here,
 * in the shapes their owners keep:
 * <ul>
 * <li>"reservation" (ConsultApi stores a patient's booking): {id, doctorId, memberId, userId,
 *     serviceName, serviceTime "yyyy-MM-dd HH:mm:ss", serviceStatus, createTime, realName, sex,
 *     disease, doctorName, hospital, hospitalAddress, hospitalLocation}. The family doctor moves
 *     serviceStatus one step at a time: 0 booked → 1 accepted (接诊) → 2 completed (完成).</li>
 * <li>"prescription" (DoctorApi stores it, ReportApi documents it): {id, memberId, doctorId,
 *     zhenduan, prescriptionInfoList [{drugName, drugFunction, num, drugCycle, drugTime}],
 *     createTime}; the patient's QR code holds its id.</li>
 * <li>"buyRecord" (written here, read by ReportApi for the patient): {id, prescriptionId,
 *     medicalId (the pharmacy's userId), money, buyTime, status "waitting_confirm"} — one sale per
 *     prescription, confirmed later by the patient.</li>
 * <li>PatientApi's "familyMember" {id, realName} and "user"/"authentication" for names.</li>
 * </ul>
 */
class FamilyPharmacyApi {

    static void register(final Store db) {
        // ---- F1..F3: the family doctor's bookings (rows/total, paged; serviceTime filters by day)
        on("/app/doctor/getDoctorReservationRecordList", r -> {
            List<JsonObject> found = select("reservation", r, "doctorId", "serviceName");
            found.removeIf(row -> !Store.text(row.get("serviceTime")).startsWith(r.str("serviceTime").trim()));
            return rows(found, r);
        });

        // the doctor's bookings counted per service, in the order the services were first booked
        on("/app/doctor/getDoctorReservationRecordCountByType", r -> {
            JsonArray data = new JsonArray();
            String doctorId = r.str("doctorId");
            for (Map.Entry<String, Integer> e : db.countBy("reservation", "serviceName", "doctorId", doctorId).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("serviceName", e.getKey());
                o.addProperty("count", String.valueOf(e.getValue()));
                data.add(o);
            }
            return done("data", data);
        });

        on("/app/doctor/updateDoctorReservationRecord", r -> {
            JsonObject row = db.get("reservation", r.str("id"));
            if (row == null) {
                return error("预约记录不存在");
            }
            int status = (int) Double.parseDouble(Store.text(row.get("serviceStatus")));
            if (status >= 2 || r.num("serviceStatus", -1) != status + 1) {
                return error("预约状态已变更，请刷新");
            }
            row.addProperty("serviceStatus", status + 1);
            return done();
        });

        // ---- Y3: a prescription read from its QR code, and its sale
        on("/app/common/getDrugListByPrescriptionId", r -> {
            JsonObject p = db.get("prescription", r.str("id").trim());
            if (p == null) {
                return fail("处方不存在");
            }
            JsonObject member = db.get("familyMember", Store.text(p.get("memberId")));
            JsonObject info = new JsonObject();
            info.add("prescriptionId", p.get("id"));
            info.addProperty("patientName", member == null ? "" : Store.text(member.get("realName")));
            info.add("depart", p.get("zhenduan"));
            info.add("createTime", p.get("createTime"));
            JsonArray drugs = new JsonArray();
            JsonElement list = p.get("prescriptionInfoList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement d : list.getAsJsonArray()) {
                    drugs.add(pick(d.getAsJsonObject(), "drugName", "drugFunction", "num", "drugTime", "drugCycle"));
                }
            }
            info.add("drugInfo", drugs);
            return ok("memberPrescriptionInfo", info);
        });

        on("/app/common/addBuyRecord", r -> {
            String id = r.str("prescriptionId").trim();
            if (db.get("prescription", id) == null) {
                return fail("处方不存在");
            }
            if (db.first("buyRecord", "prescriptionId", id) != null) {
                return fail("该处方已售药");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(r.str("money").trim());
            } catch (NumberFormatException e) {
                return fail("药品金额格式不正确");
            }
            if (money.signum() <= 0) {
                return fail("药品金额格式不正确");
            }
            JsonObject row = new JsonObject();
            row.addProperty("prescriptionId", id);
            row.addProperty("medicalId", r.str("medicalId"));
            row.addProperty("money", money.toPlainString());
            row.addProperty("buyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            row.addProperty("status", "waitting_confirm");
            db.add("buyRecord", row);
            return ok();
        });

        // ---- Y2: the pharmacy's sales, newest first, paged by pageNo/pageSize
        on("/app/common/getBuyRecordListByMedical", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject record : db.find("buyRecord", "medicalId", r.str("userId"))) {
                JsonObject p = db.get("prescription", Store.text(record.get("prescriptionId")));
                JsonObject member = p == null ? null : db.get("familyMember", Store.text(p.get("memberId")));
                JsonObject o = pick(record, "id", "money", "buyTime", "status");
                o.add("prescription", record.get("prescriptionId"));
                o.addProperty("memberName", member == null ? "" : Store.text(member.get("realName")));
                o.addProperty("doctorName", p == null ? "" : name(db, Store.text(p.get("doctorId"))));
                out.add(o);
            }
            Collections.reverse(out);
            return list("buyRecordList", out, r);
        });
    }

    /** A doctor's authenticated name, else the account's name. */
    private static String name(Store db, String userId) {
        JsonObject auth = db.first("authentication", "userId", userId);
        JsonObject user = db.get("user", userId);
        String name = auth == null ? "" : Store.text(auth.get("authenName"));
        return !name.isEmpty() ? name : user == null ? "" : Store.text(user.get("userName"));
    }
}
