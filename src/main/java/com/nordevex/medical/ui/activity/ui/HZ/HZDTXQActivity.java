/*
 * Shows the questions of a recorded exam one at a time. initView reads the record passed in the
 * intent and creates the presenter. initData sets up the choice list and requests the record's
 * details with action 1034. setPublicInterfaceData supplies the parameters for that request, and
 * onPublicInterfaceSuccess stores the returned question list and shows the first question. pageNo
 * is the shared 1-based cursor into that list: onViewClicked moves it forward or back and redraws
 * the title, counter and choices, and tapping a choice makes it the only checked one.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZListBean;
import com.nordevex.medical.bean.STListBean1;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.TMAdapter1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZDTXQActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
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
    @BindView(R.id.tv_lldt)
    LinearLayout tvLldt;
    @BindView(R.id.tv_number111)
    TextView tvNumber1;
    private TMAdapter1 tmAdapter;
    /**
     * Holds the questions from the last successful response. It stays null until then, and the
     * click handlers check for that before paging.
     */
    private List<STListBean1.ExamInfoListBean> list;

    private PublicInterfaceePresenetr presenetr;
    private String questionId;
    private String answerId;
    /**
     * This is the question count reported by the server, used in the counter and to decide when to
     * hide the next button. Paging forward is bounded by list.size() instead.
     */
    private int total;
    private JsonObject jsonObject;
    private JsonArray array;
    private JsonObject object;

    private SendMessBean statusBean;
    private String memberid;
    /**
     * This is the 1-based position of the question on screen, so question n is list.get(n - 1).
     */
    int pageNo = 1;
    private FZListBean.FuZhenRecordBean list1;
    private String stid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzdt;
    }

    @Override
    protected void initView() {
        // The caller must put a FuZhenRecordBean under "list". Its exam id, answer time and
        // patient id are read again later, when the request is built.
        list1 = (FZListBean.FuZhenRecordBean) getIntent().getSerializableExtra("list");
        this.presenetr = new PublicInterfaceePresenetr(this);
        setTitle(list1.getExamName() + "");
    }

    @Override
    protected void initData() {
        this.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.tmAdapter = new TMAdapter1(getActivity());
        this.recycler.setAdapter(this.tmAdapter);
        this.tmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection within the current question: the tapped position is checked and
                // every other choice is unchecked. For example, tapping position 1 of three
                // choices leaves false, true, false.
                for (int i = 0; i < HZDTXQActivity.this.list.get(pageNo - 1).getExamChooseList().size(); i++) {
                    if (i == position) {
                        HZDTXQActivity.this.list.get(pageNo - 1).getExamChooseList().get(i).setIscheck(true);
                    } else {
                        HZDTXQActivity.this.list.get(pageNo - 1).getExamChooseList().get(i).setIscheck(false);
                    }
                }
                Log.i("onItemClick", "onItemClick: "+answerId);
                // A full refresh is needed because choices other than the tapped one may have
                // changed state.
                HZDTXQActivity.this.tmAdapter.notifyDataSetChanged();

            }
        });
        tvTitle.setText(list1.getExamName() + "");
        // Action code 1034 ties this request to the matching cases in setPublicInterfaceData and
        // onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenRecordInfo, 1034);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int action) {
        Map<String, Object> map = new HashMap<>();
        switch (action) {
            // Action 1033 yields an empty map, and any action not listed yields null.
            case 1033:
                break;
            case 1034:
                // Asks for up to 100 questions in a single page, because all later paging happens
                // locally over list.
                map.put("pageNo", 1);
                map.put("pageSize", 100);
                map.put("examId", list1.getExamId());
                map.put("answerTime", list1.getAnswerTime());
                // The record's patient id is sent as the memberId parameter.
                map.put("memberId", list1.getPatientId());
                break;
            default:
                return null;
        }

        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String str, int action) {
        switch (action) {
            case 1034:
                STListBean1 person1 = GsonUtils.getPerson(str, STListBean1.class);
                // A null parse result, or an empty question list, leaves the screen as it was.
                if (person1 != null) {

                    list = person1.getExamInfoList();
                    if (list == null || list.isEmpty()) {
                        break;
                    }
                    total = person1.getTotal();
                    // The first question's choices are shown only when it has some, and
                    // showComplete runs only in that case.
                    if (list.get(0).getExamChooseList() != null && list.get(0).getExamChooseList().size() > 0) {
                        showComplete();
                        tmAdapter.setNewData(list.get(0).getExamChooseList());
                    }
                    // The counter shows position over the server total, for example "1/12" on the
                    // first of twelve questions.
                    tvNumber.setText(pageNo + "/" + total);
                    tvNumber1.setText(pageNo + "");
                    tvTitle.setText(list.get(pageNo - 1).getExamName() + "");
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String str, int action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_next, R.id.tv_top, R.id.tv_tjdt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Advances only while list holds a question after the current one. With 5
                // questions and pageNo 4, it moves to 5.
                if (list != null && list.size() > pageNo) {
                    pageNo = pageNo + 1;
                    tvTitle.setText(list.get(pageNo - 1).getExamName());
                    tvNumber.setText(pageNo + "/" + total);
                    tvNumber1.setText(pageNo + "");
                    tmAdapter.setNewData(list.get(pageNo - 1).getExamChooseList());
                    // After advancing, pageNo is at least 2, so this always makes the previous
                    // button visible.
                    if (pageNo == 1) {
                        tvTop.setVisibility(View.GONE);
                    } else {
                        tvTop.setVisibility(View.VISIBLE);
                    }
                    // The next button is hidden once pageNo reaches total. tvLldt is hidden in
                    // both branches.
                    if (pageNo == total) {
                        tvLldt.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);
                    } else {
                        tvLldt.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(list.get(pageNo - 1).getExamName() + "");
                }
                break;
            case R.id.tv_top:
                // Steps back only from question 2 or later, so pageNo never drops below 1. For
                // example, 2 becomes 1, and the previous button is then hidden.
                if (list != null && pageNo >= 2) {
                    pageNo = pageNo - 1;
                    tvTitle.setText(list.get(pageNo - 1).getExamName());
                    tvNumber.setText(pageNo + "/" + total);
                    tvNumber1.setText(pageNo + "");
                    tmAdapter.setNewData(list.get(pageNo - 1).getExamChooseList());
                    if (pageNo == 1) {
                        tvTop.setVisibility(View.GONE);
                    } else {
                        tvTop.setVisibility(View.VISIBLE);
                    }
                    // Going back from total leaves pageNo below total (provided total is at least
                    // 2), so the next button reappears.
                    if (pageNo == total) {
                        tvLldt.setVisibility(View.GONE);
                        tvNext.setVisibility(View.GONE);
                    } else {
                        tvLldt.setVisibility(View.GONE);
                        tvNext.setVisibility(View.VISIBLE);
                    }
                    tvTitle.setText(list.get(pageNo - 1).getExamName() + "");
                }
                break;
        }
    }
}
