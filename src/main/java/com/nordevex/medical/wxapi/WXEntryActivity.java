/*
 * Receives the WeChat SDK result for login or share: onCreate hands the launching intent to the
 * SDK, which calls onResp back on this activity. A successful login response carries a code that
 * starts the WXToken then WXUserInfo request chain. The fetched profile goes to the static
 * wxLoginListener and the activity then closes. A successful share shows a toast and closes, while
 * cancel, denial and other error codes just finish.
 */
package com.nordevex.medical.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.utils.L;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;

/**
 * 微信登陆的回掉
 */
public final class WXEntryActivity extends MyActivity implements IWXAPIEventHandler {


    /**
     * Static, so a caller sets it through setLoginListener before starting login, and it stays set
     * across instances of this activity until replaced.
     */
    public static WxLoginListener wxLoginListener;
    private IWXAPI api;

    public static void setLoginListener(WxLoginListener wxLoginListener) {
        WXEntryActivity.wxLoginListener = wxLoginListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The false third argument turns off the SDK's app signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        try {
            Intent intent = getIntent();
            // Dispatches the WeChat result in the intent to onReq or onResp here; an exception is
            // only printed, and the activity stays open.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // ERR_OK with a type other than 1 or 2 breaks out without finish(), so the activity stays
        // open in that case.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    // Type 1 is an auth response, which is why the cast to SendAuth.Resp below
                    // holds.
                    case 1: // 登录
                        //拿到了微信返回的code,立马再去请求TOKEN
                        String code = ((SendAuth.Resp) resp).code;
                        showLoading("登录中...");
                        // WXToken sends its request from its constructor, and this callback runs
                        // only after both the token and the profile requests succeed. On any
                        // failure in the chain, the loading view and this activity are left as
                        // they are.
                        new WXToken(code, getActivity(), new DataCallBackLinstener<WXInfo>() {
                            @Override
                            public void onData(WXInfo wxInfo) {
                                // Logs the nickname as Base64 of its bytes in the platform default
                                // charset, followed by the unionid and the avatar URL.
                                L.e("Https", android.util.Base64.encodeToString(toUtf8(wxInfo.nickname.trim()).getBytes(), android.util.Base64.DEFAULT)
                                        + "             " + wxInfo.unionid + "              " + wxInfo.headimgurl);
                                showComplete();
                                // Reads the static field once, so the null check and the call see
                                // the same listener.
                                WxLoginListener listener = wxLoginListener;
                                if (listener != null) {
                                    listener.loginListener(wxInfo);
                                }
                                finish();
                            }
                        });
                        break;
                    case 2: // 分享
                        // The application context keeps the toast valid after finish() below.
                        Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
                break;
            // User cancel, auth denial and any other error code close the activity without
            // notifying the listener.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Encodes to UTF-8 and decodes with UTF-8 again, which gives back the same characters for
     * well-formed input. It returns null only if UTF-8 were unsupported.
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

}
