/*
 * Registers a phone number for a user role. The code button and the register button each check the
 * form and then post a request through PublicInterfaceePresenetr, tagged with a Constant request
 * type. setPublicInterfaceData builds each request's parameters from the fields, switching on that
 * same type. onPublicInterfaceSuccess and onPublicInterfaceError handle the reply by type. The
 * role read in initView sets the title and is sent with the registration.
 */
package com.nordevex.medical.ui.activity.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.CountdownView;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.Constant;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: phone number + SMS code for the role chosen on the login screen (extra "role"). On success
 * the screen closes and the login screen below it is shown again.
 */
@SuppressLint("NonConstantResourceId")
public final class RegisterActivity2 extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.et_login_number)
    EditText etLoginNumber;
    @BindView(R.id.et_number_YZM)
    EditText etNumberYZM;
    @BindView(R.id.tv_get_YZM)
    CountdownView tvGetYZM;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.cb_yes)
    CheckBox cbYes;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_yhxy2)
    TextView tvYhxy2;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Role code from the intent extra "role". If the extra is missing it stays null: no title is
     * set, and userRole is sent as null.
     */
    private String role;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected void initView() {
        role = getIntent().getStringExtra("role");
        presenetr = new PublicInterfaceePresenetr(this);
        // Codes 3, 2, 6 and 4 each set their own title. Any other value leaves the title
        // unchanged.
        if ("3".equals(role)) {
            setTitle("用户注册");
        } else if ("2".equals(role)) {
            setTitle("主治医生注册");
        } else if ("6".equals(role)) {
            setTitle("家庭医生注册");
        } else if ("4".equals(role)) {
            setTitle("商业终端注册");
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_get_YZM, R.id.btn_register, R.id.tv_yhxy, R.id.tv_yhxy2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_YZM:
                // Only the length is checked, and the text is not trimmed here. For example
                // 13800000000 passes, while 10 or 12 characters fail, and so does an 11-digit
                // number with a trailing space.
                if (etLoginNumber.getText().toString().length() != 11) {
                    // Every path that ends without a code being sent calls resetState on the
                    // countdown button. This includes the server refusing the request in
                    // onPublicInterfaceSuccess.
                    tvGetYZM.resetState();
                    toast(R.string.common_phone_input_error);
                } else if (!cbYes.isChecked()) {
                    tvGetYZM.resetState();
                    Toast.makeText(this, "请先同意用户协议及隐私政策", Toast.LENGTH_SHORT).show();
                } else {
                    // The sent hint appears before the server answers. A failure is reported later
                    // by the reply callbacks.
                    toast(R.string.common_code_send_hint);
                    presenetr.getPostRequest(this, ServerUrl.sendMsg, Constant.sendMsg);
                }
                break;
            case R.id.btn_register:
                // The checks run in order: empty phone, then empty code, then agreement unchecked,
                // and the first failure returns. Unlike the code button, registration does not
                // check the phone length.
                if (TextUtils.isEmpty(etLoginNumber.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etNumberYZM.getText().toString().trim())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cbYes.isChecked()) {
                    ToastUtils.show("请先同意用户协议及隐私政策");
                    return;
                }
                presenetr.getPostRequest(this, ServerUrl.userRegister, Constant.register);
                break;
            case R.id.tv_yhxy:
                Intent intent = new Intent(this, WebActivity.class);
                // Opens the user agreement page bundled in the app's assets in WebActivity,
                // passing the page and its title as extras.
                intent.putExtra("url", "file:///android_asset/jkduserxy.html");
                intent.putExtra("title", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.tv_yhxy2:
                startActivity(YSXYActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestType) {
        Map<String, Object> map = new HashMap<>();
        switch (requestType) {
            case Constant.sendMsg:
                // Values are read from the fields at the moment the request is built, and they are
                // trimmed.
                map.put("userPhone", etLoginNumber.getText().toString().trim());
                map.put("authType", "register");
                return map;
            case Constant.register:
                map.put("userPhone", etLoginNumber.getText().toString().trim());
                map.put("authCode", etNumberYZM.getText().toString().trim());
                map.put("userRole", role);
                return map;
            // Any other request type gets null parameters.
            default:
                return null;
        }
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestType) {
        // Both replies are parsed as SendMessBean. A null parse result is reported as a failed
        // request before the request type is looked at.
        SendMessBean bean = GsonUtils.getPerson(data, SendMessBean.class);
        if (bean == null) {
            ToastUtils.show("数据请求失败");
            return;
        }
        switch (requestType) {
            case Constant.sendMsg:
                // Status 0 means success for both requests. On success the toast also shows the
                // code field taken from the reply.
                if (bean.getStatus() == 0) {
                    ToastUtils.show("验证码发送成功" + bean.getYzm());
                } else {
                    tvGetYZM.resetState();
                    ToastUtils.show("" + bean.getErrorMessage());
                }
                break;
            case Constant.register:
                if (bean.getStatus() == 0) {
                    ToastUtils.show("注册成功，请登录");
                    // No data is passed back; finish only closes this screen.
                    finish();
                } else {
                    ToastUtils.show("" + bean.getErrorMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestType) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the toast.
        ToastUtils.show("" + data);
    }
}
