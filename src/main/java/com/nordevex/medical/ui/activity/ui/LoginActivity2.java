/*
 * Logs a user in by phone number and SMS code, for the role given in the "role" Intent extra.
 * Requesting a code needs an 11-character number and the agreement checkbox. It starts an
 * AMapLocationClient, whose listener stores latitude, longitude and city through SPUtils, and it
 * sends request 1005. Login sends request 1007, whose parameters setPublicInterfaceData builds
 * from the inputs, the JPush registration id and the stored coordinates. On success
 * onPublicInterfaceSuccess saves the user and role, connects RongCloud and opens a home screen
 * chosen by the role the server returns.
 */
package com.nordevex.medical.ui.activity.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.CountdownView;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.LoginBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.HomeActivity;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSHomeActivity;
import com.nordevex.medical.ui.activity.ui.YD.YDMainActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSHomeActivity;
import com.nordevex.medical.utils.RongCloudUtlis;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
@SuppressLint("NonConstantResourceId")
public final class LoginActivity2 extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titlelogin)
    TextView titlelogin;
    @BindView(R.id.et_login_number)
    EditText etLoginNumber;
    @BindView(R.id.et_number_YZM)
    EditText etNumberYZM;
    @BindView(R.id.tv_get_YZM)
    CountdownView tvGetYZM;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.tv_yhxy2)
    TextView tvYhxy2;
    /**
     * Created in initView; sends requests 1005 and 1007, and results come back through this
     * class's PublicInterfaceView methods.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Read from the Intent; it sets the title and is passed on to RegisterActivity2, while the
     * screen opened after login follows the server's role instead.
     */
    private String role;
    private LoginBean loginBean;
    /**
     * Read from JPush while the 1007 parameters are built, just before it goes into aliasId.
     */
    private String registrationID;
    private SendMessBean statusBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initView() {
        role = getIntent().getStringExtra("role");
        presenetr = new PublicInterfaceePresenetr(this);
        // Only "3", "2", "6" and "4" set a title; any other value, including a missing extra,
        // keeps the layout's own title text.
        if ("3".equals(role)) {
            titlelogin.setText("用户登录");
        }else if ("2".equals(role)){
            titlelogin.setText("主治医生登录");
        }else  if ("6".equals(role)){
            titlelogin.setText("家庭医生登录");
        }else  if ("4".equals(role)){
            titlelogin.setText("商业终端登录");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean statusBarDarkFont() {
        // Inverts whatever the base class chooses for the status bar font.
        return  (!super.statusBarDarkFont());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Destroys any location client still present, whether or not a fix arrived.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.tv_get_YZM, R.id.iv_back, R.id.tv_yhxy, R.id.cb_yes, R.id.tv_yhxy2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Login only checks that both fields are non-empty after trimming; the
                // 11-character rule applies only to the get-code button.
                if (TextUtils.isEmpty(etLoginNumber.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etNumberYZM.getText().toString().trim())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cbYes.isChecked()) {
                    ToastUtils.show("登录需勾选用户服务协议");
                    return;
                }
                // JPush collection is authorised and initialised before the request, so JPush is
                // set up before setPublicInterfaceData reads its registration id.
                JCollectionAuth.setAuth(getActivity(),true);
                JPushInterface.init(getActivity());
                presenetr.getPostRequest( this,ServerUrl.userLogin, 1007);

                break;
            case R.id.btn_register:
                Intent intent = new Intent(this, RegisterActivity2.class);
                // Registration keeps the same role.
                intent.putExtra("role", role);
                startActivity(intent);
                break;
            case R.id.tv_get_YZM:
                // The raw, untrimmed text must be exactly 11 characters, so a leading or trailing
                // space counts toward the length.
                if (etLoginNumber.getText().toString().length() != 11) {
                    // Resets the countdown button when the request is refused, here and again for
                    // the unchecked agreement below.
                    tvGetYZM.resetState();
                    toast(R.string.common_phone_input_error);
                } else {
                    if (!cbYes.isChecked()) {
                        tvGetYZM.resetState();
                        Toast.makeText(this,"请先同意用户协议及隐私政策",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    toast(R.string.common_code_send_hint);
                    try {
                        //初始化定位
                        if (mLocationClient != null) {
                            mLocationClient.onDestroy();
                        }
                        mLocationClient = new AMapLocationClient(getApplicationContext());
                        //设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);
                        //初始化AMapLocationClientOption对象
                        mLocationOption = new AMapLocationClientOption();
                        // Address data is requested because the listener reads the city from the
                        // fix.
                        mLocationOption.setNeedAddress(true);
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.startLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sent straight after starting location, without waiting for a fix.
                    getMSG();
                }
                break;
            case R.id.tv_yhxy:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "file:///android_asset/jkduserxy.html");
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yhxy2:
                startActivity(new Intent(this,YSXYActivity.class));
                break;
            case R.id.cb_yes:
                // The checkbox has already toggled when the click arrives, so this branch runs
                // only when the box becomes checked; unchecking changes nothing.
                if (!cbYes.isChecked()) {
                    break;
                }
                // Once the user agrees, this sets up RongCloud, records AMap privacy display and
                // consent, and enables JPush collection and init.
                RongCloudUtlis.initRY(getApplication(), "YOUR_RONGCLOUD_APP_KEY");
                AMapLocationClient.updatePrivacyShow(getApplicationContext(),true,true);
                AMapLocationClient.updatePrivacyAgree(getApplicationContext(),true);
                JCollectionAuth.setAuth(getActivity(),true);
                JPushInterface.init(getActivity());
                break;
        }
    }

    private void getMSG() {
        presenetr.getPostRequest( this,ServerUrl.sendMsg, 1005);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestType) {
        Map<String, Object> map = new HashMap<>();
        switch (requestType) {
            case 1005:
             map=new HashMap<>();
                map.put("userPhone", etLoginNumber.getText().toString().trim());
                // authType "login" tags the code request for logging in.
                map.put("authType", "login");
                return map;

            case 1007:
                map=new HashMap<>();
                registrationID = JPushInterface.getRegistrationID(getApplicationContext());

                map.put("userPhone", etLoginNumber.getText().toString().trim());
                map.put("authCode", etNumberYZM.getText().toString().trim());
                map.put("aliasId", registrationID);
                // ipAddress is "longitude,latitude" from SPUtils, with this activity's lon and lat
                // fields as fallbacks; stored lon 116.4 and lat 39.9 give "116.4,39.9".
                map.put("ipAddress", SPUtils.getString("lon", lon) + "," + SPUtils.getString("lat", lat));

                return map;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestType) {

        switch (requestType) {
            case 1005:
                statusBean = GsonUtils.getPerson(data, SendMessBean.class);
                // Status 0 shows the success toast; any other status shows the server's error
                // message.
                if (statusBean.getStatus()==0) {
                    ToastUtils.show("验证码发送成功"+statusBean.getYzm());
                }else{
                    ToastUtils.show(""+statusBean.getErrorMessage());
                }

                break;
            case 1007:
                loginBean = GsonUtils.getPerson(data, LoginBean.class);
                // On status 0 the session is stored before navigating. The token connects
                // RongCloud, the user object is saved as JSON under userbean, islogin becomes
                // "true", and the role is saved as text, so role 2 becomes "2".
                if (loginBean.getStatus() == 0) {
                    RongCloudUtlis.connect(loginBean.getUser().getToken());
                    SPUtils.putString("userbean", new Gson().toJson(loginBean.getUser()));
                    SPUtils.putString("islogin", "true");
                    SPUtils.putString("role", loginBean.getUser().getUserRole() + "");

                    // The target follows the server's role: 3 opens HomeActivity, 2
                    // ZZYSHomeActivity, 6 JTYSHomeActivity and 4 YDMainActivity. Any other role
                    // stores the session but opens nothing.
                    if (loginBean.getUser().getUserRole() == 3) {        startActivity(HomeActivity.class);
                    } else if (loginBean.getUser().getUserRole() == 2) {                  startActivity(ZZYSHomeActivity.class);
                    } else if (loginBean.getUser().getUserRole() == 6) {                  startActivity(JTYSHomeActivity.class);
                    } else if (loginBean.getUser().getUserRole() == 4) {                  startActivity(YDMainActivity.class);
                    }

                } else {
                    ToastUtils.show("" + loginBean.getErrorMessage());
                }


                break;

        }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestType) {
        // A failure of either request only shows the returned text.
        ToastUtils.show(""+data);
    }
    /**
     * Replaced on each accepted get-code tap and released in onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * 定位回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    lat = String.valueOf(amapLocation.getLatitude());
                    lon = String.valueOf(amapLocation.getLongitude());
                    String address = amapLocation.getCity();
                    Log.e("Https", "onLocationChanged: "+lat + "----------------" + lon + "-----------------------" + address);
                    //保存到本地
                    SPUtils.putString("lat", lat);
                    SPUtils.putString("lon", lon);
                    SPUtils.putString("address", address);
                    //关闭定位
                    mLocationClient.stopLocation();
                } else {
                    Log.e("aaaaa", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:");
                }
            }
        }
    };
    /**
     * Text form of the last fix written by the listener; null until one arrives, and used as the
     * fallback when building ipAddress.
     */
    private String lat;
    private String lon;
}
