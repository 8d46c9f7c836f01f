package com.nordevex.medical.ui.activity.ui.HZ;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

/**
 * 我的订单 (from MyFragment's order entries). No order endpoint exists, so the page has only its title.
 */
public final class HZOrderActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzorder;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
