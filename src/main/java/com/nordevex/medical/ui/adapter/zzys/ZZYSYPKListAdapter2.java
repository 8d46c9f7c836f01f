/*
 * Shows one drug as four labelled lines: name, producer, usage and dosage, and quantity. Its
 * tv_next child is registered as clickable, and ZZYSYPKListAdapter1 turns taps on it into a
 * callback carrying that drug.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;

public class ZZYSYPKListAdapter2 extends BaseQuickAdapter<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean, BaseViewHolder> {
   private Context context;
    private RecyclerView recycler;

    public ZZYSYPKListAdapter2(Context context) {
        super(R.layout.item_zzys_yyqk1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSlsyyListBean.MemberDrugListBean.DrugListBean item) {

        // Each label is joined directly with the raw value, so a null field shows as the text null
        // after its label.
        helper.setText(R.id.tv_name1,"药品名称："+item.getDrugName());
        helper.setText(R.id.tv_name2,"生产厂家："+item.getDrugProducer());
        helper.setText(R.id.tv_name3,"用法用量："+item.getDrugFunction());
        helper.setText(R.id.tv_name4,"数量："+item.getNum());
        // Without this registration, the parent's child-click listener would never receive taps on
        // tv_next.
        helper.addOnClickListener(R.id.tv_next);


    }


}
