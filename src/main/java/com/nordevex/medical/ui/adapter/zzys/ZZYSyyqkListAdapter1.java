/*
 * Reuses the four-line drug row layout for prescription records but fills only the first line,
 * with the drug name.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSCFJLListBean;

/**
 * The doctor's prescription records: one drug name per row.
 */
public class ZZYSyyqkListAdapter1 extends BaseQuickAdapter<ZZYSCFJLListBean.PrescriptionInfoListBean, BaseViewHolder> {

    public ZZYSyyqkListAdapter1(Context context) {
        super(R.layout.item_zzys_yyqk_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSCFJLListBean.PrescriptionInfoListBean item) {
        helper.setText(R.id.tv_name1, "药品名称：" + item.getDrugName());
        // setGone takes a visible flag, so false sets these three lines to GONE, leaving only the
        // name line.
        helper.setGone(R.id.tv_name2, false);
        helper.setGone(R.id.tv_name3, false);
        helper.setGone(R.id.tv_name4, false);
    }
}
