/*
 * Screen for creating or editing a question with scored answer choices. The shared state is the
 * list of CJTKBean rows. It is filled from the "list" intent extra when present, grown by the
 * tv_cjtk button, and edited through the adapter callbacks setedittext and deleteItemClick. The
 * RangeSeekBar keeps startnum and endnum as strings, and the switch marks the question as
 * important. The ll_cjtk button turns all of this into one JSON "param", posted to addExamTitle
 * when the "type" extra is "add" and to updateExamTitle otherwise; a reply with status 0 closes
 * the screen.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.SwitchButton;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CJTKBean;
import com.nordevex.medical.bean.STListBean1;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.adapter.yh.HZJTCYAdapter;
import com.nordevex.medical.ui.adapter.zzys.CJTMAdapter;
import com.nordevex.medical.utils.AndroidBug5497Workaround;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZZYSCJTKActivity1 extends MyActivity implements SwitchButton.OnCheckedChangeListener, HZJTCYAdapter.DeleteItem, EditTextCallBcak {
    /**
     * Rows shown by cjtmAdapter. The adapter callbacks write into these same objects by position,
     * and both post methods read them to build the choice array.
     */
    private List<CJTKBean> list;
    private CJTMAdapter cjtmAdapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_cjtk)
    LinearLayout tvCjtk;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_start)
    EditText etStart;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.sb_test_switch)
    SwitchButton sbTestSwitch;


    private ArrayAdapter<String> adapter;
    private List<String> lists = new ArrayList<>();
    private String yon;

    private JsonObject object;
    private JsonArray array;
    private JsonObject jsonObject;
    private SendMessBean statusBean;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String type;
    private PublicInterfaceePresenetr presenetr;
    private String examid;
    private STListBean1.ExamInfoListBean list1;
    private RangeSeekBar sb_range_6;

    /**
     * Range bounds sent as "start" and "end". They start as "3" and "7" and are overwritten with
     * the loaded question's integers, so 2 becomes "2". Once the slider reports a change they take
     * String.valueOf of its floats, so 3 becomes "3.0".
     */
    public String startnum = "3";
    public String endnum = "7";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyscjtk1;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        list = new ArrayList<>();
        // Exam id read from shared preferences; only postDate sends it, as "examId".
        examid = SPUtils.getString("stid", "");
        // Question being edited, or null when the intent carries none; postDate1 reads its exam
        // id.
        list1 = (STListBean1.ExamInfoListBean) getIntent().getSerializableExtra("list");
        type = getIntent().getStringExtra("type");
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cjtmAdapter = new CJTMAdapter(getActivity(), list);
        recycler.setAdapter(cjtmAdapter);
        cjtmAdapter.SetEditTextCallBcak(this);
        cjtmAdapter.setDeleteItem(this);

        sbTestSwitch.setOnCheckedChangeListener(this);

        sb_range_6 = findViewById(R.id.sb_range_6);
        // Each existing choice becomes a CJTKBean carrying its text, score and server id.
        // postDate1 sends that id back, while rows added on this screen go out with an empty id.
        if (list1 != null) {
            etTitle.setText(list1.getExamName());
            startnum = list1.getReferenceStart() + "";
            endnum = list1.getReferenceEnd() + "";
            sb_range_6.setValue(list1.getReferenceStart(), list1.getReferenceEnd());
            Log.e("fanwei", "initView: " + list1.getReferenceStart() + "-------" + list1.getReferenceEnd());
            if (list1.getIsImportant() == 1) {
                sbTestSwitch.setChecked(true);
            } else {
                sbTestSwitch.setChecked(false);
            }
            for (int i = 0; i < list1.getExamChooseList().size(); i++) {
                CJTKBean cjtkBean = new CJTKBean();
                cjtkBean.setQuetext(list1.getExamChooseList().get(i).getExamChoose());
                cjtkBean.setScore(list1.getExamChooseList().get(i).getScore());
                cjtkBean.setId(list1.getExamChooseList().get(i).getExamChooseId());

                cjtkBean.setReferenceEnd(list1.getReferenceEnd() + "");
                cjtkBean.setReferenceStart(list1.getReferenceStart() + "");
                list.add(cjtkBean);
            }

            cjtmAdapter.setList(list);
        }

        // type must be non-null here, and any value other than "add" is handled as editing. In add
        // mode the slider is reset to 3–7, matching the field defaults.
        if (type.equals("add")) {
            setTitle("创建题目");
            tvNext.setText("确认创建");
            sb_range_6.setValue(3,7);
        } else {
            setTitle("编辑题目");
            tvNext.setText("确认编辑");
        }
    }

    @Override
    protected void initData() {
        TextView txtLeft = findViewById(R.id.txt_left);
        TextView txtRight = findViewById(R.id.txt_right);

        // Only onRangeChanged does work: on every reported change it copies both thumb values into
        // startnum and endnum, whether or not the user caused it.
        sb_range_6.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                startnum = String.valueOf(leftValue);
                endnum = String.valueOf(rightValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons route here: ll_cjtk submits the form and tv_cjtk appends a row.
     */
    @OnClick({R.id.ll_cjtk, R.id.tv_cjtk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cjtk:
                // A blank or whitespace-only title stops the submit with a toast; the choice rows
                // are not checked at this point.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    toast("问题标题不能为空！");
                } else {
                    if (type.equals("add")) {
                        postDate();
                    } else {
                        postDate1();
                    }
                }
                break;
            case R.id.tv_cjtk:
                // A new blank row takes the current range. A fresh adapter is then built over the
                // same list, and both callbacks are registered again because the new adapter
                // starts without them.
                CJTKBean cjtkBean = new CJTKBean();
                cjtkBean.setReferenceStart(startnum);
                cjtkBean.setReferenceEnd(endnum);
                list.add(cjtkBean);
                cjtmAdapter = new CJTMAdapter(getActivity(), list);
                recycler.setAdapter(cjtmAdapter);
                cjtmAdapter.SetEditTextCallBcak(this);
                cjtmAdapter.setDeleteItem(this);
                break;
        }
    }

    private void postDate1() {
        // Builds one JSON object per row that has non-empty text, so a blank row added and never
        // filled is left out. parentId is always 0.
        array = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            object = new JsonObject();
            if (!TextUtils.isEmpty(list.get(i).getQuetext()) && !TextUtils.isEmpty(String.valueOf(list.get(i).getScore()))) {
                object.addProperty("examChoose", list.get(i).getQuetext());
                object.addProperty("score", list.get(i).getScore());
                object.addProperty("parentId", 0);
                // Rows loaded from the server keep their id; rows added here send an empty string.
                if (!TextUtils.isEmpty(list.get(i).getId())) {
                    object.addProperty("id", list.get(i).getId());
                } else {
                    object.addProperty("id", "");
                }
                array.add(object);
            }
        }
        jsonObject = new JsonObject();
        // The update targets the loaded question's exam id, so this path relies on list1 having
        // been passed in.
        jsonObject.addProperty("id", list1.getExamId());
        jsonObject.addProperty("examTitle", etTitle.getText().toString().trim());
        jsonObject.addProperty("start", startnum);
        jsonObject.addProperty("end", endnum);
        // The switch state is sent as 1 or 0 under is_important.
        if (sbTestSwitch.isChecked()) {
            jsonObject.addProperty("is_important", 1);
        } else {
            jsonObject.addProperty("is_important", 0);
        }
        jsonObject.add("examChoose", array);
        Log.e("postDate1", "postDate1: " + new Gson().toJson(jsonObject));
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/user/updateExamTitle")
                .addParams("param", (new Gson()).toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is logged and shown as a toast, and the form stays as
                        // it was.
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Status 0 means success: a toast is shown and the activity finishes. Any
                        // other status shows the server's error message and leaves the form open
                        // for another try.
                        statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                        if (statusBean.getStatus() == 0) {
                            ToastUtils.show("题库修改成功");
                            finish();
                        } else {
                            ToastUtils.show("" + statusBean.getErrorMessage());
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    private void postDate() {
        // Same row filtering as postDate1, except no choice ids are sent, since every choice here
        // is new.
        array = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            object = new JsonObject();
            if (!TextUtils.isEmpty(list.get(i).getQuetext()) && !TextUtils.isEmpty(String.valueOf(list.get(i).getScore()))) {
                object.addProperty("examChoose", list.get(i).getQuetext());
                object.addProperty("score", list.get(i).getScore());
                object.addProperty("parentId", 0);
                array.add(object);
            }
        }
        jsonObject = new JsonObject();
        // New questions are attached to the exam id from shared preferences rather than to list1.
        jsonObject.addProperty("examId", examid);
        jsonObject.addProperty("examTitle", etTitle.getText().toString().trim());

        jsonObject.addProperty("start", startnum);
        jsonObject.addProperty("end", endnum);

        if (sbTestSwitch.isChecked()) {
            jsonObject.addProperty("is_important", 1);
        } else {
            jsonObject.addProperty("is_important", 0);
        }

        jsonObject.add("examChoose", array);
        Log.e("postDate1", "postDate: "+new Gson().toJson(jsonObject) );
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/user/addExamTitle")
                .addParams("param", (new Gson()).toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                        if (statusBean.getStatus() == 0) {
                            ToastUtils.show("题库创建成功");
                            finish();
                        } else {
                            ToastUtils.show("" + statusBean.getErrorMessage());
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    /**
     * Only records the switch state in yon as a label; both posts read sbTestSwitch.isChecked()
     * directly.
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            yon = "是";
        } else {
            yon = "否";
        }
    }

    @Override
    public void onItemClickListener(int i) {

    }

    /**
     * The int parameter selects List.remove(int), so the row at that position is dropped rather
     * than an equal object. The adapter then receives the shortened list.
     */
    @Override
    public void deleteItemClick(int integer) {
        list.remove(integer);
        cjtmAdapter.setList(list);
    }

    /**
     * Adapter callback for each text change in a row: tag "view1" means the choice text and any
     * other tag means the score. An empty score becomes 0; otherwise the string must parse as an
     * integer, because Integer.valueOf throws NumberFormatException on anything else.
     */
    @Override
    public void setedittext(String str, int position, String tag) {
        if (tag.equals("view1")) {
            list.get(position).setQuetext(str);
        } else {
            if (TextUtils.isEmpty(str)) {
                list.get(position).setScore(0);
            } else {
                list.get(position).setScore(Integer.valueOf(str));
            }
        }

    }
}
