/*
 * Shows each drug as one text line: the drug name, followed by its function in parentheses when
 * the function is non-empty.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;

public class ZZYSYPKListAdapter extends BaseQuickAdapter<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean, BaseViewHolder> {
   private Context context;

    public ZZYSYPKListAdapter(Context context) {
        super(R.layout.item_wdyh_desc);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSlsyyListBean.MemberDrugListBean.DrugListBean item) {
        // Example: name X with function Y shows X(Y). With an empty or null function it shows just
        // X.
        helper.setText(R.id.tv_name1,item.getDrugName()+""+(!TextUtils.isEmpty(item.getDrugFunction())?"("+item.getDrugFunction()+")":""));

    }


}
