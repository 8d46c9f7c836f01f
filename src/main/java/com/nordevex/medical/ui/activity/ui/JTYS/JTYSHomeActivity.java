/*
 * Reuses the HomeActivity home screen for the 家庭医生 role. Its two overrides replace only the layout
 * and the set of pages. The bottom menu and paging behaviour come from HomeActivity unchanged.
 */
package com.nordevex.medical.ui.activity.ui.JTYS;

import com.hjq.base.BaseFragmentAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.ui.activity.HomeActivity;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment1;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment2;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment3;
import com.nordevex.medical.ui.fragment.jtysFragment.JTYSFragment4;

/**
 *    desc   : 家庭医生首页界面（同患者首页，换了布局和页面）
 */
public final class JTYSHomeActivity extends HomeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_jtys;
    }

    /** The pages, in the order of the bottom menu's items (menu_jtys_home). */
    @Override
    protected void addPages(BaseFragmentAdapter<MyLazyFragment> adapter) {
        // The adapter gives pages positions in call order, so JTYSFragment1 is position 0. Adding,
        // removing or moving a call shifts every later page against its menu item.
        adapter.addFragment(JTYSFragment1.newInstance());
        adapter.addFragment(JTYSFragment2.newInstance());
        adapter.addFragment(JTYSFragment3.newInstance());
        adapter.addFragment(JTYSFragment4.newInstance());
    }
}
