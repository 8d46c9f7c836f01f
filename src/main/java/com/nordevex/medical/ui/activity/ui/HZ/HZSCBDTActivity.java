/*
 * Shows one patient's questionnaire, lets the user pick a score from 1 to 5 for each question, and
 * submits every answer in one request. initView reads the exam, member and doctor ids from the
 * launching intent and starts a presenter request with code 1032. setPublicInterfaceData supplies
 * that request's parameters, and onPublicInterfaceSuccess replaces the shared list and passes it
 * to the adapter created in initData. Checkbox clicks write scores into that same list. postdate
 * then reads the list to check that every question is answered, posts the answers, and on a status
 * of 0 opens HZSCBDTWCActivity with the list.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZSCDTAdapter;
import com.nordevex.medical.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*答题*/
public class HZSCBDTActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Exam id from the "STid" extra; it is sent as examId both when loading the questions and when
     * submitting the answers.
     */
    private String stid = "";
    private HZSCDTAdapter hzscdtAdapter;
    /**
     * Questions with their picked scores. A load replaces this object with the server's list, and
     * the adapter is given the same object, so a click position indexes straight into it.
     */
    private List<STListBean1.ExamInfoListBean> list = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    private int total;
    private String memberid, memberName, doctorId;
    @BindView(R.id.tv_tjdt)
    TextView tvTjdt;
    /**
     * Nothing in this class changes this value, so the load always asks for the first page of at
     * most 100 questions.
     */
    int pageNo = 1;

    @Override
    protected void initView() {
        stid = getIntent().getStringExtra("STid");
        memberName = getIntent().getStringExtra("memberName");
        memberid = getIntent().getStringExtra("memberId");
        doctorId = getIntent().getStringExtra("doctorId");
        // The empty-string prefix turns a missing memberName into the text "null" instead of
        // passing null to setTitle.
        setTitle("" + memberName);

        presenetr = new PublicInterfaceePresenetr(this);
        // The code 1032 selects the matching branch in setPublicInterfaceData and in
        // onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.getExaminationContentById, 1032);

    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The result screen builds this same adapter with "ck" instead of "dt".
        hzscdtAdapter = new HZSCDTAdapter(getActivity(), "dt");
        recycler.setAdapter(hzscdtAdapter);
        // Each row's five checkboxes work as one single choice. The number of the clicked box
        // becomes the question's score and the other four are unchecked. For example, tapping
        // cb_check4 in row 2 sets the score of list.get(2) to 4.
        hzscdtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //1、获取所要操作的对象（也就是布局文件中的一些控件，在这里主要就是与checkbox相关的）
                list.get(position).getExamChooseList();
                //根据position分别取出所点击项中的每个checkbox
                CheckBox cb_1 = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check1);
                CheckBox cb_2 = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check2);
                CheckBox cb_3 = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check3);
                CheckBox cb_4 = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check4);
                CheckBox cb_5 = (CheckBox) adapter.getViewByPosition(recycler, position, R.id.cb_check5);

                // The clicked child's id picks the score. A child id other than the five
                // checkboxes leaves the score unchanged.
                switch (view.getId()) {
                    case R.id.cb_check1:
                        list.get(position).setScore(1);
                        cb_1.setChecked(true);
                        cb_2.setChecked(false);
                        cb_3.setChecked(false);
                        cb_4.setChecked(false);
                        cb_5.setChecked(false);
                        // Hands the same list back to the adapter so the rows are redrawn from the
                        // stored scores.
                        hzscdtAdapter.setNewData(list);
                        break;
                    case R.id.cb_check2:
                        list.get(position).setScore(2);
                        cb_2.setChecked(true);
                        cb_1.setChecked(false);
                        cb_3.setChecked(false);
                        cb_4.setChecked(false);
                        cb_5.setChecked(false);
                        hzscdtAdapter.setNewData(list);
                        break;
                    case R.id.cb_check3:
                        list.get(position).setScore(3);
                        cb_3.setChecked(true);
                        cb_2.setChecked(false);
                        cb_1.setChecked(false);
                        cb_4.setChecked(false);
                        cb_5.setChecked(false);
                        hzscdtAdapter.setNewData(list);
                        break;
                    case R.id.cb_check4:
                        list.get(position).setScore(4);
                        cb_4.setChecked(true);
                        cb_2.setChecked(false);
                        cb_3.setChecked(false);
                        cb_1.setChecked(false);
                        cb_5.setChecked(false);
                        hzscdtAdapter.setNewData(list);
                        break;
                    case R.id.cb_check5:
                        list.get(position).setScore(5);
                        cb_5.setChecked(true);
                        cb_2.setChecked(false);
                        cb_3.setChecked(false);
                        cb_4.setChecked(false);
                        cb_1.setChecked(false);
                        hzscdtAdapter.setNewData(list);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the tv_tjdt click handler through
        // HZSCBDTActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int Method) {
        // Only code 1032 is handled; any other code is ignored.
        switch (Method) {
            case 1032:
                showComplete();
                // If parsing yields null, the list and the adapter keep their current, empty
                // contents.
                STListBean1 stListBean = GsonUtils.getPerson(result, STListBean1.class);
                if (stListBean != null) {
                    // The list is replaced rather than filled, so from here on the adapter and the
                    // click handler share the server's list object.
                    list = stListBean.getExamInfoList();
                    total = stListBean.getTotal();
                    hzscdtAdapter.setNewData(list);
                }
                break;
        }
    }

    /**
     * Failures are not acted on here, so a failed load leaves the question list empty.
     */
    @Override
    public void onPublicInterfaceError(String ErrorMsg, int Method) {

    }

    /**
     * Supplies the request parameters for each request code.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int Method) {
        Map<String, Object> map = new HashMap<>();
        switch (Method) {
            case 1032:
                map.put("pageNo", pageNo);
                map.put("pageSize", 100);
                map.put("examId", "" + stid);
                return map;
            // Code 1033 gets an empty map; any code not listed gets null.
            case 1033:
                return map;
        }
        return null;
    }

    /**
     * Reached through the debounced listener that HZSCBDTActivity_ViewBinding sets on tv_tjdt.
     */
    @OnClick(R.id.tv_tjdt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tjdt:
                postdate();
                break;
        }
    }

    /**
     * Scratch holders for postdate; every submission overwrites them.
     */
    private String answerId;
    private String answer;
    private String questionId;
    private JsonObject jsonObject;
    private JsonArray array;
    private JsonObject object;
    private SendMessBean statusBean;

    private void postdate() {
        // Counts questions whose score is above 0. The click handler only ever sets scores from 1
        // to 5.
        int getScore = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getScore() > 0) {
                getScore++;
            }
        }
        // The answers are sent only when every question is counted. For example, 10 questions with
        // 9 answered shows the toast and sends nothing.
        if (list.size() != getScore) {
            ToastUtils.show("请查看所有问题是否答完？");
        } else {
            array = new JsonArray();
            // With an empty list the count check passes (0 equals 0), but this guard skips the
            // block, so nothing is sent and no message is shown.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The item's exam id is what goes out as questionId.
                    questionId = list.get(i).getExamId(); //问题id
                    // The score is sent as a string; for example, a score of 3 becomes "3".
                    answer = list.get(i).getScore() + ""; //答案
                    object = new JsonObject();
                    object.addProperty("answer", answer);
                    object.addProperty("questionId", questionId);
                    array.add(object);
                }
                jsonObject = new JsonObject();
                jsonObject.add("questionAndAnswerList", array);

                // The request body carries memberId, examId, doctorId and questionAndAnswerList,
                // an array of {answer, questionId} objects.
                jsonObject = new JsonObject();
                jsonObject.addProperty("memberId", memberid);
                jsonObject.addProperty("examId", stid);
                jsonObject.addProperty("doctorId", doctorId);
                jsonObject.add("questionAndAnswerList", array);

                Log.i("ssssss22222", "postPatientAnswer: " + new Gson().toJson(jsonObject));
                // The JSON text travels as one form parameter named "param" in a POST, not as a
                // raw JSON body. tag(this) ties the call to this activity.
                OkHttpUtils.post().
                        url(ServerUrl.HTTP + "/app/common/savePatientAnswerRecord")
                        .addParams("param", new Gson().toJson(jsonObject))
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            // Network failures are logged and shown to the user; the screen stays
                            // open so the answers can be submitted again.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                L.e("Https", "onError = " + e.toString());
                                ToastUtils.show("提交失败，请检查网络后重试");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                                // A status of 0 means the answers were saved.
                                if (statusBean.getStatus() == 0) {
                                    ToastUtils.show("答题成功");
                                    // The activity is finished before the next screen starts, so
                                    // Back does not return to the filled questionnaire.
                                    finish();
                                    Intent intent = new Intent(getActivity(), HZSCBDTWCActivity.class);
                                    intent.putExtra("STid", stid);
                                    intent.putExtra("memberName", memberName);
                                    intent.putExtra("memberId", memberid);
                                    intent.putExtra("doctorId", doctorId);
                                    // The answered list goes out as a Serializable extra under
                                    // "list". HZSCBDTWCActivity reads it back to display the
                                    // answers and to total the score.
                                    intent.putExtra("list", (Serializable) list);
                                    startActivity(intent);
                                } else {
                                    // For any other status, the server's message is shown and the
                                    // screen stays open so the user can submit again. A null
                                    // message shows as "null".
                                    ToastUtils.show("" + statusBean.getErrorMessage());
                                }
                                L.e("Https", "Successful = " + response);
                            }
                        });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_dtsc;
    }
}
