/*
 * Shows a goods-return order list screen whose list is never filled: initData attaches an
 * HZFZDDAdapter with no data and shows the empty state, and no request is made. A row tap would
 * open HZOrderDescActivity with no data passed.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.HZFZDDAdapter;

import java.util.ArrayList;

public class HZHWJHListActivity extends MyActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzhwjh_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the recycler field here from the activity's views through the
        // generated binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("货物寄回订单");
    }

    @Override
    protected void initData() {

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        HZFZDDAdapter hzhwjhAdapter = new HZFZDDAdapter(getActivity());
        recycler.setAdapter(hzhwjhAdapter);
        new ArrayList<>();
        // The adapter has no data set, so the empty state is what the user sees.
        showEmpty();
        hzhwjhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is opened with no extras, so it cannot tell which row was
                // tapped.
                startActivity(HZOrderDescActivity.class);
            }
        });
    }
}
