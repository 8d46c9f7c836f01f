/*
 * Runs a patient questionnaire screen. It loads one exam's questions through the shared presenter,
 * shows them one at a time with single-choice answers, and on submit posts every chosen answer to
 * the server. The list field holds all questions, and pageNo is the 1-based number of the one on
 * screen; the load handler, the prev/next clicks and the item click listener all read and write
 * these two. After the answers are saved, postdate1 schedules a follow-up entry, and postwho
 * schedules one report-upload entry for each stored test entry whose type matches a known keyword.
 * pendingSchedules and scheduleSaved track those requests so onScheduleDone can close the screen
 * once they have all returned.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BGinfoBean;
import com.nordevex.medical.bean.STListBean1;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.RCAddBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.TMAdapter;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HZDTActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private TMAdapter tmAdapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Exam id taken from the "STid" extra; it is sent as examId both when loading the questions
     * and when saving the answers.
     */
    private String stid = "";
    /**
     * All questions of the exam, replaced as a whole by each load response; question n on screen
     * is list.get(n - 1).
     */
    private List<STListBean1.ExamInfoListBean> list = new ArrayList<>();
    /**
     * 1-based number of the question on screen. It starts at 1, so the first load asks for page 1,
     * and afterwards the prev/next buttons move it within 1..list.size().
     */
    int pageNo = 1;
    /**
     * Question count reported by the server; it is shown as the denominator and compared with
     * pageNo to detect the last question.
     */
    private int total;
    private String memberName;
    /**
     * time comes from the intent's "time" extra and is the day offset postdate1 uses. time1 to
     * time4 hold the test periods of the stored entries whose types contain "全血", "血清", "尿" and
     * "其他", and are read by postdate2 to postdate5.
     */
    private String time, time1, time2, time3, time4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_tjdt)
    TextView tvTjdt;
    private String jcname = "";
    @BindView(R.id.tv_lldt)
    LinearLayout tvLldt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzdt;
    }
    private String memberid;
    private String doctorId;
    private  SendMessBean statusBean;
    @Override
    protected void initView() {
        stid = getIntent().getStringExtra("STid");
        memberName = getIntent().getStringExtra("memberName");
        memberid = getIntent().getStringExtra("memberId");
        doctorId = getIntent().getStringExtra("doctorId");
        time = getIntent().getStringExtra("time");
        setTitle("" + memberName);
        presenetr = new PublicInterfaceePresenetr(this);
        // Request code 1032 ties this call to the parameters built in setPublicInterfaceData and
        // to the matching branch of onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.getExaminationContentById, 1032);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requertCode) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        switch (requertCode) {
            case 1032:
                stringObjectMap.put("pageNo", pageNo);
                stringObjectMap.put("pageSize", 100);
                stringObjectMap.put("examId",""  + stid);
                return stringObjectMap;
            case 1033:
                return stringObjectMap;
        }


        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requertCode) {
        switch (requertCode) {
            case 1032:
                showComplete();
                STListBean1 person = GsonUtils.getPerson(result, STListBean1.class);
                if (person != null) {
                    // The whole question list is replaced, so any choices ticked before a reload
                    // are lost.
                    list = person.getExamInfoList();
                    total = person.getTotal();
                    if (list != null && list.size() > 0) {
                        tvTitle.setText(list.get(pageNo - 1).getExamName());
                        tvNumber.setText(pageNo + "/" + total);
                         tvNumber111.setText("" + pageNo);
                        if (list.get(0).getExamChooseList() != null && list.get(0).getExamChooseList().size() > 0) {
                            // The container tvLldt appears only when the first question is also
                            // the last, for example when total is 1.
                            if (pageNo==total){
                                tvLldt.setVisibility(View.VISIBLE);
                            }else{
                                tvLldt.setVisibility(View.GONE);
                            }
                            tvNumber111 .setVisibility(View.VISIBLE);
                            tmAdapter.setNewData(list.get(0).getExamChooseList());
                        }
                    }else{
                        tvLldt.setVisibility(View.GONE);
                        tvNumber111 .setVisibility(View.GONE);
                        tvTop.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);

                    }
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int requertCode) {

    }

    @Override
    protected void initData() {
        // Sets up the choice list. Its click listener makes each question single-choice by marking
        // only the tapped choice of the current question.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tmAdapter = new TMAdapter(getActivity());
        recycler.setAdapter(tmAdapter);
        tmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Walks every choice of question pageNo and sets checked only at the tapped
                // position. For example, tapping position 2 of 4 leaves exactly one choice
                // checked, which the count in postdate relies on.
                for (int k = 0;  k < list.get(pageNo - 1).getExamChooseList().size(); k++) {
                    if (k == position) {
                        list.get(pageNo - 1).getExamChooseList().get(k).setIscheck(true);
                    } else {
                        list.get(pageNo - 1).getExamChooseList().get(k).setIscheck(false);
                    }
                }
                // A full refresh is needed because the previously checked row also changed.
                tmAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Shows the current question number on its own; it is made visible once a question with
     * choices has been loaded.
     */
    @BindView(R.id.tv_number111)
    TextView tvNumber111;
    @OnClick({R.id.tv_top, R.id.tv_next, R.id.tv_tjdt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top:
                if (list != null && list.size() > 0) {
                    // Going back needs pageNo of at least 2. For example, pageNo 3 becomes 2 and
                    // shows list.get(1).
                    if (pageNo >= 2) {
                        pageNo = pageNo - 1;
                        tvTitle.setText(list.get(pageNo - 1).getExamName());
                        tvNumber.setText(pageNo + "/" + total);
                        tvNumber111.setText("" + pageNo);
                        // If the target question has no choices, the adapter keeps showing the
                        // previous question's choices.
                        if (list.get(pageNo - 1).getExamChooseList() != null && list.get(pageNo - 1).getExamChooseList().size() > 0) {
                            tmAdapter.setNewData(list.get(pageNo - 1).getExamChooseList());
                        }
                        if (pageNo == 1) {
                            tvTop.setVisibility(View.GONE);
                        } else {
                            tvTop.setVisibility(View.VISIBLE);
                        }
                        if (pageNo==total){
                            tvLldt.setVisibility(View.VISIBLE);
                            tvNext.setVisibility(View.GONE);
                        }else{
                            tvLldt.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.tv_next:
                tvTop.setEnabled(true);
                if (list != null && list.size() > 0) {
                    // pageNo <= size - 1 keeps the new index pageNo inside the list. For example,
                    // with 5 questions, pageNo 4 becomes 5 and shows list.get(4), and at 5 the
                    // click does nothing.
                    if (pageNo <= list.size() - 1) {
                        pageNo = pageNo + 1;
                        tvTitle.setText(list.get(pageNo - 1).getExamName());
                        tvNumber.setText(pageNo + "/" + total);
                        tvNumber111.setText("" + pageNo);
                        if (list.get(pageNo - 1).getExamChooseList() != null && list.get(pageNo - 1).getExamChooseList().size() > 0) {
                            tmAdapter.setNewData(list.get(pageNo - 1).getExamChooseList());
                        }
                        if (pageNo == 1) {
                            tvTop.setVisibility(View.GONE);
                        } else {
                            tvTop.setVisibility(View.VISIBLE);
                        }
                        if (pageNo==total){
                            tvLldt.setVisibility(View.VISIBLE);
                            tvNext.setVisibility(View.GONE);
                        }else{
                            tvLldt.setVisibility(View.GONE);
                            tvNext.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case R.id.tv_tjdt://提交
                postdate();
                break;

        }
    }

    /**
     * Scratch fields reused by postdate while building the request body; they hold the values of
     * the last answer added.
     */
    private JsonArray array;
    private JsonObject jsonObject;
    private JsonObject object;
    private String answerId;
    private String questionId;

    /**
     * Submits the answers. It first counts every checked choice across all questions. Because each
     * question allows one checked choice, the count equals list.size() only when every question
     * has been answered.
     */
    private void postdate() {
        int checked = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getExamChooseList().size(); j++) {
                if (list.get(i).getExamChooseList().get(j).isIscheck()) {
                    checked++;
                }
            }
        }

        // For example, 5 questions with 4 answered gives checked 4, so a toast asks the user to
        // check that all questions are answered, and nothing is sent.
        if (list.size() != checked) {
            ToastUtils.show("请查看所有问题是否答完？");
            return;
        }
        array = new JsonArray();
        if (list != null && list.size() > 0) {
            // Adds one {answerId, questionId} object per checked choice, where questionId is the
            // question's exam id and answerId is the chosen option's id.
            for (int i = 0; i < list.size(); i++) {
                List<STListBean1.ExamInfoListBean.ExamChooseListBean> examChooseList = list.get(i).getExamChooseList();
                questionId = list.get(i).getExamId();
                for (int j = 0; j < examChooseList.size(); j++) {
                    if (examChooseList.get(j).isIscheck()) {
                        answerId = examChooseList.get(j).getExamChooseId();
                        object = new JsonObject();
                        object.addProperty("answerId", answerId);
                        object.addProperty("questionId", questionId);
                        array.add(object);
                    }
                }
            }
            String s = new Gson().toJson(array);
            jsonObject = new JsonObject();
            jsonObject.add("questionAndAnswerList", array);
            jsonObject = new JsonObject();
            // The body carries the member, exam and doctor ids with the answer list, and is sent
            // as a JSON string in the form field "param".
            jsonObject.addProperty("memberId", memberid);
            jsonObject.addProperty("examId", stid);
            jsonObject.addProperty("doctorId", doctorId);
            jsonObject.add("questionAndAnswerList", array);
            Log.i("ssssss22222", "postPatientAnswer: " + new Gson().toJson(jsonObject));
            OkHttpUtils.post()
                    .url(ServerUrl.HTTP + "/app/common/savePatientAnswerRecord")
                    .addParams("param", new Gson().toJson(jsonObject))
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            L.e("Https", "onError = " + e.toString());
                            ToastUtils.show("提交失败，请检查网络后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                             statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                            if (statusBean.getStatus()==0){
                                ToastUtils.show("答题成功");
                                // The counter is raised before postdate1 starts its request, so
                                // the follow-up request is counted along with the report-upload
                                // requests that postwho adds.
                                pendingSchedules++;
                                postdate1();
                                postwho();

                            }else{
                                ToastUtils.show(""+statusBean.getErrorMessage());
                            }
                            L.e("Https", "Successful = " + response);
                        }
                    });
        }
    }
    /**
     * Schedule date shared by postdate1 to postdate5; each of them writes it just before building
     * its own request.
     */
    private String tomorrow1;
    /**
     * Number of schedule requests started but not yet returned; each callback lowers it through
     * onScheduleDone.
     */
    private int pendingSchedules;
    /**
     * Becomes true once any report-upload schedule from postdate2 to postdate5 returns code 200,
     * and never goes back to false.
     */
    private boolean scheduleSaved;

    // closes the screen once every schedule request has returned and a report upload was saved
    private void onScheduleDone(boolean saved) {
        // Example: after the follow-up request plus 全血 and 尿 entries, pending is 3. 全血 succeeds
        // (saved true, pending 2), 尿 fails (pending 1), and the follow-up returns (pending 0), so
        // the screen finishes. If no report-upload schedule succeeds, or none is started, the
        // screen stays open.
        scheduleSaved = scheduleSaved || saved;
        pendingSchedules--;
        if (pendingSchedules == 0 && scheduleSaved) {
            finish();
        }
    }
    // schedules a report upload for each stored test type
    private void postwho() {
        // Reads the stored test list under the key "testnfo". The else-if chain means each entry
        // starts at most one request, chosen by the first keyword its type contains, in the order
        // "全血", "血清", "尿", "其他". Two entries of the same type each start a request.
        String s = SPUtils.getString("testnfo", "");
           List<BGinfoBean> persons = GsonUtils.getPersons(s, BGinfoBean.class);
           for (int i=0;i<persons.size();i++){
               if (persons.get(i).getTestType().contains("全血")){
                   time1 = persons.get(i).getTestPeriod();
                   pendingSchedules++;
                   postdate2();

               }else if (persons.get(i).getTestType().contains("血清")){
                   time2 = persons.get(i).getTestPeriod();
                   pendingSchedules++;
                   postdate3();
               }else  if (persons.get(i).getTestType().contains("尿")){
                  time3 = persons.get(i).getTestPeriod();
                   pendingSchedules++;
                   postdate4();
               }else  if (persons.get(i).getTestType().contains("其他")){
                time4 = persons.get(i).getTestPeriod();
                   pendingSchedules++;
                   postdate5();
               }
           }

    }
    /**
     * Creates the follow-up schedule named memberName + "随访答题". Its date is derived by
     * TimeUtils.getTomorrow1 from today's date, parsed as yyyy-MM-dd, and the offset in time. The
     * schedule runs from the current time until 23:59:59.
     */
    private void postdate1() {
        String date1 = TimeUtils.getDate1();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(date1);
           tomorrow1= TimeUtils.getTomorrow1(date,Integer.valueOf(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new RCAddBeanApi()
                        .setuserId(userBean().getUserId())
                        .setMemberId(memberid)
                        .setDiseaseName(SPUtils.getString("jbmc",""))
                        .setScheduleName(memberName + "随访答题")
                        .setScheduleDate(tomorrow1)
                        .setStartTime(TimeUtils.getNowTime())
                        .setEndTime("23:59:59"))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data2) {
                        // Code 200 needs no action here. Any other code is shown as a toast, and
                        // either way the request is only counted, since this schedule never sets
                        // scheduleSaved.
                        if (data2.getCode() == 200) {

                        } else {
                            toast(data2.getMsg());
                        }
                        onScheduleDone(false);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The library's default failure handling runs first; then the request is
                        // counted as returned so the pending total can still reach zero.
                        super.onFail(e);
                        onScheduleDone(false);
                    }
                });
    }
    /**
     * Creates the "全血报告上传" schedule from time1. An empty period is treated as "0" before being
     * passed to TimeUtils.getTomorrow1, and an empty derived date falls back to
     * TimeUtils.getDate1().
     */
    private  void postdate2(){
        String date1 = TimeUtils.getDate1();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(date1);
            tomorrow1= TimeUtils.getTomorrow1(date,Integer.valueOf(TextUtils.isEmpty(time1)?"0":time1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new RCAddBeanApi()
                        .setuserId(userBean().getUserId())
                        .setMemberId(memberid)
                        .setDiseaseName(SPUtils.getString("jbmc",""))
                        .setScheduleName("全血报告上传")
                        .setScheduleDate(TextUtils.isEmpty(tomorrow1)?""+ TimeUtils.getDate1():tomorrow1)
                        .setStartTime(TimeUtils.getNowTime())
                        .setEndTime("23:59:59"))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data2) {
                        if (data2.getCode() == 200) {
                            // The screen closes once all started postdate2-5 requests have
                            // returned and at least one of them succeeded.
                            onScheduleDone(true);
                        } else {
                            toast(data2.getMsg());
                            onScheduleDone(false);
                        }
                    }

                    @Override
                    public void onFail( Exception e) {
                        super.onFail(e);
                        onScheduleDone(false);

                    }
                });
    }

    /**
     * Same as postdate2 for the "血清报告上传" schedule, using time2 as the period.
     */
    private  void postdate3(){
        String date1 = TimeUtils.getDate1();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(date1);
            tomorrow1= TimeUtils.getTomorrow1(date,Integer.valueOf(TextUtils.isEmpty(time2)?"0":time2));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new RCAddBeanApi()
                        .setuserId(userBean().getUserId())
                        .setMemberId(memberid)
                        .setDiseaseName(SPUtils.getString("jbmc",""))
                        .setScheduleName("血清报告上传")
                        .setScheduleDate(TextUtils.isEmpty(tomorrow1)?""+ TimeUtils.getDate1():tomorrow1)
                        .setStartTime(TimeUtils.getNowTime())
                        .setEndTime("23:59:59"))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data2) {
                        if (data2.getCode() == 200) {
                            // A saved report-upload schedule marks scheduleSaved, which allows the
                            // screen to close once every request has returned.
                            onScheduleDone(true);
                        } else {
                            toast(data2.getMsg());
                            onScheduleDone(false);
                        }
                    }

                    @Override
                    public void onFail( Exception e) {
                        super.onFail(e);
                        onScheduleDone(false);

                    }
                });
    }

    /**
     * Same as postdate2 for the "尿常规报告上传" schedule, using time3 as the period.
     */
    private  void postdate4(){
        String date1 = TimeUtils.getDate1();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(date1);
            tomorrow1= TimeUtils.getTomorrow1(date,Integer.valueOf(TextUtils.isEmpty(time3)?"0":time3));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new RCAddBeanApi()
                        .setuserId(userBean().getUserId())
                        .setMemberId(memberid)
                        .setDiseaseName(SPUtils.getString("jbmc",""))
                        .setScheduleName("尿常规报告上传")
                        .setScheduleDate(TextUtils.isEmpty(tomorrow1)?""+ TimeUtils.getDate1():tomorrow1)
                        .setStartTime(TimeUtils.getNowTime())
                        .setEndTime("23:59:59"))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data2) {
                        if (data2.getCode() == 200) {
                            onScheduleDone(true);
                        } else {
                            toast(data2.getMsg());
                            onScheduleDone(false);
                        }
                    }

                    @Override
                    public void onFail( Exception e) {
                        super.onFail(e);
                        onScheduleDone(false);

                    }
                });
    }
    /**
     * Same as postdate2 for the "其他报告上传" schedule, using time4 as the period; a code other than
     * 200 shows the server message and counts as not saved.
     */
    private  void postdate5(){
        String date1 = TimeUtils.getDate1();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(date1);
            tomorrow1= TimeUtils.getTomorrow1(date,Integer.valueOf(TextUtils.isEmpty(time4)?"0":time4));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        EasyHttp.post(this)
                .api(new RCAddBeanApi()
                        .setuserId(userBean().getUserId())
                        .setMemberId(memberid)
                        .setDiseaseName(SPUtils.getString("jbmc",""))
                        .setScheduleName("其他报告上传")
                        .setScheduleDate(TextUtils.isEmpty(tomorrow1)?""+ TimeUtils.getDate1():tomorrow1)
                        .setStartTime(TimeUtils.getNowTime())
                        .setEndTime("23:59:59"))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data2) {
                        if (data2.getCode() == 200) {
                            onScheduleDone(true);
                        } else {
                            toast(data2.getMsg());
                            onScheduleDone(false);
                        }
                    }

                    @Override
                    public void onFail( Exception e) {
                        super.onFail(e);
                        onScheduleDone(false);

                    }
                });
    }
}
