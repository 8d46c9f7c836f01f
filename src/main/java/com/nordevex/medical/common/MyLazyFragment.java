/*
 * Base class for fragments hosted in a MyActivity of type A. onCreateView inflates and binds the
 * layout and hooks up any title bar. onViewCreated registers with the event bus, runs initView and
 * then initData, and applies the status bar if the fragment is visible. setUserVisibleHint applies
 * the status bar later when a page that already has its view becomes visible. Loading and empty
 * overlays are delegated to the host activity, and the event bus registration is undone in
 * onDestroyView.
 */
package com.nordevex.medical.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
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
 *    desc   : 项目中的 Fragment 懒加载基类
 */
public abstract class MyLazyFragment<A extends MyActivity> extends Fragment
        implements OnHttpListener<Object>, OnTitleBarListener {

    /**
     * Stays null until onCreateView runs; setUserVisibleHint uses this to tell whether the view
     * exists yet.
     */
    private View mRootView;
    private TitleBar mTitleBar;

    /** 获取布局 ID */
    protected abstract int getLayoutId();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected void initData() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        mTitleBar = MyActivity.findTitleBar(mRootView);
        if (mTitleBar != null) {
            mTitleBar.setOnTitleBarListener(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBusManager.register(this);
        initView();
        initData();
        // The hint is true unless a host sets it otherwise, so a fragment outside a pager gets its
        // status bar as soon as its view is created.
        if (getUserVisibleHint()) {
            initStatusBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint can arrive before the view exists; in that case onViewCreated applies
        // the status bar instead.
        if (isVisibleToUser && mRootView != null) {
            initStatusBar();
        }
    }

    private void initStatusBar() {
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont()).init();
        }
    }

    /** 是否在 Fragment 使用沉浸式 */
    public boolean isStatusBarEnabled() {
        // Off by default here, unlike MyActivity, so only fragments that override this change the
        // status bar.
        return false;
    }

    /** 状态栏字体深色模式 */
    protected boolean statusBarDarkFont() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // The cast is unchecked, so a host of the wrong type fails where the result is used rather
        // than here; returns null while the fragment is detached.
        return (A) getActivity();
    }

    /** 根布局中查找控件 */
    public <V extends View> V findViewById(int id) {
        // Only valid after onCreateView; before that mRootView is null and this call throws a
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    /** Activity 中查找控件（本页的布局已经加在 Activity 中时也能找到） */
    public <V extends View> V findActivityViewById(int id) {
        // Looks in the activity's hierarchy first and falls back to this fragment's root view when
        // there is no activity or no match.
        V view = getActivity() == null ? null : getActivity().<V>findViewById(id);
        return view != null ? view : mRootView.<V>findViewById(id);
    }

    /** Activity 按键事件派发给 Fragment */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void setTitle(CharSequence title) {
        // A title bar in the fragment takes priority; otherwise the activity's setTitle is used,
        // which for MyActivity also updates its own title bar.
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void setRightTitle(CharSequence title) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(title);
        }
    }

    @Override
    public void onLeftClick(View v) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /** 当前登录的用户（页面还没加到 Activity 时也能取到） */
    public LoginBean.UserBean userBean() {
        // Reads the same "userbean" preference as MyActivity, so it does not depend on the host
        // activity.
        return GsonUtils.getPerson(SPUtils.getString("userbean", ""), LoginBean.UserBean.class);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(getString(id));
    }

    public void showLoading() {
        // Needs the fragment to be attached to a MyActivity, because it calls straight through to
        // the host.
        getAttachActivity().showLoading();
    }

    public void showComplete() {
        if (getAttachActivity() != null) {
            getAttachActivity().showComplete();
        }
    }

    public void showLayout(Drawable drawable, CharSequence hint) {
        getAttachActivity().showLayout(drawable, hint);
    }

    @Override
    public void onStart(Call call) {
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in onViewCreated, so the fragment is registered once per
        // created view.
        EventBusManager.unregister(this);
        super.onDestroyView();
    }
}
