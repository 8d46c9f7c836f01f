/*
 * Application entry point that sets up the app's shared services in a fixed order: preferences,
 * toasts, permissions, the event bus, activity stack tracking and the HTTP client. After that it
 * installs a crash handler, which opens CrashActivity with the stack trace and then hands the
 * error to the handler that was in place before. isBackground reports whether this process is
 * anything other than foreground.
 */
package com.nordevex.medical.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.zyq.easypermission.EasyPermission;
import com.nordevex.medical.helper.ActivityStackManager;
import com.nordevex.medical.http.model.RequestServer;
import com.nordevex.medical.other.EventBusManager;
import com.nordevex.medical.ui.activity.CrashActivity;
import com.nordevex.medical.utils.SPUtils;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 *    desc   : 项目中的 Application 基类
 */
public final class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
        ToastUtils.init(this);
        EasyPermission.init(this);
        EventBusManager.init();
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        // into() applies the configuration globally, using a new OkHttpClient and RequestServer.
        EasyConfig.with(new OkHttpClient()).setServer(new RequestServer()).into();
        initCrashHandler();
    }

    /** 未捕获的异常打开崩溃界面 */
    private void initCrashHandler() {
        // The existing handler is captured before it is replaced, so it still runs after the crash
        // screen has been started.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Intent intent = new Intent(this, CrashActivity.class);
            intent.putExtra("error", Log.getStackTraceString(throwable));
            // NEW_TASK is needed because the start comes from the application context; CLEAR_TASK
            // drops the activities already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /** 应用是否在后台 */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // Also returns true when the process list is null or this package's process is not in it;
        // only an importance of exactly FOREGROUND counts as not in the background.
        return true;
    }
}
