/*
 * Patient home screen: a ViewPager of lazy fragments kept in step with a BottomNavigationView,
 * where selecting a page selects the menu item at the same index and tapping an item moves the
 * pager to that index. initView wires the listeners and the keyboard watcher, which hides the
 * bottom bar while the soft keyboard is open; initData builds the adapter and keeps every page
 * alive. Key presses go to the current fragment first, back needs two presses to leave, and
 * onResume calls RongCloudUtlis.connect with the user's token while the app is in the foreground.
 */
package com.nordevex.medical.ui.activity;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.base.BaseFragmentAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.common.MyApplication;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.helper.ActivityStackManager;
import com.nordevex.medical.helper.DoubleClickHelper;
import com.nordevex.medical.other.KeyboardWatcher;
import com.nordevex.medical.ui.fragment.userFragment.HomeFragment;
import com.nordevex.medical.ui.fragment.userFragment.MessageFragment;
import com.nordevex.medical.ui.fragment.userFragment.MyFragment;
import com.nordevex.medical.ui.fragment.userFragment.NewHomeFragment;
import com.nordevex.medical.ui.fragment.userFragment.OrderFragment;
import com.nordevex.medical.utils.RongCloudUtlis;
import com.nordevex.medical.utils.SPUtils;

/**
 *    desc   : 患者首页界面（家庭医生首页换了布局和页面）
 */
public class HomeActivity extends MyActivity implements ViewPager.OnPageChangeListener,
        BottomNavigationView.OnNavigationItemSelectedListener,
        KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;

    /**
     * Created in initData and read by onKeyDown to find the fragment that gets key events first.
     */
    private BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // Push and chat start only after the stored "yesno" consent flag is false.
        if (!SPUtils.getBoolean("yesno", true)) {
            JPushInterface.init(this);
            RongCloudUtlis.initRY(getApplication(), "YOUR_RONGCLOUD_APP_KEY");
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
        if (!MyApplication.isBackground(this)) {
            // Runs on every resume, so the connect call is repeated each time the screen comes
            // back while the app is in the foreground.
            RongCloudUtlis.connect(userBean().getToken());
        }
    }

    @Override
    protected void initData() {
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        addPages(mPagerAdapter);
        mViewPager.setAdapter(mPagerAdapter);

        // 限制页面数量
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
    }

    /** The pages, in the order of the bottom menu's items (menu_home). */
    protected void addPages(BaseFragmentAdapter<MyLazyFragment> adapter) {
        adapter.addFragment(NewHomeFragment.newInstance());
        adapter.addFragment(MessageFragment.newInstance());
        adapter.addFragment(OrderFragment.newInstance());
        adapter.addFragment(MyFragment.newInstance());
        // The older home (banner, dose chips, the first disease detail) has the last tab.
        adapter.addFragment(HomeFragment.newInstance());
    }

    @Override
    public void onPageSelected(int position) {
        // Uses the pager position as the menu index; setSelectedItemId calls
        // onNavigationItemSelected, which sets the same page again and so changes nothing.
        mBottomNavigationView.setSelectedItemId(mBottomNavigationView.getMenu().getItem(position).getItemId());
        // The status bar colour and light text are applied again on every page change.
        getStatusBarConfig().statusBarColor(R.color.HomeColor).statusBarDarkFont(false).init();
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
        Menu menu = mBottomNavigationView.getMenu();
        // The tapped item is found by identity; returning true lets the bar mark it selected,
        // false leaves the old selection.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                mViewPager.setCurrentItem(i);
                return true;
            }
        }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 优先把按键事件交给 Fragment 处理
        MyLazyFragment fragment = mPagerAdapter.getCurrentFragment();
        // When the fragment handles the key, the activity's default handling, back included, does
        // not run.
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The first back press only shows the exit hint, a second one in time exits.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }

        // 回到桌面
        moveTaskToBack(false);

        // The delay gives the task time to move behind the desktop before every activity in the
        // stack is finished.
        postDelayed(() -> {
            // 销毁掉所有的界面
            ActivityStackManager.getInstance().finishAllActivities();
        }, 300);
    }

    @Override
    protected void onDestroy() {
        // Listeners and the adapter are cleared before super.onDestroy, so the pager and the bar
        // no longer hold references back to this activity.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }
}
