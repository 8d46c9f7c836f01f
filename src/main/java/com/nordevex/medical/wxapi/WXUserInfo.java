/*
 * Fetches the WeChat user profile for an access token and openid. The constructor sends a GET
 * request with request code 1111, and a successful reply parsed into WXInfo goes to the callback.
 * If parsing yields null or the request fails, the chain ends there with at most a log line.
 */
package com.nordevex.medical.wxapi;

import android.app.Activity;
import android.content.Context;

import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.utils.L;

import java.util.Map;

/**
 * 微信个人信息获取
 */
public class WXUserInfo implements PublicInterfaceView {
    private String openId, access_token;
    /**
     * Cast to Activity when the request is sent, so it must be one.
     */
    private Context context;
    private DataCallBackLinstener<WXInfo> userInfoDataCallBackLinstener;
    public WXUserInfo(String access_token, String openId, Context context, DataCallBackLinstener<WXInfo> userInfoDataCallBackLinstener) {
        this.userInfoDataCallBackLinstener = userInfoDataCallBackLinstener;
        this.access_token = access_token;
        this.context = context;
        this.openId = openId;
        loadUserInfo();
    }


    private void loadUserInfo() {
        new PublicInterfaceePresenetr(this).getGetRequest((Activity) context, ServerUrl.getWXUserInfo(access_token, openId), 1111);

    }

    @Override
    public void onPublicInterfaceSuccess(String result, int code) {
        switch (code) {
            case 1111:
                WXInfo person = GsonUtils.getPerson(result, WXInfo.class);
                // A null parse result skips the callback entirely.
                if (person != null) {
                    L.e("Https", "weixininfo====onResponse: ");
                    // In the login flow this reaches the callback that WXEntryActivity passed to
                    // WXToken.
                    userInfoDataCallBackLinstener.onData(person);
                }
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int code) {
        L.e("Https", "weixininfo===onError: ");
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        return null;
    }
}
