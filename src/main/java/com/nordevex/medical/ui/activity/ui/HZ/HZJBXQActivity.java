/*
 * Shows a family member's disease detail: status texts, a horizontal drug list and two charts
 * drawn by local HTML pages in WebViews. initView sends POST requests under keys 1074, 1075 and
 * 1057, each built from the "list" extra in setPublicInterfaceData and handled by key in
 * onPublicInterfaceSuccess. The 1074 result fills the texts and, through setChart1, a comma-joined
 * string for web1. The 1075 result builds three parallel strings for web2 through setChart, and
 * 1057 fills the drug list. Each string reaches its page through an HtmlBingBean named
 * myHtmlBingBean.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.bean.HZJBXQBean;
import com.nordevex.medical.bean.HZTJTBean;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.bean.ZZYSlsyyListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZJBXQAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZJBXQActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_item_paramt)
    LinearLayout llItemParamt;
    @BindView(R.id.iv_pic1)
    ImageView ivPic;
    @BindView(R.id.web1)
    WebView web1;
    @BindView(R.id.web2)
    WebView web2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.tv_name22)
    TextView tvName22;

    private PublicInterfaceePresenetr presenetr;
    private Bitmap mBitmap;
    private String name;
    private Bitmap mBitmap1;
    private Bitmap mBitmap2;
    private Paint textPaint;
    private String str;
    private int parentwidth;
    private int parentheight;
    /**
     * Disease entry passed as the "list" extra; its member id and disease name supply the
     * parameters of every request here.
     */
    private HZHomeListBean.FamilyMemberDiseaseListBean listBean;
    private HZJBXQAdapter homeJBListAdapter;
    /**
     * Last 1057 response; the item click reads from the drug list of its first member entry, which
     * is the same list given to the adapter.
     */
    private ZZYSlsyyListBean zzySlsyyListBean;
    /**
     * Comma-joined test types from the latest setChart1 call; for example, items typed A and B
     * give "A,B". Because it is static, it keeps the last value set by any instance until the next
     * 1074 response rebuilds it.
     */
    public static String tyn = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzjbxq;
    }

    @Override
    protected void initView() {

        this.listBean = (HZHomeListBean.FamilyMemberDiseaseListBean) getIntent().getSerializableExtra("list");

        // An "ermsg" of 1 opens the screen with a prompt that shows the "msg" extra. Confirming
        // moves on to HZTKActivity with the member id and type "fz", while cancelling only closes;
        // both choices finish this screen. The requests below are still sent while the prompt is
        // showing.
        if (getIntent().getIntExtra("ermsg", 0) == 1) {
            String msg = getIntent().getStringExtra("msg");

            new MessageDialog.Builder(getActivity())
                    // 标题可以不用填写
                    .setTitle("")
                    .setMessage(msg)
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            Intent intent = new Intent(getActivity(), HZTKActivity.class);
                            intent.putExtra("id", listBean.getMemberId());
                            intent.putExtra("type", "fz");
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            finish();
                        }
                    })
                    .show();
        }

        presenetr = new PublicInterfaceePresenetr(this);
        // Each key is handled in its own branch of onPublicInterfaceSuccess, and no branch reads
        // data set by another.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMembersDiseaseInfo, 1074);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberDiseaseFuZhenStatistics, 1075);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberDrugList, 1057);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Drugs scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        homeJBListAdapter = new HZJBXQAdapter(getActivity());
        recycler.setAdapter(homeJBListAdapter);
        homeJBListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HZJBXQActivity.this, HZYPZNActivity.class);
                intent.putExtra("list", listBean);
                // The position indexes the drug list of the first member entry, matching what the
                // 1057 branch handed to the adapter.
                intent.putExtra("list1", (Serializable) zzySlsyyListBean.getMemberDrugList().get(0).getDrugList().get(position));
                startActivity(intent);
            }
        });

        // Both chart views share one configuration and get their own instances of the same client
        // classes.
        webset(web1);
        webset(web2);

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The next screen expects a family-member bean, so one is built from this disease entry,
        // with the member id copied into its id.
        JTCYListBean.FamilyMembersListBean listBean1 = new JTCYListBean.FamilyMembersListBean();
        listBean1.setRealName(listBean.getRealName());
        listBean1.setReference(listBean.getReference());
        listBean1.setMobile(listBean.getMobile());
        listBean1.setDisease(listBean.getDisease());
        listBean1.setId(listBean.getMemberId());

        Intent intent = new Intent(HZJBXQActivity.this, HZSCBGActivity1.class);
        intent.putExtra("list", listBean1);
        intent.putExtra("type", "home2");
        // Passes the types from the latest 1074 response; if none has arrived yet, the value is
        // empty or is whatever an earlier screen left in the static field.
        intent.putExtra("tyn", tyn);
        startActivity(intent);
    }

    @Override
    protected void initData() {

    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void webset(WebView web) {
        web.setVerticalScrollBarEnabled(false);
        web.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = web.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Zoom is chosen from screen density: 120 dpi gives CLOSE, 160 gives MEDIUM and every
        // other value gives FAR, so the MEDIUM set just below is always replaced.
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (mDensity) {
            case 120:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case 160:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            default:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webSettings.setDefaultZoom(zoomDensity);
        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every page finish in either view reaches showComplete through this client.
        web.setWebViewClient(new MyWebViewClient());
        web.setWebChromeClient(new MyWebChromeClient());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int key) {
        Map<String, Object> hashMap = new HashMap<>();
        // Keys 1074 and 1075 both send the member id and the disease name, key 1057 sends only the
        // member id, and any other key gets null.
        switch (key) {
            case 1057:
                hashMap.put("memberId", listBean.getMemberId());
                break;
            case 1074:
                hashMap.put("memberId", listBean.getMemberId());
                hashMap.put("disease", listBean.getDisease());
                break;
            case 1075:
                hashMap.put("memberId", listBean.getMemberId());
                hashMap.put("disease", listBean.getDisease());
                break;
            default:
                return null;
        }
        return hashMap;
    }

    @Override
    public void onPublicInterfaceSuccess(String response, int key) {
        switch (key) {
            case 1057:
                zzySlsyyListBean = GsonUtils.getPerson(response, ZZYSlsyyListBean.class);
                // Only the first member entry's drugs are shown; a missing or empty list leaves
                // the adapter as it was.
                if (zzySlsyyListBean != null && zzySlsyyListBean.getMemberDrugList() != null && zzySlsyyListBean.getMemberDrugList().size() > 0) {
                    homeJBListAdapter.setNewData(zzySlsyyListBean.getMemberDrugList().get(0).getDrugList());
                }
                break;
            case 1074:

                HZJBXQBean bean = GsonUtils.getPerson(response, HZJBXQBean.class);
                if (bean != null && bean.getDiseaseInfo() != null) {
                    // Appending "" turns each value into text, so a null value shows as "null".
                    tvName1.setText(bean.getDiseaseInfo().getFuzhenTime() + "");
                    // Status text containing "异常" is drawn in red and any other text in the normal
                    // colour. Both branches set a colour because the view otherwise keeps the last
                    // colour it was given.
                    if (bean.getDiseaseInfo().getFuzhenStatus().contains("异常")) {
                        tvName2.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvName2.setTextColor(getResources().getColor(R.color.textColor));
                    }

                    tvName2.setText(bean.getDiseaseInfo().getFuzhenStatus() + "");

                    if (bean.getDiseaseInfo().getShaichaStatus().contains("异常")) {
                        tvName22.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tvName22.setTextColor(getResources().getColor(R.color.textColor));
                    }
                    tvName22.setText(bean.getDiseaseInfo().getShaichaStatus() + "");
                    tvName3.setText(bean.getDiseaseInfo().getDoctorName() + "");
                    tvName4.setText(bean.getDiseaseInfo().getHospital() + "");
                    tvName5.setText(bean.getDiseaseInfo().getIsWarn() + "");

                    // Hands the disease name and its test items to setChart1, which loads the
                    // first chart page.
                    setChart1(bean.getDiseaseInfo().getDiseaseName(), bean.getDiseaseInfo().getTestItemList());
                }
                break;
            case 1075:

                //图表数据
                HZTJTBean bean2 = GsonUtils.getPerson(response, HZTJTBean.class);
                if (bean2 != null && bean2.getDiseaseStatisticsList() != null) {
                    // Draws the trend chart only when a list exists; an empty list still loads the
                    // page, with three empty strings.
                    setChart(bean2.getDiseaseStatisticsList());
                }

                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String response, int key) {

    }

    /**
     * Both callbacks are empty, so page progress and page titles are ignored.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webview, int i) {
        }

        @Override
        public void onReceivedTitle(WebView webview, String title) {

        }
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * Every navigation is loaded back into the same WebView and reported as handled by
         * returning true, so links never open outside it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();

            if (scheme != null) {
                scheme.toLowerCase();
            }
            webview.loadUrl(url);
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Newer platforms call this variant; it forwards the URL to the string version so both
            // follow the same path.
            return this.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView w, String url) {
            showComplete();
        }

        @Override
        public void onReceivedError(WebView webview, int i, String arg1, String url) {
        }


        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures are forwarded, to the older callback, which does nothing
            // with them.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时拒绝加载
            handler.cancel();
        }
    }

    private void setChart1(String name, List<HZJBXQBean.DiseaseInfoBean.TestItemBean> testItemList) {
        // The page load starts first; the data string is built and the bridge object registered
        // afterwards.
        web1.loadUrl("file:///android_asset/hz_home1.html");

        String s2 = "";
        tyn = "";
        String s3 = "";

        // Each item's comma-separated names get a one-digit suffix by sample type: "全血" gives 1,
        // "血清" 2, "尿" 3 and anything else 4, checked in that order. A type matching more than one
        // marker takes the first match, and every entry ends with a comma.
        for (int i = 0; i < testItemList.size(); i++) {
            String[] ss = testItemList.get(i).getTestItem().split(",");
            List<String> strings = new ArrayList<>();
            for (int j = 0; j < ss.length; j++) {
                strings.add(ss[j]);
            }
            String type = testItemList.get(i).getTestType();
            // Types are joined with commas and no trailing comma; tyn was cleared above, so
            // repeated responses do not pile up.
            if (i == testItemList.size() - 1) {
                tyn += type;
            } else {
                tyn += type + ",";
            }
            for (int j = 0; j < strings.size(); j++) {

                if (type.contains("全血")) {

                    if (j == strings.size() - 1) {
                        s2 += strings.get(j) + "1,";
                    } else {
                        s2 += strings.get(j) + "1,";
                    }
                } else if (type.contains("血清")) {
                    if (j == strings.size() - 1) {
                        s2 += strings.get(j) + "2,";
                    } else {
                        s2 += strings.get(j) + "2,";
                    }
                } else if (type.contains("尿")) {
                    if (j == strings.size() - 1) {
                        s2 += strings.get(j) + "3,";
                    } else {
                        s2 += strings.get(j) + "3,";
                    }
                } else {
                    if (j == strings.size() - 1) {
                        s2 += strings.get(j) + "4,";
                    } else {
                        s2 += strings.get(j) + "4,";
                    }
                }

            }

        }

        // The trailing comma is dropped and the disease name with a 0 suffix goes first. For
        // example, name D, items "a,b" typed "血清" and "c" of another type give s2 "a2,b2,c4," and
        // s3 "D0,a2,b2,c4". With no items, s3 is just "D0,".
        if (s2.endsWith(",")) {
            s3 = name + "0," + s2.substring(0, s2.length() - 1);
        } else {
            s3 = name + "0," + s2;
        }

        L.e("Https", "s3  =  " + s3 + "");
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), s3);
        // The string reaches the page through this object under the name myHtmlBingBean.
        web1.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    private void setChart(List<HZTJTBean.DiseaseStatisticsListBean> diseaseStatisticsList) {
        web2.loadUrl("file:///android_asset/hz_home2.html");
        String s1 = "";
        String s2 = "";
        String s3 = "";
        // Builds three parallel strings, from the getSorce values, statuses and dates, each
        // comma-joined without a trailing comma, so position n in each refers to the same entry.
        // For example, two entries give "s1,s2", "t1,t2" and "d1,d2".
        for (int i = 0; i < diseaseStatisticsList.size(); i++) {
            if (i == diseaseStatisticsList.size() - 1) {
                s1 += diseaseStatisticsList.get(i).getSorce();
                s2 += diseaseStatisticsList.get(i).getStatus();
                s3 += diseaseStatisticsList.get(i).getDate();
            } else {
                s1 += diseaseStatisticsList.get(i).getSorce() + ",";
                s2 += diseaseStatisticsList.get(i).getStatus() + ",";
                s3 += diseaseStatisticsList.get(i).getDate() + ",";
            }
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), s1, s2, s3);
        web2.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }
}
