/*
 * Shows a member's medication screen: a seven-column strip of upcoming dates built from TimeUtils
 * titles, plus two lists loaded from the member's medicine-plan and medicine-list endpoints. The
 * member id and a second id arrive as intent extras and are used by both requests and by the add
 * button, which passes both on to HZJCYYActivity. Both requests run in initView and again in every
 * onResume. Each successful response replaces its list in full.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYDataBean;
import com.nordevex.medical.bean.YYSCListBean1;
import com.nordevex.medical.bean.YYSCListBean2;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.adapter.yh.HZYYSCListAdapter1;
import com.nordevex.medical.ui.adapter.yh.HZYYSCListAdapter2;
import com.nordevex.medical.ui.adapter.yh.YYSCRQAdapter;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class HZYYSCActivity extends MyActivity {
    private RecyclerView recycler1, recycler2, recycler3;
    private List<YYSCListBean2.DataBean> list2;
    private HZYYSCListAdapter2 adapter2;
    private List<YYSCListBean1.DataBean> list1;
    private List<YYDataBean> list3;
    private HZYYSCListAdapter1 adapter1;
    private String memberid;
    private String hzid;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_yysc;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        memberid = getIntent().getStringExtra("memberid");
        hzid = getIntent().getStringExtra("id");
        recycler1 = findViewById(R.id.recycler1);
        recycler2 = findViewById(R.id.recycler2);
        recycler3 = findViewById(R.id.recycler3);
        list3 = new ArrayList<>();
        List<String> nextTitles = TimeUtils.getnextTitles();
        for (int i = 0; i < nextTitles.size(); i++) {
            YYDataBean yyDataBean = new YYDataBean();
            int dayofWeek = TimeUtils.getDayofWeek(nextTitles.get(i));
            // Each title is split on 月 and the part after the first one becomes the day label, so
            // "3月5日" gives "5日"; a title without 月 would throw ArrayIndexOutOfBoundsException
            // here.
            String[] split1 = nextTitles.get(i).split("月");
            yyDataBean.setRiqi(split1[1]);
            // Only the first date in the strip starts out selected.
            if (i==0){
                yyDataBean.setIsxz(true);
            }else {
                yyDataBean.setIsxz(false);
            }
            // The weekday value from getDayofWeek is stored as text.
            yyDataBean.setLibai("" + dayofWeek);
            list3.add(yyDataBean);
        }
        // Seven columns lay the dates out as one row per week.
        recycler3.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        YYSCRQAdapter adapter3 = new YYSCRQAdapter(getActivity());
        recycler3.setAdapter(adapter3);
        adapter3.setNewData(list3);
        TextView tv_jsq = findViewById(R.id.tv_jsq);
        TextView tv_addyp = findViewById(R.id.tv_addyp);

        tv_jsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web page with a fixed title and URL; nothing from this screen
                // is passed along.
                Intent intent_jsq = new Intent(HZYYSCActivity.this, WebActivity.class);
                intent_jsq.putExtra("title","用药计算器");
                intent_jsq.putExtra("url","https://www.23bei.com/tool/712.html");
                startActivity(intent_jsq );
            }
        });

        tv_addyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent   intent = new Intent(HZYYSCActivity.this, HZJCYYActivity.class);
                // Forwards both ids from this screen's intent unchanged.
                intent.putExtra("id",hzid);
                intent.putExtra("memberid",memberid);
                startActivity(intent);
            }
        });


        // The lists are created before the requests start because the callbacks clear and fill
        // them. The adapters set up below are reached only from those callbacks, which the library
        // delivers later on the main thread.
        list2 =new ArrayList<>();
        list1 =new ArrayList<>();
        postlistdate1(memberid);
        postlistdate2(memberid);
        recycler1.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter1 = new HZYYSCListAdapter1(this,this);
        adapter1.setNewData(list1);
        recycler1.setAdapter(adapter1);
        recycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter2 = new HZYYSCListAdapter2(this);
        adapter2.setNewData(list2);
        recycler2.setAdapter(adapter2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        postlistdate1(memberid);
        postlistdate2(memberid);
    }

    private void postlistdate1(String memberid) {
        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/user/getMedicinePlanByMemberId")
                .addParams("memberId",memberid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and the list keeps its previous contents.
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        YYSCListBean1 data1 = GsonUtils.getPerson(response, YYSCListBean1.class);
                        // Each response replaces the whole plan list. A response without data
                        // leaves it empty.
                        list1.clear();
                        if (data1 != null && data1.getData() != null) {
                            list1.addAll(data1.getData());
                        }
                        adapter1.setList(list1);
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    private void postlistdate2(String memberid) {
        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/user/getMedicineListByMemberId")
                .addParams("memberId",memberid)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As with the plan list, a failed request leaves list2 as it was.
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        YYSCListBean2 data2 = GsonUtils.getPerson(response, YYSCListBean2.class);
                        list2.clear();
                        if (data2 != null && data2.getData() != null) {
                            list2.addAll(data2.getData());
                        }
                        // Unlike postlistdate1, this only notifies adapter2, so it relies on
                        // adapter2 displaying list2 itself after setNewData(list2).
                        adapter2.notifyDataSetChanged();
                        L.e("Https", "Successful = " + response);
                    }
                });
    }


    @Override
    protected void initData() {

    }


}
