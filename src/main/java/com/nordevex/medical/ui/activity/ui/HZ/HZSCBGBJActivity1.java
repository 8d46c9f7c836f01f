/*
 * Read-only screen that lists the items of one inspection report, taken from the intent extra
 * list, under a fixed detail title.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.BGListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.HZBGListDescAdapter1;

import java.util.List;

public class HZSCBGBJActivity1 extends MyActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private List<BGListBean.MembersInspectionInfoListBeanX.MembersInspectionInfoListBean> list;
    private HZBGListDescAdapter1 hzbgListDescAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzscbgbj1;
    }

    @Override
    protected void initView() {
        setTitle("检测报告详情");
        // The extra must hold a list of these item beans. The unchecked generic cast only checks
        // that the object is a List, so a wrong element type fails later, when an element is used.
        list = (List<BGListBean.MembersInspectionInfoListBeanX.MembersInspectionInfoListBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initData() {
        // Relies on initView having already filled list.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzbgListDescAdapter = new HZBGListDescAdapter1(getActivity());
        recycler.setAdapter(hzbgListDescAdapter);
        hzbgListDescAdapter.setNewData(list);
    }
}
