/*
 * Base class for the app's activities. onCreate inflates the subclass layout and wraps it in a
 * FrameLayout, so that loading, empty and hint overlays can sit on top of it as a second child. It
 * then binds ButterKnife, applies the immersive status bar, registers with EventBusManager, and
 * finally calls initView followed by initData. The first TitleBar found in the layout gets its
 * clicks routed to this class. Failed HTTP calls are shown as a toast by default. onDestroy drops
 * pending delayed tasks and unregisters from the event bus.
 */
package com.nordevex.medical.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.bean.LoginBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.other.EventBusManager;
import com.nordevex.medical.utils.SPUtils;

import okhttp3.Call;

/**
 *    desc   : 项目中的 Activity 基类
 */
public abstract class MyActivity extends AppCompatActivity implements OnHttpListener<Object>, OnTitleBarListener {

    /**
     * Bound to the main looper, so tasks queued through postDelayed run on the UI thread;
     * onDestroy removes every pending task so none run after the activity is gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImmersionBar mImmersionBar;

    private TitleBar mTitleBar;
    /**
     * The content view is always child 0 and the current status overlay, when there is one, is
     * child 1; showComplete relies on this layout.
     */
    private FrameLayout mStatusLayout;

    /** 获取布局 ID */
    protected abstract int getLayoutId();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so the root's own layout_ attributes are dropped
        // and the FrameLayout's default MATCH_PARENT params apply.
        setContentView(wrapContent(getLayoutInflater().inflate(getLayoutId(), null)));
        // Binding happens after setContentView so that ButterKnife can find the views in the
        // installed hierarchy.
        ButterKnife.bind(this);
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init();
        }
        // This order means initView already sees bound views, the title bar listener and the event
        // bus registration, and initData runs only after initView.
        EventBusManager.register(this);
        initView();
        initData();
    }

    /** 加载和空数据的提示盖在布局上 */
    private View wrapContent(View content) {
        mTitleBar = findTitleBar(content);
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        mStatusLayout = new FrameLayout(this);
        mStatusLayout.addView(content);
        return mStatusLayout;
    }

    /** 布局中的标题栏 */
    static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar bar = findTitleBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the window title and the title bar in step; with no title bar only the window
        // title changes.
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void setTitle(@StringRes int id) {
        // Resolves the string and goes through the CharSequence overload, so the title bar is
        // updated too.
        setTitle(getString(id));
    }

    public void setRightTitle(CharSequence title) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(title);
        }
    }

    @Override
    public void onTitleClick(View v) {
    }

    /** 标题栏左边的点击 */
    public void onLeftClick(View v) {
        // The title bar's left button behaves exactly like the system back key.
        onBackPressed();
    }

    /** 标题栏右边的点击 */
    public void onRightClick(View v) {
    }

    /** 是否使用沉浸式状态栏 */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** 状态栏字体深色模式 */
    public boolean statusBarDarkFont() {
        return true;
    }

    /** 获取状态栏沉浸的配置对象 */
    public ImmersionBar getStatusBarConfig() {
        // Built once and cached, so statusBarDarkFont is read only on the first call;
        // keyboardEnable makes the bar adjust for the soft keyboard.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this)
                    .statusBarDarkFont(statusBarDarkFont())
                    .keyboardEnable(true);
        }
        return mImmersionBar;
    }

    public MyActivity getActivity() {
        return this;
    }

    /** 当前登录的用户 */
    public LoginBean.UserBean userBean() {
        // Parses the JSON saved under the key "userbean" on every call, so the result reflects
        // whatever string was stored most recently.
        return GsonUtils.getPerson(SPUtils.getString("userbean", ""), LoginBean.UserBean.class);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(getString(id));
    }

    /** 显示加载中 */
    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String text) {
        ProgressBar progressBar = new ProgressBar(this);
        showStatus(progressBar, text);
    }

    /** 显示加载完成 */
    public void showComplete() {
        // Removes only child 1, the overlay, and leaves the content at index 0; if no overlay is
        // shown this does nothing.
        if (mStatusLayout.getChildCount() > 1) {
            mStatusLayout.removeViewAt(1);
        }
    }

    /** 显示空提示 */
    public void showEmpty() {
        // A null drawable gives a zero-size icon, so only the text hint shows.
        showLayout(null, "暂无数据");
    }

    /** 显示自定义提示 */
    public void showLayout(Drawable drawable, CharSequence hint) {
        View image = new View(this);
        if (drawable != null) {
            image.setBackground(drawable);
        }
        // The size is in pixels: 240 by 240 when a drawable is given, and 0 by 0 otherwise.
        image.setLayoutParams(new LinearLayout.LayoutParams(drawable == null ? 0 : 240, drawable == null ? 0 : 240));
        showStatus(image, hint);
    }

    private void showStatus(View icon, CharSequence text) {
        // Any earlier overlay is removed first, so at most one overlay is stacked over the content
        // at a time.
        showComplete();
        LinearLayout status = new LinearLayout(this);
        status.setOrientation(LinearLayout.VERTICAL);
        status.setGravity(Gravity.CENTER);
        // The overlay is opaque white and clickable, which hides the content below it and stops
        // touches from reaching it.
        status.setBackgroundColor(0xFFFFFFFF);
        status.setClickable(true);
        status.addView(icon);
        TextView hint = new TextView(this);
        hint.setText(text);
        status.addView(hint);
        // Added after the content and filling the frame, so it is drawn above the content.
        mStatusLayout.addView(status, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStart(Call call) {
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // The other HTTP callbacks do nothing; subclasses override them as needed.
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
    }

    /** 本页打开的界面（例如相册）的结果也交给页中的 Fragment */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment held by the support fragment manager receives every result, so each
        // fragment has to filter by requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler tasks are removed and the event bus registration is dropped before the
        // activity is torn down.
        mHandler.removeCallbacksAndMessages(null);
        EventBusManager.unregister(this);
        super.onDestroy();
    }
}
