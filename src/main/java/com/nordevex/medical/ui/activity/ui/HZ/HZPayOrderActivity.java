package com.nordevex.medical.ui.activity.ui.HZ;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

/**
 * 支付订单 (from the pay sheet of HZQXZLQRDDActivity, which passes nothing), so the page has only its title.
 */
public final class HZPayOrderActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzpay_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
