/*
 * Doctor-choice screen that sets up the two role tabs and fills the first list with four
 * empty-string items, so the adapter draws four rows with no data behind them. It makes no network
 * request and wires no tab or click listeners.
 */
package com.nordevex.medical.ui.activity.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.ZXYSAdapter1;
import com.nordevex.medical.utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class ZXYSActivity extends MyActivity {
    @BindView(R.id.ll_ll1)
    LinearLayout llLl1;
    @BindView(R.id.ll_ll2)
    LinearLayout llLl2;
    @BindView(R.id.ll_ll3)
    LinearLayout llLl3;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    /**
     * Tab titles are added to the tab layout in array order.
     */
    private String[] titles = {  "主治医生", "家庭医生"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private ZXYSAdapter1 zxysAdapter1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zxys;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        tabLayout1.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {
        recycler1.setLayoutManager(new LinearLayoutManager(getActivity()));
        zxysAdapter1 = new ZXYSAdapter1(getActivity());
        recycler1.setAdapter(zxysAdapter1);


        // Four placeholder entries produce exactly four rows in recycler1.
        List<String> list = new ArrayList<String>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        zxysAdapter1.setNewData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
