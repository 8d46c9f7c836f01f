/*
 * Lists one question's choices, showing each choice's text and score after fixed labels.
 * CJTMAdapter1 uses it inside each question row.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;

public class CJTMAdapter2 extends BaseQuickAdapter<STListBean1.ExamInfoListBean.ExamChooseListBean, BaseViewHolder> {
    private Context context;

    public CJTMAdapter2(Context context) {
        super(R.layout.item_tm_list1);
        this.context = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper,
                           final STListBean1.ExamInfoListBean.ExamChooseListBean item) {
        helper.setText(R.id.tv_name1, "选项：" + item.getExamChoose());
        // The score is joined to the label by string concatenation.
        helper.setText(R.id.tv_name2, "分数：" + item.getScore());


    }
}
