/*
 * Logs JPush SDK broadcasts. onReceive first logs the title, alert, extra, notification id and
 * message id from the intent extras. It then branches on the intent action to log a custom
 * message, a notification arrival or a notification open. Registration gets no handling, and any
 * other action is logged as unhandled.
 */
package com.nordevex.medical.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * 自定义接收器
 * 该类推送通知到达(打开推送)
 */
public class JPushReceiver extends BroadcastReceiver {

    private Intent intent;
    private String userid;

    private String TAG=this.getClass().getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String alert = bundle.getString("cn.jpush.android.ALERT");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        // A missing notification id logs as 0, the Bundle default for getInt.
        int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        String message_id =bundle.getString("cn.jpush.android.MSG_ID");
        Log.d(TAG, "onReceive66666666666 - " + title + "---------" + alert+ "---------" + extra + "-----------" + notificationId + "------" + message_id);

        // With the constant on the left, a null action falls through to the final branch instead
        // of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // 注册事件不做处理
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // A custom message carries its payload in its own extra, separate from the alert
            // logged above.
            Log.i(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            Log.i(TAG, "用户点击打开了通知"+ bundle.getString("cn.jpush.android.ALERT"));
            String code = bundle.getString("cn.jpush.android.ALERT");
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

}
