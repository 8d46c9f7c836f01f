/*
 * Shows pharmacy purchase records as rows of item_gydd. Each row holds the pharmacy name, buyer,
 * purchase time, a status word and the amount spent.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSGYDDBean;

public class ZZYSGYDDAdapter extends BaseQuickAdapter<ZZYSGYDDBean.BuyRecordListBean, BaseViewHolder> {

    private Context context;

    public ZZYSGYDDAdapter(Context context) {
        super(R.layout.item_gydd);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSGYDDBean.BuyRecordListBean item) {
        helper.setText(R.id.tv_name1, "药店名称：" + item.getMedicalName());
        helper.setText(R.id.tv_name2, "购药人：" + item.getMemberName());
        helper.setText(R.id.tv_name3, "购药时间：" + item.getBuyTime());
        // Only the exact status "complete" shows "完成"; any other value, including null, shows
        // "等待用户确认". Calling equals on the literal keeps a null status from throwing.
        if ("complete".equals(item.getStatus())) {
            helper.setText(R.id.tv_name4,  "完成");
        } else {
            helper.setText(R.id.tv_name4, "等待用户确认");
        }
        helper.setText(R.id.tv_name5, "消费金额：" + item.getMoney());
    }
}
