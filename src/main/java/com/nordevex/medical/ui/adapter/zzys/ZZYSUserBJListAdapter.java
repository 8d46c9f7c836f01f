/*
 * Binds rows of ZZYSBJBean.WeichuliListBean into item_zzys_bjlist, showing real name, answer time
 * and exam name. The "" + prefix turns any value into text, and null shows as "null".
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSBJBean;

public class ZZYSUserBJListAdapter extends BaseQuickAdapter<ZZYSBJBean.WeichuliListBean, BaseViewHolder> {
    private Context context;


    public ZZYSUserBJListAdapter(Context context) {
        super(R.layout.item_zzys_bjlist);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, ZZYSBJBean.WeichuliListBean bean) {

        helper.setText(R.id.tv_name1,""+bean.getRealName());
        helper.setText(R.id.tv_name2,""+bean.getAnswerTime());
        helper.setText(R.id.tv_name3,""+bean.getExamName());
    }

}
