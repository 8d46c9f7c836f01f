/*
 * Shows a past questionnaire result from a follow-up record passed in the intent. initView reads
 * the record, starts a presenter request with code 1034 for that record's questions and answers,
 * and draws the record's stored score as a percentage of 5 points per question.
 * setPublicInterfaceData builds the 1034 parameters from the same record, and
 * onPublicInterfaceSuccess loads the returned list into the adapter. getfzcs sends the record's
 * exam id and stored score to the score-info endpoint and shows the returned measure name and
 * details. Unlike HZSCBDTWCActivity, the score comes from the record instead of being summed from
 * the answers.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.DTFZCSBean;
import com.nordevex.medical.bean.FZListBean;
import com.nordevex.medical.bean.SCSTListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZSCDTAdapter1;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.YuanXingProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*历史评估问卷*/
public class HZSCBDTWCActivity1 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private HZSCDTAdapter1 hzscdtAdapter;
    private PublicInterfaceePresenetr presenetr;
    private int total;
    private TextView tv_fzcs1, tv_fzcs2;
    private SCSTListBean stListBean;
    private String memberid;
    /**
     * The follow-up record read from the intent. The title, the score, the progress bar and every
     * request parameter come from it.
     */
    private FZListBean.FuZhenRecordBean beanlist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_dtscwc;
    }

    @Override
    protected void initView() {
        // The extra key is also "list" here, but it holds a single record rather than a question
        // list.
        beanlist = (FZListBean.FuZhenRecordBean) getIntent().getSerializableExtra("list");

        presenetr = new PublicInterfaceePresenetr(this);
        // The code 1034 selects the matching branch in setPublicInterfaceData and
        // onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenRecordInfosc, 1034);

        tv_fzcs2 = findViewById(R.id.tv_fzcs2);
        tv_fzcs1 = findViewById(R.id.tv_fzcs1);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; the rows appear only when the 1034 response arrives.
        list = new ArrayList<>();
        hzscdtAdapter = new HZSCDTAdapter1(getActivity());
        recycler.setAdapter(hzscdtAdapter);
        hzscdtAdapter.setNewData(list);

        // The title is guarded, but the lines below still read beanlist, so the screen needs the
        // extra to be present.
        if (beanlist != null) {
            setTitle("" + beanlist.getExamName());
        }

        YuanXingProgress yxpr = findViewById(R.id.circleBar);
        // Below API 24 the progress bar is not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int score = beanlist.getScore(); //分数
            // The maximum score is the record's question count times 5. For example, 12 questions
            // with a stored score of 45 give 45 / 60.0 = 0.75, so the bar shows 75.
            double t = beanlist.getTotalNum() * 5;
            int i = (int) ((score / (1.0 * t)) * 100);
            Log.e("654651111", "initView: " + t + "-------" + score + "------------" + i + "------" + (score / (1.0 * t)) + "---");
            yxpr.setProgress(i);
        }
        // The outcome text is requested with the record's exam id.
        getfzcs(beanlist.getExamId());
    }

    @Override
    protected void initData() {
    }

    private void getfzcs(String stid) {
        OkHttpUtils.get().
                url(ServerUrl.HTTP + "/app/user/getScoreInfo")
                .addParams("examId", "" + stid)
                .addParams("answer", "" + beanlist.getScore()) //分数
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        toast("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        DTFZCSBean dtfzcsBean = GsonUtils.getPerson(response, DTFZCSBean.class);
                        // Both the parsed bean and its data are checked; if either is null, the
                        // text views keep their layout text.
                        if (dtfzcsBean != null && dtfzcsBean.getData() != null) {
                            tv_fzcs1.setText("" + dtfzcsBean.getData().getMeasuresName());
                            tv_fzcs2.setText("" + dtfzcsBean.getData().getMeasuresInfo());
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int Method) {
        switch (Method) {
            // Only code 1034 is handled.
            case 1034:
                stListBean = GsonUtils.getPerson(result, SCSTListBean.class);
                if (stListBean != null) {
                    // Replaces the list with the server's list and passes it to the adapter; if
                    // parsing yields null, the list stays empty.
                    list = stListBean.getExamInfoList();
                    total = stListBean.getTotal();
                    hzscdtAdapter.setNewData(list);
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String ErrorMsg, int Method) {
    }

    /**
     * For code 1034, asks for the first page of up to 100 answers for this record's exam, answer
     * time and patient. The patient id is sent as memberId.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int Method) {
        Map<String, Object> map = new HashMap<>();
        switch (Method) {
            // Code 1033 gets an empty map; any code not listed gets null.
            case 1033:
                return map;
            case 1034:
                map.put("pageNo", 1);
                map.put("pageSize", 100);
                map.put("examId", beanlist.getExamId());
                map.put("answerTime", beanlist.getAnswerTime());
                map.put("memberId", beanlist.getPatientId());
                return map;
        }
        return null;
    }

    int pageNo = 1;
    private String answerId;
    private String answer;
    private String questionId;
    private JsonObject jsonObject;
    private JsonArray array;
    private JsonObject object;
    private SendMessBean statusBean;
    /**
     * The adapter's data. Its element type is SCSTListBean.ExamInfoListBean, not the STListBean1
     * type used by the other two screens.
     */
    private List<SCSTListBean.ExamInfoListBean> list = new ArrayList<>();
    private String stid = "";
}
