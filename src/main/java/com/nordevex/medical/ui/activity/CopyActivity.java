/*
 * Activity shell that only names its layout and binds ButterKnife; its view and data setup hooks
 * are empty.
 */
package com.nordevex.medical.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

public final class CopyActivity extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so binding sees whatever the base class has already set up.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

}
