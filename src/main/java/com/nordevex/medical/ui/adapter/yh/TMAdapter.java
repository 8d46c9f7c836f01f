package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;

/**
 * The choices of the question being answered; a row is ticked while its ischeck flag is set (the
 * screen sets it on a tap and refreshes).
 */
public class TMAdapter extends BaseQuickAdapter<STListBean1.ExamInfoListBean.ExamChooseListBean, BaseViewHolder> {

    public TMAdapter(Context context) {
        super(R.layout.item_tm_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, STListBean1.ExamInfoListBean.ExamChooseListBean item) {
        helper.setText(R.id.tv_choose, item.getExamChoose());
        helper.setChecked(R.id.cb_choose, item.isIscheck());
    }
}
