/*
 * Shows one picked drug per row in item_zzys_yyqk_list, as four labelled lines; BaseQuickAdapter
 * calls convert for every row it binds.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;

/**
 * The drugs picked for a prescription: name, producer, specification, and quantity / dosage.
 */
public class ZZYSyyqkListAdapter extends BaseQuickAdapter<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean, BaseViewHolder> {

    public ZZYSyyqkListAdapter(Context context) {
        // The Context argument is unused; only the layout id reaches the base adapter.
        super(R.layout.item_zzys_yyqk_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSlsyyListBean.MemberDrugListBean.DrugListBean item) {
        helper.setText(R.id.tv_name1, "药品名称：" + item.getDrugName());
        helper.setText(R.id.tv_name2, "生产厂家：" + item.getDrugProducer());
        helper.setText(R.id.tv_name3, "规格：" + item.getDrugFunction());
        // Quantity and dosage share the fourth line, split by four spaces; a null getter result is
        // concatenated as the text "null".
        helper.setText(R.id.tv_name4, "数量：" + item.getSl() + "    用量：" + item.getYl());
    }
}
