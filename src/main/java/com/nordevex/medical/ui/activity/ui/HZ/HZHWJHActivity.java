/*
 * Shows the activity_hzhwjh layout and nothing more; it sets no title, views or data, because both
 * init hooks are empty.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

public class HZHWJHActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzhwjh;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
