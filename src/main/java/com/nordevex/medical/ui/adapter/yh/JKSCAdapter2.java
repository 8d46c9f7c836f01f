/*
 * Binds result rows into jksc_item2 cells, writing the exam name to tv_name1 and the score to
 * tv_name3; both become text by appending an empty string, so a null shows as "null".
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.JKSCJBListBean;

public class JKSCAdapter2 extends BaseQuickAdapter<JKSCJBListBean.RowsBean, BaseViewHolder> {
    private Context context;

    public JKSCAdapter2(Context context) {
        super(R.layout.jksc_item2);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JKSCJBListBean.RowsBean item) {
        helper.setText(R.id.tv_name1,item.getExamName()+"");
        helper.setText(R.id.tv_name3,item.getScore()+"");






    }
}
