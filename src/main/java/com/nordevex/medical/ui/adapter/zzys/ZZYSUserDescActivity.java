/*
 * Shows a doctor-side view of one member's health data. initView reads the member from the intent,
 * sends seven POST requests through a shared presenter, and prepares five WebViews. The presenter
 * calls setPublicInterfaceData to get each request's parameters and onPublicInterfaceSuccess to
 * deliver its response, both keyed by the same integer request type. Responses fill text views,
 * two lists, a semicircle gauge, and local HTML chart pages, which receive their data through a
 * JavaScript interface object. Four charts each keep their own date range: tapping a date control
 * opens a range picker, and onActivityResult orders the result, updates the labels and re-sends
 * only that chart's request.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ParseException;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CFYYLBean;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.ZZYSBJBean;
import com.nordevex.medical.bean.ZZYSTJTBean;
import com.nordevex.medical.bean.ZZYSUserDescBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.AddLTBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ImageActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSCBGActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKCFActivity;
import com.nordevex.medical.utils.RLActivity2;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import simple.ppg.com.ppgsemicircle.Views.SemicircleProgressView;

/**
 * Implements PublicInterfaceView so the presenter built in initView can ask this activity for
 * request parameters and hand back each raw response string. Both directions use the request type
 * passed to getPostRequest, so a new request needs a matching case in both switches.
 */
public class ZZYSUserDescActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.tv_xkcf)
    TextView tvXkcf;
    @BindView(R.id.circle_txt1)
    TextView circleTxt1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.web5)
    WebView web5;
    @BindView(R.id.tv_start_time1)
    TextView tvStartTime1;
    @BindView(R.id.tv_end_time1)
    TextView tvEndTime1;
    @BindView(R.id.web1)
    WebView web1;
    @BindView(R.id.web2)
    WebView web2;
    @BindView(R.id.tv_start_time2)
    TextView tvStartTime2;
    @BindView(R.id.tv_end_time2)
    TextView tvEndTime2;
    @BindView(R.id.web3)
    WebView web3;
    @BindView(R.id.tv_start_time3)
    TextView tvStartTime3;
    @BindView(R.id.tv_end_time3)
    TextView tvEndTime3;
    @BindView(R.id.tv_lt)
    TextView tvLt;
    @BindView(R.id.web4)
    WebView web4;
    @BindView(R.id.ll_jcbgxq)
    LinearLayout llJcbgxq;
    @BindView(R.id.tv_start_time5)
    TextView tvStartTime5;
    @BindView(R.id.tv_end_time5)
    TextView tvEndTime5;

    /**
     * Start/end pairs for the dated charts. The pair with no suffix feeds request 1052 (web1),
     * suffix 2 feeds 1053 (web2), suffix 3 feeds 1054 (web3) and suffix 5 feeds 10544 (web5). Each
     * value is the exact string sent in the request and shown in the labels. There is no pair 4
     * because the web4 chart has no dates.
     */
    String startDate = "";
    String endDate = "";
    String startDate2 = "";
    String endDate2 = "";
    String startDate3 = "";
    String endDate3 = "";
    String startDate5 = "";
    String endDate5 = "";
    private ZZYSUserListDescAdapter zzysUserListDescAdapter;
    /**
     * Set only by the 1051 response and null until it arrives, which is why the click cases that
     * read it return early.
     */
    private ZZYSUserDescBean zzysUserDescBean;
    /**
     * Shared by all four metric responses; each parse overwrites it, so it holds whichever metric
     * response arrived last.
     */
    private ZZYSTJTBean zzystjtBean;
    private PublicInterfaceePresenetr presenetr;
    private SemicircleProgressView semicircleProgressView;
    /**
     * Member passed under "list". initView reads its real name at once, and every case in
     * setPublicInterfaceData reads its member id, so the extra must be present.
     */
    private ZZYSBJBean.WeichuliListBean list;
    /**
     * Picture paths split from the 1051 response. They are assigned only together with the
     * recycler2 data, so the item click handler never sees them unset while recycler2 has items.
     */
    private List<String> list1;
    private ZZYSUserListDescAdapter1 zzysUserListDescAdapter1;
    /**
     * Compared with "jr" in every out-of-range check; only that value lets a red frame become
     * visible.
     */
    private String type;
    private String disease;
    private LinearLayout ll_hongkuang1;
    private LinearLayout ll_hongkuang3;
    private LinearLayout ll_hongkuang2;
    /**
     * Read from the intent separately from list's member id and used only when opening the
     * prescription screen.
     */
    private String memberid;
    private LinearLayout ll_hongkuang5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysuser_desc;
    }

    @Override
    protected void initView() {
        // The extras are read first because setTitle on the next lines, and all the request
        // parameters, depend on list.
        list = (ZZYSBJBean.WeichuliListBean) getIntent().getSerializableExtra("list");
        disease = getIntent().getStringExtra("disease");
        type = getIntent().getStringExtra("type");
        memberid = getIntent().getStringExtra("memberid");
        setTitle(list.getRealName() + "的健康信息");
        ll_hongkuang1 = findViewById(R.id.ll_hongkuang1);
        ll_hongkuang2 = findViewById(R.id.ll_hongkuang2);
        ll_hongkuang3 = findViewById(R.id.ll_hongkuang3);
        ll_hongkuang5 = findViewById(R.id.ll_hongkuang5);
        presenetr = new PublicInterfaceePresenetr(this);
        // Every chart starts with the range from TimeUtils.getMonthOneDay() to the current time.
        // split(" ")[0] keeps only the text before the first space, which drops a time part if the
        // string has one.
        startDate = TimeUtils.getMonthOneDay().split(" ")[0];
        endDate = TimeUtils.getNowDateTime().split(" ")[0];
        startDate2 = TimeUtils.getMonthOneDay().split(" ")[0];
        endDate2 = TimeUtils.getNowDateTime().split(" ")[0];
        startDate3 = TimeUtils.getMonthOneDay().split(" ")[0];
        endDate3 = TimeUtils.getNowDateTime().split(" ")[0];
        startDate5 = TimeUtils.getMonthOneDay().split(" ")[0];
        endDate5 = TimeUtils.getNowDateTime().split(" ")[0];
        // Labels wrap the range as "<start" and "end>", and onActivityResult uses the same form
        // when a new range is picked.
        tvStartTime1.setText("<" + startDate);
        tvEndTime1.setText(endDate + ">");
        tvStartTime2.setText("<" + startDate2);
        tvEndTime2.setText(endDate2 + ">");
        tvStartTime3.setText("<" + startDate3);
        tvEndTime3.setText(endDate3 + ">");
        tvStartTime5.setText("<" + startDate5);
        tvEndTime5.setText(endDate5 + ">");
        // All seven requests go out together, and their responses may arrive in any order. Four of
        // them use the same getMemberTestRecord URL and differ only in the testType and date pair
        // that setPublicInterfaceData returns for their type.
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberDiseaseInfo, 1051);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 1052);//心率
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 1053);//血氧
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 1054);//血压
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 10544);//血糖
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberWarnCount, 1084);
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMembersPrescription, 1086);
        // Looked up by id rather than bound like the other views; only the 1084 response writes to
        // it.
        semicircleProgressView = findViewById(R.id.semicircleProgressView);
        // All five WebViews get the same settings and clients here, before any setChart method
        // loads a page into them.
        webset(web1);
        webset(web2);
        webset(web3);
        webset(web4);
        webset(web5);
    }

    /**
     * Shared setup for the chart WebViews. JavaScript is enabled because each chart page gets its
     * data from the object that the setChart methods register under the name myHtmlBingBean.
     */
    private void webset(WebView webView) {
        //不显示垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        //不显示水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 让JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode is only available from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every WebView gets its own client instances. The shared behaviour is defined in the two
        // inner classes at the end of the file.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
    }


    @Override
    protected void initData() {
        // recycler1 lists the 1051 question list vertically; recycler2 shows the picture paths in
        // a horizontal row.
        recycler1.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler2.setLayoutManager(linearLayoutManager);
        zzysUserListDescAdapter = new ZZYSUserListDescAdapter(getActivity());
        recycler1.setAdapter(zzysUserListDescAdapter);
        zzysUserListDescAdapter1 = new ZZYSUserListDescAdapter1(getActivity());
        recycler2.setAdapter(zzysUserListDescAdapter1);
        // Tapping a picture opens ImageActivity on the whole picture list at the tapped position.
        // Each stored path becomes a full address by adding the ServerUrl.HTTP prefix, so
        // "p/a.jpg" turns into ServerUrl.HTTP followed by "p/a.jpg".
        zzysUserListDescAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> urlList = new ArrayList<>();
                for (int i = 0; i < list1.size(); i++) {
                    urlList.add(ServerUrl.HTTP + list1.get(i));
                }
                ImageActivity.start(getActivity(), urlList, position);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Failed requests are not handled here, so the affected part of the screen keeps whatever it
     * showed before.
     */
    @Override
    public void onPublicInterfaceError(String mes, int code) {

    }

    /**
     * The presenter calls this with the request type it was given and posts the returned map.
     * Dates are read when this method is called, so a range stored by onActivityResult just before
     * a re-request is the one sent. Types not listed here get null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestType) {
        Map<String, Object> params = new HashMap<>();
        switch (requestType) {
            case 1051://患者的基本信息
                params.put("disease", list.getDisease());
                // Only 1051 also sends the logged-in doctor's id, taken from userBean().
                params.put("doctorId", userBean().getUserId());
                params.put("memberId", list.getMemberId());
                return params;
            case 1052://心率
                params.put("memberId", list.getMemberId());
                params.put("testType", "心率");
                params.put("startDate", startDate);
                params.put("endDate", endDate);
                return params;
            case 1053://血氧
                params.put("memberId", list.getMemberId());
                params.put("testType", "血氧");
                params.put("startDate", startDate2);
                params.put("endDate", endDate2);
                return params;
            case 1054://血压
                params.put("memberId", list.getMemberId());
                params.put("testType", "血压");
                params.put("startDate", startDate3);
                params.put("endDate", endDate3);
                return params;
            // Blood sugar uses the suffix-5 date pair.
            case 10544:
                params.put("memberId", list.getMemberId());
                params.put("testType", "血糖");
                params.put("startDate", startDate5);
                params.put("endDate", endDate5);
                return params;
            case 1084:
                params.put("memberId", list.getMemberId());
                return params;
            case 1086:
                params.put("memberId", list.getMemberId());
                return params;
        }
        return null;
    }

    /**
     * Parses mes with GsonUtils into the bean for this request type and updates only the matching
     * part of the screen.
     */
    @Override
    public void onPublicInterfaceSuccess(String mes, int requestType) {
        switch (requestType) {
            case 1051://患者的基本信息
                zzysUserDescBean = GsonUtils.getPerson(mes, ZZYSUserDescBean.class);
                // Nothing in the 1051 case runs if the parse or its memberDiseaseInfo is null, so
                // the header texts and lists stay empty.
                if (zzysUserDescBean != null && zzysUserDescBean.getMemberDiseaseInfo() != null) {
                    tvName.setText(zzysUserDescBean.getMemberDiseaseInfo().getFamilyMembers().getRealName());
                    tvSex.setText(zzysUserDescBean.getMemberDiseaseInfo().getFamilyMembers().getSex());
                    // Appending "" turns the age into a String, so setText gets text rather than
                    // an int resource id.
                    tvAge.setText(zzysUserDescBean.getMemberDiseaseInfo().getFamilyMembers().getAge() + "");
                    tvTime.setText(zzysUserDescBean.getMemberDiseaseInfo().getFamilyMembers().getCreateTime());
                    zzysUserListDescAdapter.setNewData(zzysUserDescBean.getMemberDiseaseInfo().getQuestionList());
                    // Pictures arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two
                    // entries. An empty or null string leaves list1 unset and recycler2 empty.
                    if (!TextUtils.isEmpty(zzysUserDescBean.getMemberDiseaseInfo().getOtherPics())) {
                        String[] split = zzysUserDescBean.getMemberDiseaseInfo().getOtherPics().split(",");
                        list1 = new ArrayList<>();
                        for (int i = 0; i < split.length; i++) {
                            list1.add(split[i]);
                        }
                        zzysUserListDescAdapter1.setNewData(list1);
                    }

                }
                break;
            case 1052://心率
                // setChart1 walks the record list before the size check below, so the response
                // must contain a list even when it has no entries.
                zzystjtBean = GsonUtils.getPerson(mes, ZZYSTJTBean.class);
                setChart1(zzystjtBean.getFamilyTestRecordList());
                // Only the first record is checked, and it must parse as an integer. When type is
                // "jr", 55 (below 60) or 110 (above 100) shows ll_hongkuang1, and 80 hides it.
                // With any other type, every branch hides it.
                if (zzystjtBean.getFamilyTestRecordList().size() > 0) {
                    String value = zzystjtBean.getFamilyTestRecordList().get(0).getValue();
                    if (Integer.valueOf(value) < 60) {

                        if (type.equals("jr")) {
                            ll_hongkuang1.setVisibility(View.VISIBLE);
                        } else {
                            ll_hongkuang1.setVisibility(View.GONE);
                        }
                    } else if (Integer.valueOf(value) > 100) {

                        if (type.equals("jr")) {
                            ll_hongkuang1.setVisibility(View.VISIBLE);
                        } else {
                            ll_hongkuang1.setVisibility(View.GONE);
                        }
                    } else {
                        if (type.equals("jr")) {
                            ll_hongkuang1.setVisibility(View.GONE);
                        } else {
                            ll_hongkuang1.setVisibility(View.GONE);
                        }
                    }

                }
                break;
            case 1053://血氧
                zzystjtBean = GsonUtils.getPerson(mes, ZZYSTJTBean.class);
                setChart2(zzystjtBean.getFamilyTestRecordList());
                // Out of range means below 95 or above 100. With type "jr", a first record of 93
                // shows ll_hongkuang2 and 97 hides it. Any other type always hides it.
                if (zzystjtBean.getFamilyTestRecordList().size() > 0) {
                    String value = zzystjtBean.getFamilyTestRecordList().get(0).getValue();
                    if (Integer.valueOf(value) < 95 || Integer.valueOf(value) > 100) {
                        // runOnUiThread runs the change at once if it is already on the UI thread
                        // and posts it otherwise. The visibility change is the same either way.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type.equals("jr")) {
                                    ll_hongkuang2.setVisibility(View.VISIBLE);
                                } else {
                                    ll_hongkuang2.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type.equals("jr")) {
                                    ll_hongkuang2.setVisibility(View.GONE);
                                } else {
                                    ll_hongkuang2.setVisibility(View.GONE);
                                }
                            }
                        });

                    }
                }
                break;
            case 1054://血压
                zzystjtBean = GsonUtils.getPerson(mes, ZZYSTJTBean.class);
                // setChart3 splits every record on "/", not just the first, so each value needs
                // both parts.
                setChart3(zzystjtBean.getFamilyTestRecordList());
                if (zzystjtBean.getFamilyTestRecordList().size() > 0) {
                    String value = zzystjtBean.getFamilyTestRecordList().get(0).getValue();
                    // Values have the form "a/b". The frame shows when the first part is below 80
                    // or above 120.
                    // "75/110" and "130/90" show it; "90/110" hides it.
                    String[] split = value.split("/");
                    if (Double.valueOf(split[0]) < 80) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type.equals("jr")) {
                                    ll_hongkuang3.setVisibility(View.VISIBLE);
                                } else {
                                    ll_hongkuang3.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else if (Double.valueOf(split[0]) > 120) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type.equals("jr")) {
                                    ll_hongkuang3.setVisibility(View.VISIBLE);
                                } else {
                                    ll_hongkuang3.setVisibility(View.GONE);
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type.equals("jr")) {
                                    ll_hongkuang3.setVisibility(View.GONE);
                                } else {
                                    ll_hongkuang3.setVisibility(View.GONE);
                                }
                            }
                        });

                    }
                }
                break;
            case 10544://血糖
                // Unlike the other metrics, this case builds the chart strings itself. Each record
                // adds characters 5 to 9 of its upload time to date, and its two "/" parts to
                // value1 and value2, each followed by a comma. The last comma is cut before
                // setChart5. For example, values "5.2/7.1" and "6.0/8.0" give value1 "5.2,6.0" and
                // value2 "7.1,8.0".
                zzystjtBean = GsonUtils.getPerson(mes, ZZYSTJTBean.class);
                String date = "";
                String value1 = "";
                String value2 = "";
                List<ZZYSTJTBean.FamilyTestRecordListBean> familyTestRecordList = zzystjtBean.getFamilyTestRecordList();
                // A null or empty list skips the frame check and still loads the chart page, with
                // "0" for all three series.
                if (familyTestRecordList != null && familyTestRecordList.size() > 0) {
                    for (int i = 0; i < familyTestRecordList.size(); i++) {
                        date = date + familyTestRecordList.get(i).getUploadTime().substring(5, 10) + ",";
                        String[] split = familyTestRecordList.get(i).getValue().split("/");
                        value1 = value1 + split[0] + ",";
                        value2 = value2 + split[1] + ",";
                    }
                    setChart5(date.substring(0, date.length() - 1), value1.substring(0, value1.length() - 1), value2.substring(0, value2.length() - 1));
                    if (zzystjtBean.getFamilyTestRecordList().size() > 0) {
                        String value = zzystjtBean.getFamilyTestRecordList().get(0).getValue();
                        String[] split = value.split("/");
                        // The frame shows when the first part is below 4.4 or above 6.1, or failing
                        // that, when the second part is 7.8 or more. Unlike the other metrics,
                        // nothing here touches the frame when type is not "jr", so it keeps its
                        // current visibility.
                        if (Double.valueOf(split[0]) < 4.4 || Double.valueOf(split[0]) > 6.1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (type.equals("jr")) {
                                        ll_hongkuang5.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } else if (Double.valueOf(split[1]) >= 7.8) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (type.equals("jr")) {
                                        ll_hongkuang5.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (type.equals("jr")) {
                                        ll_hongkuang5.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    setChart5("0", "0", "0");
                }

                break;
            case 1084:
                // total must be a numeric string: it is parsed as an integer for the gauge, with
                // 100 as the second argument, and shown unchanged in circleTxt1.
                SendMessBean sendMessBean = GsonUtils.getPerson(mes, SendMessBean.class);
                semicircleProgressView.setSesameValues(Integer.valueOf(sendMessBean.getTotal()), 100);
                circleTxt1.setText(sendMessBean.getTotal());
                break;
            case 1086:
                // The prescription list goes straight to the web4 chart, and no frame or text is
                // updated.
                CFYYLBean cfyylBean = GsonUtils.getPerson(mes, CFYYLBean.class);
                setChart4(cfyylBean.getMemberPrescriptionList());
                break;
        }
    }

    /**
     * Loads the web1 page, then joins the records into two comma lists with no trailing comma.
     * value holds each record's value, and data holds the third "-"-separated part of its upload
     * time. For example, upload times "x-y-1" and "x-y-2" with values 70 and 75 give value "70,75"
     * and data "1,2". An empty list gives two empty strings.
     */
    private void setChart1(List<ZZYSTJTBean.FamilyTestRecordListBean> familyTestRecordList) {
        web1.loadUrl("file:///android_asset/zzys_home7.html");
        String value = "";
        String data = "";
        for (int i = 0; i < familyTestRecordList.size(); i++) {
            String time = familyTestRecordList.get(i).getUploadTime();
            String[] split = time.split("-");
            if (i == familyTestRecordList.size() - 1) {
                value = value + familyTestRecordList.get(i).getValue();
                data = data + split[2];
            } else {
                value = value + familyTestRecordList.get(i).getValue() + ",";
                data = data + split[2] + ",";
            }
        }
        // The joined strings reach the page only through this object, registered under the name
        // myHtmlBingBean that the page's script uses.
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), value, data);
        web1.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
        if (familyTestRecordList.size() > 0) {
            familyTestRecordList.get(0).getValue();
        }
    }

    /**
     * Same joining as setChart1, for the blood-oxygen records on web2 with its own page.
     */
    private void setChart2(List<ZZYSTJTBean.FamilyTestRecordListBean> familyTestRecordList) {
        web2.loadUrl("file:///android_asset/zzys_home8.html");
        String value = "";
        String data = "";
        for (int i = 0; i < familyTestRecordList.size(); i++) {
            String time = familyTestRecordList.get(i).getUploadTime();
            String[] split = time.split("-");
            if (i == familyTestRecordList.size() - 1) {
                value = value + familyTestRecordList.get(i).getValue();
                data = data + split[2];
            } else {
                value = value + familyTestRecordList.get(i).getValue() + ",";
                data = data + split[2] + ",";
            }
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), value, data);
        web2.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Splits each value on "/" into two series. For example, "120/80" and "118/79" give value
     * "120,118" and value1 "80,79". It passes both series and the day parts to the three-string
     * HtmlBingBean constructor.
     */
    private void setChart3(List<ZZYSTJTBean.FamilyTestRecordListBean> familyTestRecordList) {
        web3.loadUrl("file:///android_asset/zzys_home9.html");
        String value = "";
        String value1 = "";
        String data = "";
        for (int i = 0; i < familyTestRecordList.size(); i++) {
            String time = familyTestRecordList.get(i).getUploadTime();
            String[] split = time.split("-");
            if (i == familyTestRecordList.size() - 1) {
                String value2 = familyTestRecordList.get(i).getValue();
                String[] split1 = value2.split("/");
                value = value + split1[0];
                value1 = value1 + split1[1];
                data = data + split[2];
            } else {
                String value2 = familyTestRecordList.get(i).getValue();
                String[] split1 = value2.split("/");
                value = value + split1[0] + ",";
                value1 = value1 + split1[1] + ",";
                data = data + split[2] + ",";
            }
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), value, value1, data);
        web3.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Joins prescription names and their counts into two parallel comma lists, one entry per
     * prescription and in the same order, so the page can pair them by position.
     */
    private void setChart4(List<CFYYLBean.MemberPrescriptionListBean> familyTestRecordList) {
        web4.loadUrl("file:///android_asset/zzys_home13.html");
        String name = "";
        String value1 = "";
        for (int i = 0; i < familyTestRecordList.size(); i++) {
            if (i == familyTestRecordList.size() - 1) {
                name = name + familyTestRecordList.get(i).getPrescription();
                value1 = value1 + familyTestRecordList.get(i).getCount();
            } else {
                name = name + familyTestRecordList.get(i).getPrescription() + ",";
                value1 = value1 + familyTestRecordList.get(i).getCount() + ",";
            }
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), name, value1);
        web4.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Receives strings that the 10544 case has already joined and registers them unchanged. Its
     * page is a separate file from the other charts.
     */
    private void setChart5(String date, String value1, String value2) {
        web5.loadUrl("file:///android_asset/xt_ht.html");
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), date, value1, value2);
        web5.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }


    /**
     * One handler serves every bound click. Each chart's three date controls open RLActivity2 with
     * that chart's request code (2021, 2022, 2023 or 2025), and onActivityResult maps the code
     * back to the date pair to change.
     */
    @OnClick({R.id.ll_time1, R.id.ll_time2, R.id.ll_time3, R.id.ll_time5, R.id.ll_jcbgxq, R.id.tv_xkcf, R.id.tv_start_time1, R.id.tv_end_time1, R.id.tv_start_time2, R.id.tv_end_time2, R.id.tv_start_time3, R.id.tv_end_time3, R.id.tv_start_time5, R.id.tv_end_time5, R.id.tv_lt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jcbgxq:
                // Needs the 1051 response, so a tap before it arrives does nothing.
                if (zzysUserDescBean == null) {
                    break;
                }
                Intent intent = new Intent(this, HZSCBGActivity1.class);
                intent.putExtra("type", "home4");
                intent.putExtra("list", list);
                // The inspection list is cast to Serializable so it can travel as an intent extra.
                intent.putExtra("list2", (Serializable) zzysUserDescBean.getMembersInspectionInfoList());
                startActivity(intent);
                break;
            case R.id.tv_xkcf:
                if (zzysUserDescBean == null) {
                    break;
                }
                Intent intent1 = new Intent(this, ZZYSKCFActivity.class);
                intent1.putExtra("list", zzysUserDescBean.getMemberDiseaseInfo());
                // memberid is both saved through SPUtils under "memberid" and put in the intent,
                // so the next screen can read it either way.
                SPUtils.putString("memberid", memberid);
                intent1.putExtra("diseaseName", disease);
                intent1.putExtra("memberid", memberid);
                startActivity(intent1);
                break;
            case R.id.tv_lt:
                // Also checks memberDiseaseInfo, because the user id and name are both read from
                // its family member.
                if (zzysUserDescBean == null || zzysUserDescBean.getMemberDiseaseInfo() == null) {
                    break;
                }
                // Opens a private RongIM chat whose target is the member's user id and whose title
                // is the member's real name.
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                String targetId = zzysUserDescBean.getMemberDiseaseInfo().getFamilyMembers().getUserId();
                String msg = zzysUserDescBean.getMemberDiseaseInfo().getFamilyMembers().getRealName();
                RongIM.getInstance().startConversation(this, conversationType, targetId, msg, null);
                // postaddlt gets the doctor id first and the member's user id second, and passes
                // them on as ownerId and refersId: the chat goes into the doctor's own list.
                postaddlt(userBean().getUserId(), zzysUserDescBean.getMemberDiseaseInfo().getFamilyMembers().getUserId());
                break;
            case R.id.ll_time1:
            case R.id.tv_start_time1:
            case R.id.tv_end_time1:
                startActivityForResult(new Intent(this, RLActivity2.class), 2021);
                break;
            case R.id.ll_time2:
            case R.id.tv_start_time2:
            case R.id.tv_end_time2:
                startActivityForResult(new Intent(this, RLActivity2.class), 2022);
                break;
            case R.id.ll_time3:
            case R.id.tv_start_time3:
            case R.id.tv_end_time3:
                startActivityForResult(new Intent(this, RLActivity2.class), 2023);
                break;
            case R.id.ll_time5:
            case R.id.tv_start_time5:
            case R.id.tv_end_time5:
                startActivityForResult(new Intent(this, RLActivity2.class), 2025);
                break;


        }
    }

    /**
     * Sends the owner and refers ids through EasyHttp. A response code of 200 needs no further
     * action, any other code shows the server's message as a toast, and network failures fall back
     * to the default HttpCallback handling.
     */
    private void postaddlt(String userId, String id) {
        EasyHttp.post(this).api(new AddLTBeanApi().setOwnerId(userId).setRefersId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode() == 200) {

                        } else {
                            toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Each request code updates one chart. It reads "start" and "end" from the picker result and
     * converts both to timestamps: dateToStamp is used when start contains a space, dateToStamp2
     * otherwise. It then orders the pair, stores it in that chart's fields, updates the labels and
     * resends only that chart's request. A cancelled picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Long DStart = null; // 数字型的时间起始
        Long DEnd = null; // 数字型的时间结束
        if (requestCode == 2021) {
            if (resultCode == RESULT_OK) {
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                try {
                    if (start.contains(" ")) {
                        DStart = TimeUtils.dateToStamp(start);
                        DEnd = TimeUtils.dateToStamp(end);
                    } else {
                        DStart = TimeUtils.dateToStamp2(start);
                        DEnd = TimeUtils.dateToStamp2(end);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // A range picked backwards is swapped: if start's timestamp is larger, end is
                // stored as startDate. The stored values are still the picked strings, not the
                // timestamps.
                if (DStart > DEnd) {
                    startDate = end;
                    endDate = start;
                } else {
                    startDate = start;
                    endDate = end;
                }
                tvStartTime1.setText("<" + startDate);
                tvEndTime1.setText(endDate + ">");
                // Re-requests only the heart-rate data; setPublicInterfaceData reads the startDate
                // and endDate just stored.
                presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 1052);
            }
        } else if (requestCode == 2022) {
            if (resultCode == RESULT_OK) {
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                try {
                    if (start.contains(" ")) {
                        DStart = TimeUtils.dateToStamp(start);
                        DEnd = TimeUtils.dateToStamp(end);
                    } else {
                        DStart = TimeUtils.dateToStamp2(start);
                        DEnd = TimeUtils.dateToStamp2(end);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // Same ordering as for 2021, applied to the suffix-2 pair, followed by the
                // blood-oxygen request 1053.
                if (DStart > DEnd) {
                    startDate2 = end;
                    endDate2 = start;
                } else {
                    startDate2 = start;
                    endDate2 = end;
                }
                tvStartTime2.setText("<" + startDate2);
                tvEndTime2.setText(endDate2 + ">");
                presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 1053);
            }

        } else if (requestCode == 2023) {
            if (resultCode == RESULT_OK) {
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                try {
                    if (start.contains(" ")) {
                        DStart = TimeUtils.dateToStamp(start);
                        DEnd = TimeUtils.dateToStamp(end);
                    } else {
                        DStart = TimeUtils.dateToStamp2(start);
                        DEnd = TimeUtils.dateToStamp2(end);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // Same ordering, applied to the suffix-3 pair, followed by the blood-pressure
                // request 1054.
                if (DStart > DEnd) {
                    startDate3 = end;
                    endDate3 = start;
                } else {
                    startDate3 = start;
                    endDate3 = end;
                }
                tvStartTime3.setText("<" + startDate3);
                tvEndTime3.setText(endDate3 + ">");
                presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 1054);
            }
        } else if (requestCode == 2025) {
            if (resultCode == RESULT_OK) {
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                try {
                    if (start.contains(" ")) {
                        DStart = TimeUtils.dateToStamp(start);
                        DEnd = TimeUtils.dateToStamp(end);
                    } else {
                        DStart = TimeUtils.dateToStamp2(start);
                        DEnd = TimeUtils.dateToStamp2(end);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // Same ordering, applied to the suffix-5 pair, followed by the blood-sugar request
                // 10544.
                if (DStart > DEnd) {
                    startDate5 = end;
                    endDate5 = start;
                } else {
                    startDate5 = start;
                    endDate5 = end;
                }
                tvStartTime5.setText("<" + startDate5);
                tvEndTime5.setText(endDate5 + ">");
                presenetr.getPostRequest(getActivity(), ServerUrl.getMemberTestRecord, 10544);
            }
        }
    }

    /**
     * Both callbacks have empty bodies, so page progress and page titles are ignored for every
     * chart WebView.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * From API 23, load errors arrive here. Only main-frame failures are passed on to the
         * older four-argument overload, whose body is empty, so no error is shown in either case.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        /**
         * Calls MyActivity's showComplete each time any of the five chart pages finishes loading.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            showComplete();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时拒绝加载
            handler.cancel();
        }

        /**
         * From API 24, this overload receives the request and forwards its URL to the string
         * version, so both API levels follow the same rule.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Every navigation, whatever its scheme, is loaded in the same WebView, and returning true
         * tells the WebView it has been handled. Links on a chart page therefore never open
         * another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (null != scheme) {
                scheme.toLowerCase();
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    }
}
