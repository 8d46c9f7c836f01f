/*
 * Shows bill entries as description, creation time and amount in item_wdzc, the layout
 * ZZYSTXListAdapter also uses.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.TiXianListBean;

public class ZZYSMoneyAdapter extends BaseQuickAdapter<TiXianListBean.UserBillListBean, BaseViewHolder> {
    private Context context;


    public ZZYSMoneyAdapter(Context context) {
        super(R.layout.item_wdzc);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, TiXianListBean.UserBillListBean item) {
        // The description is passed without "" +, so a null value shows as an empty TextView
        // rather than "null".
        helper.setText(R.id.tv_name1, item.getDecp());
        // With the "" + prefix, time and amount of any type become strings, and null shows as
        // "null".
        helper.setText(R.id.tv_name2, "" +item.getCreateTime());
        helper.setText(R.id.tv_name3, "" +item.getMoney());


    }

}
