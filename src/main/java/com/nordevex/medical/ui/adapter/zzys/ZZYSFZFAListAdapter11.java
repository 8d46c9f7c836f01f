/*
 * Middle level of the nested follow-up plan list. Each row is one test group: it shows its test
 * type and lists the group's item strings through ZZYSFZFAListAdapter12.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSFZFAListBean;

public class ZZYSFZFAListAdapter11 extends BaseQuickAdapter<ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean.TestInfoBean, BaseViewHolder> {

    private Context context;

    public ZZYSFZFAListAdapter11(Context context) {
        super(R.layout.item_wdyh_desc_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSFZFAListBean.DoctorFunZhenProgrammeListBean.TestInfoBean item) {
        helper.setText(R.id.tv_name1, item.getTestType());
        // A new inner adapter is built on every convert, so a reused row shows only this group's
        // items.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ZZYSFZFAListAdapter12 adapter = new ZZYSFZFAListAdapter12(context);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getTestItem());
        // Makes the type title report child clicks. The outer adapter's OnItemChildClickListener
        // receives them with this group's index.
        helper.addOnClickListener(R.id.tv_name1);
    }
}
