/*
 * Shows one member's follow-up records as a paged, pull-to-refresh list, together with a
 * statistics chart drawn by a local HTML page in web2. initView reads the intent extras to pick
 * one of two modes: without "name" it shows the top toggle and uses type "1", and with "name" it
 * shows the bottom area and a right-title action and uses type "2". All server calls go through
 * PublicInterfaceePresenetr with a "what" code: 1082 for statistics, 1034 for a page-1 reload and
 * 1004 for the next page. That code picks the parameters in setPublicInterfaceData and the
 * handling in the success and error callbacks. The shared fields pageNo, types and fzlist connect
 * refresh, load-more, the toggle and item clicks.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZListBean;
import com.nordevex.medical.bean.HZTJTBean;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZFZDDAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZFZDDActivity extends MyActivity implements PublicInterfaceView {
    /**
     * Top toggle bar holding tv_xiangshang and tv_xianxia; initView shows it only in the mode
     * without a "name" extra.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Not annotation-bound: initView finds it by id and configures it through webset before any
     * chart is drawn into it.
     */
    private WebView web2;
    private HZFZDDAdapter hzfzddAdapter;
    private PublicInterfaceePresenetr presenetr;
    private String id;
    /**
     * Records currently shown. A 1034 response replaces it, a 1004 response appends to it, and
     * item clicks index into it by adapter position.
     */
    private List<FZListBean.FuZhenRecordBean> fzlist;
    private String types = "2";//复诊记录类型，"1"或"2"，作为列表请求的type参数
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * 1-based page number sent as "pageNo". getData resets it to 1, load-more increments it before
     * requesting, and a failed load-more decrements it.
     */
    int pageNo = 1;
    @BindView(R.id.tv_xiangshang)
    TextView tvXiangshang;
    @BindView(R.id.tv_xianxia)
    TextView tvXianxia;
    /**
     * Bottom area found by id in initView; it is visible only when a "name" extra was passed.
     */
    private LinearLayout ll_bottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzfzdd;
    }

    @Override
    protected void initView() {
        // Member id sent as "memberId" in every request and forwarded to HZTKActivity; it is null
        // when the extra is absent.
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ll_bottom = findViewById(R.id.ll_bottom);
        // Mode choice, for example: name "A" gives the title "A的健康随访", a right title and types
        // "2". No name with realname "B" gives the title "B的健康随访" and types "1". Neither extra
        // gives the title "复诊记录".
        if (TextUtils.isEmpty(name)) {
            String realname = getIntent().getStringExtra("realname");
            llTop.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            if (TextUtils.isEmpty(realname)) {
                setTitle("复诊记录");
            } else {
                setTitle(realname + "的健康随访");
            }
            types = "1";
        } else {
            llTop.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            setTitle(name + "的健康随访");
            setRightTitle("立即复诊");
            types = "2";
        }
        presenetr = new PublicInterfaceePresenetr(this);
        // Only the statistics request is sent here; the list itself is loaded by getData from
        // onResume.
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberFuZhenStatistics, 1082);
        web2 = (WebView) findViewById(R.id.web2);
        webset(web2);
    }

    /**
     * JavaScript and DOM storage are turned on because the chart page reads its data through the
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
        // Default zoom by screen density: 120 dpi gives CLOSE, 160 dpi gives MEDIUM, and any other
        // value, such as 480, gives FAR, so the initial MEDIUM is always overwritten.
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
        // setMixedContentMode exists only from API 21, so older devices skip it.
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
     * Decides where navigation goes. Only bundled asset pages load inside web2, every other URL is
     * handed to another app, and the page-state callbacks are empty apart from onPageFinished.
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
         * API 23+ form of the error callback. Only main-frame failures are forwarded to the older
         * four-argument callback, whose body is empty, and sub-resource errors are dropped.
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
         * API 24+ form; it delegates to the string form so both API levels follow one routing
         * rule.
         */
        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Lower-casing lets "FILE:" match the file rule; a URL without a scheme leaves null
            // and falls through to the intent path.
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
            // If no installed app handles the URI, the exception is swallowed and the link simply
            // does nothing.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // 没有可处理该链接的应用
            }
            return true;
        }

        /**
         * showComplete comes from MyActivity and runs when any page in web2 finishes loading,
         * including the chart page.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            //网页完成加载界面
            showComplete();
        }
    }

    @Override
    protected void initData() {
        // Sets up the list adapter, record click routing, and the refresh and load-more handlers.
        // Item clicks and load-more read fzlist, so they rely on it being set by an earlier
        // response.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzfzddAdapter = new HZFZDDAdapter(getActivity());
        recycler.setAdapter(hzfzddAdapter);

        hzfzddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" opens HZDTXQActivity and any other type opens HZSCBDTWCActivity1. Both
                // receive the clicked record under "list" through a Serializable cast.
                if (types.equals("2")) {
                    Intent intent = new Intent(HZFZDDActivity.this, HZDTXQActivity.class);
                    intent.putExtra("list", (Serializable) fzlist.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HZFZDDActivity.this, HZSCBDTWCActivity1.class);
                    intent.putExtra("list", (Serializable) fzlist.get(position));
                    startActivity(intent);
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is closed after 1000 ms whatever the response; getData then reloads
                // page 1 with code 1034.
                refreshLayout.finishRefresh(1000);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // pageNo is raised before the 1004 request so setPublicInterfaceData sends the
                // next page. For example, after page 1 it sends 2.
                pageNo++;
                presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenRecord, 1004);
            }
        });
    }

    /**
     * The right title is set only in the "name" mode. It opens HZTKActivity with the member id and
     * type "fz".
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent = new Intent(this, HZTKActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "fz");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing so getData never dereferences null.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Runs on every resume, so returning from a record or HZTKActivity fetches page 1 again.
        getData();
    }

    private void getData() {
        // Resetting to 1 and using code 1034 makes the success handler replace the list instead of
        // appending to it.
        pageNo = 1;
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenRecord, 1034);
    }

    @Override
    public void onPublicInterfaceError(String data, int what) {
        // Only load-more failures roll back, so the next scroll retries the same page. For
        // example, a failed request for page 3 sets pageNo to 2, and the next load-more asks for 3
        // again. The pageNo > 1 guard keeps it at 1 or above.
        if (what == 1004 && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap<>();
        switch (what) {
            case 1082:
                map.put("memberId", id);
                break;
            case 1004:
            // 1004 and 1034 send identical keys and differ only in the current pageNo value; the
            // page size is fixed at 10.
            case 1034:
                //复诊记录
                map.put("pageNo", pageNo);
                map.put("pageSize", 10);
                map.put("memberId", id);
                map.put("type", types);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int what) {
        switch (what) {
            // A page-1 result replaces fzlist. A body that does not parse, or a null or empty
            // record list, shows the empty layout with null_kbts.
            case 1034:
                showComplete();
                FZListBean fzListBean = GsonUtils.getPerson(data, FZListBean.class);
                if (fzListBean != null) {
                    fzlist = fzListBean.getFuZhenRecord();
                    if (fzlist != null && fzlist.size() > 0) {
                        hzfzddAdapter.setNewData(fzlist);
                    } else {
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                    }
                } else {
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts), "");
                }
                break;
            // A next-page result is appended; an empty page changes nothing and sends no
            // end-of-data signal.
            case 1004:
                FZListBean fzListBean1 = GsonUtils.getPerson(data, FZListBean.class);
                if (fzListBean1 != null) {
                    List<FZListBean.FuZhenRecordBean> fuZhenRecord = fzListBean1.getFuZhenRecord();
                    if (fuZhenRecord != null && fuZhenRecord.size() > 0) {
                        // fzlist is still null if no page-1 response has filled it yet.
                        if (fzlist == null) {
                            fzlist = new ArrayList<>();
                        }
                        // Appends into the same list object the adapter was given, then hands it
                        // back to refresh the display.
                        fzlist.addAll(fuZhenRecord);
                        hzfzddAdapter.setNewData(fzlist);
                    }
                }
                break;
            case 1082:
                HZTJTBean hztjtBean = GsonUtils.getPerson(data, HZTJTBean.class);
                if (hztjtBean != null && hztjtBean.getDiseaseStatisticsList() != null) {
                    setChart(hztjtBean.getDiseaseStatisticsList());
                }
                break;
        }
    }

    //加载本地图表页面，并把统计数据以逗号拼接后交给页面中的JS使用
    private void setChart(List<HZTJTBean.DiseaseStatisticsListBean> list) {
        // Loads the bundled chart page and passes three comma-joined strings, one per field, in
        // list order. For example, entries (sorce 80, status 1, date a) and (90, 2, b) give
        // "80,90", "1,2" and "a,b"; an empty list gives three empty strings.
        web2.loadUrl("file:///android_asset/hz_home2.html");
        String data1 = "";
        String data2 = "";
        String data3 = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                data1 = data1 + list.get(i).getSorce();
                data2 = data2 + list.get(i).getStatus();
                data3 = data3 + list.get(i).getDate();
            } else {
                data1 = data1 + list.get(i).getSorce() + ",";
                data2 = data2 + list.get(i).getStatus() + ",";
                data3 = data3 + list.get(i).getDate() + ",";
            }
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), data1, data2, data3);
        // The page script reaches the data under the name "myHtmlBingBean", so the two names must
        // match.
        web2.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Two-way toggle: the tapped view gets btn_yaodian and the other gets btn_yaodian2. For
     * example, tapping tv_xianxia sets types to "2", and getData then reloads page 1 for that
     * type.
     */
    @OnClick({R.id.tv_xiangshang, R.id.tv_xianxia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xiangshang:
                tvXiangshang.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian));
                tvXianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian2));
                types = "1";
                getData();
                break;
            case R.id.tv_xianxia:
                tvXiangshang.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian2));
                tvXianxia.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_yaodian));
                types = "2";
                getData();
                break;
        }
    }
}
