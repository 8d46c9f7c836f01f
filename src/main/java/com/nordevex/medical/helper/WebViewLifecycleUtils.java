package com.nordevex.medical.helper;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 *    desc   : WebView 生命周期组件
 */
public final class WebViewLifecycleUtils {

    /**
     * {@link Activity#onResume()}
     */
    public static void onResume(WebView view) {
        // resumeTimers resumes JavaScript timers for every WebView in the process, not only this
        // one, so it pairs with the pauseTimers call in onPause.
        view.onResume();
        // 恢复 JavaScript 脚本的执行
        view.resumeTimers();
    }

    /**
     * {@link Activity#onPause()}
     */
    public static void onPause(WebView view) {
        // pauseTimers pauses timers for all WebViews in the app, so any other visible WebView
        // stops too until onResume runs.
        view.onPause();
        // 暂停 JavaScript 脚本的执行
        view.pauseTimers();
    }

    /**
     * {@link Activity#onDestroy()}
     */
    public static void onDestroy(WebView view) {
        // 移除这个 WebView
        ((ViewGroup) view.getParent()).removeView(view);
        // 清除历史记录
        view.clearHistory();
        // 停止所有的加载状态
        view.stopLoading();
        // 加载空白页面
        view.loadUrl("about:blank");
        // 移除所有监听器
        view.setWebChromeClient(null);
        // Clients are cleared before destroy so no callback can reach them after this point.
        view.setWebViewClient(null);
        // 释放所有视图
        view.removeAllViews();
        // 最后销毁这个 WebView
        view.destroy();
    }
}
