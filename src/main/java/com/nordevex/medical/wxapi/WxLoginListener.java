/*
 * Receives the WeChat profile once the login token and profile requests have both succeeded.
 */
package com.nordevex.medical.wxapi;

/**
 * 微信登录结果的监听
 */
public interface WxLoginListener {
    void loginListener(WXInfo userInfo);
}
