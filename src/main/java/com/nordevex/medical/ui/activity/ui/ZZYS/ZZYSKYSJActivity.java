/*
 * Shows a doctor's patient statistics as charts drawn by local HTML pages inside WebViews.
 * initView sets up the four WebViews and sends two POST requests through the presenter with ids
 * 1048 and 1049. The presenter calls back for the doctorId parameter and then hands each response
 * to onPublicInterfaceSuccess under its id. Response 1048 fills the gender chart in web1 and the
 * age chart in web2, and response 1049 fills the disease chart in web3. Each chart page gets its
 * data through an object registered under the JavaScript name "myHtmlBingBean".
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.ZZYSTJTBean1;
import com.nordevex.medical.bean.ZZYSuserBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSKYSJActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.web1)
    WebView web1;
    @BindView(R.id.web2)
    WebView web2;
    @BindView(R.id.web3)
    WebView web3;
    @BindView(R.id.web4)
    WebView web4;

    /**
     * The presenter asks setPublicInterfaceData for parameters and replies through
     * onPublicInterfaceSuccess or onPublicInterfaceError, each keyed by the request id.
     */
    private PublicInterfaceePresenetr presenetr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyskysj;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        setTitle("数据统计");
        // 1048 and 1049 are the keys that connect these requests to the cases in the two callbacks
        // below.
        presenetr.getPostRequest(getActivity(), ServerUrl.patientStatistics, 1048);
        presenetr.getPostRequest(getActivity(), ServerUrl.diseaseStatistics, 1049);
        webset(web1);
        webset(web2);
        webset(web3);
        webset(web4);

    }

    /**
     * Gives each WebView the same settings and clients; the parameter name hides the web1 field,
     * so whichever view is passed is the one configured.
     */
    private void webset(WebView web1) {
        web1.setVerticalScrollBarEnabled(false); //垂直不显示
        web1.setHorizontalScrollBarEnabled(false); //水平不显示
        WebSettings settings = web1.getSettings();
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setGeolocationEnabled(true);
        settings.setSavePassword(true);//保存密码
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许脚本自动打开窗口
        settings.setLoadsImagesAutomatically(true);//自动加载图片
        settings.setDomStorageEnabled(true); //启用 DOM 存储
        // Mixed content mode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The custom clients keep every link inside the WebView and turn off the loading state
        // once a page finishes.
        web1.setWebViewClient(new MyWebViewClient());
        web1.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * Both callbacks are left empty, so progress and page titles are not shown.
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
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On API 24 and up the request version passes its URL to the string version, so both
            // paths share handleUri.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures go on to the older overload, which does nothing with them.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            // Runs after each page finishes, so each of the four WebViews triggers it.
            showComplete();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();  //证书无效时不继续加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            final Uri uri = Uri.parse(url);
            return handleUri(view, uri);
        }

        /**
         * The switch has only a default case, so every scheme falls through and the URL is loaded
         * in the same view.
         */
        private boolean handleUri(final WebView view, final Uri uri) {
            final String scheme = uri.getScheme();
            // 自定义的Scheme
            if (scheme != null) {
                switch (scheme.toLowerCase()) {

                    default:
                        break;
                }
            }
            // 如果返回false，这让 WebView 处理url
            // 如果返回true，说明你的应用可以处理该url
            return handleUri(view, uri.toString());
        }

        /**
         * Loading the URL itself and returning true keeps navigation inside this WebView instead
         * of handing it to another app.
         */
        private boolean handleUri(final WebView view, final String url) {
            view.loadUrl(url);
            return true;

        }}

    /**
     * Builds a two-entry JSON array; male 3 and female 5 give
     * [{"value":3,"name":"男：3人"},{"value":5,"name":"女：5人"}].
     */
    private void setChart1(int male, int female) {

        web1.loadUrl("file:///android_asset/" + "zzys_home1.html");

        HtmlBingBean myHtmlBingBean = new HtmlBingBean(getActivity()
                , "[{\"value\":" + male + ",\"name\":\"男：" + male + "人\"},{\"value\":" + female + ",\"name\":\"女：" + female + "人\"}]");
        web1.addJavascriptInterface(myHtmlBingBean, "myHtmlBingBean");
    }


    /**
     * Passes the four age-group counts as one string; 10, 20, 30 and 5 give "10,20,30,5".
     */
    private void setChart2(int young, int middle, int old, int oldLong) {

        web2.loadUrl("file:///android_asset/" + "zzys_home2.html");

        HtmlBingBean myHtmlBingBean = new HtmlBingBean(getActivity()
                , young + "," + middle + "," + old + "," + oldLong);
        web2.addJavascriptInterface(myHtmlBingBean, "myHtmlBingBean");
    }


    /**
     * Builds three matching comma-separated strings with no trailing comma; diseases A (4, warn 1)
     * and B (2, warn 0) give "A,B", "4,2" and "1,0", and an empty list gives three empty strings.
     */
    private void setChart3(List<ZZYSuserBean.DiseaseListBean> aihao) {

        web3.loadUrl("file:///android_asset/" + "zzys_home10.html");
        String names = "", nums = "", warnNums = "";

        for (int i = 0; i < aihao.size(); i++) {

            if (i == aihao.size() - 1) {
                names += aihao.get(i).getDiseaseName();
                nums += aihao.get(i).getNum();
                warnNums += aihao.get(i).getWarnNum();
            } else {
                names += aihao.get(i).getDiseaseName() + ",";
                nums += aihao.get(i).getNum() + ",";
                warnNums += aihao.get(i).getWarnNum() + ",";
            }


        }


        HtmlBingBean myHtmlBingBean = new HtmlBingBean(getActivity(), names, nums, warnNums);
        web3.addJavascriptInterface(myHtmlBingBean, "myHtmlBingBean");
    }

    @Override
    public void onPublicInterfaceError(String errMsg, int RequestId) {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestId) {
        // Both statistics requests send only the signed-in user's id as doctorId; any other id
        // sends no parameters.
        Map<String, Object> map = new HashMap<>();
        switch (requestId) {
            case 1048://patientStatistics
            case 1049://diseaseStatistics
                map.put("doctorId", userBean().getUserId());
                return map;

            default:
                return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int RequestId) {
        switch (RequestId) {
            case 1048:
                // One 1048 response feeds both the gender chart and the age chart.
                ZZYSTJTBean1 userBean = GsonUtils.getPerson(data, ZZYSTJTBean1.class);
                setChart1(userBean.getMale(), userBean.getFemale());
                setChart2(userBean.getYoung(), userBean.getMiddle(), userBean.getOld(), userBean.getOld_long());

                break;
            case 1049:
                // 1049 carries the disease list that setChart3 turns into strings.
                ZZYSuserBean userBeans = GsonUtils.getPerson(data, ZZYSuserBean.class);
                setChart3(userBeans.getDiseaseList());
                break;
            default:
                break;
        }
    }
}
