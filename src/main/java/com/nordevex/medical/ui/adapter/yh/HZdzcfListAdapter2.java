/*
 * Binds one prescribed drug per row, with labeled name and specification lines and a quantity line
 * that joins the number, dose time and cycle with two spaces between each. HZdzcfListAdapter uses
 * it for the nested drug list in each prescription row.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZCFJLListBean;

public class HZdzcfListAdapter2 extends BaseQuickAdapter<HZCFJLListBean.PrescriptionListBean.PrescriptionInfoListBean, BaseViewHolder> {
    private Context context;
    public HZdzcfListAdapter2(Context context) {
        super(R.layout.adapter_hz_dzcf2);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HZCFJLListBean.PrescriptionListBean.PrescriptionInfoListBean dataBean) {
          helper.setText(R.id.tv_name1,"药品名称："+dataBean.getDrugName());
          helper.setText(R.id.tv_name2,"药品规格："+dataBean.getDrugFunction());
          helper.setText(R.id.tv_name3,"开药数量："+dataBean.getNum()+"  "+dataBean.getDrugTime()+"  "+dataBean.getDrugCycle());
    }
}
