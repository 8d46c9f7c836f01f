/*
 * Home screen of the patient app: it shows a fixed four-item menu grid, a banner filled from the
 * server, and a list of family members' diseases with per-dose and delete actions, and it locates
 * the device once through the AMap SDK. Every server call goes through one presenter with an
 * integer code; the same code picks the parameter map in setPublicInterfaceData and the reply
 * branch in onPublicInterfaceSuccess. Click handlers first store the chosen row or dose in fields
 * (pos, memberId/disease, cyid/cyjb/cysj), and only then send the request whose parameters read
 * them. onResume reloads auth info, banners and the disease list each time the fragment is shown.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.Interface.CYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BannerBean;
import com.nordevex.medical.bean.DataBean;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.bean.HZJBXQBean;
import com.nordevex.medical.bean.HomeMenuBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.bean.StatusBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZBDYSActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJBXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSMRZActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSTXXSJActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYBDListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.MessageActivity;
import com.nordevex.medical.ui.adapter.ImageAdapter;
import com.nordevex.medical.ui.adapter.yh.HomeBomAdapter;
import com.nordevex.medical.ui.adapter.yh.HomeHongbaoAdapter;
import com.nordevex.medical.ui.adapter.yh.HomeJBListAdapter2;
import com.nordevex.medical.ui.adapter.yh.HomeMenuAdapter;
import com.nordevex.medical.ui.adapter.yh.HomePintuanAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;
import com.stx.xhb.androidx.XBanner;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosted by CopyActivity and implements PublicInterfaceView so the presenter's success, error and
 * parameter callbacks land here.
 */
public final class HomeFragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {


    @BindView(R.id.tv_tjbl)
    TextView tvTjbl;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;
    /**
     * Local-image carousel; initView sets its height to half the screen width.
     */
    @BindView(R.id.banner)
    XBanner mBanner;
    @BindView(R.id.menu_recycler)
    RecyclerView menuRecycler;
    @BindView(R.id.home_recycler2)
    RecyclerView homeRecycler2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.et_search)
    TextView etSearch;
    /**
     * Carousel that initBanner1 fills from the server banner list (code 1008).
     */
    @BindView(R.id.banner1)
    Banner banner1;
    /**
     * Created in initView and recreated in onResume if still null, so every request path has a
     * presenter.
     */
    private PublicInterfaceePresenetr presenetr;
    private HomePintuanAdapter homePintuanAdapter;
    private HomeHongbaoAdapter homeHongbaoAdapter;
    /**
     * Menu items, cleared and rebuilt on every initView call so a recreated view does not show
     * duplicate entries.
     */
    List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
    private HomeMenuAdapter homeMenuAdapter;
    private HomeBomAdapter homeBomAdapter;
    /**
     * Parallel to menuTexts: index i of both arrays forms one menu item, and the loop runs over
     * imgid.length, so menuTexts needs at least as many entries.
     */
    private int[] imgid = {R.mipmap.home_grid5, R.mipmap.home_grid2,
            R.mipmap.home_grid3, R.mipmap.home_grid6};
    /**
     * Dose-time, member id and disease of the dose the user tapped; set by the CYCallBack right
     * before postCY and read by the 1069 parameter map.
     */
    private String cysj;
    private String cyid;
    private String cyjb;
    private String[] menuTexts = {"健康筛查", "疾病复诊", "选择医生", "健康互联"};
    private String[] titles = {"为你推荐", "美容", "美甲", "美睫", "理疗"};
    /**
     * Row index of the last tapped disease item; both the 1074 parameters and the 1074 reply read
     * hzHomeListBean at this index.
     */
    private int pos;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Real-name authentication info from reply 1014; while it is null the two family buttons in
     * onViewClicked do nothing.
     */
    private SmrzInfoBean smrzInfoBean;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // A 1080 px wide screen gives a 540 px tall banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, getScreenWidth(getActivity()) / 2);// 高度设为屏幕宽度的一半
        mBanner.setLayoutParams(layoutParams);
        if (homeMenuBeanList == null) {
            this.homeMenuBeanList = new ArrayList<>();
        } else {
            if (homeMenuBeanList.size() > 0) {
                homeMenuBeanList.clear();
            }
        }

        // Builds exactly four menu entries, one per image id.
        for (int i = 0; i < imgid.length; i++) {
            HomeMenuBean homeMenuBean = new HomeMenuBean();
            homeMenuBean.setImgid(imgid[i]);
            homeMenuBean.setText(menuTexts[i]);
            homeMenuBeanList.add(homeMenuBean);
        }
        //菜单列表
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The grid uses four columns, so the four entries fill one row.
        homeMenuAdapter = new HomeMenuAdapter(getActivity());
        menuRecycler.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setNewData(homeMenuBeanList);
        // Position 0 opens HZJTCYActivity with type "1", position 1 opens it with type "4",
        // position 2 opens HZYBDListActivity, and any other position opens HZSTXXSJActivity.
        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    Intent intent = new Intent(getContext(), HZJTCYActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getContext(), HZJTCYActivity.class);
                    intent.putExtra("type", "4");
                    startActivity(intent);
                } else if (position == 2) {
                    startActivity(HZYBDListActivity.class);
                } else {
                    startActivity(HZSTXXSJActivity.class);
                }
            }
        });
        // The family disease list scrolls vertically; its data arrives in reply 1068.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        homeRecycler2.setLayoutManager(linearLayoutManager);

        homeJBListAdapter = new HomeJBListAdapter2(getActivity());
        homeRecycler2.setAdapter(homeJBListAdapter);

        // The callback's second argument indexes the row's medicine-time list, not the list row
        // itself; the three values are stored first because postCY's parameter map reads them.
        homeJBListAdapter.setCallBack(new CYCallBack() {
            @Override
            public void doSomeThing(HZHomeListBean.FamilyMemberDiseaseListBean bean, int postions) {
                cysj = bean.getMedicineTimeList().get(postions).getMedicineTime();
                cyid = bean.getMemberId();
                cyjb = bean.getDisease();
                postCY();

            }
        });

        // pos is saved before the request because both the parameter map and the reply for 1074
        // look up the row by pos.
        homeJBListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos = position;
                presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMembersDiseaseInfo, 1074);
            }
        });

        // Only the ll_remove child reacts: its member id and disease are copied into fields, and
        // confirming the dialog sends 1093, whose parameters read those fields; on success the
        // list is reloaded.
        homeJBListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_remove) {
                    memberId = hzHomeListBean.getFamilyMemberDiseaseList().get(position).getMemberId();
                    disease = hzHomeListBean.getFamilyMemberDiseaseList().get(position).getDisease();
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("是否删除该疾病信息")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    presenetr.getPostRequest(getActivity(), ServerUrl.deleteUserDisease, 1093);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
            }
        });

        // Location is attempted only when the GPS or network provider is on; otherwise the user
        // just gets a toast.
        if (isLocServiceEnable(getActivity())) {
            // Both fine and coarse permissions must already be held to skip the runtime request.
            boolean hasPermission = XXPermissions.isHasPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION");
            boolean hasPermission1 = XXPermissions.isHasPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION");
            if (hasPermission && hasPermission1) {
                // Both privacy calls come before setAddress creates the client, the order the AMap
                // SDK requires.
                AMapLocationClient.updatePrivacyShow(
                        getActivity().getApplication(), true, true);
                AMapLocationClient.updatePrivacyAgree(
                        getActivity().getApplication(), true);
                setAddress();
            } else {
                //获取定位权限
                XXPermissions.with(getActivity())
                        .permission("android.permission.ACCESS_FINE_LOCATION")
                        .permission("android.permission.ACCESS_COARSE_LOCATION")
                        .constantRequest()
                        .request(new OnPermission() {
                            // Runs when permissions are granted, then repeats the privacy calls
                            // and starts a single location fix.
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                //隐私协议
                                AMapLocationClient.updatePrivacyShow(
                                        getActivity().getApplication(), true, true);
                                AMapLocationClient.updatePrivacyAgree(
                                        getActivity().getApplication(), true);
                                setAddress();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick is true when the system will no longer show the request
                                // dialog, so a different hint is shown.
                                if (quick) {
                                    //权限被永久拒绝
                                    toast(R.string.common_permission_fail);

                                } else {
                                    toast(R.string.common_permission_hint);
                                }
                            }
                        });
            }
        } else {
            ToastUtils.show("请开启位置信息，负责影响您的使用！");
        }
    }

    /**
     * 判断定位服务（GPS 或网络定位）是否打开
     */
    public static boolean isLocServiceEnable(Context context) {
        // Returns true if either provider is enabled; it says nothing about whether the app holds
        // location permission.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

//声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
//声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;
    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // A null location is ignored; error code 0 stores latitude, longitude and city under
        // "lat", "lon" and "address" in SPUtils and shows the city in tvAddress.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    String lat = String.valueOf(location.getLatitude());//获取纬度
                    String lon = String.valueOf(location.getLongitude());//获取经度
                    String address = location.getCity();//获取城市
                    Log.e("Https", "onLocationChanged: " + lat + "----------------" + lon + "-----------------------" + address);
                    SPUtils.putString("lat", lat);
                    SPUtils.putString("lon", lon);
                    SPUtils.putString("address", address);
                    tvAddress.setText("" + address);


                } else {
                    //定位失败
                    Log.e("aaaaa", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:");
                    // On failure fixed fallback coordinates and "未知" are stored, so later readers
                    // of these keys always find values, and tvAddress shows "定位失败".
                    SPUtils.putString("lat", "39.915");
                    SPUtils.putString("lon", "116.431");
                    SPUtils.putString("address", "未知");
                    tvAddress.setText("定位失败");
                }
            }
        }
    };
    /**
     * Destroys any previous client so only one is active, then configures a single high-accuracy
     * fix with address lookup, active Wi-Fi scan and mock locations refused; any exception while
     * building or starting the client is printed and no location update follows.
     */
    private void setAddress() {
        try {
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            //初始化定位
            mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //设置定位模式为AMapLocationModeHight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    } catch (Exception e) {
        e.printStackTrace();
    }

    }
    /**
     * Stops and destroys the client before the view goes away so the listener cannot write into a
     * gone tvAddress; nulling it keeps setAddress from destroying it a second time.
     */
    @Override
    public void onDestroyView() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    /**
     * Each resume, including a return from a child screen, reloads authentication (1014), banners
     * (1008) and the disease list (1068).
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }

        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
        getBannerLists();
        getlistDate();
    }

    /**
     * Also used after a dose is recorded or a disease deleted, so the list reflects the change.
     */
    private void getlistDate() {
        //获取家人疾病列表
        presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseListByUserId, 1068);
    }

    /**
     * Reply 1008 feeds banner1 through initBanner1.
     */
    private void getBannerLists() {
        presenetr.getPostRequest(getActivity(), ServerUrl.getBannerList, 1008);
    }

    private HomeJBListAdapter2 homeJBListAdapter;

    /**
     * Parameters come from cyid, cyjb and cysj, which the dose callback sets first.
     */
    private void postCY() {
        presenetr.getPostRequest(getActivity(), ServerUrl.addMemberMedicineRecord, 1069);
    }

    /**
     * Latest reply to 1068; row-based lookups for 1074 and the delete action read rows from this
     * object.
     */
    private HZHomeListBean hzHomeListBean;

    /**
     * Sets four copies of the same local image on mBanner; the loader draws each page from
     * imgesUrl by position with corner radius 24 and the click handler does nothing.
     */
    private void initBanner(XBanner homeBanner) {
        List<Integer> imgesUrl = new ArrayList<>();
        imgesUrl.add(R.mipmap.banner);
        imgesUrl.add(R.mipmap.banner);
        imgesUrl.add(R.mipmap.banner);
        imgesUrl.add(R.mipmap.banner);
        mBanner.setData(imgesUrl, null);
        homeBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });

        homeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageLoader.with(getActivity())
                        .load(imgesUrl.get(position).intValue())
                        .circle(24)
                        .into((ImageView) view);
            }
        });

    }

    /**
     * Each page's image URL is ServerUrl.HTTP followed by the relative path in getBannerPicture;
     * clicks are ignored and the selected indicator line is 15 dp wide.
     */
    private void initBanner1(Banner banner, List<BannerBean.BannerListBean> testListBeans) {
        banner.setAdapter(new BannerImageAdapter<BannerBean.BannerListBean>(testListBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean.BannerListBean data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(ServerUrl.HTTP + data.getBannerPicture()).into(holder.imageView);
            }
        });
        //轮播图点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
            }
        });
        //轮播图指示器
        banner.setIndicator(new RoundLinesIndicator(getContext()));
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
    }

    /**
     * Gallery style: neighbouring pages show 20 on each side, no page margin, and side pages are
     * scaled to 0.8.
     */
    private void initBanner2(Banner banner) {
        banner.setAdapter(new ImageAdapter(DataBean.getTestData2()));
        banner.setIndicatorSelectedColorRes(R.color.HomeColor);
        banner.setIndicatorNormalColorRes(R.color.white);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setBannerGalleryEffect(20, 20, 0, 0.8f);
    }


    /**
     * Returns a one-item list built from a local drawable.
     */
    public static List<DataBean> getTestData() {
        List<DataBean> data = new ArrayList<>();
        data.add(new DataBean(R.drawable.image1, "相信自己,你努力的样子真的很美", 1));
        return data;
    }


    @Override
    protected void initData() {

    }

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Returns the opposite of the base class setting.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    /**
     * Returns the opposite of the base class setting.
     */
    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    /**
     * Routes each reply by the request code it was sent with; codes with no case are ignored.
     */
    @Override
    public void onPublicInterfaceSuccess(String obj, int whith) {
        switch (whith) {
            case 1008:
                // The banner list goes straight to banner1.
                BannerBean bannerBean = GsonUtils.getPerson(obj, BannerBean.class);
                initBanner1(banner1, bannerBean.getBannerList());
                break;
            // Only stored; onViewClicked reads it for the authentication gate.
            case 1014:
                smrzInfoBean = GsonUtils.getPerson(obj, SmrzInfoBean.class);
                break;
            // Status 0 shows a success toast and reloads the list so the dose state updates; any
            // other status shows the server's error message.
            case 1069:
                statusBean = GsonUtils.getPerson(obj, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("吃药成功");
                    getlistDate();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            // Only a successful delete reloads the list; a failed one changes nothing.
            case 1093:
                StatusBean sendMess = GsonUtils.getPerson(obj, StatusBean.class);
                if (sendMess.getStatus() == 0) {
                    getlistDate();
                }
                break;
            // A missing bean or an empty list gives the adapter an empty list; a non-empty list
            // makes the recycler visible and shows it.
            case 1068:
                hzHomeListBean = GsonUtils.getPerson(obj, HZHomeListBean.class);
                ArrayList<HZHomeListBean.FamilyMemberDiseaseListBean> disease = new ArrayList<>();
                if (hzHomeListBean != null) {
                    if (hzHomeListBean.getFamilyMemberDiseaseList() != null && hzHomeListBean.getFamilyMemberDiseaseList().size() > 0) {
                        //家人疾病列表
                        homeRecycler2.setVisibility(View.VISIBLE);
                        homeJBListAdapter.setNewData(hzHomeListBean.getFamilyMemberDiseaseList());
                    } else {
                        homeJBListAdapter.setNewData(disease);
                    }
                } else {
                    homeJBListAdapter.setNewData(disease);
                }
                break;
            // Status 0 opens the detail screen with the row bean only when the disease has at
            // least one test item; an error containing "未答题" opens it with ermsg 1 and the
            // message; one containing "未绑定" offers HZBDYSActivity with the member id and disease;
            // any other error is toasted. The row is taken at pos from the current hzHomeListBean.
            case 1074:
                HZJBXQBean getdisease = GsonUtils.getPerson(obj, HZJBXQBean.class);
                if (getdisease.getStatus() == 0) {
                    if (getdisease != null && getdisease.getDiseaseInfo().getTestItemList().size() > 0) {
                        Intent intent = new Intent(getContext(), HZJBXQActivity.class);
                        intent.putExtra("list", (Serializable) hzHomeListBean.getFamilyMemberDiseaseList().get(pos));
                        startActivity(intent);
                    }
                } else if (getdisease.getErrorMessage().contains("未答题")) {
                    Intent intent = new Intent(getContext(), HZJBXQActivity.class);
                    intent.putExtra("ermsg", 1);
                    intent.putExtra("msg", getdisease.getErrorMessage());
                    intent.putExtra("list", (Serializable) hzHomeListBean.getFamilyMemberDiseaseList().get(pos));
                    startActivity(intent);
                } else if (getdisease.getErrorMessage().contains("未绑定")) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage(getdisease.getErrorMessage())
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent = new Intent(getActivity(), HZBDYSActivity.class);
                                    intent.putExtra("id", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getMemberId());
                                    intent.putExtra("disease", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getDisease());
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else {
                    ToastUtils.show("" + getdisease.getErrorMessage());
                }
                break;
        }
    }

    /**
     * Errors are not handled, so a failed request leaves the screen as it was.
     */
    @Override
    public void onPublicInterfaceError(String tag, int with) {

    }

    /**
     * Builds the request body for each code: 1008 sends an empty map, 1014 and 1068 send the user
     * id, 1069 sends the stored dose values, 1093 sends the stored delete target, and 1074 sends
     * the row at pos; unknown codes get null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int whith) {
        switch (whith) {
            case 1008:
                return new HashMap<>();
            case 1014:
                Map<String, Object> map2 = new HashMap<>();
                map2.put("userId", userBean().getUserId());
                return map2;
            case 1069:
                Map<String, Object> map3 = new HashMap<>();
                map3.put("memberId", cyid);
                map3.put("disease", cyjb);
                map3.put("medicineTime", cysj);
                return map3;
            case 1093:
                Map<String, Object> map4 = new HashMap<>();
                map4.put("memberId", memberId);
                map4.put("disease", disease);
                return map4;
            case 1068:
                Map<String, Object> map5 = new HashMap<>();
                map5.put("userId", userBean().getUserId());
                return map5;
            case 1074:
                Map<String, Object> map6 = new HashMap<>();
                // Needs a 1068 reply and a pos set by the row click before this request.
                map6.put("memberId", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getMemberId());
                map6.put("disease", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getDisease());
                return map6;
        }
        return null;
    }

    /**
     * Handles the top buttons: tv_tjbl and ll_bd wait for reply 1014, and if there is no
     * authentication or its result is not 1 they offer HZSMRZActivity.
     */
    @OnClick({R.id.tv_tjbl, R.id.ll_bd, R.id.iv_xx, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tjbl://添加家人绑定
                if (smrzInfoBean == null) break;
                if (smrzInfoBean.getAuthentication() == null || smrzInfoBean.getAuthentication().getAuthenResult() != 1) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("您还未进行实名认证，是否前往实名认证？")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent = new Intent(getContext(), HZSMRZActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                }
                break;
            // When authenticated, ll_bd opens HZJTCYActivity with an empty type, while tv_tjbl
            // does nothing further.
            case R.id.ll_bd://添加家人
                if (smrzInfoBean == null) break;
                if (smrzInfoBean.getAuthentication() == null || smrzInfoBean.getAuthentication().getAuthenResult() != 1) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("您还未进行实名认证，是否前往实名认证？")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent = new Intent(getContext(), HZSMRZActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(getContext(), HZJTCYActivity.class);
                    intent.putExtra("type", "");
                    startActivity(intent);
                }
                break;
            // Opens the message centre.
            case R.id.iv_xx://信息中心
                startActivity(MessageActivity.class);
                break;
            // Search only shows a toast.
            case R.id.et_search://搜索
                ToastUtils.show("暂未开放");
                break;
        }
    }

    /**
     * Last reply to 1069, used to pick the toast.
     */
    private SendMessBean statusBean;

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so it can write the message into
     * the search box hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusBean eventBusBean) {
        String message = eventBusBean.getMessage();
        etSearch.setHint("接收到消息：-------" + message);
    }

    /**
     * Member id and disease of the row chosen for deletion, read by the 1093 parameter map; empty
     * until a delete is started.
     */
    private String memberId = "";
    private String disease = "";
}
