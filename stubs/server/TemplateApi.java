/* Part of the stand-in for the app's backend server (the real one cannot be had): prescription templates, basic drugs, lifestyle keywords, health-service advice. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.MedicalServer.deleter;
import static server.MedicalServer.done;
import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.pick;
import static server.MedicalServer.rows;
import static server.MedicalServer.rowsOf;
import static server.MedicalServer.select;
import static server.MedicalServer.updater;

/**
 * The doctor's plug-in tools. Tables (every row has id and createTime):
 * - "autoPrescription": a prescription template {createBy (doctor), diseaseName, autoComplicationList
 *   (JSON text of [{complicationName, status}])}; its drugs are in "autoDrug" {autoPrescription
 *   (template id), drugName, drugFunction, drugNum, drugTime ("1天3次"), drugCycle}.
 * - "basicDrug": the doctor's basic drugs {createBy, drugName, drugFunction, drugNum, drugTime, drugCycle}.
 * - "drug": the drug catalogue (seed.json) {drugName, drugSpecifications, drugFunction, drugProducer
 *   [, userId of the doctor who added it]}.
 * - "keyWordsSet": lifestyle keywords with scores {createBy, keywordsName, setValue}.
 * - "healthService": one advice note per row {createBy (doctor), diseaseName, attentionType
 *   (环境/饮食/居家/出行), notes, orders (place within its type, "1"...)}. Lists group the rows of a
 *   doctor by disease, as ZZJSJKFWListBean reads them: {diseaseName, doctorHealthServiceList (JSON
 *   text of [{id, attentionType, notes, orders}])} — see healthServiceGroups, also for the patient's list.
 * Writes of the new API reply CZCYBean {code, msg, data (text: the new id, or the count deleted)}.
 */
class TemplateApi {

    static void register(final Store db) {
        // ---- prescription templates and their drugs
        on("/app/doctor/getAutoPrescriptionList", rowsOf("autoPrescription", "createBy", "diseaseName"));
        on("/app/user/getAutoPrescriptionListByDisease", rowsOf("autoPrescription", "createBy", "diseaseName"));
        on("/app/doctor/addPrescription", r -> added(db, "autoPrescription", r.fields()));
        on("/app/doctor/updatePrescription", updater("autoPrescription"));
        on("/app/doctor/deletePrescription", r -> {
            db.delete("autoDrug", "autoPrescription", r.str("id"));
            return done("data", db.delete("autoPrescription", "id", r.str("id")));
        });
        on("/app/doctor/getAutoDrugInfoList", rowsOf("autoDrug", "autoPrescription"));
        // doctorDrugInfoList: JSON text of the rows; rows with an id are updated, the others added
        MedicalServer.Handler saveDrugs = r -> {
            for (JsonElement e : JsonParser.parseString(r.str("doctorDrugInfoList")).getAsJsonArray()) {
                JsonObject drug = e.getAsJsonObject();
                drug.addProperty("autoPrescription", r.str("autoPrescription"));
                if (Store.text(drug.get("id")).isEmpty() || db.update("autoDrug", drug) == null) {
                    drug.remove("id");
                    added(db, "autoDrug", drug);
                }
            }
            return done();
        };
        on("/app/doctor/addAutoDrugInfo", saveDrugs);
        on("/app/doctor/updateAutoDrugInfo", saveDrugs);
        on("/app/doctor/deleteAutoDrugInfo", deleter("autoDrug", "id"));

        // ---- basic drugs and the drug catalogue
        on("/app/doctor/getBasicDrugList", rowsOf("basicDrug", "createBy", "~drugName"));
        on("/app/doctor/addBasicDrug", r -> added(db, "basicDrug", r.fields()));
        on("/app/doctor/updateBasicDrug", updater("basicDrug"));
        on("/app/doctor/deleteBasicDrug", deleter("basicDrug", "id"));
        on("/app/common/getAllDrugsList", r -> list("drugList", select("drug", r, "~drugName"), r));
        on("/app/common/addDrugInfo", r -> {
            JsonObject drug = r.fields();
            drug.add("drugSpecifications", drug.remove("drugSpecification"));
            if (db.first("drug", "drugName", r.str("drugName"), "drugSpecifications", r.str("drugSpecification")) != null) {
                return fail("该药品已存在");
            }
            db.add("drug", drug);
            return ok();
        });

        // ---- lifestyle keywords
        on("/app/doctor/getKeyWordsSetList", rowsOf("keyWordsSet", "createBy"));
        on("/app/doctor/addKeyWordsSet", r -> added(db, "keyWordsSet", r.fields()));
        on("/app/doctor/updateKeyWordsSet", updater("keyWordsSet"));
        on("/app/doctor/deleteKeyWordsSet", deleter("keyWordsSet", "id"));

        // ---- health-service advice, stored per note, listed per disease
        on("/app/doctor/getDoctorHealthServiceList", r -> rows(healthServiceGroups(db, r), r));
        on("/app/doctor/addDoctorHealthService", r -> saveHealthService(db, r));
        // the whole advice of the disease is replaced by the list sent (its notes keep their ids)
        on("/app/doctor/updateDoctorHealthService", r -> {
            db.delete("healthService", "id", ids(r.str("doctorHealthServiceList")));
            dropDisease(db, r);
            return saveHealthService(db, r);
        });
        on("/app/doctor/deleteDoctorHealthServiceByDisease", r -> done("data", dropDisease(db, r)));
        on("/app/doctor/deleteDoctorHealthServiceById", deleter("healthService", "id"));
    }

    /** A doctor's (createBy) advice grouped by disease in the order first stored; diseaseName filters when sent. */
    static List<JsonObject> healthServiceGroups(Store db, Req r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject row : select("healthService", r, "createBy", "diseaseName")) {
            String disease = Store.text(row.get("diseaseName"));
            if (!groups.containsKey(disease)) {
                groups.put(disease, new JsonArray());
            }
            groups.get(disease).add(pick(row, "id", "attentionType", "notes", "orders"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("diseaseName", g.getKey());
            group.addProperty("doctorHealthServiceList", g.getValue().toString());
            out.add(group);
        }
        return out;
    }

    /** Stores each note of doctorHealthServiceList under the request's doctor and disease. */
    private static JsonObject saveHealthService(Store db, Req r) {
        for (JsonElement e : JsonParser.parseString(r.str("doctorHealthServiceList")).getAsJsonArray()) {
            JsonObject note = e.getAsJsonObject();
            note.addProperty("createBy", r.str("createBy"));
            note.addProperty("diseaseName", r.str("diseaseName"));
            added(db, "healthService", note);
        }
        return done();
    }

    /** Removes the notes of the request's doctor (createBy) and disease; returns how many. */
    private static int dropDisease(Store db, Req r) {
        List<JsonObject> gone = db.find("healthService", "createBy", r.str("createBy"), "diseaseName", r.str("diseaseName"));
        db.table("healthService").removeAll(gone);
        return gone.size();
    }

    /** The ids of the rows in a JSON array text, comma-separated. */
    private static String ids(String json) {
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            ids.append(Store.text(e.getAsJsonObject().get("id"))).append(',');
        }
        return ids.toString();
    }

    /** Adds a row stamped with createTime; replies its id as data. */
    private static JsonObject added(Store db, String table, JsonObject fields) {
        fields.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date()));
        return done("data", Store.text(db.add(table, fields).get(db.idKey(table))));
    }
}
