/*
 * Lets a user create or edit a plan made of a disease name, a set of exams, a follow-up period,
 * nursing needs, groups of test items that each carry their own period, and four device
 * checkboxes, then posts it as JSON. The "type" extra picks the mode: "bj" pre-fills the screen
 * from the serialized bean and list extras, while "add" starts empty. Picker screens return
 * through onActivityResult, keyed by request code, and fill id1, text2, list5 and list6. The
 * submit button turns checkBean into wear_equipment, checks the periods, and calls postdate for
 * "add" or postdate1 for anything else. list5 and list6 are read side by side by index when the
 * payload is built.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.devilist.recyclerwheelpicker.SingleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.LXBean;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.ZZYSFZFAListBean;
import com.nordevex.medical.bean.sbcheckBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity5;
import com.nordevex.medical.ui.adapter.zzys.ZZYSFZFAListAdapter3;
import com.nordevex.medical.ui.adapter.zzys.ZZYSFZFAXZActivity2;
import com.nordevex.medical.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements PublicInterfaceView so the PublicInterfaceePresenetr created with this instance can
 * ask it for request parameters and report results back.
 */
public class ZZYSFZFAADDActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Shared launch intent for the picker screens; the tv_name5 branch declares its own local
     * intent instead.
     */
    private Intent intent;
    /**
     * zhouqi holds the last value picked for the top-level period, without the unit; testPeriod1
     * is scratch space for the per-group period checks.
     */
    private String zhouqi,testPeriod1;
    /**
     * examName1 is rebuilt from each exam-picker result as names each followed by a comma;
     * postdate1 uses its trailing comma to decide whether id1 still has one.
     */
    private String examName2 = "", examName1 = "", examName3 = "", examName4 = "";
    private ZZYSFZFAListAdapter3 zzySyyqkListAdapter3;
    private PublicInterfaceePresenetr presenetr;
    /**
     * text1, type and id come straight from the launching intent; id identifies the plan in update
     * requests.
     */
    private String text1, type, id;
    /**
     * One inner list per test type. Item 0 of each inner list supplies the type name and the
     * period used for display, validation and submission, so no inner list may be empty.
     */
    private List<List<LXBean.TestItemListBean>> list5 = new ArrayList<>();
    /**
     * The group most recently returned under request code 10096, before it is merged into list5.
     */
    private List<LXBean.TestItemListBean> list4 ;
    /**
     * id1 is built as exam ids each followed by a comma, e.g. "3,5,". In edit mode it starts as
     * the bean's exam id instead.
     */
    private String examName5, id3, id1, id2;
    /**
     * Type names of the groups, read by the same index as list5 in the submit loops and the
     * summary loop.
     */
    private List<String> list6 = new ArrayList<>();
    private JsonObject cf;
    /**
     * testInfo array for the request body; each submit method replaces it before filling it.
     */
    private JsonArray jsonArray = new JsonArray();
    private JsonArray array;
    private SendMessBean statusBean;
    /**
     * Plan being edited. Only edit mode reads it, and there it must be non-null.
     */
    private ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean lists;
    /**
     * Exam names without the trailing comma, handed back to the exam picker when the user reopens
     * it.
     */
    private String text2 = "";
    /**
     * Labels of the checked devices, each followed by a comma; rebuilt on every submit.
     */
    private String wear_equipment = "";
    /**
     * Four entries whose list index equals their pos. Index 0 to 3 pair with cb_check1 to
     * cb_check4 in initData and in the checkbox listeners.
     */
    private List<sbcheckBean> checkBean;
    /**
     * Looked up with findViewById in initView rather than bound by ButterKnife.
     */
    private CheckBox cb_check1, cb_check2, cb_check3, cb_check4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysfzfaadd;
    }

    @Override
    protected void initView() {
        // type must be present, because initData and the submit handler call equals on it
        // directly.
        type = getIntent().getStringExtra("type");
        text1 = getIntent().getStringExtra("text1");
        text2 = getIntent().getStringExtra("text2");
        id = getIntent().getStringExtra("id");
        // Read in every mode, but it is dereferenced only when type is "bj".
        lists = (ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean) getIntent().getSerializableExtra("list1");

        cb_check1 = findViewById(R.id.cb_check1);
        cb_check2 = findViewById(R.id.cb_check2);
        cb_check3 = findViewById(R.id.cb_check3);
        cb_check4 = findViewById(R.id.cb_check4);

        // The id strings are the device labels: they are joined into wear_equipment on submit and
        // matched against the split stored value in edit mode.
        checkBean = new ArrayList<>();
        sbcheckBean s = new sbcheckBean();
        sbcheckBean s1 = new sbcheckBean();
        sbcheckBean s2 = new sbcheckBean();
        sbcheckBean s3 = new sbcheckBean();
        s.setPos(0);
        s.setId("血氧");
        s1.setPos(1);
        s1.setId("血糖");
        s2.setPos(2);
        s2.setId("心率");
        s3.setPos(3);
        s3.setId("血压");
        checkBean.add(s);
        checkBean.add(s1);
        checkBean.add(s2);
        checkBean.add(s3);

        presenetr = new PublicInterfaceePresenetr(this);

    }

    @Override
    protected void initData() {

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives list5 itself through setNewData, so in-place changes to list5 show
        // after each refresh.
        zzySyyqkListAdapter3 = new ZZYSFZFAListAdapter3(getActivity());
        recycler.setAdapter(zzySyyqkListAdapter3);


        // Tapping a group reopens its item picker under request code 10096, the same code the
        // add-items button uses, so the edited group goes through the same merge in
        // onActivityResult.
        zzySyyqkListAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ZZYSFZFAADDActivity.this, ZZYSFZFAXZActivity3.class);
                // The type name comes from item 0, so an empty group here would throw.
                intent.putExtra("type", list5.get(position).get(0).getTypeName());
                intent.putExtra("list", (Serializable) list5.get(position));
                startActivityForResult(intent, 10096);
            }
        });


        // Edit mode. The screen is filled from the extras, and the loop below ticks the saved
        // devices.
        if (type.equals("bj")) {
            tvNext.setText("修改完成");
            setTitle("修改复诊方案");
            // The caller's "list" extra replaces the empty list5 created at field initialisation.
            list5 = (List<List<LXBean.TestItemListBean>>) getIntent().getSerializableExtra("list");
            tvName1.setText(text1);
            tvName2.setText(text2);
            // The unit suffix appended here is the single last character that both submit methods
            // strip from follow_period.
            tvName3.setText(lists.getFollow_period() + "天");
            tvName4.setText(lists.getNursing_needs());

            // A disabled view gets no clicks, so the disease picker cannot be opened while
            // editing.
            tvName1.setEnabled(false);

            // Rebuilt from item 0 of each group in list5 order, so list6[i] names the group at
            // list5[i].
            list6 = new ArrayList<>();
            for (int i = 0; i < list5.size(); i++) {
                list6.add(list5.get(i).get(0).getTypeName());
            }
            // examName1 is still empty at this point, so postdate1 sends this id unchanged unless
            // the exam picker returns first and rebuilds id1 and examName1.
            id1 = lists.getExamId();
            zzySyyqkListAdapter3.setNewData(list5);


            String[] a;
            // String.split drops trailing empty strings, so a stored value such as "a,b," gives
            // two labels. Labels matching none of the four are ignored.
            a = lists.getWear_equipment().split(",");
            for (int i = 0; i < a.length; i++) {
                Log.e("http", "initView: " + a[i]);
                // The checkbox listeners are registered later in initData, so setChecked here does
                // not fire them; the icon and the checkBean flag are therefore set by hand.
                if (a[i].equals("血压")) {
                    checkBean.get(3).setIscheck(true);
                    cb_check4.setChecked(true);
                    cb_check4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xydl_pic), null, null);
                } else if (a[i].equals("血氧")) {
                    checkBean.get(0).setIscheck(true);
                    cb_check1.setChecked(true);
                    cb_check1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xyangdl_pic), null, null);
                } else if (a[i].equals("心率")) {
                    checkBean.get(2).setIscheck(true);
                    cb_check3.setChecked(true);
                    cb_check3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xldl_pic), null, null);
                } else if (a[i].equals("血糖")) {
                    checkBean.get(1).setIscheck(true);
                    cb_check2.setChecked(true);
                    cb_check2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xtdl_pic), null, null);
                }

            }
        }
        // The tv_name2 child of a row opens a period picker for that row's group.
        zzySyyqkListAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name2:
                        // Same picker settings as the top-level period, but the result goes into
                        // the group rather than into tvName3.
                        SingleWheelPicker
                                .instance()
                                .setGravity(Gravity.CENTER)
                                .setDefPosition(0)
                                .setDefValues("1")
                                .setUnits("天")
                                .setTitle("随访周期")
                                .showAllItem(true)
                                .setResource(R.raw.picker_yongyaozhouqi)
                                .setPickerListener(new WheelPicker.OnPickerListener() {
                                    @Override
                                    public void onPickResult(String result, String... value) {
                                        // Validation and submission read the period only from item
                                        // 0 of the tapped group; every item of the group gets it.
                                        for (int i = 0; i < list5.get(position).size(); i++) {
                                            list5.get(position).get(i).setTestPeriod(value[0]);
                                        }
                                        // Re-sets the same list so the adapter redraws the new
                                        // period.
                                        zzySyyqkListAdapter3.setNewData(list5);
                                    }
                                })
                                .build()
                                .show(getSupportFragmentManager());
                        break;
                }
            }
        });

        // Each box listener keeps its checkBean entry in step with the box and switches between
        // the selected and unselected icon. cb_check1 maps to index 0.
        cb_check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xyangdl_pic), null, null);
                    checkBean.get(0).setIscheck(true);
                } else {
                    cb_check1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xyangwdl_pic), null, null);
                    checkBean.get(0).setIscheck(false);
                }
            }
        });
        // cb_check2 maps to index 1.
        cb_check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xtdl_pic), null, null);
                    checkBean.get(1).setIscheck(true);
                } else {
                    cb_check2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xtwdl_pic), null, null);
                    checkBean.get(1).setIscheck(false);

                }
            }
        });
        // cb_check3 maps to index 2.
        cb_check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xldl_pic), null, null);
                    checkBean.get(2).setIscheck(true);

                } else {
                    cb_check3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xlwdl_pic), null, null);
                    checkBean.get(2).setIscheck(false);
                }
            }
        });
        // cb_check4 maps to index 3.
        cb_check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cb_check4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xydl_pic), null, null);
                    checkBean.get(3).setIscheck(true);

                } else {
                    cb_check4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.xywdl_pic), null, null);
                    checkBean.get(3).setIscheck(false);
                }
            }
        });


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and registers the @OnClick handler.
        ButterKnife.bind(this);
    }


    /**
     * Supplies request parameters for request code 1071 and returns null for every other code.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1071:
                map.put("doctorId", userBean().getUserId());
                map.put("diseaseName", tvName1.getText().toString().trim());
                map.put("diseaseName", tvName2.getText().toString().trim());
                // Each non-empty id string gets its last character cut and a comma put back, then
                // a lone comma and the cut id3 follow. With id1 "3,5," and id2 and id3 empty this
                // gives "3,5,,".
                map.put("examinationId", (TextUtils.isEmpty(id1) ? "" : id1.substring(0, id1.length() - 1) + ",") + (TextUtils.isEmpty(id2) ? "" : id2.substring(0, id2.length() - 1) + ",") + "," + (TextUtils.isEmpty(id3) ? "" : id3.substring(0, id3.length() - 1)));
                map.put("testInfo", userBean().getUserId());
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {

    }

    @Override
    public void onPublicInterfaceError(String message, int requestCode) {

    }


    /**
     * One handler for the five fields and the submit button, keyed by view id.
     */
    @OnClick({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3, R.id.tv_name4, R.id.tv_name5, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The disease picker answers under request code 10098 with a "name" extra.
            case R.id.tv_name1:
                //疾病名称
                intent = new Intent(this, ZZYSFZFAXZActivity.class);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 10098);

                break;
            // The exam picker answers under 10097. It receives the current exam names only when
            // some have been chosen.
            case R.id.tv_name2:
                //试题名称
                intent = new Intent(this, ZZYSFZFAXZActivity1.class);
                if (!TextUtils.isEmpty(text2)) {
                    intent.putExtra("text2", text2);
                }
                intent.putExtra("type", "fz");
                startActivityForResult(intent, 10097);
                break;
            // The chosen value is kept in zhouqi and shown with a unit suffix, which the submit
            // methods later strip.
            case R.id.tv_name3:
                //随访周期
                SingleWheelPicker
                        .instance()
                        .setGravity(Gravity.CENTER)
                        .setDefPosition(0)
                        .setDefValues("1")
                        .setUnits("天")
                        .setTitle("随访周期")
                        .showAllItem(true)
                        .setResource(R.raw.picker_yongyaozhouqi)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String result, String... value) {
                                zhouqi = value[0];
                                tvName3.setText(zhouqi + "天");
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());
                break;
            // The nursing-needs picker answers under 10095 with a "hosname" extra.
            case R.id.tv_name4:
                //护理需求
                intent = new Intent(this, HospitalListActivity5.class);
                intent.putExtra("type", "jb");
                startActivityForResult(intent, 10095);
                break;
            case R.id.tv_name5:
                //添加检测项目
                Intent intent = new Intent(this, ZZYSFZFAXZActivity2.class);
                intent.putExtra("list", (Serializable) list5);
                startActivityForResult(intent, 10096);
                break;
            case R.id.tv_next:

                // Labels are collected in checkBean order, each with a comma after it. With
                // cb_check1 and cb_check4 checked this gives the index-0 label, a comma, the
                // index-3 label and a comma.
                wear_equipment = "";
                for (int i = 0; i < checkBean.size(); i++) {
                    if (checkBean.get(i).getIscheck()) {

                        wear_equipment = wear_equipment + checkBean.get(i).getId() + ",";
                    }
                }

                // Only "add" checks the three top fields. Every other type value skips to the
                // group-period check and the update request.
                if (type.equals("add")) {
                    if (TextUtils.isEmpty(tvName1.getText().toString().trim())) {
                        Toast.makeText(this, "疾病名称不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // tvName2 is non-empty only after an exam-picker result with at least one
                    // checked exam, and that same loop fills id1, so passing this check means id1
                    // is non-empty in postdate.
                    if (TextUtils.isEmpty(tvName2.getText().toString().trim())) {
                        Toast.makeText(this, "试题名称不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tvName3.getText().toString().trim())) {
                        Toast.makeText(this, "随访周期不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only item 0 of each group is checked, which matches the per-group picker
                    // writing the period to every item. An empty list5 passes.
                    for (int i = 0; i < list5.size(); i++) {
                       testPeriod1 = list5.get(i).get(0).getTestPeriod();
                        if (TextUtils.isEmpty(testPeriod1)){
                            Toast.makeText(this, "请选择周期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    postdate();
                } else {
                    // Edit path: only the group periods are checked before the update request.
                    for (int i = 0; i < list5.size(); i++) {
                        testPeriod1 = list5.get(i).get(0).getTestPeriod();
                        if (TextUtils.isEmpty(testPeriod1)){
                            Toast.makeText(this, "请选择周期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    postdate1();
                }
                break;
        }
    }

    /**
     * Builds the create request. The body is one JSON object sent as the form field "param".
     */
    private void postdate() {
        jsonArray = new JsonArray();
        JsonObject object = new JsonObject();
        object.addProperty("doctorId", userBean().getUserId());
        object.addProperty("diseaseName", tvName1.getText().toString().trim());
        // id2 and id3 are assigned nowhere in this class, so they read as null. With id1 "3,5,"
        // the string is "3,5," + "," = "3,5,,".
        String examinationId = (TextUtils.isEmpty(id1) ? "" : id1.substring(0, id1.length() - 1) + ",") + (TextUtils.isEmpty(id2) ? "" : id2.substring(0, id2.length() - 1) + ",") + "," + (TextUtils.isEmpty(id3) ? "" : id3.substring(0, id3.length() - 1) + ",");
        Log.e("onActivityResult", "onActivityResult: " + examinationId);
        // Dropping the last two characters turns "3,5,," into "3,5".
        object.addProperty("examinationId", examinationId.substring(0, examinationId.length() - 2));
        // Removes the one-character unit: "7" followed by the unit becomes "7". The text is set
        // without surrounding spaces, so trimming does not change the length used here.
        object.addProperty("follow_period", tvName3.getText().toString().trim().substring(0, tvName3.getText().length() - 1));
        object.addProperty("nursing_needs", tvName4.getText().toString().trim());
        object.addProperty("wear_equipment", wear_equipment);
        // Iterates over list6's size and reads list5 at the same index, so both lists must have
        // the same length and order.
        for (int i = 0; i < list6.size(); i++) {
            List<String> itemName = new ArrayList<>();
            for (int t = 0; t < list5.get(i).size(); t++) {
                if (list5.get(i).get(t).getIscheck()) {
                    itemName.add(list5.get(i).get(t).getItemName());
                }
            }
            Log.e("Httpsss", "postdate1: " + new Gson().toJson(itemName));
            cf = new JsonObject();
            cf.addProperty("testType", list5.get(i).get(0).getTypeName());
            cf.addProperty("testPeriod", list5.get(i).get(0).getTestPeriod());
            // testItem holds the checked item names as a JSON-encoded string, e.g.
            // "[\"a\",\"b\"]", not as a nested array. A group with nothing checked sends "[]".
            cf.addProperty("testItem", new Gson().toJson(itemName));
            // jsonArray is a field. It is cleared at the start of each call, so each group is
            // appended once.
            jsonArray.add(cf.getAsJsonObject());
        }
        // Attached only after every group has been appended.
        object.add("testInfo", jsonArray);


        // The request is tagged with this activity. The response handling below runs on
        // OkHttpUtils' callback.
        OkHttpUtils.post().url(ServerUrl.HTTP + "/app/common/addDoctorFuZhenProgramme")
                .addParams("param", new Gson().toJson(object))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int serial_number) {
                        L.e("Https", "onError = " + error.toString());
                        ToastUtils.show("数据请求失败");

                    }

                    @Override
                    public void onResponse(String s, int i) {

                        // Status 0 means success and closes the screen. Any other status shows the
                        // server's errorMessage.
                        statusBean = GsonUtils.getPerson(s, SendMessBean.class);
                        if (statusBean.getStatus() == 0) {
                            ToastUtils.show("创建方案成功");
                            finish();
                        } else {
                            ToastUtils.show("" + statusBean.getErrorMessage());
                        }
                        L.e("Https", "Successful = " + s);
                    }
                });
    }


    /**
     * Builds the update request. It differs from postdate in sending the plan id instead of
     * doctorId and in how examinationId is derived.
     */
    private void postdate1() {
        jsonArray = new JsonArray();
        JsonObject object = new JsonObject();
        // Plan id from the launching intent.
        object.addProperty("id", id);
        object.addProperty("diseaseName", tvName1.getText().toString().trim());
        // The trailing comma is cut only when examName1 ends with one, which happens only after
        // the exam picker has returned in this session. Otherwise id1 is sent as loaded, e.g.
        // "3,5" stays "3,5".
        if (!TextUtils.isEmpty(id1)) {
            if (examName1.endsWith(",")) {
                object.addProperty("examinationId", id1.substring(0, id1.length() - 1));
            } else {
                object.addProperty("examinationId", id1 + "");
            }
        } else {
            // String concatenation turns a null id1 into "null".
            object.addProperty("examinationId", id1 + "");
        }
        object.addProperty("follow_period", tvName3.getText().toString().trim().substring(0, tvName3.getText().length() - 1));
        object.addProperty("nursing_needs", tvName4.getText().toString().trim());
        object.addProperty("wear_equipment", wear_equipment);
        // The array is attached before it is filled. The object holds that same array, so groups
        // appended below still appear when the object is serialized.
        object.add("testInfo", jsonArray);
        for (int i = 0; i < list6.size(); i++) {
            List<String> itemName = new ArrayList<>();
            for (int t = 0; t < list5.get(i).size(); t++) {
                if (list5.get(i).get(t).getIscheck()) {
                    itemName.add(list5.get(i).get(t).getItemName());
                }
            }
            Log.e("Httpsss", "postdate1: " + new Gson().toJson(itemName));
            cf = new JsonObject();
            cf.addProperty("testType", list5.get(i).get(0).getTypeName());
            cf.addProperty("testPeriod", list5.get(i).get(0).getTestPeriod());
            cf.addProperty("testItem", new Gson().toJson(itemName));
            jsonArray.add(cf.getAsJsonObject());
        }
        Log.e("Https", "postdate1: " + new Gson().toJson(object));

        // Same transport and status handling as create, sent to the update endpoint.
        OkHttpUtils.post().url(ServerUrl.HTTP + "/app/common/updateDoctorFunZhenProgramme")
                .addParams("param", new Gson().toJson(object))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception error, int serial_number) {
                        L.e("Https", "onError = " + error.toString());
                        ToastUtils.show("数据请求失败");

                    }

                    @Override
                    public void onResponse(String s, int i) {

                        // Status 0 closes the screen; otherwise the server message is shown.
                        statusBean = GsonUtils.getPerson(s, SendMessBean.class);
                        if (statusBean.getStatus() == 0) {
                            ToastUtils.show("创建修改成功");
                            finish();
                        } else {
                            ToastUtils.show("" + statusBean.getErrorMessage());
                        }
                        L.e("Https", "Successful = " + s);
                    }
                });
    }

    /**
     * resultCode is not checked: any return that carries extras is applied. A null intent or
     * missing extras leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Disease name from the disease picker.
        if (requestCode == 10098 ) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                String s = data.getExtras().getString("name");
                tvName1.setText(s);
            }

        } else if (requestCode == 10097 ) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // Rebuilt from every checked exam. With A (id 3) and B (id 5) checked, examName1
                // is "A,B,", id1 is "3,5," and text2 is "A,B".
                List<STListBean.ExamListBean> list = (List<STListBean.ExamListBean>) data.getExtras().getSerializable("list1");

                // Cleared first so that unchecking an exam removes it.
                examName1 = "";
                id1 = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIscheck()) {

                        examName1 = examName1 + list.get(i).getExamName() + ",";
                        id1 = id1 + list.get(i).getExamId() + ",";
                    }
                }
                Log.e("Https", "onActivityResult: " + examName1 + "--------" + id1);
                Log.e("Https", "onActivityResult1: " + new Gson().toJson(list));
                // When nothing is checked, text2 keeps its previous value while tvName2 becomes
                // empty.
                if (!TextUtils.isEmpty(examName1)) {
                    text2 = examName1.substring(0, examName1.length() - 1);
                }
                tvName2.setText(examName1);
            }

        } else if (requestCode == 10096) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                // Discards any previously built testInfo; both submit methods create a fresh one
                // anyway.
                jsonArray = new JsonArray();
                list4 = (List<LXBean.TestItemListBean>) data.getExtras().getSerializable("list");
                // Merges the returned group by its item-0 type name: a match at index i is
                // replaced in place, and when no group matches, list4 is appended. The appended
                // group is then visited by the same loop and replaced by itself. With [A,B] and C:
                // i=0 finds no C and appends, i=1 sees C exists, i=2 replaces C with C, giving
                // [A,B,C].
                if (list5 != null && list5.size() > 0) {
                    for (int i = 0; i < list5.size(); i++) {
                        if (list5.get(i).get(0).getTypeName().equals(list4.get(0).getTypeName())) {
                            list5.remove(i);
                            list5.add(i, list4);
                        } else {
                            boolean isexiw = false;
                            // Full scan for the returned type, so a group already present at a
                            // later index is not appended a second time.
                            for (int a = 0; a < list5.size(); a++) {
                                if (list5.get(a).get(0).getTypeName().equals(list4.get(0).getTypeName())) {
                                    isexiw = true;
                                }
                            }
                            if (!isexiw) {
                                list5.add(list4);
                            }
                        }

                    }

                } else {
                    // First group: list5 is empty, so it is simply added. list4 must be non-empty
                    // because its item 0 is read above.
                    list5.add(list4);
                }

                zzySyyqkListAdapter3.setNewData(list5);
                // The type name from the result is added to list6, and duplicates are removed
                // straight away.
                String type = data.getExtras().getString("type");
                list6.add(type);
                // Reuses the same list instance, now holding each name once.
                list6 = removeDuplicate(list6);

                // Summary like "T1(a,b)T2()": each type followed by its checked item names in
                // parentheses, with the trailing comma removed.
                examName5 = "";
                for (int i = 0; i < list6.size(); i++) {
                    List<String> itemName = new ArrayList<>();
                    examName4 = "";
                    for (int a = 0; a < list5.get(i).size(); a++) {
                        if (list5.get(i).get(a).getIscheck()) {
                            examName4 = examName4 + list5.get(i).get(a).getItemName() + ",";
                            itemName.add(list5.get(i).get(a).getItemName());
                        }
                    }

                    // An empty examName4 gives empty parentheses instead of cutting a character
                    // from an empty string.
                    examName5 = examName5 + list6.get(i) + "(" + (TextUtils.isEmpty(examName4) ? "" : examName4.substring(0, examName4.length() - 1)) + ")";
                }
            }

        }else if (requestCode == 10095) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                }
                String s = data.getExtras().getString("hosname");
                tvName4.setText(s);
            }
        }
    }

    /**
     * Removes duplicates in place and returns the same list. It uses raw types, so any element
     * type is accepted.
     */
    public static List removeDuplicate(List list) {
        // The list is refilled in the HashSet's iteration order, which HashSet does not tie to
        // insertion order.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }
}
