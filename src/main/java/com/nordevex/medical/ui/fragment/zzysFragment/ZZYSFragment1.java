/*
 * Home screen that pulls a doctor's statistics from the server, draws them as charts in five
 * WebViews, shows a four-entry menu grid and fills in the device's city from a one-shot location
 * fix. initView fires four POST requests through the presenter, each marked by an int tag; the
 * presenter asks setPublicInterfaceData(tag) for its parameters and hands the reply to
 * onPublicInterfaceSuccess(json, tag), which sends it to one of the setChart methods. Each
 * setChart method loads a bundled HTML page and exposes an HtmlBingBean named "myHtmlBingBean"
 * holding comma-joined values. The fields type and type1 are shared between the checkbox handlers
 * and the parameter builder, so a handler must set them before it re-sends a request. onResume
 * refreshes the real-name authentication info that gates one menu entry, and initData starts
 * location once location services and permissions allow it.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.HomeMenuBean;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.bean.YYTJTBBean;
import com.nordevex.medical.bean.ZZYSFZTJTBean;
import com.nordevex.medical.bean.ZZYSTJTBean1;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.HZ.MessageActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCFJLActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKYSJActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSMRZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSUsersActivity;
import com.nordevex.medical.ui.adapter.zzys.ZZYSHomeAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PublicInterfaceView so the presenter can pull request parameters and push responses
 * back, both keyed by the same int tag.
 */
public final class ZZYSFragment1 extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {

    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * cb_yjcs1 and cb_yjcs2 act as a radio pair that picks type1 ("month" or "year") for the tag
     * 1087 request drawn in web5.
     */
    @BindView(R.id.cb_yjcs2)
    CheckBox cbYjcs2;
    @BindView(R.id.cb_yjcs1)
    CheckBox cbYjcs1;
    /**
     * Chart view for tag 1087 replies, drawn by setChart5.
     */
    @BindView(R.id.web5)
    WebView web5;
    @BindView(R.id.iv_wdyh)
    ImageView ivWdyh;
    @BindView(R.id.iv_byq)
    ImageView ivByq;
    /**
     * web1 to web4 show the tag 1048 (two charts), 1066 and 1067 replies respectively.
     */
    @BindView(R.id.web1)
    WebView web1;
    @BindView(R.id.web2)
    WebView web2;
    @BindView(R.id.web3)
    WebView web3;
    @BindView(R.id.web4)
    WebView web4;
    /**
     * cb_fzhyd1 and cb_fzhyd2 act as a radio pair that picks type ("day" or "month") for the tag
     * 1067 request drawn in web4.
     */
    @BindView(R.id.cb_fzhyd1)
    CheckBox cbFzhyd1;
    @BindView(R.id.cb_fzhyd2)
    CheckBox cbFzhyd2;
    @BindView(R.id.menu_recycler)
    RecyclerView menuRecycler;
    /**
     * Set in initView, and null-checked in onResume so the authentication request can still be
     * sent there if initView has not set it.
     */
    private PublicInterfaceePresenetr presenetr;
    List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
    private ZZYSHomeAdapter homeMenuAdapter;
    /**
     * Parallel to menuTitles: the menu loop runs over imgid.length and indexes menuTitles with the
     * same i, so both arrays must keep the same length and order, and the click handler depends on
     * these positions.
     */
    private int[] imgid = new int[]{
            R.mipmap.zzys_pic1,
            R.mipmap.zzys_pic2,
            R.mipmap.zzys_pic3,
            R.mipmap.zzys_pic9};
    private String[] menuTitles = new String[]{"数据统计", "处方记录", "健康方案", "健康圈"};
    /**
     * Stays null until the tag 1014 reply arrives; until then menu position 2 ignores taps.
     */
    private SmrzInfoBean smrzInfoBean;
    /**
     * Overwritten by both the 1067 and 1087 replies, so it only holds whichever arrived last.
     */
    private ZZYSFZTJTBean zzysfztjtBean;
    /**
     * Read by setPublicInterfaceData when it builds the 1067 parameters; the initial "day" is what
     * the first request from initView sends.
     */
    private String type = "day";
    /**
     * Read for the 1087 parameters; the initial "month" is what the first request from initView
     * sends.
     */
    private String type1 = "month";

    public static ZZYSFragment1 newInstance() {
        ZZYSFragment1 fragment = new ZZYSFragment1();
        return fragment;
    }

    @Override
    protected void initView() {
        // Four independent requests, one per chart data set; every tag used here needs a case in
        // both setPublicInterfaceData and onPublicInterfaceSuccess, or the request goes out
        // without parameters and its reply is dropped.
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.patientStatistics, 1048);
        presenetr.getPostRequest(getActivity(), ServerUrl.drugStatistics, 1066);
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenStatistics, 1067);
        presenetr.getPostRequest(getActivity(), ServerUrl.warnCountStatistics, 1087);

        // Clears entries left by an earlier run so that re-running initView still yields four menu
        // items instead of eight.
        if (homeMenuBeanList == null) {
            homeMenuBeanList = new ArrayList<>();
        } else {
            if (homeMenuBeanList.size() > 0) {
                homeMenuBeanList.clear();
            }
        }

        for (int i = 0; i < imgid.length; i++) {
            HomeMenuBean homeMenuBean = new HomeMenuBean();
            homeMenuBean.setImgid(imgid[i]);
            homeMenuBean.setText(menuTitles[i]);
            homeMenuBeanList.add(homeMenuBean);
        }
        // A span count of 4 puts all four menu entries on a single row.
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeMenuAdapter = new ZZYSHomeAdapter(getActivity());
        menuRecycler.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setNewData(homeMenuBeanList);
        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the arrays: 0 and 1 open activities directly, 3 posts an event
                // on the default EventBus instead of navigating here, and 2 falls through to the
                // authentication gate below.
                if (position == 0) {
                    startActivity(ZZYSKYSJActivity.class);
                } else if (position == 1) {
                    startActivity(ZZYSCFJLActivity.class);
                } else if (position == 3) {
                    EventBus.getDefault().post(new EventBusBean("byq"));
                } else {
                    // Without authentication info there is nothing to check, so the tap is ignored
                    // rather than guessed.
                    if (smrzInfoBean == null) {
                        return;
                    }
                    // An empty authentication name means the user never applied, so a dialog
                    // offers to open ZZYSSMRZActivity; cancelling does nothing.
                    if (TextUtils.isEmpty(smrzInfoBean.getAuthentication().getAuthenName())) {
                        new MessageDialog.Builder(getActivity())
                                .setTitle("")
                                .setMessage("您还未进行实名认证，是否前往实名认证？")
                                // 确定按钮文本
                                .setConfirm(getString(R.string.common_confirm))
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new MessageDialog.OnListener() {

                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        Intent intent = new Intent(getContext(), ZZYSSMRZActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                    }

                                })
                                .show();
                    } else {
                        // authenResult 1 opens ZZYSFZFAActivity, 0 shows an "under review" toast,
                        // and any other value, for example 2, shows the same apply-now dialog as a
                        // missing name.
                        if (smrzInfoBean.getAuthentication().getAuthenResult() == 1) {
                            startActivity(ZZYSFZFAActivity.class);
                        } else if (smrzInfoBean.getAuthentication().getAuthenResult() == 0) {
                            toast("信息正在审核");
                        } else {
                            new MessageDialog.Builder(getActivity())
                                    .setTitle("")
                                    .setMessage("您还未进行实名认证，是否前往实名认证？")
                                    // 确定按钮文本
                                    .setConfirm(getString(R.string.common_confirm))
                                    .setCancel(getString(R.string.common_cancel))
                                    .setListener(new MessageDialog.OnListener() {

                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            Intent intent = new Intent(getContext(), ZZYSSMRZActivity.class);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {
                                        }

                                    })
                                    .show();
                        }
                    }
                }
            }
        });

        // Installs settings and clients on every chart view; the setChart methods only call
        // loadUrl and rely on this configuration.
        webset(web1);
        webset(web2);
        webset(web3);
        webset(web4);
        webset(web5);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Runs on every resume, so returning from the authentication screen refreshes smrzInfoBean
        // before the next menu tap.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
    }

    /**
     * JavaScript must be on because each chart page reads its data from the injected
     * myHtmlBingBean object; both clients are attached here so page loads stay in the view and
     * report their titles.
     */
    private void webset(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);                                     //设置垂直滚动条不可用
        webView.setHorizontalScrollBarEnabled(false);                                   //设置水平滚动条不可用
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);                                                //地理位置信息开启
        webSettings.setSavePassword(true);                                                      //保存密码
        webSettings.setJavaScriptEnabled(true);                          //JavaScript是否启用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);      //javascript在定义和运行的时候是否是能够自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);                   //指出用于渲染 WebView 的引擎是否自动加载 web page 上的图片
        webSettings.setDomStorageEnabled(true);                                                 //DomStorage是否可用
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if(Build.VERSION.SDK_INT>=21){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void initData() {
        if (isLocServiceEnable(getActivity())) {
            if (XXPermissions.isHasPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") &&
                    XXPermissions.isHasPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
                // The AMap privacy flags are set before setAddress constructs the client, on both
                // the granted-already and the granted-after-request paths.
                AMapLocationClient.updatePrivacyShow(getActivity().getApplication(), true, true);
                AMapLocationClient.updatePrivacyAgree(getActivity().getApplication(), true);
                setAddress();
            } else {
                // On grant, hasPermission runs the same privacy-then-setAddress sequence; on
                // refusal, noPermission uses never to choose between the failure toast and the
                // hint toast.
                XXPermissions.with(getActivity())
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .constantRequest()
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                AMapLocationClient.updatePrivacyShow(getActivity().getApplication(), true, true);
                                AMapLocationClient.updatePrivacyAgree(getActivity().getApplication(), true);
                                setAddress();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    toast(R.string.common_permission_fail);
                                } else {
                                    toast(R.string.common_permission_hint);
                                }
                            }
                        });
            }
        } else {
            // Neither the GPS nor the network provider is on, so no location request is made and
            // the address text keeps its layout value.
            ToastUtils.show("请开启位置信息，负责影响您的使用！");
        }
    }

    /**
     * 检查是否开启定位信息
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    //声明AMapLocationClient类对象，定位发起端
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象，定位参数
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored and nothing is stored.
            if (amapLocation != null) {
                // Error code 0 means success: latitude, longitude and city are stored as strings
                // for other screens to read from SPUtils.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    String lat = String.valueOf(amapLocation.getLatitude());
                    String lon = String.valueOf(amapLocation.getLongitude());
                    String address = amapLocation.getCity();
                    SPUtils.putString("lat", lat);
                    SPUtils.putString("lon", lon);
                    SPUtils.putString("address", address);
                    // Concatenating with "" means a null city shows as the text "null" rather than
                    // throwing.
                    tvAddress.setText("" + address);
                } else {
                    //显示错误信息ErrCode是错误码
                    Log.e("aaaaa", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:");
                    // On failure fixed fallback coordinates and "未知" are stored, so SPUtils still
                    // holds lat, lon and address after any callback.
                    SPUtils.putString("lat", "39.915");
                    SPUtils.putString("lon", "116.431");
                    SPUtils.putString("address", "未知");
                    tvAddress.setText("定位失败");
                }
            }
        }
    };

    /**
     * 初始化定位
     */
    private void setAddress() {
        try {
            //初始化client
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            // 设置返回地址信息
            mLocationOption.setNeedAddress(true);
            // 设置只定位一次
            mLocationOption.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //设置不允许模拟位置
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Any exception while creating or starting the client is only printed, leaving the
            // address text unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        // 状态栏字体是否深色
        return !super.statusBarDarkFont();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zzys1;
    }

    @OnClick({R.id.iv_xx, R.id.et_search, R.id.iv_wdyh, R.id.iv_byq, R.id.cb_fzhyd1, R.id.cb_fzhyd2, R.id.cb_yjcs1, R.id.cb_yjcs2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_yjcs1:
                type1 = "month";
                cbYjcs1.setChecked(true);
                cbYjcs2.setChecked(false);
                cbYjcs1.setTextColor(getResources().getColor(R.color.HomeColor));
                cbYjcs2.setTextColor(getResources().getColor(R.color.color44));
                presenetr.getPostRequest(getActivity(), ServerUrl.warnCountStatistics, 1087);
                break;
            case R.id.cb_yjcs2:
                type1 = "year";
                cbYjcs2.setChecked(true);
                cbYjcs1.setChecked(false);
                cbYjcs2.setTextColor(getResources().getColor(R.color.HomeColor));
                cbYjcs1.setTextColor(getResources().getColor(R.color.color44));
                presenetr.getPostRequest(getActivity(), ServerUrl.warnCountStatistics, 1087);
                break;
            case R.id.cb_fzhyd1:
                type = "day";
                cbFzhyd1.setChecked(true);
                cbFzhyd2.setChecked(false);
                cbFzhyd1.setTextColor(getResources().getColor(R.color.HomeColor));
                cbFzhyd2.setTextColor(getResources().getColor(R.color.color44));
                presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenStatistics, 1067);
                break;
            case R.id.cb_fzhyd2:
                type = "month";
                cbFzhyd2.setChecked(true);
                cbFzhyd1.setChecked(false);
                cbFzhyd2.setTextColor(getResources().getColor(R.color.HomeColor));
                cbFzhyd1.setTextColor(getResources().getColor(R.color.color44));
                presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenStatistics, 1067);
                break;
            // Both image buttons open ZZYSUsersActivity, told apart only by the "type" extra: 2
            // here, 1 for iv_wdyh.
            case R.id.iv_byq:
                Intent intent2 = new Intent(getActivity(), ZZYSUsersActivity.class);
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.iv_wdyh:
                Intent intent = new Intent(getActivity(), ZZYSUsersActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.et_search:
                ToastUtils.show("暂未开放");
                break;
            case R.id.iv_xx:
                startActivity(MessageActivity.class);
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int tag) {
        Map<String, Object> hashMap = new HashMap<>();
        switch (tag) {
            case 1014:
                hashMap.put("userId", userBean().getUserId());
                break;
            case 1048:
                hashMap.put("doctorId", userBean().getUserId());
                break;
            case 1066:
                hashMap.put("doctorId", userBean().getUserId());
                // The 1066 request sends a start and end date taken from TimeUtils at request
                // time.
                hashMap.put("startDate", TimeUtils.getMonthOneDay1());
                hashMap.put("endDate", TimeUtils.getEndMonth());
                break;
            case 1067:
                hashMap.put("doctorId", userBean().getUserId());
                // Reads type at call time, so the last checkbox tapped decides the value.
                hashMap.put("type", type);
                break;
            case 1087:
                hashMap.put("doctorId", userBean().getUserId());
                hashMap.put("type", type1);
                break;
            default:
                return null;
        }
        return hashMap;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int tag) {
        switch (tag) {
            case 1014:
                smrzInfoBean = GsonUtils.getPerson(json, SmrzInfoBean.class);
                break;
            case 1048:
                ZZYSTJTBean1 bean1 = GsonUtils.getPerson(json, ZZYSTJTBean1.class);
                // One reply feeds two charts: gender counts go to web1 and the four age-group
                // counts go to web2.
                setChart1(bean1.getMale(), bean1.getFemale());
                setChart2(bean1.getYoung(), bean1.getMiddle(), bean1.getOld(), bean1.getOld_long());
                break;
            case 1066:
                YYTJTBBean bean = GsonUtils.getPerson(json, YYTJTBBean.class);
                setChart3(bean.getDrugStatisticsList());
                break;
            case 1067:
                zzysfztjtBean = GsonUtils.getPerson(json, ZZYSFZTJTBean.class);
                setChart4(zzysfztjtBean.getFuzhenRecordStatisticsList());
                break;
            case 1087:
                zzysfztjtBean = GsonUtils.getPerson(json, ZZYSFZTJTBean.class);
                setChart5(zzysfztjtBean.getFuzhenRecordStatisticsList());
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int tag) {

    }

    /**
     * Joins dates and counts into two comma-separated strings with no trailing comma; for
     * [(d1,3),(d2,5)] it passes "d1,d2" and "3,5".
     */
    private void setChart5(List<ZZYSFZTJTBean.FuzhenRecordStatisticsListBean> list) {
        web5.loadUrl("file:///android_asset/zzys_home3.html");
        String a = "";
        String b = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                a = a + list.get(i).getDate();
                b = b + list.get(i).getCount();
            } else {
                a = a + list.get(i).getDate() + ",";
                b = b + list.get(i).getCount() + ",";
            }
        }
        // An empty list would give empty strings, so a single point is substituted: today's date
        // from TimeUtils with a count of "0".
        a = TextUtils.isEmpty(a) ? "" + TimeUtils.getDate1() : a;
        b = TextUtils.isEmpty(b) ? "0" : b;
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), a, b);
        web5.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Same joining and empty-list fallback as setChart5, but for the 1067 reply and its own asset
     * page in web4.
     */
    private void setChart4(List<ZZYSFZTJTBean.FuzhenRecordStatisticsListBean> list) {
        web4.loadUrl("file:///android_asset/zzys_home12.html");
        String a = "";
        String b = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                a = a + list.get(i).getDate();
                b = b + list.get(i).getCount();
            } else {
                a = a + list.get(i).getDate() + ",";
                b = b + list.get(i).getCount() + ",";
            }
        }
        a = TextUtils.isEmpty(a) ? "" + TimeUtils.getDate1() : a;
        b = TextUtils.isEmpty(b) ? "0" : b;
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), a, b);
        web4.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Joins three parallel lists (drug names, nums, counts) in the same order; there is no
     * empty-list fallback, so an empty reply passes three empty strings.
     */
    private void setChart3(List<YYTJTBBean.DrugStatisticsListBean> list) {
        web3.loadUrl("file:///android_asset/zzys_home11.html");
        String a = "";
        String b = "";
        String c = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                a = a + list.get(i).getDrugName();
                b = b + list.get(i).getNum();
                c = c + list.get(i).getCount();
            } else {
                a = a + list.get(i).getDrugName() + ",";
                b = b + list.get(i).getNum() + ",";
                c = c + list.get(i).getCount() + ",";
            }
        }
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), a, b, c);
        web3.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Builds a two-element JSON array by hand; for man=3 and woman=5 it passes
     * [{"value":3,"name":"男：3人"},{"value":5,"name":"女：5人"}].
     */
    private void setChart1(int man, int woman) {
        web1.loadUrl("file:///android_asset/zzys_home1.html");
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), "[{\"value\":" + man + ",\"name\":\"男：" + man + "人\"},{\"value\":" + woman + ",\"name\":\"女：" + woman + "人\"}]");
        web1.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Passes the four counts in fixed order, young, middle, old, old_long; for 1, 2, 3, 4 the page
     * receives "1,2,3,4".
     */
    private void setChart2(int a, int b, int c, int d) {
        web2.loadUrl("file:///android_asset/zzys_home2.html");
        HtmlBingBean htmlBingBean = new HtmlBingBean(getActivity(), a + "," + b + "," + c + "," + d);
        web2.addJavascriptInterface(htmlBingBean, "myHtmlBingBean");
    }

    /**
     * Keeps link navigation inside the same WebView and reports page completion to the fragment.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                scheme.toLowerCase();
            }
            // 加载 Url
            view.loadUrl(url);
            // 拦截 url 并返回 true
            return true;
        }

        @TargetApi(24)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            showComplete();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时取消加载
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }
    }

    /**
     * Passes page titles up to the fragment and ignores progress updates.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                setTitle(title);
            }
        }
    }

}
