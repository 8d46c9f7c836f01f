/*
 * Role choice screen with four tiles. Tapping a tile highlights it, resets the other three, and
 * opens LoginActivity2 with a "role" extra whose value depends on the tile. Each time the screen
 * resumes, it checks whether GPS or network location is on and shows a toast when neither is. A
 * one-shot AMap location request, set up in setAddress, writes latitude, longitude and city into
 * SPUtils under "lat", "lon" and "address", and writes fixed values when the fix fails. initData
 * reads the "yesno" flag from SPUtils.
 */
package com.nordevex.medical.ui.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.utils.SPUtils;

public class SelectRoleActivity extends MyActivity {
    @BindView(R.id.btn_patients)
    TextView btnPatients;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.btn_doctor_zz)
    TextView btnDoctorZz;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.btn_doctor_jt)
    TextView btnDoctorJt;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.btn_Shop)
    TextView btnShop;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    /**
     * Copy of the "yesno" preference, read once in initData.
     */
    private boolean yesno;
    /**
     * Reused for each tile tap; every case replaces it before starting the activity.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the warning reappears after the user comes back with location
        // still off.
        boolean service = isLocServiceEnable(this);
        if (!service) {
            ToastUtils.show("请开启位置信息，否则影响您的使用！");
        }
    }

    /**
     * Builds a fresh client and option set, attaches mLocationListener, and starts a single
     * high-accuracy fix. Any exception from the SDK is caught and only printed, which leaves the
     * stored values unchanged.
     */
    private void setAddress() {
        try {
            mLocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);


            mLocationOption = new AMapLocationClientOption();
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            // With once-location on, the client delivers a single result instead of periodic
            // updates.
            mLocationOption.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Lets the client trigger an active Wi-Fi scan to help the fix.
            mLocationOption.setWifiActiveScan(true);

            // Mock locations are not accepted as a source.
            mLocationOption.setMockEnable(false);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * A null result is ignored entirely. Error code 0 counts as success: the coordinates are
     * stored as decimal strings via String.valueOf, and the city name, not the full address, is
     * stored under "address". Any other code logs the code and writes fixed coordinates and a
     * fixed label instead. After any non-null callback, all three keys therefore hold a value.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    //定位成功回调信息，设置相关消息
                    String latitude = String.valueOf(amapLocation.getLatitude());//获取纬度
                    String longitude = String.valueOf(amapLocation.getLongitude());//获取经度

                    String address = amapLocation.getCity();
                    SPUtils.putString("lat", latitude);
                    SPUtils.putString("lon", longitude);
                    SPUtils.putString("address", address);
                } else {
                    //定位失败
                    Log.e("aaaaa", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:");
                    SPUtils.putString("lat", "39.915");
                    SPUtils.putString("lon", "116.431");
                    SPUtils.putString("address", "未知");
                }
            }
        }
    };

    /**
     * Returns true when at least one of the GPS and network providers is enabled, and false when
     * both are off. It checks only the system switches, not whether the app holds location
     * permission.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    private void requestPermission() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Defaults to true when the key has never been stored.
        yesno = SPUtils.getBoolean("yesno", true);
    }

    /**
     * Each case follows the same pattern. The tapped tile gets the loginpic1 background and its
     * label turns white, while the other three get loginpic and HomeColor text, so only one tile
     * looks selected. The role values sent are "3" for ll1, "2" for ll2, "6" for ll3 and "4" for
     * ll4.
     */
    @OnClick({R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll1:
                ll1.setBackground(getResources().getDrawable(R.mipmap.loginpic1));

                ll2.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                ll3.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                ll4.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                btnPatients.setTextColor(getResources().getColor(R.color.white));

                btnDoctorJt.setTextColor(getResources().getColor(R.color.HomeColor));
                btnDoctorZz.setTextColor(getResources().getColor(R.color.HomeColor));
                btnShop.setTextColor(getResources().getColor(R.color.HomeColor));
                intent = new Intent(this, LoginActivity2.class);
                intent.putExtra("role", "3");
                startActivity(intent);
                break;
            case R.id.ll2:
                ll1.setBackground(getResources().getDrawable(R.mipmap.loginpic));

                ll2.setBackground(getResources().getDrawable(R.mipmap.loginpic1));
                ll3.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                ll4.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                btnDoctorZz.setTextColor(getResources().getColor(R.color.white));
                btnPatients.setTextColor(getResources().getColor(R.color.HomeColor));

                btnDoctorJt.setTextColor(getResources().getColor(R.color.HomeColor));
                btnShop.setTextColor(getResources().getColor(R.color.HomeColor));
                intent = new Intent(this, LoginActivity2.class);
                intent.putExtra("role", "2");
                startActivity(intent);
                break;
            case R.id.ll3:
                ll1.setBackground(getResources().getDrawable(R.mipmap.loginpic));

                ll2.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                ll3.setBackground(getResources().getDrawable(R.mipmap.loginpic1));
                ll4.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                btnDoctorJt.setTextColor(getResources().getColor(R.color.white));

                btnDoctorZz.setTextColor(getResources().getColor(R.color.HomeColor));
                btnPatients.setTextColor(getResources().getColor(R.color.HomeColor));
                btnShop.setTextColor(getResources().getColor(R.color.HomeColor));
                intent = new Intent(this, LoginActivity2.class);
                intent.putExtra("role", "6");
                startActivity(intent);
                break;
            case R.id.ll4:
                ll1.setBackground(getResources().getDrawable(R.mipmap.loginpic));

                ll2.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                ll3.setBackground(getResources().getDrawable(R.mipmap.loginpic));
                ll4.setBackground(getResources().getDrawable(R.mipmap.loginpic1));
                btnShop.setTextColor(getResources().getColor(R.color.white));

                btnDoctorJt.setTextColor(getResources().getColor(R.color.HomeColor));
                btnDoctorZz.setTextColor(getResources().getColor(R.color.HomeColor));
                btnPatients.setTextColor(getResources().getColor(R.color.HomeColor));
                intent = new Intent(this, LoginActivity2.class);
                intent.putExtra("role", "4");
                startActivity(intent);
                break;
        }
    }
}
