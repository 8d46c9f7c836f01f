/*
 * Shows the offers screen as a vertical list in hbhd_recycler. initData sets a LinearLayoutManager
 * and a HongbaohdAdapter, then hands the adapter six empty strings, so the list always has six
 * rows whose items carry no text.
 */
package com.nordevex.medical.ui.activity.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.HongbaohdAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠活动
 */
@SuppressLint("NonConstantResourceId")
public final class HongbaoActivity extends MyActivity {
    /**
     * Filled by HongbaoActivity_ViewBinding from the hbhd_recycler id, and set back to null by its
     * unbind.
     */
    @BindView(R.id.hbhd_recycler)
    RecyclerView hbhdRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hongbao;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        hbhdRecycler.setLayoutManager(new LinearLayoutManager(this));
        HongbaohdAdapter hongbaohdAdapter= new HongbaohdAdapter(this);
        hbhdRecycler.setAdapter(hongbaohdAdapter);

        // Only the list length matters to the row count: six empty strings give six rows.
        List<String> list=new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add("");
        }

        hongbaohdAdapter.setNewData(list);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
