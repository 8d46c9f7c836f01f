/* Part of the stand-in for the app's backend server (the real one cannot be had): endpoints every role uses. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.MedicalServer.fail;
import static server.MedicalServer.list;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.select;

/**
 * Dictionaries, hospitals, diseases and departments (seeded), real-name authentication (table
 * "authentication", one row per user; authenResult 0 under review, 1 approved, 2 refused — only the
 * server's own data decides), and the avatar.
 */
class CommonApi {

    static void register(final Store db) {
        on("/app/common/getDictListByKeyCode", r -> list("dictList", select("dict", r, "keyCode"), r));

        // hospitalAttribute lists the kinds wanted ("社区医院,养老院" or "医院"); userName is the search text
        on("/app/common/getHospitalList", r -> {
            List<String> kinds = Arrays.asList(r.str("hospitalAttribute").split(","));
            List<JsonObject> found = select("hospital", r, "~hospital");
            found.removeIf(h -> !r.str("hospitalAttribute").isEmpty() && !kinds.contains(Store.text(h.get("hospitalAttribute"))));
            found.removeIf(h -> !Store.text(h.get("hospital")).contains(r.str("userName")));
            return list("hospitalList", found, r);
        });

        on("/app/common/getDiseaseInfoList", r -> {
            JsonArray names = new JsonArray();
            for (JsonObject d : select("disease", r, "department", "~diseaseName")) {
                names.add(d.get("diseaseName"));
            }
            return ok("diseaseInfo", names);
        });

        on("/app/common/getDepartmentList", r -> {
            JsonArray departments = new JsonArray();
            for (JsonObject d : select("disease", r)) {
                if (Store.text(d.get("diseaseName")).contains(r.str("disease"))) {
                    JsonObject department = new JsonObject();
                    department.add("department", d.get("department"));
                    departments.add(department);
                }
            }
            return ok("departmentList", departments);
        });

        on("/app/common/userRealNameAuthentication", r -> {
            if (r.str("userId").isEmpty()) {
                return fail("请先登录");
            }
            JsonObject auth = r.fields();
            // the app sends id_card_normal/id_card_back and pictures; it reads idCardNormal/idCardBack and authenPicture
            auth.add("idCardNormal", auth.remove("id_card_normal"));
            auth.add("idCardBack", auth.remove("id_card_back"));
            auth.add("authenPicture", auth.remove("pictures"));
            auth.addProperty("authenResult", 0);
            auth.addProperty("authenTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            db.delete("authentication", "userId", r.str("userId"));
            db.add("authentication", auth);
            return ok();
        });

        on("/app/common/getAuthenticationInfoByUserId",
                r -> ok("authentication", db.first("authentication", "userId", r.str("userId"))));

        on("/app/user/uploadUserImage", r -> {
            JsonObject user = db.get("user", r.str("userId"));
            if (user == null) {
                return fail("用户不存在");
            }
            user.addProperty("userImage", r.str("userImage"));
            return ok("updateImage", r.str("userImage"));
        });
    }
}
