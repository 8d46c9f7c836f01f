/*
 * Shows a doctor's patients grouped by disease. initView posts request 1049 with the doctor's id,
 * and on success the parsed disease list feeds both the RecyclerView adapter and a local HTML
 * chart page in the WebView, which receives the data as a JSON string through a JavaScript
 * interface. The "type" extra decides whether tvNum shows warning or plain totals and which detail
 * screen a tapped row opens.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.ZZYSuserBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSUserListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZYSUsersActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private PublicInterfaceePresenetr presenetr;
    private String num="0";
    /**
     * Read from the launching intent: 1 selects warning totals and ZZYSUserBJListActivity, while
     * any other value, including the default 0, selects plain totals and ZZYSUserBJListActivity2.
     */
    private int type;
    private ZZYSuserBean zzySuserBean;
    private ZZYSUserListAdapter zzysUserListAdapter;
    private String s1;
    private String s2;

    @Override
    protected void initView() {
        presenetr=new PublicInterfaceePresenetr(this);
        type = getIntent().getIntExtra("type", 0);
        // The tag 1049 is the key matched by setPublicInterfaceData, which supplies doctorId, and
        // by onPublicInterfaceSuccess, which parses the reply.
        presenetr.getPostRequest(getActivity(),ServerUrl.diseaseStatistics,1049);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzysusers;
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysUserListAdapter=new ZZYSUserListAdapter(getActivity(),type);
        recycler.setAdapter(zzysUserListAdapter);
        zzysUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row position maps straight onto zzySuserBean's disease list, because that list
                // is the one given to the adapter.
                if (type==1){
                    Intent intent = new Intent(ZZYSUsersActivity.this, ZZYSUserBJListActivity.class);
                    intent.putExtra("disease",zzySuserBean.getDiseaseList().get(position).getDiseaseName());
                    startActivity(intent);

                }else {
                    Intent intent = new Intent(ZZYSUsersActivity.this, ZZYSUserBJListActivity2.class);
                    intent.putExtra("disease",zzySuserBean.getDiseaseList().get(position).getDiseaseName());
                    startActivity(intent);
                }
            }
        });
        webset(web);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ZZYSUsersActivity_ViewBinding, using
        // the window decor view as root.
        ButterKnife.bind(this);

    }

    /**
     * Prepares the chart WebView: scroll bars hidden, JavaScript on (the myHtmlBingBean interface
     * needs it), file access for the asset page, and the two client classes below attached.
     */
    private void webset(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);// 不显示垂直滚动条
        webView.setHorizontalScrollBarEnabled(false);// 不显示水平滚动条
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
    }
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Calls the base activity's showComplete whenever a page finishes loading.
            showComplete();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures are forwarded to the older overload, which has an empty
            // body; subresource errors go nowhere.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load of any resource whose certificate fails validation
            // instead of proceeding.
            handler.cancel();
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // From API 24 the request form is delivered; it is reduced to its URL string so both
            // API levels share one path.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }

            // Every link is loaded inside this same WebView, and true is returned so the system
            // does not hand the URL to another app.
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    public Map<String, Object> setPublicInterfaceData(int tag) {
        Map<String,Object> map=new HashMap<>();
        switch (tag){
            case 1049:
                map.put("doctorId",userBean().getUserId());
                break;
            default:
                return null;
        }
        return map;
    }



    @Override
    public void onPublicInterfaceSuccess(String reslut, int tag) {
        switch (tag){
            case 1049:
                zzySuserBean = GsonUtils.getPerson(reslut, ZZYSuserBean.class);
                // Adapter and chart get the same list, so row positions and chart entries follow
                // the same order.
                zzysUserListAdapter.setNewData(zzySuserBean.getDiseaseList());
               setChart(zzySuserBean.getDiseaseList());
               for (int i=0;i<zzySuserBean.getDiseaseList().size();i++){
                   int num = zzySuserBean.getDiseaseList().get(i).getNum();
               }
                break;
        }
    }
    /**
     * Loads the chart page, then builds a JSON array of value/name objects, adding a comma after
     * every entry but the last. For diseases A with 3 and B with 5 the string is
     * [{"value":3,"name":"A"},{"value":5,"name":"B"}], and an empty list gives []. The sums a
     * (counts) and b (warning counts) feed tvNum.
     */
    private void setChart(List<ZZYSuserBean.DiseaseListBean> diseaseList) {
        web.loadUrl("file:///android_asset/zzys_home5.html");
        String s="";
        int a=0,b=0;
        String name;
        for (int i=0;i<diseaseList.size();i++){
            a+=diseaseList.get(i).getNum();
            b+=diseaseList.get(i).getWarnNum();
            if (i==diseaseList.size()-1){
         name="{\"value\":"+diseaseList.get(i).getNum()+",\"name\":\""+diseaseList.get(i).getDiseaseName()+"\"}";
            }else {
         name="{\"value\":"+diseaseList.get(i).getNum()+",\"name\":\""+diseaseList.get(i).getDiseaseName()+"\"},";

            }
            s=s+name;
        }
        s= "["+s+"]";
        // Type 1 shows the warning total b and any other type the count total a; with counts 3 and
        // 5 and warnings 1 and 0, tvNum shows 1 or 8.
        if (type==1){
            tvNum.setText(b+"");
        }else {
            tvNum.setText(a+"");

        }
        HtmlBingBean bean=new HtmlBingBean(getActivity(),s);
        // The JSON string reaches the page through this bean, exposed to its scripts under the
        // name myHtmlBingBean.
        web.addJavascriptInterface(bean, "myHtmlBingBean");
    }

    @Override
    public void onPublicInterfaceError(String error, int tag) {
        // Any failed request, whatever its tag, only shows a failure toast.
        toast("数据请求失败");
    }

}
