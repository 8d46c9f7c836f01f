/*
 * Shows the `activity_hztjcy` layout with no setup, since `initView` and `initData` are both
 * empty.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

public class HZTJCYActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hztjcy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
