package com.nordevex.medical.ui.activity.ui.HZ;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

/**
 * 订单详情 (from a row of HZHWJHListActivity, which passes nothing), so the page has only its title.
 */
public final class HZOrderDescActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzorder_desc;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
