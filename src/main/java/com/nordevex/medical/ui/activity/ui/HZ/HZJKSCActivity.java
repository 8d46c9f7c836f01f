/*
 * Shows one family member's health-screening screen: profile details from the launching intent,
 * the latest heart rate, blood pressure, blood oxygen and blood sugar readings, a set of habit
 * keywords, a chosen hospital and a list of matching screening exams. Each resume sends four
 * presenter requests whose flags (10191 to 10194) choose both the parameters in
 * setPublicInterfaceData and the branch in onPublicInterfaceSuccess, which stores each latest
 * reading in a field and colours its label. The blood pressure reply, a habit change or a hospital
 * pick calls postlistdate, which turns the stored readings into a list of out-of-range metric
 * names and fetches the exam list with the habits, hospital, sex and age. Readings typed into
 * dialogs are uploaded under flag 1018, after which all four readings are requested again. Both
 * keyword adapters share the habit list and the dictionary list, and the habit list keeps an add
 * entry as its last item.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GJCListBean;
import com.nordevex.medical.bean.GetFamilyMemberLastTestRecordBean;
import com.nordevex.medical.bean.JKSCJBListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.adapter.yh.JKSCAdapter;
import com.nordevex.medical.ui.adapter.yh.JKSCAdapter2;
import com.nordevex.medical.ui.adapter.yh.JKSCAdapter3;
import com.nordevex.medical.ui.dialog.InputDialog;
import com.nordevex.medical.ui.dialog.InputDialog2;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the presenter's view, answering its parameter and result callbacks by flag, and as the
 * click listener for the four reading tiles wired up in initView.
 */
public final class HZJKSCActivity extends MyActivity implements PublicInterfaceView, View.OnClickListener {

    /**
     * recycler shows the selected habits, recycler3 the keyword dictionary (shown or hidden by the
     * add entry's toggle) and recycler2 the exam list.
     */
    private RecyclerView recycler;
    private RecyclerView recycler2;
    private RecyclerView recycler3;
    /**
     * Member record passed under the extra "list"; initView reads its hospital, so the extra must
     * be present.
     */
    private JTCYListBean.FamilyMembersListBean list1;
    /**
     * Sent as memberId with every reading request and upload, and as id when the hospital is
     * saved.
     */
    private String memberid;
    private String name;
    /**
     * Birth date text in yyyy-MM-dd form, turned into a displayed age in initView.
     */
    private String age;
    /**
     * Age label; its text is also sent as the age parameter of the exam query, so it keeps
     * whatever the layout gave it if the age could not be worked out.
     */
    private TextView tv_text3;
    private TextView tv_text4;
    private TextView tv_text5;
    private TextView tv_text6;
    private TextView tv_text7;
    private TextView tv_text8;

    /**
     * Whether the collapsible section is open; each tap on its header flips it.
     */
    private Boolean isdakai = false;

    private JKSCAdapter adapter1;
    private JKSCAdapter3 adapter3;
    /**
     * Habit keywords the user has added, with the add entry last; both adapter click handlers
     * insert and toggle relative to that last position.
     */
    private List<GJCListBean.DictListBean> list;
    /**
     * Full keyword dictionary from the server; items copied into list are the same objects, so
     * their selection flag is shared between the two lists.
     */
    private List<GJCListBean.DictListBean> list3;
    private GJCListBean jkxgdata;

    private JKSCJBListBean data;
    private JKSCAdapter2 adapter2;
    /**
     * Exam rows shown by adapter2; the same list instance is handed to setNewData after every
     * change.
     */
    private List<JKSCJBListBean.RowsBean> beanlist;

    /**
     * Only set here, so every exam query asks for page 1 and each successful reply replaces
     * beanlist.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Selected habit labels joined with a trailing comma, for example "A,B,", sent as the habits
     * parameter.
     */
    private String shxg = "";

    private PublicInterfaceePresenetr presenetr;

    /**
     * Chosen hospital name; empty until it comes from the member record or the picker, and sent
     * with both the exam query and the hospital save.
     */
    private String hospital = "";
    private String sex = "";
    private ImageView iv_xzyy;
    private LinearLayout ll_yyview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_jksc;
    }

    @Override
    protected void initView() {
        // The extras are read first because the views filled below and the later requests depend
        // on them.
        list1 = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
        memberid = getIntent().getStringExtra("memberid");
        name = getIntent().getStringExtra("name");
        age = getIntent().getStringExtra("age");
        sex = getIntent().getStringExtra("sex");

        // The four reading tiles share this activity's onClick, which tells them apart by view id.
        LinearLayout ll_xinlv = (LinearLayout )findViewById(R.id.ll_xinlv);
        LinearLayout ll_xueya = (LinearLayout )findViewById(R.id.ll_xueya);
        LinearLayout ll_xueyang = (LinearLayout )findViewById(R.id.ll_xueyang);
        LinearLayout ll_xuetang = (LinearLayout )findViewById(R.id.ll_xuetang);
        ll_xinlv.setOnClickListener(this);
        ll_xueya.setOnClickListener(this);
        ll_xueyang.setOnClickListener(this);
        ll_xuetang.setOnClickListener(this);

        recycler = (RecyclerView)findViewById(R.id.recycler);
        recycler2 = (RecyclerView)findViewById(R.id.recycler2);
        recycler3 = (RecyclerView)findViewById(R.id.recycler3);
        iv_xzyy = (ImageView) findViewById(R.id.iv_xzyy);
        ll_yyview = (LinearLayout) findViewById(R.id.ll_yyview);

        TextView tv_text1 = (TextView)findViewById(R.id.tv_text1);
        TextView tv_text2 = (TextView)findViewById(R.id.tv_text2);
        tv_text3 = (TextView)findViewById(R.id.tv_text3);
        tv_text4 = (TextView)findViewById(R.id.tv_text4);
        tv_text5 = (TextView)findViewById(R.id.tv_text5);
        tv_text6 = (TextView)findViewById(R.id.tv_text6);
        tv_text7 = (TextView)findViewById(R.id.tv_text7);
        tv_text8 = (TextView)findViewById(R.id.tv_text8);

        // Concatenating with an empty string means a missing extra is displayed as the text null.
        tv_text1.setText(""+name);
        tv_text2.setText(""+sex);
        // With a hospital already on record, the name row replaces the pick icon and the value
        // seeds the exam query.
        if(!TextUtils.isEmpty(list1.getHospital())){
            tv_text8.setText(list1.getHospital());
            hospital = list1.getHospital();
            ll_yyview.setVisibility(View.VISIBLE);
            iv_xzyy.setVisibility(View.GONE);
        }
        try {
            // android.icu.text.SimpleDateFormat needs API 24, so on older devices the age label is
            // left as it is; a parse failure is swallowed the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                int ages = TimeUtils.getAge(format.parse(age),getActivity());
                tv_text3.setText(""+ages);
            }
        } catch (Exception e) {
        }

        // Both the icon and the hospital row open the same picker with request code 10098, whose
        // reply onActivityResult handles.
        iv_xzyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HospitalListActivity.class);
                intent.putExtra("type","zz");
                startActivityForResult(intent, 10098);
            }
        });

        ll_yyview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HospitalListActivity.class);
                intent.putExtra("type","zz");
                startActivityForResult(intent, 10098);
            }
        });

        LinearLayout ll_zhedie = (LinearLayout)findViewById(R.id.ll_zhedie);
        LinearLayout ll_zhedie_view = (LinearLayout)findViewById(R.id.ll_zhedie_view);
        ImageView iv_zhedie = (ImageView) findViewById(R.id.iv_zhedie);
        // Flips isdakai and shows or hides the folded section, swapping the arrow image to match.
        ll_zhedie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdakai = !isdakai;
                if (isdakai){
                    ll_zhedie_view.setVisibility(View.VISIBLE);
                    iv_zhedie.setImageResource(R.mipmap.jksc_img4_2);
                } else {
                    ll_zhedie_view.setVisibility(View.GONE);
                    iv_zhedie.setImageResource(R.mipmap.jksc_img4);
                }
            }
        });

        // The dictionary reply fills list and list3 and appends the trailing add entry, so it
        // relies on initData having created those lists and adapters before the response arrives.
        getlist();


    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent = new Intent(HZJKSCActivity.this, HZJKYJActivity.class);
        intent.putExtra("memberid", memberid);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list3 = new ArrayList<>();

        // Selected habits are laid out three per row; the dictionary below wraps its chips across
        // rows with a flexbox layout.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter1 = new JKSCAdapter(getActivity());
        recycler.setAdapter(adapter1);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        recycler3.setLayoutManager(flexboxLayoutManager);
        adapter3 = new JKSCAdapter3(getActivity());
        recycler3.setAdapter(adapter3);

        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = list3.get(position).getDictLabel();
                boolean issgin = false;
                for (int i = 0; i < list.size(); i++) {
                    if (s.equals(list.get(i).getDictLabel())) {
                        issgin = true;
                        break;
                    }
                }
                if (!issgin) {
                    list.add(list.size() - 1, list3.get(position));
                    list.get(list.size() - 2).setIsxz(true);
                    shxg = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIsxz()) {
                            shxg = shxg + list.get(i).getDictLabel() + ",";
                        }
                    }
                    postlistdate();
                }
                adapter1.setNewData(list);
            }
        });

        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setIsxz(!list.get(i).getIsxz());
                    }
                }
                adapter1.setNewData(list);
                if (position == list.size() - 1) {
                    if (list.get(position).getIsxz()) {
                        recycler3.setVisibility(View.VISIBLE);
                    } else {
                        recycler3.setVisibility(View.GONE);
                    }
                }
                shxg = "";
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIsxz()) {
                        shxg = shxg + list.get(i).getDictLabel() + ",";
                    }
                }
                postlistdate();
            }
        });

        // beanlist is handed to adapter2 before any reply arrives, so the exam list starts empty.
        beanlist = new ArrayList<>();
        recycler2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new JKSCAdapter2(getActivity());
        recycler2.setAdapter(adapter2);
        adapter2.setNewData(beanlist);

        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HZSCBDTActivity.class);
                intent.putExtra("STid",beanlist.get(position).getExamId());
                intent.putExtra("memberId", memberid);
                intent.putExtra("memberName", beanlist.get(position).getExamName());
                intent.putExtra("doctorId", beanlist.get(position).getDoctorId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen, so readings refresh after a launched screen or the
        // hospital picker closes.
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // presenetr is rebuilt on each resume and is the instance postdata and getdate later use,
        // so it must exist before any dialog confirm calls postdata.
        presenetr = new PublicInterfaceePresenetr(this);
        // 10191 and 10193 share one endpoint and 10192 and 10194 another; setPublicInterfaceData
        // tells them apart by the testType it puts in each request.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10191);//心率
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10192);//血糖
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10193);//血氧
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10194);//血压
    }

    private void getlist() {
        // The keyword code is wrapped as a JSON object and sent as the single form field param.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyCode", "sys_keywords");
        OkHttpUtils
                .post()
                .url(ServerUrl.HTTP + "/app/common/getDictListByKeyCode")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is only logged, so the habit grid and its add entry stay absent.
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dictionary goes to list3 and a new bean labelled as the add entry is
                        // appended to list; the click handlers treat the last item of list as that
                        // entry.
                        jkxgdata = GsonUtils.getPerson(response, GJCListBean.class);
                        list3.addAll(jkxgdata.getDictList());

                        GJCListBean.DictListBean bean = new GJCListBean.DictListBean();
                        bean.setDictLabel("新增");
                        list.add(bean);

                        adapter1.setNewData(list);
                        adapter3.setNewData(list3);
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    /**
     * Page count derived from each exam reply's total.
     */
    private int pageCount;
    /**
     * Values of the last reading entered in a dialog; they form the flag 1018 upload parameters.
     */
    private String testValue = "0";
    private String testType = "心率";

    /**
     * Comma-separated names of metrics judged out of range, rebuilt from scratch on each
     * postlistdate call.
     */
    private String ycmc = "";
    /**
     * Latest readings stored by the reply handlers: integers for heart rate and blood oxygen,
     * high/low and fasting/after text pairs for blood pressure and blood sugar. Zero or empty
     * means no reading has been stored yet.
     */
    private int xinlvsj = 0;
    private  String xueyasj = "";
    private int xueyangsj = 0;
    private String xuetangsj = "";

    /**
     * Checks the four stored readings in a fixed order (heart rate, blood pressure, blood sugar,
     * blood oxygen), appends each out-of-range or not-yet-loaded metric's name to ycmc with commas
     * between, then requests the exam list filtered by it. Example: heart rate 72, blood pressure
     * "130/85", blood sugar "5.0/6.0" and oxygen 98 give only the blood pressure name, since 130
     * is above 120; with nothing loaded all four names are sent.
     */
    private void postlistdate() {
        //筛选有异常指标的体检筛查报告数据，传过去
        ycmc = "";

        // Heart rate counts as out of range above 100 or below 60; zero, meaning no reading, is
        // flagged as well.
        if (xinlvsj > 0) {
            if (xinlvsj > 100) {
                ycmc = "心率";
            } else if (xinlvsj < 60) {
                ycmc = "心率";
            }
        } else {
            ycmc = "心率";
        }

        // A stored pair such as "118/75" is split on the slash: a high value above 120 flags it,
        // otherwise a low value below 80 does, so 118/75 is flagged by its low value.
        if (!TextUtils.isEmpty(xueyasj) && !xueyasj.equals("0")) {
            String[] strings = xueyasj.split("/");
            String gaoYa = strings[0];
            String diYa = strings[1];

            if (Integer.valueOf(gaoYa) > 120) {
                if (!TextUtils.isEmpty(ycmc)) {
                    ycmc = ycmc+",血压";
                } else {
                    ycmc = "血压";
                }
            } else if (Integer.valueOf(diYa) < 80) {
                if (!TextUtils.isEmpty(ycmc)) {
                    ycmc = ycmc+",血压";
                } else {
                    ycmc = "血压";
                }
            }
        } else {
            if (!TextUtils.isEmpty(ycmc)) {
                ycmc = ycmc+",血压";
            } else {
                ycmc = "血压";
            }
        }

        // A fasting value above 6.1 or below 4.4 flags blood sugar; otherwise an after-meal value
        // of 7.8 or more does. For "5.0/8.0", 5.0 is in range but 8.0 flags it.
        if (!TextUtils.isEmpty(xuetangsj) && !xuetangsj.equals("0")) {
            String[] strings = xuetangsj.split("/");
            String kongFu = strings[0];
            String hou = strings[1];

            if (Double.valueOf(kongFu)  > 6.1) {
                if (!TextUtils.isEmpty(ycmc)) {
                    ycmc = ycmc+",血糖";
                } else {
                    ycmc = "血糖";
                }
            } else if (Double.valueOf(kongFu) < 4.4) {
                if (!TextUtils.isEmpty(ycmc)) {
                    ycmc = ycmc+",血糖";
                } else {
                    ycmc = "血糖";
                }
            } else if (Double.valueOf(hou) >= 7.8) {
                if (!TextUtils.isEmpty(ycmc)) {
                    ycmc = ycmc+",血糖";
                } else {
                    ycmc = "血糖";
                }
            }
        } else {
            if (!TextUtils.isEmpty(ycmc)) {
                ycmc = ycmc+",血糖";
            } else {
                ycmc = "血糖";
            }
        }

        // Blood oxygen is flagged above 100 or below 95; 0 means no reading and is flagged too.
        if (xueyangsj > 0) {
            if (xueyangsj > 100) {
                if (!TextUtils.isEmpty(ycmc)) {
                    ycmc = ycmc+",血氧";
                } else {
                    ycmc = "血氧";
                }
            } else if (xueyangsj < 95) {
                if (!TextUtils.isEmpty(ycmc)) {
                    ycmc = ycmc+",血氧";
                } else {
                    ycmc = "血氧";
                }
            }
        } else {
            if (!TextUtils.isEmpty(ycmc)) {
                ycmc = ycmc+",血氧";
            } else {
                ycmc = "血氧";
            }
        }

        // All filters go as query parameters; age is read from the age label's current text rather
        // than recomputed.
        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/user/getScreenExamList")
                .addParams("pageNum", pageNum+"")
                .addParams("pageSize", pageSize+"")
                .addParams("sex", sex+"")
                .addParams("habits", shxg+"")
                .addParams("age", tv_text3.getText().toString())
                .addParams("hospital", hospital+"")

                .addParams("norm", ycmc+"")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = GsonUtils.getPerson(response, JKSCJBListBean.class);
                        if (data != null) {
                            // Rounds up: a total of 23 rows with 10 per page gives (23 + 9) / 10 =
                            // 3.
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            // A non-200 code shows the server's message; a reply that cannot be
                            // parsed shows a generic failure toast instead.
                            if (data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    // An empty page clears the shown list; a non-empty first page
                                    // replaces it, while a later page would append to it.
                                    if (data.getRows().size() == 0) {
                                        beanlist.clear();
                                        adapter2.setNewData(beanlist);
                                    }  else {
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        adapter2.setNewData(beanlist);
                                    }
                                }
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        } else {
                            ToastUtils.show("数据请求失败");
                        }
                        L.e("Https", "Successful = " + response);
                    }
                });
    }

    /**
     * Saves the chosen hospital for this member; only a failure is reported, as a toast, and the
     * success body is ignored.
     */
    private void postlistdate1() {
        // 保存所选医院
        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/user/addHospital")
                .addParams("id", memberid+"")

                .addParams("hospital", hospital+"")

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
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 10099)) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
            }
        } else if ((requestCode == 10098)) {
            // The picker's reply carries the hospital name under hosname. hospital is set before
            // both requests because each reads it, and the icon is then swapped for the name row.
            // Backing out with no result data leaves everything unchanged.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String hourl = bundle.getString("hosname");
                tv_text8.setText(hourl);
                hospital = hourl+"";
                postlistdate();//开始请求
                postlistdate1();//保存
                ll_yyview.setVisibility(View.VISIBLE);
                iv_xzyy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int FLAG) {
        Map<String, Object> params = new HashMap<>();
        switch (FLAG) {
            case 1018:
                params.put("memberId", memberid+"");
                params.put("testValue", testValue);
                params.put("testType", testType);
                return params;
            case 10191://心率
                params.put("memberId", memberid+"");
                params.put("testType", "心率");
                return params;
            case 10192://血糖
                params.put("memberId", memberid+"");
                params.put("testType", "血糖");
                return params;
            case 10193://血氧
                params.put("memberId", memberid+"");
                params.put("testType", "血氧");
                return params;
            case 10194://血压
                params.put("memberId", memberid+"");
                params.put("testType", "血压");
                return params;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceError(String data, int flag) {

    }

    @Override
    public void onPublicInterfaceSuccess(String data, int flag) {
        switch (flag) {
            case 1018: {//上传体检筛查数据
                SendMessBean personBean = GsonUtils.getPerson(data, SendMessBean.class);
                // Status 0 shows a success toast and fetches all four readings again so the labels
                // pick up the new value.
                if (personBean.getStatus() == 0) {//格式正确，上传成功
                    toast("上传成功");
                    getdate();
                } else {
                    toast(personBean.getErrorMessage());
                }
                break;
            }
            case 10191: {//心率
                GetFamilyMemberLastTestRecordBean personBean = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if (personBean != null && personBean.getFamilyTestRecord().size() >= 1) {
                    // Example: a last value of "55" stores 55, shows it with the per-minute unit
                    // and, being at least 1 and below 60, turns red; 72 stays black.
                    xinlvsj = Integer.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue());
                    tv_text4.setText(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()+"次/分钟");
                    // Values below 1 keep the label's current colour.
                    if (Double.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()) >= 1) {
                        if (Double.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()) < 60) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text4.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        } else if (Double.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()) > 100) {
                            //大于100 或 小于60为异常
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_text4.setTextColor(getResources().getColor(R.color.red));
                                        }
                                    });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text4.setTextColor(getResources().getColor(R.color.black));
                                }
                            });
                        }
                    }
                }
                break;
            }
            // Uses the last record. The "/dl" suffix adds a slash, so "5.5/7.0" shows as
            // "5.5/7.0/dl" and splits into 5.5, 7.0 and "dl". The label turns red when the first
            // part is below 4.4 or above 6.1, or the second is 7.8 or more, as postlistdate flags it.
            case 10192: {//血糖
                GetFamilyMemberLastTestRecordBean personBean = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if (personBean != null && personBean.getFamilyTestRecord().size() >= 1) {
                    // The raw pair without the unit is kept for postlistdate's own split.
                    xuetangsj = personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue();
                    tv_text7.setText(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()+"/dl");

                    if (tv_text7.getText().toString().contains("/")) {
                        String[] strings = tv_text7.getText().toString().split("/");
                        if (Double.valueOf(strings[0]) < 4.4 || Double.valueOf(strings[0]) > 6.1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text7.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        } else if (Double.valueOf(strings[1]) >= 7.8) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text7.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text7.setTextColor(getResources().getColor(R.color.black));
                                }
                            });
                        }
                    }
                }
                break;
            }
            case 10193: {//血氧
                GetFamilyMemberLastTestRecordBean personBean = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if (personBean != null && personBean.getFamilyTestRecord().size() >= 1) {
                    xueyangsj = Integer.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue());
                    tv_text6.setText(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()+"%");

                    // Example: 93 is shown as 93% in red and 97 in black; values below 1 leave the
                    // colour unchanged.
                    if (Double.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()) >= 1) {
                        if (Double.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size() - 1).getValue()) >= 95 &&
                                Double.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size() - 1).getValue()) <= 100
                        ) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text6.setTextColor(getResources().getColor(R.color.black));
                                }
                            });
                        } else if (Double.valueOf(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size() - 1).getValue()) < 95) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text6.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text6.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        }
                    }
                }
                break;
            }
            // The "/mmHg" suffix makes "120/80" show as "120/80/mmHg", which splits into 120, 80
            // and "mmHg". The label turns red when the first part (high) is above 120 or the
            // second (low) is below 80, as postlistdate flags it.
            case 10194: {//血压
                GetFamilyMemberLastTestRecordBean personBean = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if (personBean != null && personBean.getFamilyTestRecord().size() >= 1) {
                    // The unit-free pair is stored for postlistdate.
                    xueyasj = personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue();
                    tv_text5.setText(personBean.getFamilyTestRecord().get(personBean.getFamilyTestRecord().size()-1).getValue()+"/mmHg");

                    if (tv_text5.getText().toString().contains("/")) {
                        String[] strings = tv_text5.getText().toString().split("/");
                        if (Double.valueOf(strings[0]) > 120) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text5.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        } else if (Double.valueOf(strings[1]) < 80) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text5.setTextColor(getResources().getColor(R.color.red));
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_text5.setTextColor(getResources().getColor(R.color.black));
                                }
                            });
                        }
                    }
                }
                // Runs even when no blood pressure record came back, and this is the only reading
                // branch that calls it, so the exam list is first fetched once this reply lands,
                // using whichever other readings have already been stored.
                postlistdate();
                break;
            }
        }
    }

    private void getdate() {
        // Asks for the same four latest readings as onResume; called after a successful upload.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10191);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10192);
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord, 10193);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure, 10194);
    }

    @Override
    public void onClick(View view) {
        // Each tile sets testType before opening its dialog, so postdata in the confirm callback
        // sends the matching type. Heart rate and blood oxygen use a one-field dialog that ignores
        // empty input; blood pressure and blood sugar use a two-field dialog whose values are
        // joined as first/second, the layout the reading handlers and postlistdate split on.
        switch (view.getId()) {
            case R.id.ll_xinlv:{
                testType = "心率";
                new InputDialog.Builder(this)
                        .setTitle("心率")
                        .setHint("请输入心率值")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        // 设置取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        // 设置监听器
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }
                                testValue = content;
                                postdata();//请求访问
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            }
            case R.id.ll_xueya:{
                testType = "血压";
                new InputDialog2.Builder(this)
                        .setTitle("血压")
                        .setHint("请输入高压")
                        .setHint2("请输入低压")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInoutType2(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog2.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String shousuo, String shuzhang) {
                                // For example 130 and 85 become "130/85".
                                testValue = shousuo+"/"+shuzhang;
                                postdata();//请求访问
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            }
            case R.id.ll_xueyang:{
                testType = "血氧";
                new InputDialog.Builder(this)
                        .setTitle("血氧")
                        .setHint("请输入血氧值")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }
                                testValue = content;
                                postdata();//请求访问
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            }
            case R.id.ll_xuetang:{
                testType = "血糖";
                new InputDialog2.Builder(this)
                        .setTitle("血糖")
                        .setHint("请输入吃饭前血糖值")
                        .setHint2("请输入吃饭后血糖值")
                        .setInoutType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setInoutType2(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog2.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String shousuo, String shuzhang) {
                                // Before-meal value first and after-meal second, matching the
                                // fasting/after order postlistdate reads.
                                testValue = shousuo+"/"+shuzhang;
                                postdata();//请求访问
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            }



        }
    }

    private void postdata() {
        // Sends the upload through the presenter under flag 1018; parameters come from
        // setPublicInterfaceData and the reply lands in onPublicInterfaceSuccess.
        presenetr.getPostRequest(getActivity(),ServerUrl.addFamilyMembersTestRecord,1018);
    }
}
