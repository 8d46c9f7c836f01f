/*
 * Builds a doctor's home screen with three charts drawn by local HTML pages in WebViews, two
 * horizontal lists of reservation data, and the current city. initView sends three presenter POSTs
 * tagged 1048, 1066 and 1067; each tag picks its parameters in setPublicInterfaceData and its
 * parsing in onPublicInterfaceSuccess, which hands the numbers to setChart1–3. Two direct OkHttp
 * GETs fill beanlist and beanlist2 in place, and they run again each time the fragment becomes
 * visible. initData checks location services and permissions before setAddress asks for one
 * location fix, whose result goes to SPUtils and tv_address.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HLXQListBean2;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.YYHZListBean;
import com.nordevex.medical.bean.ZZYSFZTJTBean;
import com.nordevex.medical.bean.ZZYSTJTBean1;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSLTActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSYYJLActivity;
import com.nordevex.medical.ui.adapter.jtys.JTYSHomeListAdapter;
import com.nordevex.medical.ui.adapter.jtys.JTYSHomeListAdapter2;
import com.nordevex.medical.ui.adapter.yh.HomeJBListAdapter;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements PublicInterfaceView so that the presenter built with this fragment in initView can
 * fetch request parameters from it and return replies to it.
 */
public final class JTYSFragment1 extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {

    /**
     * The three WebViews are assigned directly by JTYSFragment1_ViewBinding, so they must stay
     * non-private; each one hosts one chart page.
     */
    @BindView(R.id.web1)
    WebView web1;
    @BindView(R.id.web2)
    WebView web2;
    @BindView(R.id.web3)
    WebView web3;
    private PublicInterfaceePresenetr presenetr;

    /**
     * These views are looked up with findViewById in initView, not bound by ButterKnife, so they
     * are null until initView runs.
     */
    private TextView tv_address;
    private HomeJBListAdapter homeJBListAdapter;
    private JTYSHomeListAdapter jtysHomeListAdapter;
    private JTYSHomeListAdapter2 jtysHomeListAdapter2;
    /**
     * The adapter is handed this same list instance, and getlist clears and refills it in place,
     * never replacing it.
     */
    private List<YYHZListBean.RowsBean> beanlist;
    /**
     * Filled in place by getcountlist; the item click listener also reads it by position to find
     * the service name.
     */
    private List<HLXQListBean2.DataBean> beanlist2;
    /**
     * pageNum is never changed in this class, so every getlist call asks for the first 10 rows and
     * replaces the list.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private YYHZListBean data;
    private RecyclerView recycler2;
    private RecyclerView recycler;
    private int pageCount;
    public static JTYSFragment1 newInstance() {
        JTYSFragment1 fragment = new JTYSFragment1();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_jtys1;
    }

    @Override
    protected void initView() {
        // The presenter must exist before the three requests; each integer is a tag that comes
        // back unchanged with the parameter and reply callbacks.
        presenetr=new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.patientStatistics,1048);
        presenetr.getPostRequest(getActivity(), ServerUrl.drugStatistics,1066);
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenStatistics,1067);
        // Found manually because only the WebViews are bound through @BindView.
        recycler=findViewById(R.id.menu_recycler);
        recycler2=findViewById(R.id.menu_recycler2);
        tv_address=findViewById(R.id.tv_address);
        findViewById(R.id.iv_xx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(JTYSLTActivity.class);
            }
        });
        // Created before the adapters so that setNewData receives the same instances the network
        // callbacks later fill.
        beanlist=new ArrayList<>();
        beanlist2=new ArrayList<>();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        jtysHomeListAdapter =new  JTYSHomeListAdapter(getActivity());
        recycler.setAdapter(jtysHomeListAdapter);
        jtysHomeListAdapter.setNewData(beanlist);

        // A grid with span count 1 laid out horizontally gives a single scrolling row of items.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),1);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        recycler2.setLayoutManager(gridLayoutManager);
        jtysHomeListAdapter2 =new JTYSHomeListAdapter2(getActivity());
        recycler2.setAdapter(jtysHomeListAdapter2);
        jtysHomeListAdapter2.setNewData(beanlist2);
        jtysHomeListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),JTYSYYJLActivity.class);
                intent.putExtra("name",beanlist2.get(position).getServiceName());
                startActivity(intent);
            }
        });
        // First load of both lists; setUserVisibleHint repeats these two calls.
        getlist();
        getcountlist();
        // Each WebView is configured here so that setChart1–3 can later load a page and add a
        // JavaScript object into it.
        webset(web1);
        webset(web2);
        webset(web3);
    }
    /**
     * Gives all three chart WebViews the same settings and clients. JavaScript must be on, or the
     * page cannot use the object added with addJavascriptInterface.
     */
    private void webset(WebView mWebView){
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);//设置是否记住密码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);                   // 加载图片
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }
    /**
     * GETs counts by type for the logged-in doctor. On success it replaces beanlist2; if the reply
     * parses to null or has no data, the list is left as it was. showComplete runs on both the
     * error path and the success path.
     */
    private void getcountlist() {
        OkHttpUtils.get()
                .url(ServerUrl.HTTP+"/app/doctor/getDoctorReservationRecordCountByType")
                .addParams("doctorId",""+userBean().getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showComplete();
                        L.e("Https", "onError = " + e.toString());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        showComplete();

                        L.e("Https", "Successful = " + response);
                        HLXQListBean2 beans= GsonUtils.getPerson(response,HLXQListBean2.class);
                        if(beans==null||beans.getData()==null){
                            return;
                        }
                        // Clearing and adding into the same list keeps the instance that the
                        // adapter and click listener hold.
                        beanlist2.clear();
                        beanlist2.addAll(beans.getData());
                        jtysHomeListAdapter2.setNewData(beanlist2);
                    }
                });
    }
    /**
     * GETs one page of the doctor's reservation records, sorted by createTime with newest first,
     * into beanlist. A non-200 code shows the server message, and a null parse shows a generic
     * failure toast.
     */
    private void getlist() {
        OkHttpUtils.get()
                .url(ServerUrl.HTTP+"/app/doctor/getDoctorReservationRecordList")
                .addParams("pageNum",""+pageNum)
                .addParams("pageSize",""+pageSize)
                .addParams("doctorId",""+userBean().getUserId())
                .addParams("orderByColumn","createTime")
                .addParams("isAsc","desc")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        data  = GsonUtils.getPerson(response,YYHZListBean.class);
                        if(data!=null){
                            // Ceiling division: total 23 gives (23+9)/10 = 3 pages, total 20 gives
                            // 29/10 = 2, and total 0 gives 0.
                            pageCount=(data.getTotal()+pageSize-1)/pageSize;
                            if(data.getCode()==200){
                                if(data.getRows()!=null){
                                    // An empty page still clears the list, so old records do not
                                    // stay on screen.
                                    if(data.getRows().size()==0){
                                        beanlist.clear();
                                        jtysHomeListAdapter.setNewData(beanlist);
                                    }else{
                                        // Only page 1 clears first; higher pages would append to
                                        // what is already shown.
                                        if(pageNum==1){
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        jtysHomeListAdapter.setNewData(beanlist);
                                    }
                                }
                            }else{
                                ToastUtils.show(data.getMsg());
                            }
                        }else{
                            ToastUtils.show("数据请求失败");
                        }
                        L.e("Https", "Successful = " + response);

                    }
                });
    }


    /**
     * Location starts only when GPS or network location is on and both location permissions are
     * granted. Both branches make the two AMap privacy calls before setAddress creates the client.
     */
    @Override
    protected void initData() {
        //检查是否开启位置信息
        if (isLocServiceEnable(getActivity())) {
            if (XXPermissions.isHasPermission(getActivity(), Permission.ACCESS_FINE_LOCATION)
                    && XXPermissions.isHasPermission(getActivity(), Permission.ACCESS_COARSE_LOCATION)) {
                AMapLocationClient.updatePrivacyShow(getActivity().getApplication(), true, true);
                AMapLocationClient.updatePrivacyAgree(getActivity().getApplication(), true);
                setAddress();
            } else {
                // Asks for both permissions; a denial only shows a toast (the fail text when quick
                // is true, otherwise the hint), and no location is requested.
                XXPermissions.with(getActivity())
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .constantRequest()
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                AMapLocationClient.updatePrivacyShow(getActivity().getApplication(), true, true);
                                AMapLocationClient.updatePrivacyAgree(getActivity().getApplication(), true);
                                setAddress();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    toast(R.string.common_permission_fail);
                                } else {
                                    toast(R.string.common_permission_hint);
                                }
                            }
                        });
            }
        }else {
            // With both providers off, no location is attempted and tv_address keeps its layout
            // text.
            ToastUtils.show("请开启位置信息，否则影响您的使用！");
        }


    }

    /**
     * 判断是否打开位置信息
     */
    public static boolean isLocServiceEnable(Context context) {
        // True when either the GPS provider or the network provider is enabled; permissions are
        // not checked here.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Any earlier client is stopped and destroyed first, so repeated calls leave at most one
     * active client. The options ask for a single high-accuracy fix with address details, using
     * active Wi-Fi scanning and refusing mock locations. Any exception is printed and swallowed,
     * so the address just stays unset.
     */
    private void setAddress() {
        try {
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置是否需要显示地址信息
            mLocationOption.setNeedAddress(true);
            //获取一次定位结果：
            //该方法默认为false。
            mLocationOption.setOnceLocation(true);
            //设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否开启wifi扫描
            mLocationOption.setWifiActiveScan(true);

            //设置是否允许模拟定位
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();

        }catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Declared after their first use, which Java allows for fields; mLocationClient is replaced by
     * setAddress and cleared in onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener  = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    String latitude = String.valueOf(amapLocation.getLatitude());//纬度
                    String longitude = String.valueOf(amapLocation.getLongitude());//经度
                    String city = amapLocation.getCity();//城市信息
                    SPUtils.putString("lat",latitude);
                    SPUtils.putString("lon",longitude);
                    SPUtils.putString("address",city);
                    tv_address.setText(""+city);

                } else {

                    //定位失败
                    Log.e("aaaaa", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:");

                    // Fixed fallback values, so code reading these keys after a failed fix still
                    // finds coordinates and an address.
                    SPUtils.putString("lat","39.915");
                    SPUtils.putString("lon","116.431");
                    SPUtils.putString("address","未知");
                    tv_address.setText("定位失败");
                }
            }
        }
    };

    /**
     * Stops and frees the location client before the base teardown, so no fix is delivered to this
     * listener afterwards.
     */
    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Refetches both lists every time the fragment becomes visible to the user, for example when a
     * pager switches to it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见时刷新数据
        if (isVisibleToUser) {
            getlist();
            getcountlist();

        }
    }

    /**
     * Returns the opposite of whatever the base class returns; statusBarDarkFont below does the
     * same.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        // 返回真表示黑色字体
        return !super.statusBarDarkFont();
    }


    /**
     * Presenter errors leave the screen unchanged.
     */
    @Override
    public void onPublicInterfaceError(String error, int mType) {
    }

    /**
     * Each tag has its own parameters: 1048 sends only doctorId, 1066 adds startDate and endDate
     * from TimeUtils, and 1067 adds a type string. Any other tag gets null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int mType) {
        Map<String, Object> map=new HashMap<>();
        if(mType==1048){
            map.put("doctorId",userBean().getUserId());
            return map;
        }else if(mType==1066){
            map.put("doctorId",userBean().getUserId());
            map.put("startDate", TimeUtils.getMonthOneDay1());
            map.put("endDate", TimeUtils.getEndMonth());
            return map;
        }else if(mType==1067){
            map.put("doctorId",userBean().getUserId());
            map.put("type","月");
            return map;
        }
        return null;
    }

    /**
     * Only tags 1048 and 1067 are parsed here; the 1048 reply feeds both the gender chart and the
     * four-group age chart.
     */
    @Override
    public void onPublicInterfaceSuccess(String response, int mType) {
        if(mType==1048){
            ZZYSTJTBean1 zzystjtBean =GsonUtils.getPerson(response,ZZYSTJTBean1.class);
            setChart1(zzystjtBean.getMale(),zzystjtBean.getFemale());
            setChart2(zzystjtBean.getYoung(),zzystjtBean.getMiddle(),zzystjtBean.getOld(),zzystjtBean.getOld_long());
        }else if(mType==1067){
            ZZYSFZTJTBean zzysfztjtBean=GsonUtils.getPerson(response,ZZYSFZTJTBean.class);
            setChart3(zzysfztjtBean.getFuzhenRecordStatisticsList());
        }
    }
    /**
     * Loads the asset page and gives it, as myHtmlBingBean, a JSON array of two value/name pairs;
     * male 3 and female 5 give [{"value":3,"name":"男：3人"},{"value":5,"name":"女：5人"}].
     */
    private void setChart1(int male, int female) {
        web1.loadUrl( "file:///android_asset/zzys_home1.html");
        //绑定js对象
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), "[{\"value\":"+male+",\"name\":\"男："+male+"人\"},{\"value\":"+female+",\"name\":\"女："+female+"人\"}]");
        web1.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Passes the four counts as one comma-separated string; 1, 2, 3 and 4 give "1,2,3,4".
     */
    private void setChart2(int young, int middle, int old, int old_long) {

        web2.loadUrl( "file:///android_asset/zzys_home2.html");
        //绑定js对象
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), ""+young+","+middle+","+old+","+old_long+"");
        web2.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }
    /**
     * Joins dates and counts into two parallel comma lists with no trailing comma; rows (d1, 4)
     * and (d2, 7) give "d1,d2" and "4,7".
     */
    private void setChart3(List<ZZYSFZTJTBean.FuzhenRecordStatisticsListBean> rows) {

        web3.loadUrl( "file:///android_asset/zzys_home12.html");
        //绑定js对象
        String time="";
        String value="";
        for(int i=0;i<rows.size();i++){
            if(i==rows.size()-1){
                time=time+rows.get(i).getDate();
                value=value+rows.get(i).getCount();
            }else{
                time=time+rows.get(i).getDate()+",";
                value=value+rows.get(i).getCount()+",";
            }
        }
        // An empty row list still gives the page one point: today's date from TimeUtils.getDate1
        // with a value of "0".
        if(TextUtils.isEmpty(time)){
            time=""+TimeUtils.getDate1();
        }
        if(TextUtils.isEmpty(value)){
            value="0";
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(),time,value);
        web3.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Passes each page's title to setTitle; progress updates are ignored.
     */
    private class MyWebChromeClient extends WebChromeClient {
        // 标题栏
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }
    /**
     * Keeps every navigation inside the same WebView, ends loading state when a page finishes, and
     * cancels loads that hit certificate errors.
     */
    private class MyWebViewClient extends WebViewClient {
        // 在当前 WebView 加载 Url
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The API 24+ overload hands off to the String overload, so both paths behave alike.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            // Loading the URL here and returning true keeps the navigation inside this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 开始加载网页时要做的工作
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 加载完成时要做的工作
            showComplete();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame errors go on to the older overload, which does nothing; errors from
            // sub-resources are dropped.
            if (request.isForMainFrame()) {
                onReceivedError(view,
                        error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // proceed is never called, so a page with a certificate error never loads.
            handler.cancel();// 拒绝证书无效的页面
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }
}
