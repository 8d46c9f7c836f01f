/*
 * Lists drugs by producer in the shared four-line row: producer first, then name, specification
 * and quantity.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSCJListBean;

/**
 * Drugs by producer, to pick a producer from: producer, name, specification and quantity.
 */
public class ZZYSyyqkListAdapter2 extends BaseQuickAdapter<ZZYSCJListBean.DrugInformationListBean, BaseViewHolder> {

    public ZZYSyyqkListAdapter2(Context context) {
        super(R.layout.item_zzys_yyqk_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSCJListBean.DrugInformationListBean item) {
        // Unlike ZZYSyyqkListAdapter, the first line holds the producer, since rows here are
        // picked by producer.
        helper.setText(R.id.tv_name1, "生产厂家：" + item.getDrugProducer());
        helper.setText(R.id.tv_name2, "药品名称：" + item.getDrugName());
        helper.setText(R.id.tv_name3, "规格：" + item.getDrugSpecifications());
        // Only the quantity goes on the fourth line; there is no dosage here.
        helper.setText(R.id.tv_name4, "数量：" + item.getNum());
    }
}
