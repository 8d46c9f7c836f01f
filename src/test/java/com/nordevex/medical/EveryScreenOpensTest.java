/*
 * Each activity in the manifest is opened, one by one, as the role that reaches it, and the test
 * checks that it survives its first server replies. screens() gives each listed screen a role and
 * the extras its callers pass, and role() gives the role of any other screen. The activities are
 * sorted by role, so a login, plus a stored authentication record for that account, happens once
 * per role. Each screen is built from an Intent filled by put() and set up through Robolectric,
 * and its view tree is then walked by checkPages(). Failures are collected with their root cause
 * and asserted together at the end, so one run lists every broken screen.
 */
package com.nordevex.medical;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyConfig;
import com.nordevex.medical.bean.*;
import com.nordevex.medical.http.response.*;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.MedicalServer;

/**
 * Every activity of the manifest opens, logged in as the role that reaches it, with the extras its
 * callers in the app pass (beans built from the JSON the server hands the callers), and survives
 * the replies to its first requests. The chart pages its web views load are in the assets.
 */
public class EveryScreenOpensTest extends AppTestCase {

    /**
     * One shared parser for all fixtures. The fixtures use unquoted keys and single quotes, which
     * Gson's fromJson(String) reads leniently.
     */
    private static final Gson GSON = new Gson();

    /**
     * Takes a Type rather than a Class, so the same helper serves beans and JsonObject.class. T is
     * inferred at the call site, which is Object inside the screens() table.
     */
    private static <T> T bean(Type type, String json) {
        return GSON.fromJson(json, type);
    }

    /**
     * TypeToken.getParameterized builds the type ArrayList<type>, so the elements come back as
     * real bean instances rather than generic maps. The result is an ArrayList, which is
     * Serializable, so put() can pass it as a Serializable extra.
     */
    private static <T> ArrayList<T> listOf(Class<T> type, String json) {
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /**
     * Shared JSON fixtures, reused by several rows that pass the same bean type.
     */
    private static final String MEMBER = "{id:'1',memberId:'1',userId:'1',realName:'张三',idCard:'110101199001011234',sex:'男',"
            + "birthDate:'1990-01-01',mobile:'13900000100',reference:'本人',disease:'高血压',hospital:'市医院',"
            + "diseaseInfo:[{id:'1',disease:'高血压',followTime:'30'}]}";
    private static final String DISEASE = "{id:'1',memberId:'1',doctorId:'1',disease:'高血压',realName:'张三',reference:'本人',"
            + "mobile:'13900000100',followTime:'2024-01-02',status:'正常',testInfo:'[]',nursingNeeds:'',useInfo:'答题',"
            + "medicineTimeList:[{medicineTime:'08:00',status:0}]}";
    private static final String FUZHEN = "{examId:'1',examName:'高血压随访',patientId:'1',patientName:'张三',score:80,status:1,"
            + "answerTime:'2024-01-02 10:00:00',totalNum:10}";
    private static final String EXAM = "{examId:'1',examName:'高血压随访',examType:'1',examTypeName:'随访',diseaseName:'高血压',"
            + "doctorName:'李医生',doctorId:'1',bindingDoctor:'1',follow_period:'30',hospital:'市医院',quoteStatus:'0',isShow:1}";
    private static final String DOCTOR = "{id:'1',userId:'1',doctorId:'1',authenName:'李医生',job:'主任医师',authenHospital:'市医院',"
            + "authenAddress:'北京',department:'心内科',major:'高血压',memberName:'张三',reference:'本人',patientStatus:0,userImage:''}";
    private static final String DRUG = "{id:'1',drugName:'氨氯地平片',drugSpecifications:'5mg*28片',drugFunction:'降压',"
            + "drugProducer:'药厂',num:'1',sl:'1',yl:'1片'}";
    private static final String WARNED = "{answerId:'1',answerTime:'2024-01-02 10:00:00',count:'1',dateTime:'2024-01-02',"
            + "disease:'高血压',doctorId:'1',examId:'1',examinationType:'1',examName:'高血压随访',id:'1',idCard:'110101199001011234',"
            + "memberId:'1',questionId:'1',realName:'张三',reference:'本人'}";
    /**
     * Used twice in the table: directly as a list for ZZYSFZFAXZActivity3, and wrapped in a
     * further ArrayList for ZZYSFZFAXZActivity2.
     */
    private static final String ITEMS = "[{itemName:'血压',typeName:'体征',testPeriod:'7',ischeck:true}]";

    /**
     * Screen → role of the user who reaches it, then the extras its callers pass, name and value in
     * turn ("data" sets the Intent's Uri). Screens not listed open with no extras, as the role of
     * their package (role()).
     */
    private static Object[][] screens() {
        // Row layout: index 0 is the simple class name, index 1 is an Integer role, and from index
        // 2 come name/value pairs. A row with only two entries, such as RLActivity2, gives a role
        // but no extras. The Java type of each value picks the extra kind in put(). For example,
        // zmoney 100.0 is a Double and becomes a double extra, and type 1 for ZZYSUsersActivity
        // becomes an int extra.
        return new Object[][]{
            {"LiaoTianActivity", 3, "data", "rong://com.nordevex.medical/conversation/private?targetId=1&title=李医生"},
            {"CrashActivity", 3, "error", "java.lang.IllegalStateException: 测试\n\tat com.nordevex.medical.Demo.run(Demo.java:1)"},
            {"WebActivity", 3, "url", "file:///android_asset/jkduserxy.html", "title", "用户服务协议"},
            {"ImageActivity", 3, "images", new ArrayList<>(Arrays.asList("file:///android_asset/none.png"))},
            {"HZBDYSActivity", 3, "id", "1", "memberRecordId", "1", "disease", "高血压"},
            {"HZBDYSActivity1", 3, "id", "1", "disease", "高血压", "memberRecordId", "1"},
            {"HZBGListActivity", 3, "typeid", "1", "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER), "type", "home3"},
            {"HZBLActivity", 3, "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER)},
            {"HZBLActivity1", 3, "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER)},
            {"HZBLDescActivity", 3, "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER)},
            {"HZCFJLListActivity", 3, "memberid", "1", "type", "ck"},
            {"HZCFListActivity", 3, "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER)},
            {"HZCKCFActivity", 3, "id", bean(HZCFListBean.PrescriptionListBean.class, "{id:'1',zhenduan:'高血压',createTime:'2024-01-02 10:00:00'}")},
            {"HZDTActivity", 3, "STid", "1", "memberId", "1", "memberName", "高血压随访", "doctorId", "1", "time", "30"},
            {"HZDTFFActivity", 3, "list", listOf(STListBean.ExamListBean.class, "[" + EXAM + "]")},
            {"HZDTXQActivity", 3, "list", bean(FZListBean.FuZhenRecordBean.class, FUZHEN)},
            {"HZFZDDActivity", 3, "id", "1", "name", "张三"},
            {"HZFZJLActivity", 3, "id", "1"},
            {"HZHLXQList2Activity", 3, "list", bean(HLXQListBean.HospitalListBean.class, "{hospital:'市医院',hospitalNeeds:'上门护理',"
                    + "provice:'北京',city:'北京',address:'长安街1号',hospitalAttribute:'公立',hospitalNature:'三甲'}"), "memberid", "1", "memberRecordId", "1"},
            {"HZHLXQListActivity", 3, "memberid", "1", "memberRecordId", "1"},
            {"HZJBFZActivity", 3, "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER)},
            {"HZJBXQActivity", 3, "list", bean(HZHomeListBean.FamilyMemberDiseaseListBean.class, DISEASE)},
            {"HZJCSJActivity", 3, "id", "1", "type", "1"},
            {"HZJCYYActivity", 3, "id", "1", "memberid", "1"},
            {"HZJKFWActivity", 3, "disease", "高血压", "doctorid", "1"},
            {"HZJKSCActivity", 3, "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER), "memberid", "1", "name", "张三",
                    "age", "1990-01-01", "sex", "男"},
            {"HZJKYJActivity", 3, "memberid", "1", "name", "张三"},
            {"HZJTCYActivity", 3, "type", "1"},
            {"HZJTCYAddActivity", 3, "type", "add"},
            {"HZJTYSDescActivity", 3, "list", bean(YSListBean.DoctorListBean.class, DOCTOR), "memberid", "1", "memberRecordId", "1"},
            {"HZNewJBXQActivity", 3, "list", bean(HZHomeListBean.FamilyMemberDiseaseListBean.class, DISEASE)},
            {"HZNewSCBGActivity", 3, "memberid", "1", "diseaseName", "高血压"},
            {"HZRCAddActivity", 3, "day", "2024-1-2"},
            {"HZRCBJActivity", 3, "list", bean(DTRCListBean.DataBean.class, "{id:'1',scheduleName:'张三的复诊',startTime:'2024-01-02 08:00:00',endTime:'2024-01-02 23:59:59'}")},
            {"HZSCBDTActivity", 3, "STid", "1", "memberId", "1", "memberName", "高血压筛查", "doctorId", "1"},
            {"HZSCBDTWCActivity", 3, "STid", "1", "memberName", "高血压筛查", "memberId", "1", "doctorId", "1",
                    "list", listOf(STListBean1.ExamInfoListBean.class, "[{isImportant:1,examName:'是否头晕',examId:'1',referenceStart:0,"
                    + "referenceEnd:10,examChooseList:[],isChecked:1,score:5}]")},
            {"HZSCBDTWCActivity1", 3, "list", bean(FZListBean.FuZhenRecordBean.class, FUZHEN)},
            {"HZSCBGActivity", 3, "typeid", "1", "typename", "血常规", "diseaseName", "高血压", "jtcyid", "1", "type", "qx"},
            {"HZSCBGActivity1", 3, "type", "home3", "list", bean(JTCYListBean.FamilyMembersListBean.class, MEMBER)},
            {"HZSCBGBJActivity", 3, "list", bean(BaoGaoUploadBean.class, "{status:0,membersInspectionInfoList:[{id:'1',itemName:'白细胞',"
                    + "value:'5.0',referenceRanges:'3.5-9.5',itemUnit:'10^9/L'}]}")},
            {"HZSCBGBJActivity1", 3, "list", listOf(BGListBean.MembersInspectionInfoListBeanX.MembersInspectionInfoListBean.class,
                    "[{itemName:'白细胞',value:'5.0',referenceRanges:'3.5-9.5',itemUnit:'10^9/L'}]")},
            {"HZSCBGBJActivity2", 3, "list", listOf(ZZYSUserDescBean.MembersInspectionInfoListBean.MemberDisea.class,
                    "[{itemName:'白细胞',valueStr:'5.0',referenceRanges:'3.5-9.5',itemUnit:'10^9/L'}]")},
            {"HZTKActivity", 3, "id", "1", "type", "fz"},
            {"HZYDSCActivity", 3, "type", "xs"},
            {"HZYPZNActivity", 3, "list", bean(HZHomeListBean.FamilyMemberDiseaseListBean.class, DISEASE),
                    "list1", bean(ZZYSlsyyListBean.MemberDrugListBean.DrugListBean.class, DRUG)},
            {"HZYYSCActivity", 3, "memberid", "1", "id", "1"},
            {"HZYYTXActivity", 3, "list", bean(HZHomeListBean.FamilyMemberDiseaseListBean.class, DISEASE)},
            {"HZZXYSActivity", 3, "id", "1"},
            {"HZZXYSActivity1", 3, "id", "1", "disease", "高血压", "memberRecordId", "1"},
            {"HospitalListActivity", 3, "type", "zz"},
            {"HospitalListActivity2", 3, "type", "ks", "whear", "xz"},
            {"HospitalListActivity3", 3, "ks", "心内科", "jb", "高血压"},
            {"HospitalListActivity4", 3, "name", "心内科", "type", "jb", "whear", "xz"},
            {"HospitalListActivity1", 2, "type", "jb"},
            {"HospitalListActivity5", 6, "type", "jb"},
            {"UserListActivity", 2, "id", "1"},
            {"RLActivity2", 2},
            {"ZZYSFZFAXZActivity2", 2, "list", new ArrayList<>(Arrays.asList(listOf(LXBean.TestItemListBean.class, ITEMS)))},
            {"ZZYSUserDescActivity", 2, "list", bean(ZZYSBJBean.WeichuliListBean.class, WARNED), "disease", "高血压", "type", "jr", "memberid", "1"},
            {"SelectSHXGActivity", 2, "list", listOf(SHGJZListBean.RowsBean.class, "[{id:'1',examId:'1',keywordsName:'吸烟',setValue:'5',testItem:'血压',ischeck:false}]")},
            {"ZZYSCJSCTKActivity", 2, "type", "zj"},
            {"ZZYSCJSCTKActivity1", 2, "type", "add"},
            {"ZZYSCJTKActivity", 2, "type", "qt"},
            {"ZZYSCJTKActivity1", 2, "type", "add"},
            {"ZZYSCJTKListActivity", 2, "type", "add"},
            {"ZZYSCJTKListActivity1", 2},
            {"ZZYSCKCFActivity", 2, "id", "1", "who", "ys", "doctorid", "1", "memberid", ""},
            {"ZZYSFZCSActivity", 2, "shuju", listOf(FZCSBean.class, "[{id:'1',measuresInfo:'低盐饮食',measuresName:'饮食',measuresRange:'0-10',screenPlanId:'1'}]")},
            {"ZZYSFZFAADDActivity", 2, "type", "add"},
            {"ZZYSFZFAXZActivity", 2, "type", "0"},
            {"ZZYSFZFAXZActivity1", 2, "text2", "", "type", "sc"},
            {"ZZYSFZFAXZActivity3", 2, "type", "体征", "list", listOf(LXBean.TestItemListBean.class, ITEMS)},
            {"ZZYSGJCListAddActivity", 2, "type", "add"},
            {"ZZYSJCYYActivity", 2, "type", ""},
            {"ZZYSJCYYAddActivity", 2, "type", "add"},
            {"ZZYSJKFWADDActivity", 2, "type", "add"},
            {"ZZYSKCFActivity", 2, "list", bean(ZZYSUserDescBean.MemberDiseaseInfoBean.class, "{familyMembers:{realName:'张三',sex:'男',age:'34',"
                    + "createTime:'2024-01-02 10:00:00',userId:'1'},questionList:[],otherPics:''}"), "diseaseName", "高血压", "memberid", "1"},
            {"ZZYSKCFNewActivity", 2, "id", "1", "type", "add"},
            {"ZZYSSCFADescActivity", 2, "type", "add"},
            {"ZZYSSZActivity", 2, "type", "zz"},
            {"ZZYSTXActivity", 2, "zmoney", 100.0},
            {"ZZYSUserBJListActivity", 2, "disease", "高血压"},
            {"ZZYSUserBJListActivity2", 2, "disease", "高血压"},
            {"ZZYSUsersActivity", 2, "type", 1},
            {"ZZYSZDCFActivity", 2, "type", "bj", "who", "ys", "diseaseName", ""},
            {"ZZYSZKCFAddActivity", 2, "type", "add"},
            {"JTYSYYJLActivity", 6, "name", ""},
            {"YDSYActivity", 4, "result", "1"},
            {"SaomayanzhengActivity", 4},
        };
    }

    /** The role of a screen the table leaves to its package. */
    private static int role(String name) {
        // Tested in order on the fully qualified name: ".ZZYS" or ".zzys" gives 2, then ".JTYS."
        // gives 6, then ".YD." gives 4, and anything else gives 3. The leading dot lets a match be
        // a package segment or the start of the simple name. For example, a class ZZYSFoo in any
        // package contains ".ZZYSFoo" and gets role 2.
        return name.contains(".ZZYS") || name.contains(".zzys") ? 2 : name.contains(".JTYS.") ? 6 : name.contains(".YD.") ? 4 : 3;
    }

    @Test
    public void everyActivityOpens() throws Exception {
        // Keyed by simple class name, the same key roleOf() and the launch loop use.
        Map<String, Object[]> table = new HashMap<>();
        for (Object[] row : screens()) {
            table.put((String) row[0], row);
        }
        // The activity list comes from the manifest as the package manager reports it, so every
        // declared activity is tried, listed in the table or not.
        ActivityInfo[] activities = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Sorting by role groups each role's screens together, so the login below runs once per
        // role. Arrays.sort on objects is stable, so manifest order is kept within a role. Roles
        // are small ints, so the subtraction cannot overflow.
        Arrays.sort(activities, (a, b) -> roleOf(a.name, table) - roleOf(b.name, table));
        List<String> failed = new ArrayList<>();
        // 0 matches no role, so the first activity always triggers a login.
        int loggedIn = 0;
        for (ActivityInfo info : activities) {
            int role = roleOf(info.name, table);
            if (role != loggedIn) {
                // Each role gets its own account, with the role appended to the phone number. For
                // example, role 2 logs in as 13900000902, and the authentication record below uses
                // the same number.
                login(role, "1390000090" + role);
                waitForReplies();
                // the real-name authentication the server holds once approved (a doctor writing a prescription has it)
                MedicalServer.store().add("authentication", bean(JsonObject.class, "{userId:'" + userId("1390000090" + role)
                        + "',authRole:" + role + ",authenName:'李医生',authenHospital:'市医院',department:'心内科',job:'主任医师',authenResult:1}"));
                // Set only after the login and the authentication record are in place. Because of
                // the sort, each role's record is added once.
                loggedIn = role;
            }
            try {
                // A manifest entry that is not an Activity subclass makes asSubclass throw, and
                // that is reported like any other failure.
                Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(app(), cls);
                // No row means no extras: the row != null test in the loop condition stops the
                // loop before its first pass.
                Object[] row = table.get(cls.getSimpleName());
                // Values sit at odd offsets from the name. A row with a name but no value would
                // throw ArrayIndexOutOfBoundsException and count as that screen's failure.
                for (int i = 2; row != null && i < row.length; i += 2) {
                    put(intent, (String) row[i], row[i + 1]);
                }
                // setup() drives the activity through create, start, resume and visible.
                // waitForReplies() then runs the handlers of its first requests, so a crash in
                // them shows up here.
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
                waitForReplies();
                checkPages(screen.get().getWindow().getDecorView());
            } catch (Throwable e) {
                // Unwraps to the deepest cause. For example, a RuntimeException wrapping an
                // InvocationTargetException wrapping a NullPointerException is reported as the
                // NullPointerException.
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failed.add(info.name + ": " + root);
            }
        }
        // The message carries the count and one "name: cause" line per failed screen.
        assertTrue(failed.size() + " screens fail to open:\n" + String.join("\n", failed), failed.isEmpty());
    }

    private static int roleOf(String name, Map<String, Object[]> table) {
        // lastIndexOf('.') + 1 strips the package. With no dot, it is -1 + 1 = 0, and the whole
        // name is kept. A table row's role overrides role(name).
        Object[] row = table.get(name.substring(name.lastIndexOf('.') + 1));
        return row != null ? (Integer) row[1] : role(name);
    }

    @SuppressWarnings("unchecked")
    private static void put(Intent intent, String name, Object value) {
        // "data" is tested by name first, so its String value becomes the Intent's Uri rather than
        // a String extra.
        if (name.equals("data")) {
            intent.setData(Uri.parse((String) value));
        } else if (value instanceof String) {
            intent.putExtra(name, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(name, (int) (Integer) value);
        } else if (value instanceof Double) {
            intent.putExtra(name, (double) (Double) value);
        } else if (name.equals("images")) {
            intent.putStringArrayListExtra(name, (ArrayList<String>) value);
        } else {
            // Beans and lists end up here. A value that is not Serializable throws
            // ClassCastException, which becomes that screen's failure.
            intent.putExtra(name, (Serializable) value);
        }
    }

    /** Every chart page a web view of the screen loaded is in the assets, and has its data object. */
    private static void checkPages(View view) throws Exception {
        // WebView is itself a ViewGroup, so it is tested first, and its own children are not
        // walked.
        if (view instanceof WebView) {
            // Null when the web view has loaded nothing, and then it is skipped.
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            // Only asset pages are read; remote URLs pass unchecked.
            if (url != null && url.startsWith("file:///android_asset/")) {
                try (Scanner page = new Scanner(app().getAssets().open(url.substring("file:///android_asset/".length())), "UTF-8")) {
                    // The "\\A" delimiter makes next() return the whole page as one token. An
                    // empty page would throw NoSuchElementException. The check passes when the
                    // page never mentions chart.js, or when the view has a JavaScript interface
                    // under that name.
                    assertTrue(url, !page.useDelimiter("\\A").next().contains("chart.js")
                            || shadowOf((WebView) view).getJavascriptInterface("myHtmlBingBean") != null);
                }
            }
        } else if (view instanceof ViewGroup) {
            // Depth-first over every child, so web views nested at any depth are checked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
