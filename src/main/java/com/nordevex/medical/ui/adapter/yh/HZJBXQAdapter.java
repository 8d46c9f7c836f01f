/*
 * Shows only the drug name of each ZZYSlsyyListBean.MemberDrugListBean.DrugListBean in an
 * item_hzjbxq row.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;

public class HZJBXQAdapter extends BaseQuickAdapter<ZZYSlsyyListBean.MemberDrugListBean.DrugListBean, BaseViewHolder> {
    private Context context;

    public HZJBXQAdapter(Context activity){
        super(R.layout.item_hzjbxq);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSlsyyListBean.MemberDrugListBean.DrugListBean item) {
        // Concatenating with "" turns the name into text before it is set.
        helper.setText(R.id.tv_name, "" + (item.getDrugName()) );
    }
}
