/*
 * Hosts four fragment pages in a ViewPager and keeps them in step with a BottomNavigationView. A
 * swipe selects the matching menu item and sets the status bar, and a menu tap sets the pager's
 * page. initView wires the listeners and, when the 'yesno' preference is false, runs the push and
 * RongCloud setup; onResume connects RongCloud with the user's token while the app is in the
 * foreground. The bottom bar hides while the soft keyboard is open, key presses go first to the
 * current fragment, and back must be pressed twice to leave.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.base.BaseFragmentAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.common.MyApplication;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.helper.ActivityStackManager;
import com.nordevex.medical.helper.DoubleClickHelper;
import com.nordevex.medical.other.KeyboardWatcher;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment2;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment3;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment4;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSNewFragment1;
import com.nordevex.medical.utils.RongCloudUtlis;
import com.nordevex.medical.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 首页界面
 */
public final class ZZYSHomeActivity extends MyActivity implements ViewPager.OnPageChangeListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;

    private BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_zzys;
    }

    @Override
    protected void initView() {

        // The preference defaults to true, so these inits run only once it has been stored as
        // false.
        if (!SPUtils.getBoolean("yesno", true)){
            JPushInterface.init(this);
            RongCloudUtlis.initRY(getApplication(),"x18ywvqfxcuhc");
        }
        mViewPager.addOnPageChangeListener(this);

        // 不使用图标默认变色
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);

        KeyboardWatcher.with(this)
                .setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connect call is skipped while MyApplication.isBackground reports true.
        if (!MyApplication.isBackground(this)){
            RongCloudUtlis.connect(userBean().getToken());
        }
    }

    @Override
    protected void initData() {

        mPagerAdapter = new BaseFragmentAdapter<>(this);

        // Insertion order fixes page indices 0 to 3, which onPageSelected and
        // onNavigationItemSelected map to menu_home, home_message, home_order and home_me.
        mPagerAdapter.addFragment(ZZYSNewFragment1.newInstance());
        mPagerAdapter.addFragment(ZZYSFragment2.newInstance());
        mPagerAdapter.addFragment(ZZYSFragment3.newInstance());
        mPagerAdapter.addFragment(ZZYSFragment4.newInstance());

        // The offscreen limit set below equals the page count of 4, so every fragment stays alive
        // while switching tabs.
        mViewPager.setAdapter(mPagerAdapter);

        // 限制页面数量
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

    }

    @Override
    public void onPageSelected(int position) {
        // Every handled page applies the same status bar color with light font; only the selected
        // menu item differs.
        switch (position) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.menu_home);
                getStatusBarConfig().statusBarColor(R.color.HomeColor).statusBarDarkFont(false).init();
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.home_message);
                getStatusBarConfig().statusBarColor(R.color.HomeColor).statusBarDarkFont(false).init();
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.home_order);
                getStatusBarConfig().statusBarColor(R.color.HomeColor).statusBarDarkFont(false).init();
                break;
            case 3:
                mBottomNavigationView.setSelectedItemId(R.id.home_me);
                getStatusBarConfig().statusBarColor(R.color.HomeColor).statusBarDarkFont(false).init();
                break;
            case 4:
                // 菜单 Item Id 不做切换，保留原来的位置
                getStatusBarConfig().statusBarColor(R.color.HomeColor).statusBarDarkFont(false).init();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * {@link BottomNavigationView.OnNavigationItemSelectedListener}
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                mViewPager.setCurrentItem(0);
                return true;
            case R.id.home_message:
                mViewPager.setCurrentItem(1);
                return true;
            case R.id.home_order:
                mViewPager.setCurrentItem(2);
                return true;
            case R.id.home_me:
                mViewPager.setCurrentItem(3);
                return true;
            default:
                break;
        }
        // Returning false for an unknown id tells BottomNavigationView not to mark that item as
        // selected.
        return false;
    }

    /**
     * {@link KeyboardWatcher.SoftKeyboardStateListener}
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // 隐藏 BottomNavigationView
        mBottomNavigationView.setVisibility(View.GONE);

    }

    @Override
    public void onSoftKeyboardClosed() {
        // 显示 BottomNavigationView
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * A fragment that returns true from onKeyDown consumes the key, and the activity's default
     * handling is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 优先把按键事件交给 Fragment 处理
        if (mPagerAdapter.getCurrentFragment().onKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; a press that DoubleClickHelper counts as a
        // double click sends the task to the background.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }

        // 回到桌面
        moveTaskToBack(false);

        // All activities are finished 300 ms after the task moves back, rather than in the same
        // step.
        postDelayed(() -> {
            // 销毁掉所有的界面
            ActivityStackManager.getInstance().finishAllActivities();
        }, 300);
    }

    @Override
    protected void onDestroy() {
        // The listeners and the adapter are detached before super.onDestroy, so the pager and
        // navigation view no longer reference this activity.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusBean bean) {
        // A 'byq' event runs the page-2 branch of onPageSelected, which selects the home_order
        // item and resets the status bar; other messages are ignored.
        if (bean.getMessage().equals("byq")) {
            onPageSelected(2);
        }
    }
}
