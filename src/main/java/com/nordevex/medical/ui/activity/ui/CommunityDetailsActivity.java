/*
 * Shows the community-details screen from activity_community_details; initView and initData are
 * empty, so the screen shows only what the layout declares.
 */
package com.nordevex.medical.ui.activity.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

/**
 * 社区详情
 */
@SuppressLint("NonConstantResourceId")
public final class CommunityDetailsActivity extends MyActivity  {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No @BindView or @OnClick members exist here, so this bind attaches nothing.
        ButterKnife.bind(this);
    }
}
