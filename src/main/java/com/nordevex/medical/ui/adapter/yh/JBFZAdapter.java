/*
 * Binds follow-up records into item_jbfz rows: the exam name, the answer time after a "复诊时间："
 * label, and a status label. Status 0 shows "正常" in colorPrimaryDark, and any other value,
 * negatives included, shows "异常" in red.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FZListBean;

public class JBFZAdapter extends BaseQuickAdapter<FZListBean.FuZhenRecordBean, BaseViewHolder> {
    private Context context;

    public JBFZAdapter(Context context) {
        super(R.layout.item_jbfz);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FZListBean.FuZhenRecordBean item) {
        // Appending an empty string turns a null exam name into the text "null".
        helper.setText(R.id.tv_name1,item.getExamName()+"");
        helper.setText(R.id.tv_name2,"复诊时间："+item.getAnswerTime());
        // The color is set in both branches so a recycled row never keeps the previous record's
        // color.
        if(item.getStatus()==0){
            helper.setText(R.id.tv_name3,"正常");
            helper.setTextColor(R.id.tv_name3, context.getResources().getColor(R.color.colorPrimaryDark));
        }else {
            helper.setText(R.id.tv_name3,"异常");
            helper.setTextColor(R.id.tv_name3,context.getResources().getColor(R.color.red));

        }

        LinearLayout ll_item = helper.getView(R.id.ll_item);
        if(item.equals("1")||item.equals("2")){


        }else if(item.equals("3")){

        }



    }
}
