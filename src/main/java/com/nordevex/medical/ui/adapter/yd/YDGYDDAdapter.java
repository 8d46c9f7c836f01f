/*
 * Binds purchase records into item_gydd rows: prescription number, prescribing doctor, buyer and
 * purchase time each get a fixed Chinese label prefix, while the amount is shown bare.
 */
package com.nordevex.medical.ui.adapter.yd;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSGYDDBean;

public class YDGYDDAdapter extends BaseQuickAdapter<ZZYSGYDDBean.BuyRecordListBean, BaseViewHolder> {
    private Context context;

    public YDGYDDAdapter(Context context) {
        super(R.layout.item_gydd);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSGYDDBean.BuyRecordListBean item) {
        helper.setText(R.id.tv_name1, "处方编号："+item.getPrescription());
        helper.setText(R.id.tv_name2, "处方来源："+item.getDoctorName());
        helper.setText(R.id.tv_name3, "购药人："+item.getMemberName());
        // The amount carries no label of its own; tv_name6 holds the static drug-amount label
        // separately.
        helper.setText(R.id.tv_name4, "" + item.getMoney());
        helper.setText(R.id.tv_name5, "购药时间："+item.getBuyTime());
        helper.setText(R.id.tv_name6, "药品金额：");

    }
}
