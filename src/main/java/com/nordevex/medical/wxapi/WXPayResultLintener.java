/*
 * Callback contract for the success, error and cancel outcomes of a WeChat payment, each carrying
 * a message.
 */
package com.nordevex.medical.wxapi;

/**
 * 微信支付结果的回调
 */
public interface WXPayResultLintener {

    void wxSuccess(String message);

    void wxError(String message);

    void wxCanlPay(String message);

}
