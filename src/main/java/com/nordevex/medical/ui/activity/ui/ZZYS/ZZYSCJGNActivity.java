/*
 * Shows a menu of nine tappable rows and opens a different screen for some of them. initView looks
 * up each row and registers this activity as its click listener. onClick then chooses the
 * destination by the clicked view's id. Some destinations are opened by class alone, and others
 * get an Intent with string extras. initData does nothing.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

public class ZZYSCJGNActivity extends MyActivity implements View.OnClickListener {
    /**
     * Each row is a layout that only acts as a click target; none of them is read after initView.
     */
    private LinearLayout ll_tv1, ll_tv2, ll_tv3, ll_tv4, ll_tv5, ll_tv6, ll_tv7, ll_tv8, ll_tv9;
    /**
     * Reused across clicks: each case that needs extras builds a fresh Intent and overwrites this
     * field before starting it.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_cjgn;
    }

    @Override
    protected void initView() {
        setTitle("插件功能");
        ll_tv1 = findViewById(R.id.ll_tv1);
        ll_tv2 = findViewById(R.id.ll_tv2);
        ll_tv3 = findViewById(R.id.ll_tv3);
        ll_tv4 = findViewById(R.id.ll_tv4);
        ll_tv5 = findViewById(R.id.ll_tv5);
        ll_tv6 = findViewById(R.id.ll_tv6);
        ll_tv7 = findViewById(R.id.ll_tv7);
        ll_tv8 = findViewById(R.id.ll_tv8);
        ll_tv9 = findViewById(R.id.ll_tv9);
        ll_tv1.setOnClickListener(this);
        ll_tv2.setOnClickListener(this);
        ll_tv3.setOnClickListener(this);
        ll_tv4.setOnClickListener(this);
        ll_tv5.setOnClickListener(this);
        ll_tv6.setOnClickListener(this);
        ll_tv7.setOnClickListener(this);
        ll_tv8.setOnClickListener(this);
        ll_tv9.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Rows registered in initView but with no case here fall through the switch, so tapping
        // them starts nothing.
        switch (v.getId()) {
            case R.id.ll_tv1:
                startActivity(ZZYSTKXZActivity.class);
                break;
            case R.id.ll_tv2:
                intent = new Intent(getActivity(), ZZYSZDCFActivity.class);
                // The editor is opened with type "bj", who "ys" and an empty diseaseName, so it
                // starts with no disease preselected.
                intent.putExtra("type", "bj");
                intent.putExtra("who", "ys");
                intent.putExtra("diseaseName", "");
                startActivity(intent);
                break;
            case R.id.ll_tv3:
                intent = new Intent(getActivity(), ZZYSJCYYActivity.class);
                // An empty type is passed explicitly, so the opened screen gets a non-null extra
                // and not a missing one.
                intent.putExtra("type", "");
                startActivity(intent);
                break;

            case R.id.ll_tv8:
                startActivity(ZZYSGJCListActivity.class);
                break;
            case R.id.ll_tv9:   //健康服务
                startActivity(ZZYSJKFWActivity.class);
                break;
        }
    }
}
