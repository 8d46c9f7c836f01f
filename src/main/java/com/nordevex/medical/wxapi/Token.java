/*
 * Plain data holder for the WeChat token reply, parsed by WXToken; a non-null errmsg there marks a
 * failed request.
 */
package com.nordevex.medical.wxapi;

/**
 * 微信Access_token
 */
public class Token {

        public int errcode;
        public String access_token;
        public int expires_in;
        public String refresh_token;
        public String scope;
        public String unionid;
        public String openid;
        public String errmsg;



}
