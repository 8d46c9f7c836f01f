/*
 * Form for creating or editing one screening question: a title plus two choice texts. The first
 * choice is always sent with score 0 and the second with score 5. The "type" extra picks the mode.
 * In edit mode the "list" extra supplies the question, and its two choices prefill the fields.
 * Tapping ll_cjtk checks that all three fields are filled. Then postDate (create) or postDate1
 * (update) builds a JSON body and posts it to the server as the form parameter "param".
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.SwitchButton;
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
import com.nordevex.medical.ui.adapter.zzys.CJSCTMAdapter1;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZZYSCJSCTKActivity1 extends MyActivity implements SwitchButton.OnCheckedChangeListener, HZJTCYAdapter.DeleteItem, EditTextCallBcak {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private EditText et_title2;
    private EditText et_title3;
    private List<CJTKBean> list;
    private CJSCTMAdapter1 cjtmAdapter;
    /**
     * array, object and jsonObject are rebuilt from scratch on every submit, so they only ever
     * hold the most recent request body.
     */
    private JsonArray array;
    private JsonObject jsonObject;
    private JsonObject object;
    private SendMessBean statusBean;
    private List<String> lists = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    // range sent as "start" / "end" with each question
    public String startnum = "1";
    public String endnum = "5";
    /**
     * type is "add" for create mode; any other value selects edit mode.
     */
    private String type, yon;
    /**
     * Exam id read from shared preferences under "stid"; it is sent as examId only when creating.
     */
    private String examid;
    /**
     * Question being edited, taken from the "list" extra. It is null when no such extra was
     * passed, and postDate1 needs it for its ids.
     */
    private STListBean1.ExamInfoListBean list1;
    private PublicInterfaceePresenetr presenetr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_cjsctk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        examid = SPUtils.getString("stid", "");
        list1 = (STListBean1.ExamInfoListBean) getIntent().getSerializableExtra("list");
        type = getIntent().getStringExtra("type");
        et_title2 = (EditText) findViewById(R.id.et_title2);
        et_title3 = (EditText) findViewById(R.id.et_title3);
        // Prefill needs at least two choices whose scores are integer strings; otherwise get(1) or
        // Integer.valueOf throws.
        if (list1 != null) {
            String wu = list1.getExamChooseList().get(0).getExamChoose();
            String you = list1.getExamChooseList().get(1).getExamChoose();
            int xs1 = Integer.valueOf(list1.getExamChooseList().get(0).getScore());
            int xs2 = Integer.valueOf(list1.getExamChooseList().get(1).getScore());
            // Puts the lower-scored choice in et_title2 and the higher one in et_title3, which
            // matches the scores 0 and 5 sent on submit. For example, with scores "5" and "0", xs1
            // is 5 and xs2 is 0, so et_title2 gets the second choice. Equal scores keep the stored
            // order.
            if (xs1 > xs2) {
                et_title2.setText(you);
                et_title3.setText(wu);
            } else {
                et_title2.setText(wu);
                et_title3.setText(you);
            }
            etTitle.setText(list1.getExamName() + "");

        }
        // type must be non-null here or equals throws. Only "add" gives the create labels; every
        // other value gives the edit labels.
        if (type.equals("add")) {
            setTitle("创建题目");
            tvNext.setText("确认创建");
        } else {
            setTitle("编辑题目");
            tvNext.setText("确认编辑");

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClickListener(int position) {

    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        // Records the switch state in yon as a yes/no string.
        if (checked) {
            yon = "是";
        } else {
            yon = "否";

        }

    }

    @Override
    public void deleteItemClick(int position) {
        list.remove(position);
        cjtmAdapter.setList(list);
    }

    @Override
    public void setedittext(String txt, int id, String his) {
        // A his of "view1" routes txt into the row's question text; any other tag treats txt as a
        // score. Empty score text becomes 0, and non-numeric text makes Integer.valueOf throw. id
        // is an index into list and must be in range.
        if (his.equals("view1")) {
            list.get(id).setQuetext(txt);
        } else {
            if (TextUtils.isEmpty(txt)) {
                list.get(id).setScore(0);
            } else {
                list.get(id).setScore(Integer.valueOf(txt));
            }
        }

    }

    @OnClick({R.id.ll_cjtk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cjtk:
                // The checks run in order: title, first choice, second choice. The first empty
                // field shows its toast and stops the submit. trim is used only for the check, so
                // the choice texts are later sent untrimmed while the title is sent trimmed.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    toast("问题标题不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(et_title2.getText().toString().trim())) {
                    toast("筛查项轻度内容不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(et_title3.getText().toString().trim())) {
                    toast("筛查项重度内容不能为空！");
                    return;                }

                // Create versus update follows the same type value that set the labels in
                // initView.
                if (type.equals("add")) {
                    //创建
                    postDate();
                } else {
                    //编辑
                    postDate1();
                }
                break;
        }
    }

    private void postDate1() {
        array = new JsonArray();
        // cjts holds two placeholders only so the loop runs exactly twice. Index 0 builds the
        // et_title2 choice with score 0, and index 1 builds the et_title3 choice with score 5.
        List<String> cjts = new ArrayList<String>();
        cjts.add("");
        cjts.add("");
        for (int i = 0; i < cjts.size(); i++) {
            object = new JsonObject();
            if (i == 0) {
                object.addProperty("examChoose", et_title2.getText().toString());
                object.addProperty("score", 0);
            } else {
                object.addProperty("examChoose", et_title3.getText().toString());
                object.addProperty("score", 5);

            }
            object.addProperty("parentId", 0);
            // Each choice reuses the id found at the same index in list1's choice list, so list1
            // must be non-null and hold at least two choices.
            object.addProperty("id", list1.getExamChooseList().get(i).getExamChooseId());
            array.add(object);
        }
        jsonObject = new JsonObject();
        // Update bodies identify the question by list1's exam id under "id", whereas create bodies
        // send examId from preferences.
        jsonObject.addProperty("id", list1.getExamId());
        jsonObject.addProperty("examTitle", etTitle.getText().toString().trim());
        jsonObject.addProperty("start", startnum);
        jsonObject.addProperty("end", endnum);
        // is_important is always sent as 0, in both create and update.
        jsonObject.addProperty("is_important", 0);
        jsonObject.add("examChoose", array);
        Log.e("postDate1", "postDate1: " + new Gson().toJson(jsonObject));
        // The JSON travels as a single form field named "param", not as a raw JSON body. The
        // request is tagged with this activity.
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/user/updateExamTitle")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Status 0 means saved and closes the screen. Any other status shows the
                        // server message and keeps the input for another try. Network errors in
                        // onError are logged and shown as a toast.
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
        array = new JsonArray();
        List<String> cjts = new ArrayList<String>();
        cjts.add("");
        cjts.add("");
        for (int i = 0; i < cjts.size(); i++) {
            object = new JsonObject();
            if (i == 0) {
                object.addProperty("examChoose", et_title2.getText().toString());
                // Empty ids mark both choices as new.
                object.addProperty("id", "");
                object.addProperty("score", 0);
            } else {
                object.addProperty("examChoose", et_title3.getText().toString());
                object.addProperty("id", "");
                object.addProperty("score", 5);

            }
            object.addProperty("parentId", 0);
            array.add(object);
        }
        jsonObject = new JsonObject();
        // examid links the new question to the exam id stored under "stid".
        jsonObject.addProperty("examId", examid);
        jsonObject.addProperty("examTitle", etTitle.getText().toString().trim());
        jsonObject.addProperty("start", startnum);
        jsonObject.addProperty("end", endnum);
        jsonObject.addProperty("is_important", 0);
        jsonObject.add("examChoose", array);
        Log.e("postDate1", "postDate: " + new Gson().toJson(jsonObject));
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/user/addExamTitle")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("网络异常，请稍后重试");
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
}
