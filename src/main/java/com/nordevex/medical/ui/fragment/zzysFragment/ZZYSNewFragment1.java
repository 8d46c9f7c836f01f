/*
 * Builds a home screen of a four-entry menu grid, two summed patient counts, five WebViews that
 * each load a bundled HTML chart page, and a city label from a single location fix. Each server
 * call goes through the presenter with an integer request code. setPublicInterfaceData builds the
 * parameters for that code and onPublicInterfaceSuccess parses the reply for the same code, then
 * calls a setChart method or stores a field. The fields type and type1 are shared between the
 * checkbox clicks and the parameter map, so a click must set them before it reissues its request.
 * initData checks location services and permissions before setAddress starts the location client,
 * whose listener saves the result through SPUtils.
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HomeMenuBean;
import com.nordevex.medical.bean.HtmlBingBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.bean.YYTJTBBean;
import com.nordevex.medical.bean.ZZYSFZTJTBean;
import com.nordevex.medical.bean.ZZYSTJTBean1;
import com.nordevex.medical.bean.ZZYSuserBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.HZ.MessageActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSCJGNActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZFAActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSKYSJActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSCFAListActivity;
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

/**
 * @describe  首页：功能菜单与统计图表
 */
public final class ZZYSNewFragment1 extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {


    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.menu_recycler)
    RecyclerView menuRecycler;
    /**
     * The five WebViews each show one chart: web1 the sex split and web2 the age split (both from
     * 1048), web3 drugs (1066), web4 follow-ups (1067) and web5 blood pressure (1087).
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
     * cbFzhyd1 and cbFzhyd2 act as an exclusive pair choosing the 1067 range, and cbYjcs1 and
     * cbYjcs2 do the same for 1087; onViewClicked keeps each pair exclusive by hand.
     */
    @BindView(R.id.cb_fzhyd1)
    CheckBox cbFzhyd1;
    @BindView(R.id.cb_fzhyd2)
    CheckBox cbFzhyd2;
    @BindView(R.id.cb_yjcs1)
    CheckBox cbYjcs1;
    @BindView(R.id.cb_yjcs2)
    CheckBox cbYjcs2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.web5)
    WebView web5;
    @BindView(R.id.iv_byq)
    LinearLayout ivByq;
    @BindView(R.id.iv_wdyh)
    LinearLayout ivWdyh;
    /**
     * Looked up with findViewById in initView rather than bound, and filled with the totals summed
     * from the 1049 reply.
     */
    private TextView tv_yhsl1;
    private TextView tv_yhsl2;

    private PublicInterfaceePresenetr presenetr;
    private ZZYSHomeAdapter homeMenuAdapter;
    /**
     * Rebuilt from menuImageIds and menuTitles each time initView runs.
     */
    List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
    /**
     * Parallel to menuTitles by index. The build loop runs over this array's length, so menuTitles
     * must be at least as long, and the item click positions depend on this order.
     */
    private int[] menuImageIds = new int[]{
            R.mipmap.zzys_pic1,
            R.mipmap.zzys_pic2,
            R.mipmap.zzys_pic3,
            R.mipmap.cjgn_pic1
    };

    private String[] menuTitles = new String[]{"科研数据", "筛查方案", "随访方案", "插件功能"};

    /**
     * Both the 1067 and 1087 replies overwrite this field, so it holds whichever of the two
     * arrived last.
     */
    private ZZYSFZTJTBean zzysfztjtBean;
    /**
     * Stays null until a 1014 reply arrives; the menu click at position 2 reads it.
     */
    private SmrzInfoBean smrzInfoBean;

    /**
     * Range sent with 1067: "day" or "month". type1 below is the range sent with 1087: "month" or
     * "year".
     */
    private String type = "day";
    private String type1 = "month";


    /**
     * Takes no arguments; all state is set up in initView and initData.
     */
    public static ZZYSNewFragment1 newInstance() {
        ZZYSNewFragment1 fragment = new ZZYSNewFragment1();
        return fragment;
    }

    //①参数设置
    public AMapLocationClientOption mLocationOption = null;
    //②声明对象
    public AMapLocationClient mLocationClient = null;
    //③声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 means a fix was obtained. The latitude, longitude and city
                // are then saved under the keys lat, lon and address, and the city is shown.
                if (aMapLocation.getErrorCode() == 0) {
                    String lat = String.valueOf(aMapLocation.getLatitude());
                    String lon = String.valueOf(aMapLocation.getLongitude());
                    String address = aMapLocation.getCity();
                    SPUtils.putString("lat", lat);
                    SPUtils.putString("lon", lon);
                    SPUtils.putString("address", address);
                    tvAddress.setText(address + "");

                } else {
                    Log.e("aaaaa", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                    );
                    // On failure, fixed fallback coordinates and an unknown-address text are still
                    // written, so code reading these keys later finds values. The label shows a
                    // failure text instead.
                    SPUtils.putString("lat", "39.915");
                    SPUtils.putString("lon", "116.431");
                    SPUtils.putString("address", "未知");
                    tvAddress.setText("定位失败");


                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_newzzys1;
    }

    /**
     * Starts five statistics requests: 1048, 1066, 1067, 1087 and 1049. It does not request 1014;
     * onResume issues that one.
     */
    @Override
    protected void initView() {

        tv_yhsl1 = findViewById(R.id.tv_yhsl1);
        tv_yhsl2 = findViewById(R.id.tv_yhsl2);

        // The presenter must exist before any getPostRequest call. onResume recreates it if it
        // runs first.
        presenetr = new PublicInterfaceePresenetr(this);

        // One 1048 reply drives two charts, setChart1 and setChart2.
        presenetr.getPostRequest(getActivity(), ServerUrl.patientStatistics, 1048);
        //科研数据-药品治疗方案统计
        presenetr.getPostRequest(getActivity(), ServerUrl.drugStatistics, 1066);
        //科研数据-复诊方案统计
        presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenStatistics, 1067);
        //科研数据-血压异常数
        presenetr.getPostRequest(getActivity(), ServerUrl.warnCountStatistics, 1087);
        //疾病人数统计（慢病、预警）
        presenetr.getPostRequest(getActivity(), ServerUrl.diseaseStatistics1, 1049);

        // The list is a field that outlives a view rebuild, so it is cleared first. Without this a
        // second initView on the same instance would show eight menu entries instead of four.
        if (homeMenuBeanList == null) {
            homeMenuBeanList = new ArrayList<>();
        } else if (homeMenuBeanList.size() > 0) {
            homeMenuBeanList.clear();
        }

        for (int i = 0; i < menuImageIds.length; i++) {
            HomeMenuBean homeMenuBean = new HomeMenuBean();
            homeMenuBean.setImgid(menuImageIds[i]);
            homeMenuBean.setText(menuTitles[i]);
            homeMenuBeanList.add(homeMenuBean);
        }
        // Four columns, so the four entries fill a single row.
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        //给RecyclerView设置适配器
        homeMenuAdapter = new ZZYSHomeAdapter(getActivity());
        menuRecycler.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setNewData(homeMenuBeanList);


        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of menuTitles: 0 科研数据, 1 筛查方案, 3 插件功能. The else
                // branch is position 2, 随访方案. That branch reads smrzInfoBean, which only the 1014
                // response sets. No authentication (the server answers null), an empty authenName or
                // any result other than 1 or 0 offers the real-name prompt.
                if (position == 0) {
                    //科研数据
                    startActivity(ZZYSKYSJActivity.class);
                } else if (position == 1) {
                    //筛查方案
                    startActivity(ZZYSSCFAListActivity.class);
                } else if (position == 3) {
                    //插件功能
                    startActivity(ZZYSCJGNActivity.class);


                } else if (smrzInfoBean == null) {
                    //认证信息尚未返回，重新获取
                    presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
                } else {
                    //随访方案
                    if (smrzInfoBean.getAuthentication() == null || TextUtils.isEmpty(smrzInfoBean.getAuthentication().getAuthenName())) {
                        //去实名认证
                        new MessageDialog.Builder(getActivity())
                                // 标题可以不用填写
                                .setTitle("")
                                // 内容必须要填写
                                .setMessage("您还未进行实名认证，是否前往实名认证？")
                                // 确定按钮文本
                                .setConfirm(getString(R.string.common_confirm))
                                // 设置 null 表示不显示取消按钮
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new MessageDialog.OnListener() {

                                    // Confirm only opens the real-name screen. The new status is
                                    // seen once onResume re-requests 1014 on return and replaces
                                    // smrzInfoBean.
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
                    } else if (smrzInfoBean.getAuthentication().getAuthenResult() == 1) {
                        //认证通过
                        startActivity(ZZYSFZFAActivity.class);
                    } else if (smrzInfoBean.getAuthentication().getAuthenResult() == 0) {
                        //认证中
                        toast("信息正在审核");
                    } else {
                        //去实名认证
                        new MessageDialog.Builder(getActivity())
                                // 标题可以不用填写
                                .setTitle("")
                                // 内容必须要填写
                                .setMessage("您还未进行实名认证，是否前往实名认证？")
                                // 确定按钮文本
                                .setConfirm(getString(R.string.common_confirm))
                                // 设置 null 表示不显示取消按钮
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
        });

        // Every chart view gets the same settings and clients here, once, before the statistics
        // replies load pages into them.
        webset(web1);
        webset(web2);
        webset(web3);
        webset(web4);
        webset(web5);
    }

    /**
     * When the pager reports the page as visible, onResume is called directly, so the
     * authentication and the two counts are re-fetched each time the page is shown. This can run
     * before initView, which is why onResume guards the presenter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onResume();
        }

    }

    /**
     * Refreshes only 1014, 1048 and 1049. The drug, follow-up and blood-pressure charts are
     * refreshed only from initView or by the checkbox clicks.
     */
    @Override
    public void onResume() {
        super.onResume();
        // setUserVisibleHint may call this before initView has created the presenter.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }

        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
        presenetr.getPostRequest(getActivity(), ServerUrl.patientStatistics, 1048);
        presenetr.getPostRequest(getActivity(), ServerUrl.diseaseStatistics1, 1049);
    }

    /**
     * JavaScript is enabled because each chart page reads its data from the object registered
     * under the name myHtmlBingBean by the setChart methods.
     */
    private void webset(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();


        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setSavePassword(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置允许JS弹窗
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Each view gets its own client instances, so the five views do not share client state.
        webView.setWebViewClient(new ZZYSNewFragment1.MyWebViewClient());
        webView.setWebChromeClient(new ZZYSNewFragment1.MyWebChromeClient());
    }

    private class MyWebViewClient extends WebViewClient {


        /**
         * The API 24 overload forwards to the string overload so that both callback paths behave
         * the same.
         */
        @Override
        @TargetApi(android.os.Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }

        /**
         * Every URL, whatever its scheme, is loaded back into the same view, and true is returned
         * so the WebView does not handle it itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                scheme.toLowerCase();
            }
            // 所有链接都在当前 WebView 内打开
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        /**
         * Runs for a page finishing in any of the five views, so showComplete can be called up to
         * five times for one screen load.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            showComplete();
        }

        /**
         * Only main-frame errors are forwarded to the legacy overload. That overload is empty, so
         * a failed chart page leaves no message on screen.
         */
        @Override
        @TargetApi(android.os.Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                onReceivedError(view,
                        error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        /**
         * Cancelling leaves the page unloaded, and no message is shown because the error callbacks
         * are empty.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

    }

    /**
     * All five views share this behaviour, so whichever page reports its title last sets the
     * title.
     */
    private class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        //获取webview的标题
        @Override
        public void onReceivedTitle(WebView view, String title) {   //标题
            //提交网页的标题给外部

            if (title != null) {
                setTitle(title);
            }
        }
    }


    /**
     * Has three outcomes. If location services are off, it only shows a message. If both location
     * permissions are held, it makes the privacy calls and starts locating. Otherwise it requests
     * the permissions and repeats those steps once they are granted.
     */
    @Override
    protected void initData() {
        if (isLocServiceEnable(getActivity())) {
            if (XXPermissions.isHasPermission(getActivity(), Permission.ACCESS_FINE_LOCATION) && XXPermissions.isHasPermission(getActivity(), Permission.ACCESS_COARSE_LOCATION)) {
                // The privacy calls are made each time before setAddress creates the location
                // client.
                AMapLocationClient.updatePrivacyShow(getActivity().getApplication(), true, true);
                // 如果用户同意SDK隐私协议则必须调用此接口
                AMapLocationClient.updatePrivacyAgree(getActivity().getApplication(), true);
                setAddress();
            } else {
                XXPermissions.with(getActivity())
                        // 申请定位权限
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .constantRequest()
                        .request(new OnPermission() {
                                     @Override
                                     public void hasPermission(List<String> granted, boolean isAll) {

                                         // Runs on any grant without checking isAll, so locating
                                         // starts even if only one of the two permissions was
                                         // granted.
                                         AMapLocationClient.updatePrivacyShow(getActivity().getApplication(), true, true);
                                         // 如果用户同意SDK隐私协议则必须调用此接口
                                         AMapLocationClient.updatePrivacyAgree(getActivity().getApplication(), true);
                                         setAddress();


                                     }

                                     @Override
                                     public void noPermission(List<String> denied, boolean quick) {

                                         // The quick flag from the permission library chooses
                                         // between two different messages; nothing is retried.
                                         if (quick) {
                                             toast(R.string.common_permission_fail);
                                         } else {
                                             toast(R.string.common_permission_hint);
                                         }
                                     }
                                 }
                        );
            }
        } else {


            ToastUtils.show("请开启位置信息，负责影响您的使用！");
        }
    }

    /**
     * 判断定位服务是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        // Returns true if either the GPS or the network provider is enabled; the passive provider
        // is not checked.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);
    }

    /**
     * Releases any earlier client first, so repeated calls never leave two clients running. Any
     * exception is printed and swallowed, which leaves the address label unchanged.
     */
    private void setAddress() {
        try {
            //④创建定位服务和设置定位监听
            releaseLocationClient();
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationClient.setLocationListener(mLocationListener);
            //⑤参数设置
            //声明mLocationOption对象
            mLocationOption = new AMapLocationClientOption();
            //是否需要返回逆地理信息
            mLocationOption.setNeedAddress(true);
            //单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位模式:高精度定位模式（Hight_Accuracy）、低功耗定位模式（Battery_Saving）、仅设备定位模式（Device_Sensors）
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置是否强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);

            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //⑥启动定位
            mLocationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and destroys the client, then clears the field, so a second call does nothing.
     */
    private void releaseLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * The client is released before the base class tears down the fragment.
     */
    @Override
    public void onDestroy() {
        releaseLocationClient();
        super.onDestroy();
    }


    /**
     * Returns the opposite of the base class default. statusBarDarkFont below does the same.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }


    /**
     * Checkbox clicks keep each pair exclusive by hand. Clicking an already-checked box lets the
     * CheckBox untoggle itself, then sets it checked again and reissues the same request.
     */
    @OnClick({R.id.iv_xx, R.id.et_search, R.id.cb_fzhyd1, R.id.cb_fzhyd2, R.id.cb_yjcs1, R.id.cb_yjcs2, R.id.iv_byq, R.id.iv_wdyh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both entries open the same users screen and differ only in the type extra: 2 here, 1
            // for iv_byq.
            case R.id.iv_wdyh:
                //用户列表（type 2）
                Intent intent2 = new Intent(getActivity(), ZZYSUsersActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.iv_byq:
                //用户列表（type 1）
                Intent intent1 = new Intent(getActivity(), ZZYSUsersActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.iv_xx:
                //消息
                startActivity(MessageActivity.class);
                break;
            case R.id.et_search:
                //查询
                ToastUtils.show("暂未开放");
                break;
            // type is set first because setPublicInterfaceData reads the field when the request is
            // built. 1067 then sends "day".
            case R.id.cb_fzhyd1:
                //Day
                type = "day";

                cbFzhyd1.setChecked(true);
                cbFzhyd2.setChecked(false);

                cbFzhyd1.setTextColor(getResources().getColor(R.color.HomeColor));
                cbFzhyd2.setTextColor(getResources().getColor(R.color.color44));

                presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenStatistics, 1067);

                break;
            case R.id.cb_fzhyd2:
                //Month
                type = "month";

                cbFzhyd2.setChecked(true);
                cbFzhyd1.setChecked(false);

                cbFzhyd2.setTextColor(getResources().getColor(R.color.HomeColor));
                cbFzhyd1.setTextColor(getResources().getColor(R.color.color44));
                presenetr.getPostRequest(getActivity(), ServerUrl.fuzhenStatistics, 1067);

                break;
            // Same order for the 1087 pair: type1 becomes "month" before the request, or "year"
            // for cb_yjcs2.
            case R.id.cb_yjcs1:
                //Month
                type1 = "month";
                cbYjcs1.setChecked(true);
                cbYjcs2.setChecked(false);

                cbYjcs1.setTextColor(getResources().getColor(R.color.HomeColor));
                cbYjcs2.setTextColor(getResources().getColor(R.color.color44));
                presenetr.getPostRequest(getActivity(), ServerUrl.warnCountStatistics, 1087);


                break;
            case R.id.cb_yjcs2:
                //Year
                type1 = "year";

                cbYjcs2.setChecked(true);
                cbYjcs1.setChecked(false);

                cbYjcs2.setTextColor(getResources().getColor(R.color.HomeColor));
                cbYjcs1.setTextColor(getResources().getColor(R.color.color44));
                presenetr.getPostRequest(getActivity(), ServerUrl.warnCountStatistics, 1087);


                break;
        }
    }



    /**
     * Every known code sends doctorId except 1014, which sends userId. 1067 and 1087 add the
     * current range field, and 1066 adds a date range. Any other code returns null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1048:
                //查询疾病人数
                map.put("doctorId", userBean().getUserId());
                break;
            case 1049:
                //疾病人数统计（慢病、预警）
                map.put("doctorId", userBean().getUserId());
                break;
            case 1087:
                //科研数据-血压异常数
                map.put("doctorId", userBean().getUserId());
                map.put("type", type1);
                break;
            case 1067:
                //科研数据-复诊方案统计
                map.put("doctorId", userBean().getUserId());
                map.put("type", type);
                break;
            case 1066:
                //科研数据-药品治疗方案统计
                map.put("doctorId", userBean().getUserId());
                // Both dates come from TimeUtils at the moment the request is built.
                map.put("startDate", TimeUtils.getMonthOneDay1());
                map.put("endDate", TimeUtils.getEndMonth());
                break;
            case 1014:
                map.put("userId", userBean().getUserId());
                break;
            default:
                return null;
        }
        return map;
    }

    /**
     * Parses each reply into the bean for its code. Codes not listed here are ignored.
     */
    @Override
    public void onPublicInterfaceSuccess(String s, int requestCode) {
        switch (requestCode) {

            case 1048:
                //查询疾病人数
                ZZYSTJTBean1 zzystjtBean1 = GsonUtils.getPerson(s, ZZYSTJTBean1.class);
                setChart1(zzystjtBean1.getMale(), zzystjtBean1.getFemale());
                setChart2(zzystjtBean1.getYoung(), zzystjtBean1.getMiddle(), zzystjtBean1.getOld(), zzystjtBean1.getOld_long());
                break;
            case 1049:
                //疾病人数统计（慢病、预警）
                ZZYSuserBean zzyStjtbO = GsonUtils.getPerson(s, ZZYSuserBean.class);

                // Sums num and warnNum over all diseases. For example, entries (num 3, warnNum 1)
                // and (num 5, warnNum 0) show 8 and 1. An empty list shows 0 and 0.
                int rmNum = 0;
                int runworkTotalNum = 0;
                for (int i = 0; i < zzyStjtbO.getDiseaseList().size(); i++) {
                    int num = zzyStjtbO.getDiseaseList().get(i).getNum();
                    int WarnNum = zzyStjtbO.getDiseaseList().get(i).getWarnNum();
                    rmNum += num;
                    runworkTotalNum += WarnNum;
                }


                tv_yhsl1.setText(rmNum + "");
                tv_yhsl2.setText(runworkTotalNum + "");
                break;
            case 1066:
                //科研数据-药品治疗方案统计
                YYTJTBBean yytjtbBean = GsonUtils.getPerson(s, YYTJTBBean.class);
                setChart3(yytjtbBean.getDrugStatisticsList());

                break;
            case 1067:
                //科研数据-复诊方案统计
                zzysfztjtBean = GsonUtils.getPerson(s, ZZYSFZTJTBean.class);
                setChart4(zzysfztjtBean.getFuzhenRecordStatisticsList());

                break;
            case 1087:
                //科研数据-血压异常数
                zzysfztjtBean = GsonUtils.getPerson(s, ZZYSFZTJTBean.class);
                setChart5(zzysfztjtBean.getFuzhenRecordStatisticsList());

                break;
            case 1014:
                // Only stored; nothing is redrawn. The menu reads it on the next click.
                smrzInfoBean = GsonUtils.getPerson(s, SmrzInfoBean.class);
                break;
        }
    }

    /**
     * Errors are ignored. Charts keep their previous content, and if 1014 never succeeds, a click
     * on menu position 2 issues it again.
     */
    @Override
    public void onPublicInterfaceError(String s, int requestCode) {

    }

    /**
     * @describe  血压
     */
    private void setChart5(List<ZZYSFZTJTBean.FuzhenRecordStatisticsListBean> list) {
        // Loads the page, then joins the dates and counts into two comma-separated strings in list
        // order. For example, (d1, 4) and (d2, 7) give "d1,d2" and "4,7".
        web5.loadUrl("file:///android_asset/zzys_home3.html");

        String datenamedata = "";
        String datedata = "";

        for (int i = 0; i < list.size(); i++) {

            if (i == list.size() - 1) {
                datenamedata += list.get(i).getDate();
                datedata += list.get(i).getCount();
            } else {
                datenamedata += list.get(i).getDate() + ",";
                datedata += list.get(i).getCount() + ",";
            }
        }

        // An empty list would give empty strings, so today's date from TimeUtils and a single "0"
        // are used, giving the chart one point.
        if (TextUtils.isEmpty(datenamedata)) {
            datenamedata = TimeUtils.getDate1()+"";
        }
        if (TextUtils.isEmpty(datedata)) {
            datedata = "0";
        }


        // The joined strings reach the page through the object registered as myHtmlBingBean.
        HtmlBingBean httpReturnObject = new HtmlBingBean(getActivity(), datenamedata, datedata);
        web5.addJavascriptInterface(httpReturnObject, "myHtmlBingBean");


    }

    /**
     * @describe  复诊
     */
    private void setChart4(List<ZZYSFZTJTBean.FuzhenRecordStatisticsListBean> list) {
        // Same joining as setChart5, for the follow-up page.
        web4.loadUrl("file:///android_asset/zzys_home12.html");

        String datenamedata = "";
        String datedata = "";

        for (int i = 0; i < list.size(); i++) {

            if (i == list.size() - 1) {
                datenamedata += list.get(i).getDate();
                datedata += list.get(i).getCount();
            } else {
                datenamedata += list.get(i).getDate() + ",";
                datedata += list.get(i).getCount() + ",";
            }
        }

        // Same empty-list fallback of one date with count 0.
        if (TextUtils.isEmpty(datenamedata)) {
            datenamedata = TimeUtils.getDate1()+"";
        }
        if (TextUtils.isEmpty(datedata)) {
            datedata = "0";
        }


        // Registered under the same name that setChart5 uses, but on a different view.
        HtmlBingBean httpReturnObject = new HtmlBingBean(getActivity(), datenamedata, datedata);
        web4.addJavascriptInterface(httpReturnObject, "myHtmlBingBean");
    }


    /**
     * @describe  用药
     */
    private void setChart3(List<YYTJTBBean.DrugStatisticsListBean> yytdata) {
        // Builds three parallel comma-separated strings in list order: drug names, num values and
        // count values.
        web3.loadUrl("file:///android_asset/zzys_home11.html");

        String yaowudata = "";
        String percentdata = "";
        String drugDatedata = "";

        // Unlike setChart4 and setChart5, there is no empty-list fallback, so an empty list passes
        // three empty strings.
        for (int i = 0; i < yytdata.size(); i++) {

            if (i == yytdata.size() - 1) {
                yaowudata += yytdata.get(i).getDrugName();
                percentdata += yytdata.get(i).getNum();
                drugDatedata += yytdata.get(i).getCount();
            } else {
                yaowudata += yytdata.get(i).getDrugName() + ",";
                percentdata += yytdata.get(i).getNum() + ",";
                drugDatedata += yytdata.get(i).getCount() + ",";
            }
        }


        HtmlBingBean httpReturnObject = new HtmlBingBean(getActivity(), yaowudata, percentdata, drugDatedata);
        web3.addJavascriptInterface(httpReturnObject, "myHtmlBingBean");
    }


    /**
     * @describe  总用户分析
     */
    private void setChart1(int male, int female) {
        // Passes a JSON array of two value/name objects. For example, male 3 and female 5 give
        // [{"value":3,"name":"男：3人"},{"value":5,"name":"女：5人"}].
        web1.loadUrl("file:///android_asset/zzys_home1.html");

        HtmlBingBean httpReturnObject = new HtmlBingBean(getActivity(), "[{\"value\":" + male + ",\"name\":\"男：" + male + "人" + "\"},{\"value\":" + female + ",\"name\":\"女：" + female + "人" + "\"}]");
        web1.addJavascriptInterface(httpReturnObject, "myHtmlBingBean");

    }

    /**
     * @describe  年龄分布
     */
    private void setChart2(int young, int middle, int old, int old_long) {
        // Passes the four age-group counts as one comma-separated string in a fixed order. For
        // example, 1, 2, 3 and 4 give "1,2,3,4".
        web2.loadUrl("file:///android_asset/zzys_home2.html");

        HtmlBingBean httpReturnObject = new HtmlBingBean(getActivity(), young + "," + middle + "," + old + "," + old_long);
        web2.addJavascriptInterface(httpReturnObject, "myHtmlBingBean");

    }


}
