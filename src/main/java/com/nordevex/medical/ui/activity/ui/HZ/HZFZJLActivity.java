/*
 * Shows a member's follow-up statistics as a chart in a local HTML page and offers two buttons
 * that open related screens. initView sends the single statistics request (code 1082) with the
 * intent's "id" as memberId, and the success callback converts the result into comma-joined
 * strings for the page's JavaScript. Request errors are ignored and the chart stays empty. WebView
 * settings and link routing follow the same rules as HZFZDDActivity: only bundled asset pages load
 * inside web2 and other URLs go to an ACTION_VIEW intent.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZTJTBean;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZFZJLActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.web2)
    WebView web2;
    private PublicInterfaceePresenetr presenetr;
    private Intent intent;
    /**
     * Member id from the intent; it is used as memberId in the 1082 request and passed to both
     * screens opened from the buttons.
     */
    private String id;
    @BindView(R.id.ll_zxys)
    TextView llZxys;
    @BindView(R.id.ll_fzdt)
    TextView llFzdt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzfzjl;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        presenetr = new PublicInterfaceePresenetr(this);
        // Statistics request whose result is handled in onPublicInterfaceSuccess under the same
        // code.
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberFuZhenStatistics, 1082);
        webset(web2);
    }

    /**
     * Enables JavaScript and DOM storage so the chart page can read data through the
     * myHtmlBingBean interface that setChart registers.
     */
    private void webset(WebView web2) {
        web2.setVerticalScrollBarEnabled(false);
        web2.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = web2.getSettings();
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setGeolocationEnabled(true);//允许地理位置
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript脚本，这里一定要注意，不然的话，该网页上所有的JavaScript的事件无法响应
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片，访问网络
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        WebSettings.ZoomDensity mZoomDensity = WebSettings.ZoomDensity.MEDIUM;
        // Density to zoom: 120 dpi gives CLOSE, 160 dpi gives MEDIUM, and any other value, such as
        // 320, gives FAR.
        switch (mDensity) {
            case 120:
                mZoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case 160:
                mZoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            default:
                mZoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webSettings.setDefaultZoom(mZoomDensity);
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        web2.setWebViewClient(new MyWebViewClient());
        web2.setWebChromeClient(new MyWebChromeClient());
    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            //网页界面显示标题
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //网页加载进度
        }
    }

    /**
     * Keeps navigation limited to bundled assets; every other page-state callback is empty except
     * onPageFinished, which calls showComplete.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //网页开始加载界面
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //网页加载失败界面
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时取消加载
            handler.cancel();
        }

        /**
         * Only main-frame failures are forwarded, to an error callback whose body is empty.
         */
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // 在6.0以上执行
            if (req.isForMainFrame()) {
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        }

        /**
         * API 24+ form; it delegates so both API levels share one routing rule.
         */
        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Returns true for every URL. An asset URL without ".." is loaded in this view, other file
         * URLs are dropped, and anything else is offered to other apps, with no error if none can
         * open it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Lower-casing lets "FILE:" match the file rule; a URL without a scheme leaves null
            // and takes the intent path.
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }

            if ("file".equals(scheme)) {
                if (url.startsWith("file:///android_asset/") && !url.contains("..")) {
                    view.loadUrl(url);
                }
                return true;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // 没有可处理该链接的应用
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //网页完成加载界面
            showComplete();
        }
    }
    @Override
    protected void initData() {


    }

    /**
     * Failures are ignored, so the chart simply stays unloaded.
     */
    @Override
    public void onPublicInterfaceError(String data, int what) {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        // Only code 1082 gets parameters; any other code returns null.
        Map<String, Object> map = new HashMap<>();
        switch (what) {
            case 1082:
                map.put("memberId", id);
                break;
            default:
                return null;
        }

        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int what) {
        switch (what) {
            case 1082:
                HZTJTBean hztjtBean = GsonUtils.getPerson(data, HZTJTBean.class);
                // The chart is drawn only when the response parses and contains a statistics list.
                if (hztjtBean != null && hztjtBean.getDiseaseStatisticsList() != null) {
                    setChart(hztjtBean.getDiseaseStatisticsList());
                }
                break;
        }
    }

    //加载本地图表页面，并把统计数据以逗号拼接后交给页面中的JS使用
    private void setChart(List<HZTJTBean.DiseaseStatisticsListBean> list) {
        // Entries are joined in list order, one string per field. For example, (sorce 5, status 0,
        // date a) and (7, 1, b) give "5,7", "0,1" and "a,b".
        web2.loadUrl("file:///android_asset/hz_home2.html");
        String data1="";
        String data2="";
        String data3="";
        for (int i = 0; i < list.size(); i++) {
            if(i==list.size()-1){
                data1=data1+list.get(i).getSorce();
                data2=data2+list.get(i).getStatus();
                data3=data3+list.get(i).getDate();
            }else{
                data1=data1+list.get(i).getSorce()+",";
                data2=data2+list.get(i).getStatus()+",";
                data3=data3+list.get(i).getDate()+",";
            }
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(),data1,data2,data3);
        // The interface name must match the one the chart page's script calls.
        web2.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ll_fzdt opens HZTKActivity with the id and type "fz", the same target as the list screen's
     * right title. ll_zxys opens HZZXYSActivity with only the id.
     */
    @OnClick({R.id.ll_fzdt, R.id.ll_zxys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fzdt: {
                Intent intent = new Intent(this, HZTKActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type","fz");
                startActivity(intent);
                break;
            }
            case R.id.ll_zxys: {
                Intent intent = new Intent(this, HZZXYSActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            }
        }
    }
}
