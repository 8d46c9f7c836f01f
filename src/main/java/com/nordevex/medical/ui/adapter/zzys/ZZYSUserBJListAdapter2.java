/*
 * Same binding as ZZYSUserBJListAdapter, with the same layout and three texts, but for rows of
 * ZZYSBJBean2.WeichuliListBean. The "" + prefix turns null values into the text "null".
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSBJBean2;

public class ZZYSUserBJListAdapter2 extends BaseQuickAdapter<ZZYSBJBean2.WeichuliListBean, BaseViewHolder> {
    private Context context;


    public ZZYSUserBJListAdapter2(Context context) {
        super(R.layout.item_zzys_bjlist);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, ZZYSBJBean2.WeichuliListBean bean) {

        helper.setText(R.id.tv_name1,""+bean.getRealName());
        helper.setText(R.id.tv_name2,""+bean.getAnswerTime());
        helper.setText(R.id.tv_name3,""+bean.getExamName());
    }

}
