/*
 * Shows each yytjtBean.DrugStatisticsListBean as an item_yytj row with the drug name, its num
 * value followed by a percent sign, and an HProgressBar set to that same num.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.yytjtBean;
import com.nordevex.medical.utils.HProgressBar;

public class YDTJAdapter extends BaseQuickAdapter<yytjtBean.DrugStatisticsListBean,BaseViewHolder> {
    private  Context context;
    public YDTJAdapter(Context context) {
        super(R.layout.item_yytj);
        this.context = context;
    }
private HProgressBar mHProgressBar;
    @Override
    protected void convert(BaseViewHolder helper, yytjtBean.DrugStatisticsListBean item) {
        helper.setText(R.id.tv_name1,item.getDrugName());
        helper.setText(R.id.tv_name2,""+item.getNum()+"%");
        // The field is overwritten on every bind, so it only refers to the bar of the most
        // recently bound row.
        mHProgressBar = helper.getView(R.id.hprogress_bar_register);
        mHProgressBar.setProgress(item.getNum());
    }
}
