/*
 * Lists drug producers, one name per row, in the same item_wdyh_desc row layout that
 * ZZYSYPKListAdapter uses.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GetAllDrugProducerListBean;

public class ZZYSYPKListAdapter3 extends BaseQuickAdapter<GetAllDrugProducerListBean.DrugProducerListBean.ListBean, BaseViewHolder> {
   private Context context;

    public ZZYSYPKListAdapter3(Context context) {
        super(R.layout.item_wdyh_desc);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAllDrugProducerListBean.DrugProducerListBean.ListBean item) {
        helper.setText(R.id.tv_name1,item.getDrugProducer());

    }


}
