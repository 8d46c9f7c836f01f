/*
 * Lists records for one disease, taken from the intent, for the signed-in doctor, and draws a
 * chart of the getWeichuli and getYichuli counts in a WebView. Request 1050 is sent from initView,
 * again on every onResume, and after every edit of the search field. setPublicInterfaceData builds
 * the request from the trimmed search text, the disease and the user id. A successful reply
 * replaces zzysbjBean, refreshes the list and the count, and reloads a local HTML page that
 * receives the counts through a JavaScript interface. Tapping a row opens ZZYSUserDescActivity
 * with that row's record.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.ZZYSBJBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserBJListAdapter;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserDescActivity;
import com.nordevex.medical.utils.SPUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ZZYSUserBJListActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_search_txt)
    ClearEditText tvSearchTxt;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private ZZYSUserBJListAdapter zzysUserBJListAdapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Read once from the "disease" intent extra. It is sent with every request and passed on to
     * the detail screen.
     */
    private String disease;
    /**
     * Holds the last reply that parsed successfully. The row click handler indexes its
     * getWeichuliList by adapter position, which matches because the same list is given to the
     * adapter.
     */
    private ZZYSBJBean zzysbjBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysuser_bjlist;
    }

    @Override
    protected void initView() {
        disease = getIntent().getStringExtra("disease");
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getWarnPersonStatisticsByDisease, 1050);
        // The settings must be in place before setChart calls loadUrl, or the chart page would run
        // without JavaScript and the bridge.
        webset(web);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter if initView has not created it yet.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Sends the request again each time the screen resumes, so the list and chart refresh
        // after returning from the detail screen.
        presenetr.getPostRequest(getActivity(), ServerUrl.getWarnPersonStatisticsByDisease, 1050);
    }

    private void webset(WebView webview) {
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        // JavaScript must be on for the chart page and for the object that setChart registers with
        // addJavascriptInterface.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new MyWebChromeClient());
    }

    private class MyWebViewClient extends WebViewClient {

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // Redirect to deprecated method, so you can use it in all SDK versions
            if (req.isForMainFrame()) {
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every page load, including each chart reload triggered by a new reply.
            showComplete();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes any page with a certificate error stop loading.
            handler.cancel();
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The API 24+ overload hands over to the string overload, so link handling is the same
            // on every version.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme.toLowerCase();
            }
            // Every link loads inside this same WebView, and returning true tells the WebView that
            // the app has handled the navigation.
            view.loadUrl(url);
            return true;

        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysUserBJListAdapter = new ZZYSUserBJListAdapter(getActivity());
        recycler.setAdapter(zzysUserBJListAdapter);
        zzysUserBJListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saves the row's answer time under "time" before the detail screen opens.
                SPUtils.putString("time", zzysbjBean.getWeichuliList().get(position).getAnswerTime());
                Intent intent = new Intent(ZZYSUserBJListActivity.this, ZZYSUserDescActivity.class);
                // The list element must implement Serializable, or this cast throws
                // ClassCastException when the row is tapped.
                intent.putExtra("list", (Serializable) zzysbjBean.getWeichuliList().get(position));
                intent.putExtra("disease", disease);
                // The "jr" type marks rows opened from this list, while ZZYSUserBJListActivity2
                // sends "qb".
                intent.putExtra("type", "jr");
                intent.putExtra("memberid", zzysbjBean.getWeichuliList().get(position).getMemberId());
                startActivity(intent);
            }
        });

        tvSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, down to each typed or deleted character, sends a new 1050 request
                // with the current text.
                presenetr.getPostRequest(getActivity(), ServerUrl.getWarnPersonStatisticsByDisease, 1050);
            }
        });
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1050:
                // Whitespace-only input is sent as an empty idCard. For example, "  12 " is sent
                // as "12".
                map.put("idCard", TextUtils.isEmpty(tvSearchTxt.getText().toString().trim()) ? "" : tvSearchTxt.getText().toString().trim());
                map.put("disease", disease);
                map.put("doctorId", userBean().getUserId());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String successJson, int requestCode) {
        switch (requestCode) {
            case 1050:
                ZZYSBJBean bean = GsonUtils.getPerson(successJson, ZZYSBJBean.class);
                // A reply that fails to parse keeps the previous bean, list, count and chart.
                if (bean == null) {
                    break;
                }
                zzysbjBean = bean;


                zzysUserBJListAdapter.setNewData(zzysbjBean.getWeichuliList());
                // Appending "" turns the int into a String, so setText takes it as text and not as
                // a resource id.
                tvNum.setText(zzysbjBean.getWeichuli() + "");
                setChart(zzysbjBean.getWeichuli(), zzysbjBean.getYichuli());


                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestCode) {

    }

    /**
     * qb is the getWeichuli count and yjr the getYichuli count. Only qb != 0 with yjr == 0 picks
     * zzys_home6.html, and every other case picks zzys_home66.html. For example, qb=3, yjr=0 picks
     * home6, while qb=0, yjr=5 and qb=3, yjr=2 both pick home66.
     */
    private void setChart(int qb, int yjr) {
        String url = "";
        if (qb == 0 && yjr != 0 || qb == 0 && yjr == 0) {
            url = "file:///android_asset/zzys_home66.html";
            // 加载本地HTML文件
        } else if (qb != 0 && yjr == 0) {
            url = "file:///android_asset/zzys_home6.html";
        } else {
            url = "file:///android_asset/zzys_home66.html";
        }

        web.loadUrl(url);
        // Builds a JSON array of two objects, each holding a count as value and a label with that
        // count embedded. For example, qb=3 and yjr=2 give values 3 and 2, in that order.
        String data1 = "[{\"value\":" + qb + ",\"name\":\"\u672a\u5904\u7406\uff1a" + qb + "\u4eba\"},{\"value\":" + yjr + ",\"name\":\"\u5df2\u5904\u7406\uff1a" + yjr + "\u4eba\"}]";
        HtmlBingBean userBean = new HtmlBingBean(getActivity(), data1);
        // The page's JavaScript reaches data1 through the name myHtmlBingBean, so the HTML files
        // must use exactly this name.
        web.addJavascriptInterface(userBean, "myHtmlBingBean");
    }

}
