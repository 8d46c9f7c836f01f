/*
 * Shows one row per FZListBean.FuZhenRecordBean with an exam name, a score, a status label and an
 * answer time, using item_fzdd.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZListBean;

public class HZFZDDAdapter extends BaseQuickAdapter<FZListBean.FuZhenRecordBean, BaseViewHolder> {
    private Context context;

    public HZFZDDAdapter(Context activity){
        super(R.layout.item_fzdd);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FZListBean.FuZhenRecordBean item) {
        helper.setText(R.id.tv_name1, item.getExamName() );
        helper.setText(R.id.tv_name2, "得分："+item.getScore() );
        // Status 0 shows "正常" in colorPrimaryDark, and every other value shows "异常" in red. Both
        // branches set text and colour, so a recycled row never keeps the previous status styling.
        if(item.getStatus()==0){
            helper.setText(R.id.tv_name3, "正常" );
            helper.setTextColor(R.id.tv_name3,context.getResources().getColor(R.color.colorPrimaryDark));
        }else {
            helper.setText(R.id.tv_name3, "异常" );
            helper.setTextColor(R.id.tv_name3,context.getResources().getColor(R.color.red));
        }
        helper.setText(R.id.tv_name4, "复诊时间："+item.getAnswerTime() );
    }
}
