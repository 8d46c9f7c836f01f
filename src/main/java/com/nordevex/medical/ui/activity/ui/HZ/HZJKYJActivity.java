/*
 * Shows one family member's health-warning screen: a heart-related picture, two dial views, and
 * four WebView charts fed from the member's recorded heart rate, blood sugar, blood oxygen and
 * blood pressure readings. initView starts the disease-type request (1085), and initData starts
 * the four history requests (10191 to 10194). Each request id gets its parameters from
 * setPublicInterfaceData, and onPublicInterfaceSuccess sends its response by the same id to the
 * matching chart or label. Taps on dials, labels or charts open input dialogs that set the shared
 * testType and testValue fields and then post request 1018. A successful upload updates a dial and
 * calls initData again, so every chart reloads.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.GetFamilyMemberLastTestRecordBean;
import com.nordevex.medical.bean.HZJKYJBean;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.dialog.InputDialog;
import com.nordevex.medical.ui.dialog.InputDialog2;
import com.nordevex.medical.utils.L;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import simple.ppg.com.ppgsemicircle.Views.SemicircleProgressView;

//健康预警
public class HZJKYJActivity extends MyActivity implements PublicInterfaceView, View.OnClickListener,View.OnTouchListener {
    /**
     * Sends all requests. It is created in initView, so initData and postdata depend on initView
     * having run first.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Dial views looked up by id in initView rather than bound by ButterKnife. View 1 shows the
     * last uploaded heart-rate value and view 2 the last blood-oxygen value.
     */
    private SemicircleProgressView semicircleProgressView1,
            semicircleProgressView2;
    /**
     * Chart views. Each is configured by webset and loaded with a local HTML asset by setChart1 to
     * setChart4, one per measurement type.
     */
    @BindView(R.id.web_view1)
    WebView web1;
    @BindView(R.id.web_view2)
    WebView web2;
    @BindView(R.id.web_view3)
    WebView web3;

    @BindView(R.id.web_view4)
    WebView web4;

    /**
     * Its image is chosen from the disease-type list returned for request 1085.
     */
    @BindView(R.id.iv_7)
    ImageView iv7;

    @BindView(R.id.tv_7)
    TextView tv7;

    /**
     * Rounded average and maximum from the heart-rate history response (10191), shown with a
     * per-minute unit.
     */
    @BindView(R.id.tv_xl_avg)
    TextView tvXlAvg;
    @BindView(R.id.tv_xl_max)
    TextView tvXlMax;

    /**
     * Rounded minimum and maximum from the blood-oxygen history response (10193), shown with a
     * percent unit.
     */
    @BindView(R.id.tv_xy_min)
    TextView tvXyMin;
    @BindView(R.id.tv_xy_max)
    TextView tvXyMax;

    private CardView cardViews;
    private Intent intent;
    /**
     * Member id taken from the launching Intent. Every request map sends it as memberId after
     * concatenating it with "", so a missing extra is sent as the text "null" instead of failing.
     */
    private String memberid;
    /**
     * Set to "ysc" only by MessageEventBus. Starting as "" keeps the equals call in onResume from
     * failing before any event arrives.
     */
    private String ysc="";
    /**
     * Value typed in the last confirmed dialog. It is read when the map for request 1018 is built,
     * so it must be assigned before postdata is called. Two-field dialogs store it as
     * "first/second".
     */
    private String testValue="0";
    /**
     * Measurement type paired with testValue for upload 1018. The 1018 success branch also reads
     * it to decide which dial to update.
     */
    private String testType="心率";

    /**
     * Number labels drawn over the two dials. The 1018 success branch writes the uploaded value
     * into them.
     */
    @BindView(R.id.circle_txt1)
    TextView circleTxt1;
    @BindView(R.id.circle_txt2)
    TextView circleTxt2;

    private boolean isDown=false;

    private float  x1=0,x2=0,y1=0,y2=0;

    /**
     * Text labels under the charts. Clicking one opens the same dialog as clicking its chart.
     */
    @BindView(R.id.tv_web1)
    TextView tvWeb1;
    @BindView(R.id.tv_web2)
    TextView tvWeb2;
    @BindView(R.id.tv_web3)
    TextView tvWeb3;
    @BindView(R.id.tv_web4)
    TextView tvWeb4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzjkyj;
    }

    @Override
    protected void initView() {

        // Reads the member id and display name from the Intent extras. The title is the name
        // followed by a fixed suffix, so a missing name shows as "null" in the title.
        memberid = getIntent().getStringExtra("memberid");
        setTitle(getIntent().getStringExtra("name")+"的健康预警");

        presenetr=new PublicInterfaceePresenetr(this);
        // The disease-type request is started before the dial and chart views are set up. Its
        // result only touches iv7.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberDiseaseType,1085);

        // These views have no @BindView, so they are looked up directly and must exist in the
        // layout returned by getLayoutId.
        semicircleProgressView1 = (SemicircleProgressView) findViewById(R.id.semicircleProgressView1);
        semicircleProgressView2 = (SemicircleProgressView) findViewById(R.id.semicircleProgressView2);
        cardViews = (CardView) findViewById(R.id.card_view);

        // Each chart gets the same settings and its own client objects before any chart page is
        // loaded.
        webset(web1);
        webset(web2);
        webset(web3);
        webset(web4);

        semicircleProgressView1.setOnClickListener(this);
        semicircleProgressView2.setOnClickListener(this);
        cardViews.setOnClickListener(this);

        // Clicks on the charts, labels, dials and card all go to onClick, which chooses a dialog
        // by view id. The card id has no case there, so clicking the card does nothing.
        web1.setOnClickListener(this);
        web2.setOnClickListener(this);
        web3.setOnClickListener(this);
        web4.setOnClickListener(this);

        // Touch events on the charts also go to onTouch, which can open a second set of dialogs on
        // a short tap. onTouch returns false, so the WebView still receives and handles the same
        // events.
        web1.setOnTouchListener(this);
        web2.setOnTouchListener(this);
        web3.setOnTouchListener(this);
        web4.setOnTouchListener(this);

        tvWeb1.setOnClickListener(this);
        tvWeb2.setOnClickListener(this);
        tvWeb3.setOnClickListener(this);
        tvWeb4.setOnClickListener(this);
    }

    /**
     * Prepares one chart WebView. JavaScript and DOM storage are on because the chart pages run
     * scripts and read their data from the object registered as myHtmlBingBean. The view's clients
     * route page events back to this activity.
     */
    private void webset(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setSavePassword(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // The mixed-content setting exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // MyWebViewClient keeps followed links inside this WebView and calls showComplete when a
        // page finishes. MyWebChromeClient overrides its callbacks with empty bodies.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

    }

    /**
     * Starts the four history requests, one per chart. It is also called after each successful
     * upload, so all charts and summary labels reload from the server, not only the one just
     * changed.
     */
    @Override
    protected void initData() {

        // The request ids also choose the testType that setPublicInterfaceData puts in each map.
        // Ids 10191 and 10193 use one URL and ids 10192 and 10194 use the other, so the URL alone
        // does not decide the measurement type.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord,10191);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure,10192);
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMemberLastTestRecord,10193);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMembersBloodPressure,10194);

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ysc.equals("ysc")) {
        }
    }

    /**
     * EventBus delivers this on the main thread. The only effect is storing the marker text "ysc"
     * in the ysc field; any other message is ignored. getMessage must not return null, or equals
     * throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusBean messageEvent) {
        String message = messageEvent.getMessage();
        if (message.equals("ysc")) {
            ysc = message;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the POST parameters for a request id. Every known id sends memberId. The four history
     * ids add a fixed testType, and 1018 adds the current testValue and testType fields. Any other
     * id returns null instead of an empty map.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestId) {
        Map<String, Object> map=new HashMap<>();
        switch (requestId){
            case 1018://添加健康记录

                map.put("memberId",memberid+"");
                map.put("testValue",testValue);
                map.put("testType",testType);

                break;
            case 1085://家人名下疾病类型列表

                map.put("memberId",memberid+"");

                break;
            case 10191://家人名下疾病历史（心率）

                map.put("memberId",memberid+"");
                map.put("testType","心率");

                break;
            case 10192://家人名下疾病历史（血糖）

                map.put("memberId",memberid+"");
                map.put("testType","血糖");

                break;
            case 10193://家人名下疾病历史（血氧）

                map.put("memberId",memberid+"");
                map.put("testType","血氧");

                break;
            case 10194://家人名下疾病历史（血压）

                map.put("memberId",memberid+"");
                map.put("testType","血压");

                break;
            default:
                return null;
        }

        return map;
    }

    /**
     * Sends each response to its handler by request id. Unknown ids fall through the switch with
     * no effect. The four history branches each build comma-joined day labels and values and hand
     * them to one chart. An empty or missing record list draws the chart with the single point
     * "0".
     */
    @Override
    public void onPublicInterfaceSuccess(String data, int requestId) {
        switch (requestId){

            case 1018://添加健康记录
                // status 0 counts as success. Any other status shows the server's error message
                // and skips the refresh.
                SendMessBean sendMessBean = GsonUtils.getPerson(data, SendMessBean.class);
                if(sendMessBean.getStatus()==0){
                    toast("上传成功");
                    if(testType.equals("心率")){
                        circleTxt1.setText(testValue);
                        // Integer.valueOf needs whole-number text. The dialogs allow decimals, and
                        // text such as 72.5 would throw NumberFormatException here.
                        semicircleProgressView1.setSesameValues(Integer.valueOf(testValue), 100);

                    }else if(testType.equals("血氧")){
                        circleTxt2.setText(testValue);
                        semicircleProgressView2.setSesameValues(Integer.valueOf(testValue), 100);
                    }else{

                        String[] split = testValue.split("/");
                        if (split.length > 1) {
                            String s = split[0] + "," + split[1];
                        }
                    }

                    // Reloads all four histories so the chart holding the new reading is redrawn.
                    initData();
                }else{
                    toast(sendMessBean.getErrorMessage());
                }
                break;
            case 1085://家人名下疾病类型列表
                // The loop sets the image once per listed disease, so only the last entry decides
                // the result. For the list ["心脏…", "other"], the final image is jkyj_pic2. A null
                // or empty list leaves the image unchanged.
                HZJKYJBean hzjkyjBean = GsonUtils.getPerson(data, HZJKYJBean.class);
                if(hzjkyjBean.getDisease()!=null&&hzjkyjBean.getDisease().size()>0){
                    for(int i=0;i<hzjkyjBean.getDisease().size();i++){
                        if(hzjkyjBean.getDisease().get(i).contains("心脏")){
                            iv7.setImageResource(R.mipmap.jb_pic7);
                        }else{
                            iv7.setImageResource(R.mipmap.jkyj_pic2);
                        }
                    }
                }

                break;
            case 10191://家人名下疾病历史（心率）
                // A null parsed bean skips both the chart and the summary labels, so they keep
                // their earlier contents.
                GetFamilyMemberLastTestRecordBean getFamilyMemberLastTestRecordBean = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if(getFamilyMemberLastTestRecordBean!=null){
                    List<GetFamilyMemberLastTestRecordBean.FamilyTestRecordBean> familyTestRecord = getFamilyMemberLastTestRecordBean.getFamilyTestRecord();
                    if(familyTestRecord!=null&&familyTestRecord.size()>0){
                        String s1="";
                        String s2="";
                        for(int i=0;i<familyTestRecord.size();i++){
                            // substring(5,10) keeps characters 5 through 9 of each upload time,
                            // which is the month-day part of text shaped like "yyyy-MM-dd…".
                            // Upload times shorter than 10 characters throw
                            // StringIndexOutOfBoundsException.
                            s1+=familyTestRecord.get(i).getUploadTime().substring(5,10)+",";
                            s2+=familyTestRecord.get(i).getValue()+",";
                        }
                        // Each loop pass adds a trailing comma, so the last character is cut. For
                        // values 72 and 80, s2 is "72,80," and the chart receives "72,80".
                        setChart1(s1.substring(0,s1.length()-1),s2.substring(0,s2.length()-1));
                    }else{
                        setChart1("0","0");
                    }
                    // setDou rounds to two places before the unit is appended. For example, an
                    // average of 72.456 is shown as 72.46 followed by the unit.
                    tvXlAvg.setText(setDou(getFamilyMemberLastTestRecordBean.getAvg())+"次/分钟");
                    tvXlMax.setText(setDou(getFamilyMemberLastTestRecordBean.getMax())+"次/分钟");
                }

                break;
            case 10192://家人名下疾病历史（血糖）
                GetFamilyMemberLastTestRecordBean getFamilyMemberLastTestRecordBean2 = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if(getFamilyMemberLastTestRecordBean2!=null){
                    List<GetFamilyMemberLastTestRecordBean.FamilyTestRecordBean> familyTestRecord2 = getFamilyMemberLastTestRecordBean2.getFamilyTestRecord();
                    if(familyTestRecord2!=null&&familyTestRecord2.size()>0){
                        String s1="";
                        String s2="";
                        String s3="";
                        for(int i=0;i<familyTestRecord2.size();i++){
                            s1+=familyTestRecord2.get(i).getUploadTime().substring(5,10)+",";
                            // Each record value must contain a "/" with text on both sides.
                            // "120/80" gives 120 to s2 and 80 to s3, while a value with no "/"
                            // throws ArrayIndexOutOfBoundsException on split[1].
                            String[] split = familyTestRecord2.get(i).getValue().split("/");
                            s2+=split[0]+",";
                            s3+=split[1]+",";
                        }
                        // The first and second halves of each value go to the chart as two
                        // separate comma-joined series that share one date list.
                        setChart2(s1.substring(0,s1.length()-1),s2.substring(0,s2.length()-1),s3.substring(0,s3.length()-1));
                    }else{
                        setChart2("0","0","0");
                    }
                }

                break;
            case 10193://家人名下疾病历史（血氧）
                // Same steps as the heart-rate branch, but the chart is web3 and the summary
                // labels show min and max with a percent sign.
                GetFamilyMemberLastTestRecordBean getFamilyMemberLastTestRecordBean3 = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if(getFamilyMemberLastTestRecordBean3!=null){
                    List<GetFamilyMemberLastTestRecordBean.FamilyTestRecordBean> familyTestRecord3 = getFamilyMemberLastTestRecordBean3.getFamilyTestRecord();
                    if(familyTestRecord3!=null&&familyTestRecord3.size()>0){
                        String s1="";
                        String s2="";
                        for(int i=0;i<familyTestRecord3.size();i++){
                            s1+=familyTestRecord3.get(i).getUploadTime().substring(5,10)+",";
                            s2+=familyTestRecord3.get(i).getValue()+",";
                        }
                        setChart3(s1.substring(0,s1.length()-1),s2.substring(0,s2.length()-1));
                    }else{
                        setChart3("0","0");
                    }

                    tvXyMin.setText(setDou(getFamilyMemberLastTestRecordBean3.getMin())+"%");
                    tvXyMax.setText(setDou(getFamilyMemberLastTestRecordBean3.getMax())+"%");
                }

                break;
            case 10194://家人名下疾病历史（血压）
                // Same two-series splitting as the 10192 branch, drawn on web4. This branch sets
                // no summary labels.
                GetFamilyMemberLastTestRecordBean getFamilyMemberLastTestRecordBean4 = GsonUtils.getPerson(data, GetFamilyMemberLastTestRecordBean.class);
                if(getFamilyMemberLastTestRecordBean4!=null){
                    List<GetFamilyMemberLastTestRecordBean.FamilyTestRecordBean> familyTestRecord4 = getFamilyMemberLastTestRecordBean4.getFamilyTestRecord();
                    if(familyTestRecord4!=null&&familyTestRecord4.size()>0){
                        String s1="";
                        String s2="";
                        String s3="";
                        for(int i=0;i<familyTestRecord4.size();i++){
                            s1+=familyTestRecord4.get(i).getUploadTime().substring(5,10)+",";
                            String[] split = familyTestRecord4.get(i).getValue().split("/");
                            s2+=split[0]+",";
                            s3+=split[1]+",";
                        }
                        setChart4(s1.substring(0,s1.length()-1),s2.substring(0,s2.length()-1),s3.substring(0,s3.length()-1));
                    }else{
                        setChart4("0","0","0");
                    }
                }

                break;
        }
    }

    /**
     * Loads the chart page and registers a new HtmlBingBean holding the joined dates and values
     * under the name myHtmlBingBean. Each refresh registers a new object under the same name, so
     * the page always finds its data there. date and newdata are comma-joined lists, or "0" when
     * there are no records.
     */
    private void setChart1(String date, String newdata) {
        web1.loadUrl("file:///android_asset/xl_ht.html");
        HtmlBingBean model = new HtmlBingBean(getActivity(),date,newdata);
        web1.addJavascriptInterface(model, "myHtmlBingBean");
    }

    /**
     * Two-series form used for the 10192 response. highBlood and lowBlood hold the first and
     * second halves of each "a/b" value, in record order.
     */
    private void setChart2(String date, String highBlood, String lowBlood) {
        web2.loadUrl("file:///android_asset/xt_ht.html");
        HtmlBingBean model = new HtmlBingBean(getActivity(),date,highBlood,lowBlood);
        web2.addJavascriptInterface(model, "myHtmlBingBean");
    }

    /**
     * Single-series chart for the 10193 response, built the same way as setChart1 but on web3 with
     * its own asset page.
     */
    private void setChart3(String date, String newdata) {
        web3.loadUrl("file:///android_asset/zzys_home12.html");
        HtmlBingBean model = new HtmlBingBean(getActivity(),date,newdata);
        web3.addJavascriptInterface(model, "myHtmlBingBean");
    }

    /**
     * Two-series chart for the 10194 response, built the same way as setChart2 but on web4.
     */
    private void setChart4(String date, String highBlood, String lowBlood) {
        web4.loadUrl("file:///android_asset/xy_ht.html");
        HtmlBingBean model = new HtmlBingBean(getActivity(),date,highBlood,lowBlood);
        web4.addJavascriptInterface(model, "myHtmlBingBean");
    }

    /**
     * Rounds half up to two decimals through BigDecimal. new BigDecimal(double) keeps the exact
     * binary value, so 0.125 becomes 0.13, while a value stored just under a half step rounds
     * down.
     */
    private double setDou(double ba){
       return new BigDecimal(ba).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Failed requests are ignored, so charts and labels keep whatever they last showed.
     */
    @Override
    public void onPublicInterfaceError(String data, int requestId) {

    }

    /**
     * Opens the input dialog that matches the clicked dial, label or chart, and first sets
     * testType so the later upload is labelled correctly. Confirming stores the text in testValue
     * and calls postdata. Cancelling leaves both fields as they are, although testType has already
     * been changed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.semicircleProgressView1:
            case R.id.tv_web1:
            case R.id.web_view1:
                testType="心率";

                // Single-field numeric dialog. Empty input is ignored silently, with no upload.
                new InputDialog.Builder(this)
                        .setTitle("心率")
                        .setHint("请输入心率值")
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
                                testValue=content;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            // Dial 2, label 3 and chart 3 all map to blood oxygen. Chart 3 is the one filled by
            // the 10193 response.
            case R.id.semicircleProgressView2:
            case R.id.tv_web3:
            case R.id.web_view3:
                testType="血氧";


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
                                 testValue=content;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            case R.id.tv_web2:
            case R.id.web_view2:
                testType="血糖";


                // Two-field dialog whose values are joined with "/", which is the shape the 10192
                // and 10194 parsers split. This confirm has no empty check, so two empty fields
                // upload testValue "/".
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
                            public void onConfirm(BaseDialog dialog, String content,String content2) {
                                 testValue=content+"/"+content2;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            // Blood pressure uses the same two-field joining, so "120" and "80" become testValue
            // "120/80".
            case R.id.tv_web4:
            case R.id.web_view4:

                testType="血压";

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
                            public void onConfirm(BaseDialog dialog, String content,String content2) {
                                 testValue=content+"/"+content2;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();


                break;

        }
    }

    /**
     * Sends the upload that setPublicInterfaceData fills from the current testType and testValue.
     * The result arrives in the 1018 branch of onPublicInterfaceSuccess.
     */
    private void postdata() {
        presenetr.getPostRequest(getActivity(), ServerUrl.addFamilyMembersTestRecord,1018);

    }


    /**
     * Touch positions kept between events. xDown and yDown are set on ACTION_DOWN and compared
     * with the later MOVE and UP positions.
     */
    float xDown,xUp,yDown;
    /**
     * Tells a tap from a swipe on the chart WebViews. A long press is tracked during MOVE. On UP,
     * a horizontal shift of more than 20 pixels either way is ignored. A smaller shift that is
     * also within the system touch slop opens the chart's dialog through setOnClicktou. The
     * long-press flags are reset on UP and are not checked there, so a long press that stays still
     * still opens the dialog.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取左边起始坐标
                xDown = motionEvent.getX();
                //获取上边起始坐标
                yDown = motionEvent.getY();
                //打印标记
                L.e("OnTouchListener", "Down");
                break;
            // The long-press check runs only until it first succeeds. After that,
            // isLongClickModule stays true until UP.
            case MotionEvent.ACTION_MOVE://移动时
                if (!isLongClickModule) {
                    isLongClickModule = isLongPressed(xDown, yDown, motionEvent.getX(), motionEvent.getY(), motionEvent.getDownTime(), motionEvent.getEventTime(), 300);
                }
                if (isLongClickModule) {
                    if (!isLongClicking) {
                        //进入长按状态
                        isLongClicking = true;
                    }
                }
                break;
            // Only the x change is compared with the thresholds, so a mostly vertical scroll with
            // little sideways shift still counts as a tap. For example, if xDown is 100 and xUp is
            // 110, the shift is 10, which is inside ±20, and the dialog opens when 10 is within
            // the touch slop.
            case MotionEvent.ACTION_UP://抬起时
                if (isLongClickModule){
                    //关闭长按拖动事件状态
                    isLongClickModule = false;
                    isLongClicking = false;
                }
                //获取抬起时的横坐标
                xUp = motionEvent.getX();
                //打印标记
                L.e("OnTouchListener", "Up");
                //横向滑动，不处理
                if (xUp-xDown>20) {
                }
                //横向滑动，不处理
                else if(xUp-xDown<-20){
                }
                //没有横向移动，按点击处理
                else if(Math.abs(xDown-xUp)<=ViewConfiguration.get(view.getContext()).getScaledTouchSlop()){
                    setOnClicktou(view);
                }

                break;
            default:
                break;
        }


        // Returning false leaves the event unconsumed, so the WebView still scrolls and the click
        // listener can still fire.
        return false;
    }

    /**
     * Tap dialogs for the four charts. Each uses a single field with the default input type and
     * toasts a message on empty input instead of ignoring it. Chart 4 takes blood pressure in one
     * field and relies on the user to type the "high/low" form that the 10194 parser later splits.
     */
    private void setOnClicktou(View view) {
        switch (view.getId()){
            case R.id.web_view1:

                testType="心率";


                new InputDialog.Builder(this)
                        .setTitle("心率")
                        .setHint("请输入心率值")
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {


                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (TextUtils.isEmpty(content)) {
                                    toast("输入信息不能为空！");
                                    return;
                                }
                                testValue=content;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            // Chart 2 here accepts one blood-sugar value with no "/", unlike the two-field dialog
            // in onClick.
            case R.id.web_view2:

                testType="血糖";


                new InputDialog.Builder(this)
                        .setTitle("血糖")
                        .setHint("请输入血糖")
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {


                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (TextUtils.isEmpty(content)) {
                                    toast("输入信息不能为空！");
                                    return;
                                }
                                testValue=content;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            case R.id.web_view3:

                testType="血氧";


                new InputDialog.Builder(this)
                        .setTitle("血氧")
                        .setHint("请输入血氧值")
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (TextUtils.isEmpty(content)) {
                                    toast("输入信息不能为空！");
                                    return;
                                }
                                testValue=content;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

                break;
            case R.id.web_view4:

                testType="血压";

                new InputDialog.Builder(this)
                        .setTitle("血压")
                        .setHint("请输入血压值(120/80)")
                        .setConfirm(getString(R.string.common_confirm))
                        .setConfirmColor(getResources().getColor(R.color.HomeColor))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new InputDialog.OnListener() {


                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                if (TextUtils.isEmpty(content)) {
                                    toast("输入信息不能为空！");
                                    return;
                                }
                                testValue=content;
                                postdata();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();


                break;

        }
    }
    /**
     * Long-press state shared across touch events on all four charts. It is cleared only on
     * ACTION_UP, so an ACTION_CANCEL leaves it set for the next gesture.
     */
    boolean isLongClickModule = false;
    boolean isLongClicking = false;
    /**
     * Returns true when the finger has moved no more than 10 pixels on each axis and at least
     * longPressTime milliseconds have passed since the down event. For example, moving from
     * (100,100) to (105,108) after 350 ms gives offsets 5 and 8 and an interval of 350, which is
     * at least 300, so the result is true.
     */
    private boolean isLongPressed(float lastX, float  lastY,
                                  float thisX,
                                  float  thisY,
                                  long lastDownTime,
                                  long thisEventTime,
                                  long longPressTime) {
        float offsetX = Math.abs(thisX - lastX);
        float offsetY = Math.abs(thisY - lastY);
        long intervalTime = thisEventTime - lastDownTime;
        if (offsetX <= 10 && offsetY <= 10 && intervalTime >= longPressTime) {
            return true;
        }
        return false;
    }

    /**
     * Shared by all four chart WebViews. Each view gets its own instance.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        /**
         * The request-based overload, used from API 24, forwards to the string overload so both
         * paths behave the same.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Loads every requested URL into the same WebView and returns true, so links open inside
         * the chart view, not in another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            view.loadUrl(url);
            return true;
        }

        /**
         * The newer overload passes only main-frame errors on to the legacy one. Errors for
         * sub-resources such as images or scripts are dropped.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            if (request.isForMainFrame()) {
                onReceivedError(view,
                        error.getErrorCode(),
                        error.getDescription().toString(),
                        request.getUrl().toString());
            }
        }

        /**
         * Empty, so load errors leave the WebView showing whatever it rendered.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        /**
         * showComplete runs each time any chart page finishes loading.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            HZJKYJActivity.this.showComplete();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) { // 证书错误时取消加载
            handler.cancel();
        }

    }

    /**
     * Both overrides are empty, so setting this client changes no behaviour beyond installing a
     * chrome client.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
//若要做进度条，则在此写
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
//若要动态获取页面加载名称则在此写
        }
    }

}
