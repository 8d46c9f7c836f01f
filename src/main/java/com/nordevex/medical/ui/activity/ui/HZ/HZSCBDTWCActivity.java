/*
 * Shows the answers just submitted and the assessment that goes with their total. initView takes
 * the question list that HZSCBDTActivity passed in the intent and shows it in the adapter in "ck"
 * mode. It also sums the scores and draws that sum as a percentage of 5 points per question.
 * getfzcs then sends the exam id and that sum to the score-info endpoint and fills the two text
 * views with the returned measure name and details. The presenter callbacks do nothing, since this
 * screen never starts a presenter request.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.DTFZCSBean;
import com.nordevex.medical.bean.STListBean1;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZSCDTAdapter;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.YuanXingProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*评估问卷*/
public class HZSCBDTWCActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private String stid = "";
    private HZSCDTAdapter hzscdtAdapter;
    private List<STListBean1.ExamInfoListBean> list = new ArrayList<>();
    private PublicInterfaceePresenetr presenetr;
    /**
     * sum holds the total of all picked scores; initView computes it and getfzcs sends it as the
     * answer parameter.
     */
    private int total, sum;//评估问卷的分数
    private String memberid, memberName, doctorId;
    private TextView tv_fzcs1, tv_fzcs2;
    int pageNo = 1;
    private String answerId;
    private String answer;
    private String questionId;
    private JsonObject jsonObject;
    private JsonArray array;
    private JsonObject object;
    private SendMessBean statusBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_dtscwc;
    }

    @Override
    protected void initView() {
        stid = getIntent().getStringExtra("STid");
        memberid = getIntent().getStringExtra("memberId");
        memberName = getIntent().getStringExtra("memberName");
        doctorId = getIntent().getStringExtra("doctorId");
        // This is the list that HZSCBDTActivity wrote under "list". The adapter, the size and the
        // sum all read it, so the extra must be present.
        list = (List<STListBean1.ExamInfoListBean>) getIntent().getSerializableExtra("list");

        setTitle(memberName);
        tv_fzcs2 = findViewById(R.id.tv_fzcs2);
        tv_fzcs1 = findViewById(R.id.tv_fzcs1);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzscdtAdapter = new HZSCDTAdapter(getActivity(), "ck");
        recycler.setAdapter(hzscdtAdapter);
        hzscdtAdapter.setNewData(list);

        YuanXingProgress yxpr = findViewById(R.id.circleBar);

        // Streams need API 24 (N). Below that this block is skipped, so sum stays 0 and the
        // progress bar keeps its starting value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sum = list.stream().mapToInt(STListBean1.ExamInfoListBean::getScore).sum();
            // Progress is sum / (questions × 5) × 100, truncated to an int. For example, 10
            // questions scoring 37 give 37 / 50.0 = 0.74, so 74. The factor 1.0 keeps the division
            // in floating point. An empty list divides by 0.0, and the resulting NaN becomes 0
            // when cast to int.
            yxpr.setProgress((int) ((sum / (list.size() * 5 * 1.0)) * 100));
        }
        // This call comes after the sum is computed because the request sends sum.
        getfzcs(stid);
    }

    @Override
    protected void initData() {
    }

    /**
     * Sends a GET to /app/user/getScoreInfo with the exam id and the total score as "answer".
     */
    private void getfzcs(String stid) {
        OkHttpUtils.get().
                url(ServerUrl.HTTP + "/app/user/getScoreInfo")
                .addParams("examId", "" + stid)
                .addParams("answer", "" + sum)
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
                        // When data is null, the two text views keep their layout text.
                        if (dtfzcsBean.getData() != null) {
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
    }

    @Override
    public void onPublicInterfaceError(String ErrorMsg, int Method) {
    }

    /**
     * Every request code, including 1032 and 1033, gets null here.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int Method) {
        Map<String, Object> map = new HashMap<>();
        switch (Method) {
            case 1032:
                break;
            case 1033:
                break;
        }
        return null;
    }

}
