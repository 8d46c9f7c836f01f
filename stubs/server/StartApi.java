/* Part of the stand-in for the app's backend server (the real one cannot be had): the start endpoints. */
package server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static server.MedicalServer.done;
import static server.MedicalServer.error;
import static server.MedicalServer.fail;
import static server.MedicalServer.ok;
import static server.MedicalServer.on;
import static server.MedicalServer.pick;

/**
 * SMS code, registration, login, user info and file upload. Tables: "user" (id key userId),
 * "sms" (the last code sent per phone; a code is used up by a successful register or login),
 * "upload" (one row per stored file; the bytes are in Store.files).
 */
class StartApi {

    private static final Random RANDOM = new Random();

    static void register(final Store db) {
        db.idKey("user", "userId");

        on("/app/common/sendMsg", r -> {
            String phone = r.str("userPhone").trim();
            if (phone.isEmpty()) {
                return fail("手机号不能为空");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            db.delete("sms", "userPhone", phone);
            JsonObject sms = new JsonObject();
            sms.addProperty("userPhone", phone);
            sms.addProperty("authType", r.str("authType"));
            sms.addProperty("code", code);
            db.add("sms", sms);
            return ok("yzm", code);
        });

        on("/app/user/userRegister", r -> {
            String phone = r.str("userPhone").trim();
            String refusal = checkCode(db, phone, r.str("authCode").trim());
            if (refusal != null) {
                return fail(refusal);
            }
            if (db.first("user", "userPhone", phone) != null) {
                return fail("该手机号已注册，请直接登录");
            }
            if (!r.str("userRole").matches("[2346]")) {
                return fail("请选择身份");
            }
            db.delete("sms", "userPhone", phone);
            JsonObject user = new JsonObject();
            user.addProperty("userPhone", phone);
            user.addProperty("userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("userRole", Integer.parseInt(r.str("userRole")));
            user.addProperty("userImage", "");
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return ok("user", userJson(db.add("user", user)));
        });

        on("/app/user/userLogin", r -> {
            String phone = r.str("userPhone").trim();
            String refusal = checkCode(db, phone, r.str("authCode").trim());
            if (refusal != null) {
                return fail(refusal);
            }
            JsonObject user = db.first("user", "userPhone", phone);
            if (user == null) {
                return fail("用户不存在，请先注册");
            }
            db.delete("sms", "userPhone", phone);
            user.add("aliasId", r.values.get("aliasId"));
            user.add("ipAddress", r.values.get("ipAddress"));
            return ok("user", userJson(user));
        });

        on("/app/user/getUserInfoById", r -> {
            JsonObject user = db.get("user", r.str("userId"));
            return user == null ? fail("用户不存在") : ok("user", userJson(user));
        });

        on("/app/user/getUserInfoByUser", r -> {
            JsonObject user = db.get("user", r.str("userId"));
            return user == null ? fail("用户不存在") : ok("userInfo", pick(user, "userName", "userImage"));
        });

        // multipart field "file"; the reply's url is absolute (most callers load it as it is)
        on("/app/common/upload", r -> {
            Req.Part file = r.files.get("file");
            if (file == null || file.bytes.length == 0) {
                return error("请选择要上传的文件");
            }
            String name = file.fileName == null ? "" : file.fileName;
            String ext = name.matches(".*\\.\\w{1,5}") ? name.substring(name.lastIndexOf('.')) : "";
            JsonObject row = db.add("upload", new JsonObject());
            String path = "/files/" + row.get("id").getAsString() + ext.toLowerCase();
            db.files.put(path, file.bytes);
            row.addProperty("fileName", name);
            row.addProperty("size", file.bytes.length);
            row.addProperty("url", r.base + path);
            return done("url", r.base + path);
        });
    }

    /** Why the code is refused, or null when it is the last one sent to this phone. */
    private static String checkCode(Store db, String phone, String code) {
        if (phone.isEmpty()) {
            return "手机号不能为空";
        }
        if (code.isEmpty()) {
            return "验证码不能为空";
        }
        JsonObject sms = db.first("sms", "userPhone", phone);
        return sms != null && Store.text(sms.get("code")).equals(code) ? null : "验证码错误";
    }

    /** The user as the app's LoginBean.UserBean reads it. */
    static JsonObject userJson(JsonObject user) {
        return pick(user, "userId", "userPhone", "userName", "userRole", "userImage", "token");
    }
}
