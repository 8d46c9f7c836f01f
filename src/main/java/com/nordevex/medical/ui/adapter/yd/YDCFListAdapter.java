/*
 * Binds one prescription's drug entries into item_store_cf rows, showing the drug name, the dosing
 * time and cycle separated by four spaces, the function and the quantity.
 */
package com.nordevex.medical.ui.adapter.yd;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YDCFXQBean;

public class YDCFListAdapter extends BaseQuickAdapter<YDCFXQBean.MemberPrescriptionInfoBean.DrugInfoBean, BaseViewHolder> {
    private Context context;

    public YDCFListAdapter(Context context) {
        super(R.layout.item_store_cf);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YDCFXQBean.MemberPrescriptionInfoBean.DrugInfoBean item) {
        // Concatenating with "" turns any value into text, so a null getter result shows as the
        // word null.
        helper.setText(R.id.tv_name1, "" + item.getDrugName());
        helper.setText(R.id.tv_name2, item.getDrugTime()+"    "+item.getDrugCycle());
        helper.setText(R.id.tv_name3, "" + item.getDrugFunction());
        helper.setText(R.id.tv_name4, "" + item.getNum());

    }
}
