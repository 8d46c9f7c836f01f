package com.nordevex.medical.ui.activity.ui;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

/**
 * 搜索 (from the home search box). There is no search endpoint, so the page has only its title.
 */
public final class SearchActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
