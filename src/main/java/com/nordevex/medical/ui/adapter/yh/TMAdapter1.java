package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;

/**
 * The choices of an answered question in a follow-up record: the choice the record holds
 * (isChecked 1) is ticked, as is one the screen flags with ischeck.
 */
public class TMAdapter1 extends BaseQuickAdapter<STListBean1.ExamInfoListBean.ExamChooseListBean, BaseViewHolder> {

    public TMAdapter1(Context context) {
        super(R.layout.item_tm_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, STListBean1.ExamInfoListBean.ExamChooseListBean item) {
        helper.setText(R.id.tv_choose, item.getExamChoose());
        helper.setChecked(R.id.cb_choose, item.getIsChecked() == 1 || item.isIscheck());
    }
}
