/*
 * Lists ZZYSGYDDBean.BuyRecordListBean purchase records in item_hz_gydd rows. tv_qr is shown only
 * while a record waits for confirmation.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSGYDDBean;

public class HZGYDDAdapter extends BaseQuickAdapter<ZZYSGYDDBean.BuyRecordListBean, BaseViewHolder> {
    private Context context;

    public HZGYDDAdapter(Context activity){
        super(R.layout.item_hz_gydd);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSGYDDBean.BuyRecordListBean item) {
        helper.setText(R.id.tv_name1, "药店名称："+item.getMedicalName() );
        helper.setText(R.id.tv_name2, "购药人："+item.getMemberName() );
        helper.setText(R.id.tv_name3, "购药时间："+item.getBuyTime());
        helper.setText(R.id.tv_name5, "消费金额："+item.getMoney());
        // Sends taps on tv_qr to the adapter's item-child click listener, which the host
        // registers.
        helper.addOnClickListener(R.id.tv_qr);
        // Only the exact status "waitting_confirm" shows the tv_qr button with "等待用户确认". Any other
        // status hides it and shows "完成", and both branches set their views so recycled rows are
        // reset.
        if(item.getStatus().equals("waitting_confirm")){
            helper.setVisible(R.id.tv_qr,true);
            helper.setText(R.id.tv_name4, "等待用户确认" );
        }else{
            helper.setVisible(R.id.tv_qr,false);
            helper.setText(R.id.tv_name4, "完成" );
        }
    }
}
