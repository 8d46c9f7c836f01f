/*
 * Binds one prescription per row, filling three text views with the diagnosis, the creation time
 * and the prescription id, each after a fixed Chinese label.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZCFListBean;

public class HZCFListAdapter extends BaseQuickAdapter<HZCFListBean.PrescriptionListBean, BaseViewHolder> {

    private Context context;


    public HZCFListAdapter(Context context) {
        super(R.layout.item_yh_cflist);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HZCFListBean.PrescriptionListBean item) {
        // String concatenation turns a null field into the text "null" after the label.
        helper.setText(R.id.tv_name1, "诊断："+item.getZhenduan());
        helper.setText(R.id.tv_name2, "处方时间："+item.getCreateTime());
        helper.setText(R.id.tv_name3, "处方号："+item.getId());
    }
}
