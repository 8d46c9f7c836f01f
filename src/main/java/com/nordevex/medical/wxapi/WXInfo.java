/*
 * Profile data holder filled by parsing the user-info reply in WXUserInfo and handed on to login
 * listeners.
 */
package com.nordevex.medical.wxapi;

import java.util.List;

/**
 * 微信个人信息
 */
public class WXInfo {

    public String openid;
    public String nickname;
    public int sex;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String unionid;
    public List<String> privilege;

}
