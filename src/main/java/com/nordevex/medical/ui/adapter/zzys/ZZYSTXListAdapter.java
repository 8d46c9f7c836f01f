/*
 * Shows cash records in item_wdzc, the layout ZZYSMoneyAdapter also uses, with the cash status in
 * the first text instead of a description.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.TiXianDescBean;

public class ZZYSTXListAdapter extends BaseQuickAdapter<TiXianDescBean.CashListBean, BaseViewHolder> {
    private Context context;


    public ZZYSTXListAdapter(Context context) {
        super(R.layout.item_wdzc);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper,TiXianDescBean.CashListBean item) {
        // The status is passed without "" +, so a null status shows blank, while null time or
        // money below shows "null".
        helper.setText(R.id.tv_name1, item.getCashStatus());
        helper.setText(R.id.tv_name2, "" +item.getCreateTime());
        helper.setText(R.id.tv_name3, "" +item.getMoney());
    }

}
