/*
 * Lists exam questions from STListBean1. Each row shows the title and the texts of the first two
 * choices, with the lower-scored choice first. Taps on item_click and item_rome are passed on as
 * child-click events.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;

/**
 * 筛查题目
 */
public class CJSCTMAdapter extends BaseQuickAdapter<STListBean1.ExamInfoListBean, BaseViewHolder> {
    private Context context;

    public CJSCTMAdapter(Context context) {
        super(R.layout.item_sctm_list);
        this.context=context;


    }

    @Override
    protected void convert(final BaseViewHolder helper,
                           final STListBean1.ExamInfoListBean item) {
        helper.setText(R.id.tv_title, "题目："+item.getExamName());
        // With fewer than two choices, the two option views are not set during this bind.
        if (item.getExamChooseList().size()>1) {
            // Equal scores fall to the else branch. For example, scores 1 and 0 also take the else
            // branch and put choice 1 in tv_title2.
            if (item.getExamChooseList().get(0).getScore() < item.getExamChooseList().get(1).getScore()) {
                helper.setText(R.id.tv_title2, item.getExamChooseList().get(0).getExamChoose() + "");
                helper.setText(R.id.tv_title3, item.getExamChooseList().get(1).getExamChoose() + "");
            } else {
                helper.setText(R.id.tv_title2, item.getExamChooseList().get(1).getExamChoose() + "");
                helper.setText(R.id.tv_title3, item.getExamChooseList().get(0).getExamChoose() + "");
            }
        }
        // Child clicks on these two views reach the listener set with BaseQuickAdapter's
        // item-child-click setter.
        helper.addOnClickListener(R.id.item_click).addOnClickListener(R.id.item_rome);

    }
}
