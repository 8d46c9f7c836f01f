/*
 * Renders follow-up records as rows of item_fzdd1. Five text views receive the patient name, the
 * exam name, a status word in a status colour, the score and the answer time.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZListBean;

/**
 * 复诊订单
 */

public class ZZYSFZDDAdapter extends BaseQuickAdapter<FZListBean.FuZhenRecordBean, BaseViewHolder> {

    private Context context;

    public ZZYSFZDDAdapter(Context context) {
        super(R.layout.item_fzdd1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FZListBean.FuZhenRecordBean item) {
        helper.setText(R.id.tv_name1, "复诊人：" + item.getPatientName());
        helper.setText(R.id.tv_name2, "复诊试题：" + item.getExamName());
        // Status 0 shows "正常" (normal) in textColor. Any other value, such as 1 or -1, shows "异常"
        // (abnormal) in textColorff6.
        if (item.getStatus() == 0) {
            helper.setText(R.id.tv_name3, "正常");
            helper.setTextColor(R.id.tv_name3, context.getResources().getColor(R.color.textColor));
        } else {
            helper.setText(R.id.tv_name3, "异常");
            helper.setTextColor(R.id.tv_name3, context.getResources().getColor(R.color.textColorff6));
        }
        // Concatenating with "" converts the score to text for setText.
        helper.setText(R.id.tv_name4, item.getScore() + "");
        helper.setText(R.id.tv_name5, "复诊时间：" + item.getAnswerTime());
    }
}
