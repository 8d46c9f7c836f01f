/*
 * Static helpers around the RongIM chat SDK: passing it an app key, connecting with a token,
 * opening a private chat, creating discussions and adding or removing their members, and
 * registering a user info provider. Most helpers go straight to RongIM or RongIM.getInstance() and
 * keep no state of their own. Connection results are only logged, except that one connect overload
 * calls the TC callback on success. getCurProcessName finds the name of the running process by
 * matching its pid.
 */
package com.nordevex.medical.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

/**
 * 描述:融云工具类
 */
public class RongCloudUtlis {
    //初始化融云
    public static void initRY(Context context, String ry) {
        // The key is handed straight to RongIM.init; nothing here checks it for null or empty.
        RongIM.init(context, ry);
    }

    //融云connect，连接成功后回调 callback.ok()
    public static void connect(String token, TC callback) {
        Log.e("融云", "run: 我执行了融云");
        // callback.ok() runs only from onSuccess. An incorrect token or any other error is only
        // logged, so a caller waiting on ok() gets no signal when the connection fails.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("融云", "onTokenIncorrect: rrrrrrrrrrrrrrrr");

            }

            @Override
            public void onSuccess(String s) {
                Log.e("融云:", " 连接成功:" + s);
                // The callback is not null-checked, so passing null throws here on a successful
                // connection. The id received in onSuccess is logged but not passed on.
                callback.ok();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("融云", "onError: " + errorCode);
            }
        });
    }

    /**
     * Same connection as the overload above, but nobody is notified. Every outcome is only logged,
     * and onError logs the numeric code from getValue() rather than the enum.
     */
    public static void connect(String token) {
        Log.e("融云", "run: 我执行了融云");
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("融云", "onTokenIncorrect: rrrrrrrrrrrrrrrr");
            }

            @Override
            public void onSuccess(String s) {
                Log.e("融云:", " 连接成功:" + s);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("融云", "onError: " + errorCode.getValue());
            }
        });
    }

    public static void startRL(Activity context,String userID, String Name) {
        // userID is the chat target and Name is the title passed to the SDK.
        RongIM.getInstance().startPrivateChat(context,userID, Name);
    }

    //获取当前进程名
    public static String getCurProcessName(Context context) {

        // The app's own pid is matched against the running process list. If no entry matches, the
        // method returns null.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;

    }
    /*
    * 会话拉人 参数 一个字符串数组  一个键
    * */

    public static void addUser(ArrayList<String> list, String key) {
        // key is the discussion id and list holds the user ids to add. Both callbacks are empty,
        // so success and failure are silently dropped.
        RongIM.getInstance().addMemberToDiscussion(key, list, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //创建会话
    public static void createUser(String title, ArrayList<String> list, RongIMClient.CreateDiscussionCallback callback) {
        // The result and the new discussion's details go only to the caller's callback.
        RongIM.getInstance().createDiscussion(title, list, callback);


    }

    //remove会话人
    public void romeHuman(String id, String mid) {
        // Unlike the other helpers, this is an instance method, so it needs a RongCloudUtlis
        // object. id is the discussion and mid the member to remove. The result is discarded.
        RongIM.getInstance().removeMemberFromDiscussion(id, mid, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //设置用户信息提供者
    public static void startDataUpdate(RongIM.UserInfoProvider provider) {
        RongIM.setUserInfoProvider(provider, false);
    }

/**
 * Success-only callback used by connect(token, callback). ok() takes no arguments.
 */
public interface TC {
    void ok();
}}
