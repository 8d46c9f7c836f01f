/*
 * Exchanges a WeChat login code for an access token. The constructor stores its arguments and at
 * once sends a GET request through PublicInterfaceePresenetr with request code 1110. On success
 * the JSON reply becomes a Token, and a new WXUserInfo is built from its access token and openid.
 * That WXUserInfo continues the chain and later invokes the same callback.
 */
package com.nordevex.medical.wxapi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.utils.L;

import java.util.Map;

/**
 * 微信Access_token
 */
public class WXToken implements PublicInterfaceView {

    private DataCallBackLinstener<WXInfo> userInfoDataCallBackLinstener;
    private String code;
    /**
     * Must be an Activity, because loadToken casts it before sending the request; it is also
     * passed on to WXUserInfo.
     */
    private Context context;


    /**
     * 用code去获取微信的token
     *
     * @param code
     */
    public WXToken(String code, Context context, @Nullable DataCallBackLinstener<WXInfo> userInfoDataCallBackLinstener) {
        this.code = code;
        this.context = context;
        this.userInfoDataCallBackLinstener = userInfoDataCallBackLinstener;
        Log.i("weixin", "WXToken: ");
        loadToken();
    }

    private void loadToken() {
        Log.i("weixin", "loadToken: ");
        new PublicInterfaceePresenetr(this).getGetRequest((Activity) context, ServerUrl.getWXToken(code), 1110);
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int code) {
        switch (code) {
            case 1110:
                Token  person = GsonUtils.getPerson(result, Token.class);
                // An errmsg in the reply marks failure: the chain stops with a toast, and the
                // callback is never invoked.
                if (person.errmsg != null) {
                    ToastUtils.show("微信Token出错");
                    return;
                }
                new WXUserInfo(person.access_token, person.openid, context, userInfoDataCallBackLinstener);
                break;
        }
    }
    @Override
    public void onPublicInterfaceError(String result, int code) {
        // Network errors are only logged, so the caller receives no callback.
        L.e("Https", "weixintoken===onError: ");
    }
    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        return null;
    }

}
