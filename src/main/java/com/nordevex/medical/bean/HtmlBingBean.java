/*
 * Keeps up to three strings passed in at construction and exposes them through methods marked
 * @JavascriptInterface. Android lets script in a WebView call those methods once the object is
 * registered with addJavascriptInterface.
 */
package com.nordevex.medical.bean;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class HtmlBingBean {
    private Context mContext;
    private String data;
    private String data1;
    private String data2;

    /**
     * The two-argument form leaves data1 and data2 null, and the three-argument form leaves only
     * data2 null, so the page receives null from those getters. There are no setters, so the
     * values stay fixed after construction.
     */
    public HtmlBingBean(Context msgActivity, String info) {
        data = info;
        mContext = msgActivity;
    }

    public HtmlBingBean(Context msgActivity, String info, String patientId) {
        data = info;
        data1 = patientId;
        mContext = msgActivity;
    }

    public HtmlBingBean(Context msgActivity, String info, String patientId,String patientId1) {
        data = info;
        data1 = patientId;
        data2 = patientId1;
        mContext = msgActivity;
    }

    @JavascriptInterface
    public  String getData() {
        return data;
    }

    @JavascriptInterface
    public String getData1() {
        return data1;
    }

    @JavascriptInterface
    public String getData2() {
        return data2;
    }
}
