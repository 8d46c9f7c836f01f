/*
 * Shows the privacy policy page bundled in the app's assets in a WebView. initView finds the view,
 * and initData loads the page. The resume, pause and destroy callbacks pass the view to
 * WebViewLifecycleUtils.
 */
package com.nordevex.medical.ui.activity.ui;

import android.webkit.WebView;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.helper.WebViewLifecycleUtils;

/**
 * 隐私政策: the privacy policy page shipped in the app's assets.
 */
public final class YSXYActivity extends MyActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ysxy;
    }

    @Override
    protected void initView() {
        mWebView = findViewById(R.id.wv_web_view);
    }

    @Override
    protected void initData() {
        mWebView.loadUrl("file:///android_asset/ysxy.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebViewLifecycleUtils.onResume(mWebView);
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }
}
