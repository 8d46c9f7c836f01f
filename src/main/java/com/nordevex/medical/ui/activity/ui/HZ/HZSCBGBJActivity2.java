/*
 * Read-only report detail screen like the other numbered variant, and it uses the same layout. Its
 * rows are MemberDisea entries of ZZYSUserDescBean, read from the intent extra list.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSUserDescBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.HZBGListDescAdapter2;

import java.util.List;

public class HZSCBGBJActivity2 extends MyActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private List<ZZYSUserDescBean.MembersInspectionInfoListBean.MemberDisea> list;

    private HZBGListDescAdapter2 hzbgListDescAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzscbgbj1;
    }

    @Override
    protected void initView() {
        setTitle("检测报告详情");
        // If the extra is missing, list is null, and that null is passed on to setNewData.
        list = (List<ZZYSUserDescBean.MembersInspectionInfoListBean.MemberDisea>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzbgListDescAdapter = new HZBGListDescAdapter2(getActivity());
        recycler.setAdapter(hzbgListDescAdapter);
        hzbgListDescAdapter.setNewData(list);
    }
}
